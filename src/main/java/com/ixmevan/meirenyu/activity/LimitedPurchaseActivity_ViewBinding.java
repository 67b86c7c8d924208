/*
 * Binds LimitedPurchaseActivity's view fields. The constructor looks up each required view by id
 * in source, casts it to the field's type and stores it on the target, failing if a view is
 * missing. The back arrow also gets a LimitedPurchaseClick listener and is kept in ivLeftView so
 * unbind can detach it later.
 */
package com.ixmevan.meirenyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;

public class LimitedPurchaseActivity_ViewBinding implements Unbinder {
  private LimitedPurchaseActivity target;

  private View ivLeftView;

  @UiThread
  public LimitedPurchaseActivity_ViewBinding(final LimitedPurchaseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new LimitedPurchaseClick(this, target));
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.bannerBg = Utils.findRequiredViewAsType(source, R.id.banner_bg, "field 'bannerBg'", ImageView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.brand_tab, "field 'tab'", TabLayout.class);
    target.vp_index = Utils.findRequiredViewAsType(source, R.id.vp_index, "field 'vp_index'", ViewPager.class);
    target.brandCoordinator = Utils.findRequiredViewAsType(source, R.id.brand_coordinator, "field 'brandCoordinator'", CoordinatorLayout.class);
    target.content_container = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'content_container'", FrameLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_layout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    LimitedPurchaseActivity target = this.target;
    // unbind may run only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listener is removed; ivLeftView still holds the view, so it can
    // be detached after the target's reference is gone.
    target.ivLeft = null;
    target.tvMiddle = null;
    target.bannerBg = null;
    target.tab = null;
    target.vp_index = null;
    target.brandCoordinator = null;
    target.content_container = null;
    target.appBarLayout = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
