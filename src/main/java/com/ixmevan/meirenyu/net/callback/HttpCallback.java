package com.ixmevan.meirenyu.net.callback;

/**
 * Answer of one request made through AppUtils; both methods run on the main thread.
 */
public interface HttpCallback {

    /**
     * @param response the response body as a String
     */
    void onSuccess(Object response);

    void onError();
}
