/*
 * Shows a loading indicator while waiting for a broadcast with the action "refresh_shopping_cart".
 * Based on the broadcast's connect_result extra, it either reveals a message and a next-step
 * button or closes the screen. The receiver is registered in initView and unregistered in
 * onDestroy when it exists. The message and nextStep fields are filled by
 * WxLoginFailedActivity_ViewBinding, and the next-step click opens LoginActivity.
 */
package com.ixmevan.meirenyu.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;

public class WxLoginFailedActivity extends BaseActivity {
    private int connectResult;
    private ConnectResultReceiver connectReceiver;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.next_step)
    TextView nextStep;

    public WxLoginFailedActivity() {
        getClass().getSimpleName();
    }
    
    @Override
    public final void initView() {
        LoadingHelper.showLoading(this);
        this.connectReceiver = new ConnectResultReceiver();
        IntentFilter localIntentFilter = new IntentFilter("refresh_shopping_cart");
        registerReceiver(this.connectReceiver, localIntentFilter);
    }

    @Override
    public final void initData() {}

    @Override
    public final int getLayoutId()
    {
        return R.layout.activity_wxlogin;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has created the receiver.
        if (this.connectReceiver != null)
            unregisterReceiver(this.connectReceiver);
    }

    @OnClick(R.id.next_step)
    public void onViewClicked()
    {
        AppUtils.startActivity(this, LoginActivity.class, true);
    }

    /**
     * Being an inner class lets onReceive write connectResult and reach the bound views of the
     * enclosing activity.
     */
    final class ConnectResultReceiver extends BroadcastReceiver
    {
        private ConnectResultReceiver()
        {
        }

        @Override
        public final void onReceive(Context paramContext, Intent paramIntent)
        {
            // A missing extra reads as -1, which matches neither branch: the loading indicator is
            // still dismissed, but nothing else changes.
            WxLoginFailedActivity.this.connectResult = paramIntent.getIntExtra("connect_result", -1);
            if (WxLoginFailedActivity.this.connectResult == 0)
            {
                WxLoginFailedActivity.this.message.setVisibility(View.VISIBLE);
                WxLoginFailedActivity.this.nextStep.setVisibility(View.VISIBLE);
            }
            else if (WxLoginFailedActivity.this.connectResult == 1)
            {
                WxLoginFailedActivity.this.finish();
            }
            LoadingHelper.dismissLoading();
        }
    }
    
}
