/*
 * Forwards debounced clicks on views bound by MerchantActivity_ViewBinding to
 * MerchantActivity.onViewClicked with the clicked view.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class MerchantClickOne extends DebouncingOnClickListener {
    private MerchantActivity activity;
    MerchantClickOne(MerchantActivity_ViewBinding binding, MerchantActivity activity){
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
