/*
 * Feedback form. onCreate loads the saved user record from SpCache, finds the views, and attaches
 * click handling plus a FeedBackTextWatcher to the input. Submitting rejects text longer than 200
 * characters or empty text, each with a toast. Otherwise it wraps the user id, token and text in a
 * CreateOrderEntity.UserInfoBean and posts it as JSON to the FeedBack/feedbacksave endpoint, with
 * FeedBackSubmitCallback handling the reply. showThanksDialog builds a tip dialog that uses
 * FeedBackSureListener.
 */
package com.ixmevan.meirenyu.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.CreateOrderEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.common.DialogUtils;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;

public class FeedBackActivity extends FragmentActivity implements View.OnClickListener {


    private ImageView ivLeft;
    private TextView tvSubmit;
    EditText etFeedBack;
    Dialog dialog;
    TextView tvMax;
    /**
     * Parsed once in onCreate from the SpCache JSON; onClick reads the id and token from it on
     * every submit.
     */
    private UserInfo userInfo;

    /**
     * Stores the created dialog in activity.dialog, so the dialog can be reached later through the
     * activity.
     */
    static void showThanksDialog(FeedBackActivity activity) {
        activity.dialog = DialogUtils.createTipDialog(activity, new FeedBackSureListener(activity),
                "感谢您对我们商城的支持与信任,我们会第一时间对商城进行功能完善!", null);
    }

    @Override
    public void onClick(View view) {
        // The back icon and the submit text share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_submit:
                // The upper bound is checked before emptiness and counts Java chars, not weighted
                // units. For example, 201 characters gives "超出最大字数".
                if(etFeedBack.getText().toString().length()>200) {
                    AppUtils.showToast(this,"超出最大字数");
                    break;
                }
                if(TextUtils.isEmpty(etFeedBack.getText().toString())){
                    AppUtils.showToast(this,"请输入反馈内容");
                    break;
                }
                // The server receives the user credentials together with the feedback text in one
                // object.
                CreateOrderEntity.UserInfoBean userInfoBean = new CreateOrderEntity.UserInfoBean(userInfo.getUserid(), userInfo.getUsertoken(), etFeedBack.getText().toString());
                AppUtils.post("https://203.0.113.10/server/index.php/" + "FeedBack/feedbacksave",
                        JsonUtils.toJson(userInfoBean), new FeedBackSubmitCallback(this));
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedbck);
        // A stored user record is expected here; onClick later dereferences userInfo without a
        // check.
        String userInfoStr = SpCache.getUserInfo();
        userInfo = JsonUtils.fromJson(userInfoStr, UserInfo.class);
        ivLeft = (ImageView) findViewById(R.id.iv_left);
        TextView tvMiddle = (TextView) findViewById(R.id.tv_middle);
        tvMiddle.setText("意见反馈");
        etFeedBack = (EditText) findViewById(R.id.et_feed_back);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvMax = (TextView) findViewById(R.id.tv_max);


        ivLeft.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        // The watcher receives the activity, so it can work on fields such as etFeedBack and
        // tvMax.
        etFeedBack.addTextChangedListener(new FeedBackTextWatcher(this));
    }
}
