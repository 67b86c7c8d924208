/*
 * Turns the raw reply of a search request into DownloadCallback calls. A network failure, an empty
 * body, a null parse result or a status other than "200" each report
 * ResponseMessage.obtainNetError(). A parsed reply goes to onSuccess first. If both its product
 * and store lists are empty, a data format error follows, so an empty result reaches the callback
 * twice.
 */
package com.ixmevan.meirenyu.model;

import android.text.TextUtils;

import com.ixmevan.meirenyu.Entity.ResponseMessage;
import com.ixmevan.meirenyu.Entity.SearchResultEntity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.presenter.callback.DownloadCallback;

final class SearchResponseHandler implements HttpCallback {
    private DownloadCallback callback;

    SearchResponseHandler(SearchRepository searchRepository, DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onError() {
        callback.onError(ResponseMessage.obtainNetError());
    }

    @Override
    public final void onSuccess(Object o) {
        // The body must be a String; any other type throws ClassCastException.
        String json = (String) o;

        if (TextUtils.isEmpty(json)) {
            onError();
            return;
        }

        SearchResultEntity entity = JsonUtils.fromJson(json, SearchResultEntity.class);

        if (entity == null || !entity.getStatus().equals("200")) {
            onError();
            return;
        }

        callback.onSuccess(entity);

        // getDatas() and both lists must be non-null here, because they are read without checks.
        if (entity.getDatas().getProduct().size() == 0 && entity.getDatas().getStore().size() == 0) {
            callback.onError(ResponseMessage.obtainDataFormatError());
        }
    }
}
