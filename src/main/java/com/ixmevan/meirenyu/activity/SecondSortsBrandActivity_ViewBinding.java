/*
 * Connects SecondSortsBrandActivity's bound fields to views in its layout and sets click listeners
 * on the back icon and the three sort bars. The constructor looks up each id under source with
 * Butter Knife's required-view helpers, which throw, using the description string, when a view is
 * missing or of the wrong type. The four clickable views are also kept in private fields so that
 * unbind can detach their listeners. unbind clears the activity's fields and listeners and may run
 * only once.
 */
package com.ixmevan.meirenyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class SecondSortsBrandActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private SecondSortsBrandActivity target;

    /**
     * Kept only so that unbind can remove the listeners set on these views.
     */
    private View ivLeftView;
    private View llHotView;
    private View llHighView;
    private View llLowView;

    @UiThread
    public SecondSortsBrandActivity_ViewBinding(SecondSortsBrandActivity target, View source) {
        this.target = target;

        target.refresh_pv_main = Utils.findRequiredViewAsType(source, R.id.refresh_pv_main, "field 'refresh_pv_main'", PullToRefreshRecyclerView.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);

        View view;
        // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the
        // plain View reference needed for the listener and for unbind.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new SecondSortsBrandClickListener1(this, target));

        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
        target.sortByHot = Utils.findRequiredViewAsType(source, R.id.sort_by_hot, "field 'sortByHot'", TextView.class);
        target.sortByPriceLow = Utils.findRequiredViewAsType(source, R.id.sort_by_price_low, "field 'sortByPriceLow'", TextView.class);
        target.sortByPriceHigh = Utils.findRequiredViewAsType(source, R.id.sort_by_price_high, "field 'sortByPriceHigh'", TextView.class);
        target.noGoodsPage = Utils.findRequiredViewAsType(source, R.id.no_goods_page, "field 'noGoodsPage'", LinearLayout.class);
        target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
        target.sortByLow = Utils.findRequiredViewAsType(source, R.id.sort_by_low, "field 'sortByLow'", ImageView.class);
        target.sortByHigh = Utils.findRequiredViewAsType(source, R.id.sort_by_high, "field 'sortByHigh'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.ll_hot, "field 'llHot' and method 'onViewClicked'");
        target.llHot = Utils.castView(view, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
        llHotView = view;
        view.setOnClickListener(new SecondSortsBrandClickListener2(this, target));

        view = Utils.findRequiredView(source, R.id.ll_high, "field 'llHigh' and method 'onViewClicked'");
        target.llHigh = Utils.castView(view, R.id.ll_high, "field 'llHigh'", LinearLayout.class);
        llHighView = view;
        view.setOnClickListener(new SecondSortsBrandClickListener3(this, target));

        view = Utils.findRequiredView(source, R.id.ll_low, "field 'llLow' and method 'onViewClicked'");
        target.llLow = Utils.castView(view, R.id.ll_low, "field 'llLow'", LinearLayout.class);
        llLowView = view;
        view.setOnClickListener(new SecondSortsBrandClickListener4(this, target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        SecondSortsBrandActivity target = this.target;
        // A second call throws here instead of failing later on the already-null view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.refresh_pv_main = null;
        target.contentContainer = null;
        target.ivLeft = null;
        target.tvMiddle = null;
        target.sortByHot = null;
        target.sortByPriceLow = null;
        target.sortByPriceHigh = null;
        target.noGoodsPage = null;
        target.ivHot = null;
        target.sortByLow = null;
        target.sortByHigh = null;
        target.llHot = null;
        target.llHigh = null;
        target.llLow = null;

        // Listeners are detached before the stored views are dropped, because after that no
        // reference remains to detach them through.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        llHotView.setOnClickListener(null);
        llHotView = null;
        llHighView.setOnClickListener(null);
        llHighView = null;
        llLowView.setOnClickListener(null);
        llLowView = null;
    }
}
