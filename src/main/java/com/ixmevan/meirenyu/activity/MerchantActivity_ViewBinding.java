/*
 * Implements ButterKnife's Unbinder for MerchantActivity. The constructor looks up each required
 * view in source and stores it on the target; Utils fails if a view is missing or of the wrong
 * type. Each of the three sort tabs gets its own click object holding this binding and the target.
 * unbind nulls all those fields and listeners and may run only once.
 */
package com.ixmevan.meirenyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MerchantActivity_ViewBinding implements Unbinder {
  private MerchantActivity target;

  /**
   * The tab views are kept so unbind can remove their click listeners.
   */
  private View hotView;

  private View highView;

  private View lowView;

  @UiThread
  public MerchantActivity_ViewBinding(final MerchantActivity target, View source) {
    this.target = target;

    View view;
    target.bannerBg = Utils.findRequiredViewAsType(source, R.id.banner_bg, "field 'bannerBg'", ImageView.class);
    target.appLayout = Utils.findRequiredViewAsType(source, R.id.app_layout, "field 'appLayout'", AppBarLayout.class);
    target.sortByHot = Utils.findRequiredViewAsType(source, R.id.sort_by_hot, "field 'sortByHot'", TextView.class);
    target.sortByPriceLow = Utils.findRequiredViewAsType(source, R.id.sort_by_price_low, "field 'sortByPriceLow'", TextView.class);
    target.sortByPriceHigh = Utils.findRequiredViewAsType(source, R.id.sort_by_price_high, "field 'sortByPriceHigh'", TextView.class);
    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SmartRefreshLayout.class);
    target.noDataPage = Utils.findRequiredViewAsType(source, R.id.no_data_page, "field 'noDataPage'", TextView.class);
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
    target.sortByLow = Utils.findRequiredViewAsType(source, R.id.sort_by_low, "field 'sortByLow'", ImageView.class);
    target.sortByHigh = Utils.findRequiredViewAsType(source, R.id.sort_by_high, "field 'sortByHigh'", ImageView.class);
    // The description names both the field and the method, so a missing view's error message
    // points at both.
    view = Utils.findRequiredView(source, R.id.ll_hot, "field 'llHot' and method 'onViewClicked'");
    target.llHot = Utils.castView(view, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    hotView = view;
    view.setOnClickListener(new MerchantClickOne(this, target));
    view = Utils.findRequiredView(source, R.id.ll_high, "field 'llHigh' and method 'onViewClicked'");
    target.llHigh = Utils.castView(view, R.id.ll_high, "field 'llHigh'", LinearLayout.class);
    highView = view;
    view.setOnClickListener(new MerchantClickTwo(this, target));
    view = Utils.findRequiredView(source, R.id.ll_low, "field 'llLow' and method 'onViewClicked'");
    target.llLow = Utils.castView(view, R.id.ll_low, "field 'llLow'", LinearLayout.class);
    lowView = view;
    view.setOnClickListener(new MerchantClickThree(this, target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    MerchantActivity target = this.target;
    // A second call throws IllegalStateException, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerBg = null;
    target.appLayout = null;
    target.sortByHot = null;
    target.sortByPriceLow = null;
    target.sortByPriceHigh = null;
    target.srLayout = null;
    target.noDataPage = null;
    target.ivHot = null;
    target.sortByLow = null;
    target.sortByHigh = null;
    target.llHot = null;
    target.llHigh = null;
    target.llLow = null;

    // Removing the listeners stops the views from holding click objects that reference the target.
    hotView.setOnClickListener(null);
    hotView = null;
    highView.setOnClickListener(null);
    highView = null;
    lowView.setOnClickListener(null);
    lowView = null;
  }
}
