/*
 * Handles the result of submitting a comment. A parsed response with status "200" shows a success
 * dialog and broadcasts a "comment_refresh" intent carrying the activity's position, telling any
 * receiver registered for that action which position changed. Every path ends by dismissing the
 * loading overlay.
 */
package com.ixmevan.meirenyu.activity;

import android.content.Intent;

import com.ixmevan.meirenyu.Entity.CommonResponseEntity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class CommentsSubmitCallback implements HttpCallback {
    private CommentsActivity activity;

    CommentsSubmitCallback(CommentsActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onSuccess(Object obj) {
        String json = (String) obj;
        CommonResponseEntity response = JsonUtils.fromJson(json, CommonResponseEntity.class);
        // A response that cannot be parsed shows a toast and dismisses the loading overlay.
        if (response == null) {
            AppUtils.showToast(activity, "提交失败");
            LoadingHelper.dismissLoading();
        } else {
            if (response.getStatus().equals("200")) {
                activity.showDialog("评论成功", "确认返回");
                Intent intent = new Intent("comment_refresh");
                intent.putExtra("position", activity.position);
                activity.sendBroadcast(intent);
            } else {
                // For other statuses a dialog appears only when the message contains "已评" (already
                // reviewed), with the message spliced into its text; any other failure message
                // shows nothing.
                if (response.getMessage().contains("已评")) {
                    activity.showDialog("评论失败", "无法重复提交,您" + response.getMessage() + "过");
                }
            }
            LoadingHelper.dismissLoading();
        }
    }

    @Override
    public final void onError() {
        AppUtils.showToast(activity, "提交失败");
        LoadingHelper.dismissLoading();
    }
}
