/*
 * Handles the answer to a trial order request. A transport error shows a result dialog. A reply is
 * parsed as OrderNOEntity and either opens TrailNoticeActivity on status "200" or shows the
 * server's message in the result dialog.
 */
package com.ixmevan.meirenyu.activity;

import android.content.Intent;

import com.ixmevan.meirenyu.Entity.OrderNOEntity;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.common.JsonUtils;

final class CommitTrailOrderCallback implements HttpCallback {
    private CommitTrailActivity commitTrailActivity;

    CommitTrailOrderCallback(CommitTrailActivity paramCommitTrailActivity) {
        this.commitTrailActivity = paramCommitTrailActivity;
    }

    @Override
    public final void onError() {
        this.commitTrailActivity.showResultDialog("访问服务器出错", "申请失败");
    }

    @Override
    public final void onSuccess(Object paramObject) {
        OrderNOEntity localOrderNOEntity = JsonUtils.fromJson((String)paramObject, OrderNOEntity.class);
        // A reply that does not parse to an entity leaves the screen unchanged, with no dialog.
        if (localOrderNOEntity != null)
        {
            if (localOrderNOEntity.getStatus().equals("200"))
                this.commitTrailActivity.startActivity(new Intent(this.commitTrailActivity, TrailNoticeActivity.class));
            else
                this.commitTrailActivity.showResultDialog(localOrderNOEntity.getMessage(), "申请失败，请重新尝试");
        }
    }
}
