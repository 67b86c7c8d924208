package com.ixmevan.meirenyu.activity;

import android.view.View;

final class ProductDetailsOptionOneClickListener implements View.OnClickListener {
    private ProductDetailsActivity activity;
    private String imgUrl;
    private String pid;

    ProductDetailsOptionOneClickListener(ProductDetailsActivity activity, String imgUrl, String pid) {
        this.activity = activity;
        this.imgUrl = imgUrl;
        this.pid = pid;
    }

    @Override
    public final void onClick(View v) {
        // Share target 1 (WeChat friend); the user id and spec id are fixed when the listener is created.
        activity.shareTo(1, imgUrl, pid);
    }
}
