/*
 * Connects NormalSearchFragment's annotated fields to views in the inflated layout and releases
 * them again. The constructor looks each id up in source and fails when a required view is missing
 * or has the wrong type. It also sets the clear-history click listener. unbind nulls the fields
 * and takes that listener off.
 */
package com.ixmevan.meirenyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.custom.TagsLayout;

public class NormalSearchFragment_ViewBinding implements Unbinder {
  private NormalSearchFragment target;

  private View viewClearHistory;

  @UiThread
  public NormalSearchFragment_ViewBinding(NormalSearchFragment target, View source) {
    this.target = target;

    View view;
    target.defaultView = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'defaultView'", LinearLayout.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.tl_history, "field 'historyLayout'", TagsLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_history, "field 'clearHistory' and method 'onViewClicked'");
    target.clearHistory = Utils.castView(view, R.id.iv_clear_history, "field 'clearHistory'", ImageView.class);
    // The clear-history view is kept so unbind can remove its click listener.
    viewClearHistory = view;
    view.setOnClickListener(new NormalSearchClickListener(this, target));
    target.productList = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'productList'", ListView.class);
    target.storeList = Utils.findRequiredViewAsType(source, R.id.lv_store, "field 'storeList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalSearchFragment target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.defaultView = null;
    target.historyLayout = null;
    target.clearHistory = null;
    target.productList = null;
    target.storeList = null;

    viewClearHistory.setOnClickListener(null);
    viewClearHistory = null;
  }
}
