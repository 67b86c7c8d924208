/*
 * initView finishes any registered TrailFreeActivity and CommitTrailActivity, clears both static
 * references and registers this screen in its own static instance. The next-step text opens
 * PersonageTryActivity, and the back icon finishes this screen.
 */
package com.ixmevan.meirenyu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.base.BaseActivity;

/**
 * 报名成功
 */

public class TrailNoticeActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.iv_trial)
    ImageView ivTrial;
    @BindView(R.id.tv_result_state)
    TextView tvResultState;
    @BindView(R.id.next_step)
    TextView nextStep;
    public static TrailNoticeActivity instance = null;

    @OnClick({R.id.iv_left, R.id.next_step})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.next_step:
                intent = new Intent(this, PersonageTryActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_trail_notice;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initView() {
        if (TrailFreeActivity.instance != null) {
            TrailFreeActivity.instance.finish();
        }
        // The static fields are nulled even when already null, so neither earlier screen stays
        // reachable through them.
        TrailFreeActivity.instance = null;
        if (CommitTrailActivity.instance != null) {
            CommitTrailActivity.instance.finish();
        }
        CommitTrailActivity.instance = null;
        // The instance is set only if none is registered.
        if (instance == null) {
            instance = this;
        }
    }

    @Override
    protected void onDestroy() {
        // The instance is cleared only if it still refers to this activity.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
