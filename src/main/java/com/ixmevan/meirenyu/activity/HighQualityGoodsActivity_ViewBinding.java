/*
 * Looks up the back arrow, title, refresh list and container by id in the given view and stores
 * them in HighQualityGoodsActivity's fields. It also sets a HighQualityGoodsClick on the back
 * arrow. unbind clears the fields and removes that listener.
 */
package com.ixmevan.meirenyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class HighQualityGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private HighQualityGoodsActivity activity;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View leftIconView;

  @UiThread
  public HighQualityGoodsActivity_ViewBinding(HighQualityGoodsActivity activity, View view) {
    this.activity = activity;

    // Fails with an exception naming the field and method if the layout lacks the id.
    View iv_left = Utils.findRequiredView(view, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    activity.ivLeft = Utils.castView(iv_left, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    leftIconView = iv_left;
    iv_left.setOnClickListener(new HighQualityGoodsClick(this, activity));
    activity.tvMiddle = Utils.findRequiredViewAsType(view, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    activity.refreshPvMain = Utils.findRequiredViewAsType(view, R.id.refresh_pv_main, "field 'refreshPvMain'", PullToRefreshRecyclerView.class);
    activity.contentContainer = Utils.findRequiredViewAsType(view, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    HighQualityGoodsActivity target = activity;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;
    target.ivLeft = null;
    target.tvMiddle = null;
    target.refreshPvMain = null;
    target.contentContainer = null;

    // Detaching the listener drops its references to this binding and the activity.
    leftIconView.setOnClickListener(null);
    leftIconView = null;
  }
}
