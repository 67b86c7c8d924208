/*
 * Runs an APK download off the main thread. IntentService delivers each start intent to
 * onHandleIntent on its worker thread, which reads the "url" extra and passes it to
 * AppUtils.downloadFile together with an UpdateCallback that reports back by broadcast.
 */
package com.ixmevan.meirenyu.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.ixmevan.meirenyu.net.AppUtils;

public class UpdateDateService extends IntentService{
	private String downloadUrl;


	public UpdateDateService(){
		// The system creates services through the public no-argument constructor, and
		// IntentService needs a worker-thread name.
		super("name");
		getClass().getSimpleName();
	}
	public UpdateDateService(String name) {
		super(name);
		getClass().getSimpleName();
	}

	@Override
	protected void onHandleIntent(@Nullable Intent intent) {
		downloadUrl = intent.getStringExtra("url");
		AppUtils.downloadFile(downloadUrl,new UpdateCallback(this));
	}
	
	
}
