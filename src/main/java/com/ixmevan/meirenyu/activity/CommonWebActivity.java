/*
 * Shows a help page in a WebView, with a loading overlay on top. initView configures the WebView,
 * attaches a LoadingView over contentContainer and asks HelpPresenter for "help". initData then
 * loads a fixed server page. showHelp, the BaseView callback, sets the title and loads the string
 * it receives as a URL, replacing whatever page is loaded.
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
import com.ixmevan.meirenyu.presenter.HelpPresenter;
import com.ixmevan.meirenyu.presenter.view.BaseView;
import com.ixmevan.meirenyu.view.loading.LoadingView;

public class CommonWebActivity extends BaseActivity implements BaseView {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.wv_soft_permisson)
    WebView wvSoftPermisson;
    @BindView(R.id.content_container)
    FrameLayout contentContainer;

    @Override
    public final void initView() {
        // JavaScript is on; saving form data and passwords and zooming are all off.
        wvSoftPermisson.getSettings().setJavaScriptEnabled(true);
        wvSoftPermisson.getSettings().setSaveFormData(false);
        wvSoftPermisson.getSettings().setSavePassword(false);
        wvSoftPermisson.getSettings().setSupportZoom(false);

        loadingView = new LoadingView(this);
        // The overlay covers contentContainer, and its retry action goes to
        // CommonWebLoadingListener.
        LoadingView attachedView = loadingView.attachTo(contentContainer);
        attachedView.retryListener = new CommonWebLoadingListener(this);

        attachedView.initView();

        helpPresenter = new HelpPresenter(this);
        helpPresenter.fetchHelp("help");
        wvSoftPermisson.setWebChromeClient(new CommonWebChromeClient(this));
    }

    @Override
    public final void initData() {
        // The fixed page address is passed through AppUtils.serverUrl before loading.
        wvSoftPermisson.loadUrl(AppUtils.serverUrl("https://203.0.113.11/AppServer/Public/htm/servers.htm"));
    }

    @Override
    public final void showHelp(String content) {
        tvMiddle.setText("帮助");
        // The presenter's content is loaded as a URL, not as HTML text.
        wvSoftPermisson.loadUrl(content);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_server_clause;
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }


    LoadingView loadingView;

    private HelpPresenter helpPresenter;
}
