package com.ixmevan.meirenyu.activity;

import android.widget.Toast;

import com.ixmevan.meirenyu.net.callback.HttpCallback;

/**
 * Hands the raw response string to showOrderInfo. A failure shows a toast, where 0 is
 * Toast.LENGTH_SHORT.
 */
final class CommitTrailRequestCallback implements HttpCallback {
    private CommitTrailActivity commitTrailActivity;

    CommitTrailRequestCallback(CommitTrailActivity paramCommitTrailActivity) {
        this.commitTrailActivity = paramCommitTrailActivity;
    }

    @Override
    public final void onError() {
        Toast.makeText(this.commitTrailActivity, "请求失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object paramObject) {
        String str = (String)paramObject;
        this.commitTrailActivity.showOrderInfo(str);
    }
}
