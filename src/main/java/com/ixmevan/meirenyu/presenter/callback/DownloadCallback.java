package com.ixmevan.meirenyu.presenter.callback;

import com.ixmevan.meirenyu.Entity.ResponseMessage;

/**
 * Progress and outcome of a longer task: a download or a search.
 */
public interface DownloadCallback {

    void onSuccess(Object result);

    void onComplete();

    void onError(ResponseMessage message);

    /**
     * @param progress the share done, from 0 to 1
     */
    void onProgress(float progress);
}
