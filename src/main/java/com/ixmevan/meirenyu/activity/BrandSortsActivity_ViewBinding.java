/*
 * Binds BrandSortsActivity's annotated fields to views found under a root view, and routes taps on
 * the three sort bars to onViewClicked. The constructor fills the target's fields and keeps its
 * own references to the bars, so that unbind can later remove their listeners and null every field
 * it set. Fields the activity looks up itself with findViewById are not touched here.
 */
package com.ixmevan.meirenyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 当使用注解绑定Activity时，需要创建Unbinder
 */

public class BrandSortsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state is what makes a second unbind throw.
     */
    private BrandSortsActivity target;

    /**
     * Held only so unbind can remove the click listeners set on these bars.
     */
    private View llHotView;
    private View llHighView;
    private View llLowView;

    @UiThread
    public BrandSortsActivity_ViewBinding(BrandSortsActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type raises an error whose
        // message names the field.
        target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
        target.sortByHot = Utils.findRequiredViewAsType(source, R.id.sort_by_hot, "field 'sortByHot'", TextView.class);
        target.sortByPriceLow = Utils.findRequiredViewAsType(source, R.id.sort_by_price_low, "field 'sortByPriceLow'", TextView.class);
        target.sortByPriceHigh = Utils.findRequiredViewAsType(source, R.id.sort_by_price_high, "field 'sortByPriceHigh'", TextView.class);
        target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
        target.sortByLow = Utils.findRequiredViewAsType(source, R.id.sort_by_low, "field 'sortByLow'", ImageView.class);
        target.sortByHigh = Utils.findRequiredViewAsType(source, R.id.sort_by_high, "field 'sortByHigh'", ImageView.class);
        View view;
        // Each bar is found first as a plain View so the same object can take a click listener and
        // be kept for unbind, then cast for the typed field.
        view = Utils.findRequiredView(source, R.id.ll_hot, "field 'llHot' and method 'onViewClicked'");
        target.llHot = Utils.castView(view, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
        llHotView = view;
        // A debounced listener forwards the tapped view itself, so onViewClicked tells the three
        // bars apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_high, "field 'llHigh' and method 'onViewClicked'");
        target.llHigh = Utils.castView(view, R.id.ll_high, "field 'llHigh'", LinearLayout.class);
        llHighView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_low, "field 'llLow' and method 'onViewClicked'");
        target.llLow = Utils.castView(view, R.id.ll_low, "field 'llLow'", LinearLayout.class);
        llLowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandSortsActivity target = this.target;
        // This guards against unbinding twice; target is cleared before the fields, so the check
        // trips on any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srLayout = null;
        target.sortByHot = null;
        target.sortByPriceLow = null;
        target.sortByPriceHigh = null;
        target.ivHot = null;
        target.sortByLow = null;
        target.sortByHigh = null;
        target.llHot = null;
        target.llHigh = null;
        target.llLow = null;

        // The listeners are removed so the bars no longer hold references back to the activity.
        llHotView.setOnClickListener(null);
        llHotView = null;
        llHighView.setOnClickListener(null);
        llHighView = null;
        llLowView.setOnClickListener(null);
        llLowView = null;
    }
}
