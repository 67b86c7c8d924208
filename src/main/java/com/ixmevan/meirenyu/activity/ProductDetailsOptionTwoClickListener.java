package com.ixmevan.meirenyu.activity;

import android.view.View;

final class ProductDetailsOptionTwoClickListener implements View.OnClickListener {
    private ProductDetailsActivity activity;
    private String imgUrl;
    private String pid;

    ProductDetailsOptionTwoClickListener(ProductDetailsActivity activity, String imgUrl, String pid) {
        this.activity = activity;
        this.imgUrl = imgUrl;
        this.pid = pid;
    }

    @Override
    public final void onClick(View v) {
        // Share target 2 (WeChat Moments); the user id and spec id are fixed when the listener is created.
        activity.shareTo(2, imgUrl, pid);
    }
}
