/*
 * Shows a web page: init() reads the "url" argument and configures the WebView, and request(),
 * which BaseFragment runs only after init() and once the fragment is visible, loads the URL
 * returned by AppUtils.serverUrl for it.
 */
package com.ixmevan.meirenyu.fragment;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;

public class DetailsFragment extends BaseFragment {

    private String url;
    private WebView webView;
    private String TAG = this.getClass().getSimpleName();


    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_details;
    }

    @Override
    public void init() {

        url = getArguments().getString("url");
        webView = (WebView) getmRootView().findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();

        // JavaScript and DOM storage are on, and the page is laid out to its own viewport width
        // and can be zoomed.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        // The application cache lives in the activity's cache directory.
        String cachePath = getActivity().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(cachePath);
        webView.getSettings().setAllowFileAccess(true);// 设置允许访问文件数据
        webView.getSettings().setAppCacheEnabled(true);//设置启用缓存
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebChromeClient(new DetailsChromeClient(this));
        // Page scripts reach this fragment's exposed methods under the object name "Andriod",
        // spelled exactly this way.
        webView.addJavascriptInterface(this, "Andriod");

    }


    @Override
    protected void request() {
        webView.loadUrl(AppUtils.serverUrl(url));
    }


}
