/*
 * Checks for a newer app version: checkUpdate GETs the version endpoint through AppUtils, parses
 * the reply as UpdateResultBean on the main thread, and passes it to the view only when the status
 * is "200".
 */
package com.ixmevan.meirenyu.presenter.impl;

import com.ixmevan.meirenyu.Entity.UpdateResultBean;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.presenter.view.UpdateResultView;

/**
 * Asks the server for the newest app version and hands the answer to the view, which compares it
 * with the installed version.
 */
public class UpdateDownloader {

    private static final String UPDATE_URL = "https://203.0.113.10/AppServer/index.php/Shop/AppVersion/get_version";

    private UpdateResultView view;

    public UpdateDownloader(UpdateResultView view) {
        this.view = view;
    }

    public void checkUpdate() {
        AppUtils.get(UPDATE_URL, new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                // The cast holds because AppUtils hands onSuccess the body as a String; a reply
                // that can't be parsed yields null and is skipped.
                UpdateResultBean result = JsonUtils.fromJson((String) response, UpdateResultBean.class);
                // Any other status, like a failed parse, shows nothing.
                if (result != null && "200".equals(result.getStatus())) {
                    view.showUpdateDialog(result);
                }
            }

            @Override
            public void onError() {
            }
        });
    }
}
