/*
 * Shows the service terms page in a WebView inside a container that also hosts a LoadingView.
 * initView sets the title, turns on JavaScript, turns off saved form data, saved passwords and
 * zoom, attaches the LoadingView with its retry listener and sets the chrome client. initData then
 * loads the address returned by AppUtils.serverUrl. The back icon closes the activity.
 */
package com.ixmevan.meirenyu.activity;

import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.view.loading.LoadingView;

public class ServerCluaseActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.wv_soft_permisson)
    WebView wvSoftPermisson;
    LoadingView loadingView;
    @BindView(R.id.content_container)
    FrameLayout contentContainer;

    @Override
    public final void initView() {
        tvMiddle.setText("服务条款");
        wvSoftPermisson.getSettings().setJavaScriptEnabled(true);
        wvSoftPermisson.getSettings().setSaveFormData(false);
        wvSoftPermisson.getSettings().setSavePassword(false);
        wvSoftPermisson.getSettings().setSupportZoom(false);
        loadingView = new LoadingView(this);
        LoadingView attachedView = loadingView.attachTo(contentContainer);
        attachedView.retryListener = new ServerCluaseLoadingRetryListener(this);
        attachedView.initView();
        wvSoftPermisson.setWebChromeClient(new ServerCluaseWebChromeClient(this));
    }

    @Override
    public final void initData() {
        wvSoftPermisson.loadUrl(AppUtils.serverUrl("https://203.0.113.20/ShopServer/Public/htm/servers.htm"));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_server_clause;
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }
}
