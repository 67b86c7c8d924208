/*
 * Turns download progress and failure into local broadcasts. The service is the Context handed to
 * LocalBroadcastManager, so only receivers registered inside this app process get the "UPDATE_APK"
 * intents.
 */
package com.ixmevan.meirenyu.service;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.ixmevan.meirenyu.Entity.ResponseMessage;
import com.ixmevan.meirenyu.presenter.callback.DownloadCallback;

/**
 * Turns download events into "UPDATE_APK" broadcasts inside the app, with a "state" extra; success
 * and completion send nothing.
 */
final class UpdateCallback implements DownloadCallback {

	private UpdateDateService service;

	UpdateCallback(UpdateDateService service) {
		this.service = service;
	}

	@Override
	public final void onSuccess(Object result) {

	}

	@Override
	public final void onComplete() {

	}

	@Override
	public final void onError(ResponseMessage message) {

		Intent broadIntent = new Intent("UPDATE_APK");
		broadIntent.putExtra("state", "ACTION_UPDATE_ERROR");
		LocalBroadcastManager.getInstance(service).sendBroadcast(broadIntent);
	}

	@Override
	public final void onProgress(float progress) {

		Intent broadIntent = new Intent("UPDATE_APK");
		broadIntent.putExtra("state",
		"ACTION_UPDATE_PROGRESS");
		// Scales by 100 and truncates toward zero, so 0.374 gives 37 and 0.999 gives 99, not 100.
		broadIntent.putExtra("progress", (int) (progress *
				100));
		LocalBroadcastManager.getInstance(service).sendBroadcast(broadIntent);
	}
}
