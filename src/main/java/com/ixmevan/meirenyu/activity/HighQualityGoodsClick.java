/*
 * Forwards debounced clicks on the view bound by HighQualityGoodsActivity_ViewBinding to the
 * activity's no-argument onViewClicked.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class HighQualityGoodsClick extends DebouncingOnClickListener {
    private HighQualityGoodsActivity activity;
    HighQualityGoodsClick(HighQualityGoodsActivity_ViewBinding binding, HighQualityGoodsActivity activity){
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
