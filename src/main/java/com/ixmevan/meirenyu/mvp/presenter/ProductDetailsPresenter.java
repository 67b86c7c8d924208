package com.ixmevan.meirenyu.mvp.presenter;

import android.content.Context;

import com.ixmevan.meirenyu.mvp.view.InventoryListener;

/**
 * Presenter of the product page; holds its view until the view goes away.
 */
public final class ProductDetailsPresenter {
    private InventoryListener view;
    private Context context;

    public ProductDetailsPresenter(InventoryListener view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Drops the view and its context, so that the destroyed screen is not kept.
     */
    public void detachView() {
        view = null;
        context = null;
    }
}
