/*
 * Handles the reply to a feedback submission. A failed request or a reply that cannot be parsed
 * gives a failure toast. Status "200" opens the thanks dialog, and any other status leaves the
 * screen as it is.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.Entity.CommonResponseEntity;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.common.JsonUtils;

final class FeedBackSubmitCallback implements HttpCallback {
    private FeedBackActivity feedBackActivity;

    FeedBackSubmitCallback(FeedBackActivity paramFeedBackActivity) {
        this.feedBackActivity = paramFeedBackActivity;
    }

    @Override
    public final void onError() {
        AppUtils.showToast(this.feedBackActivity, "提交失败");
    }

    @Override
    public final void onSuccess(Object paramObject) {
        CommonResponseEntity localFeedbackResponse = JsonUtils.fromJson((String)paramObject, CommonResponseEntity.class);
        // fromJson returning null gets the same failure toast as a transport error.
        if (localFeedbackResponse == null)
            AppUtils.showToast(this.feedBackActivity, "提交失败");
        else if (localFeedbackResponse.getStatus().equals("200"))
        {
            // The thanks dialog is made, then shown; its button clears the input.
            FeedBackActivity.showThanksDialog(this.feedBackActivity);
            this.feedBackActivity.dialog.show();
        }
    }
}
