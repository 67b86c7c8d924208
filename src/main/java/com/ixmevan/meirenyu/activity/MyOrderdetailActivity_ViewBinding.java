/*
 * Connects MyOrderdetailActivity's copy_text view: the constructor finds it in the given root,
 * stores it in copyText and routes its clicks through an OrderDetailClickAction built with this
 * binding and the activity. unbind undoes both once.
 */
package com.ixmevan.meirenyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;

public class MyOrderdetailActivity_ViewBinding implements Unbinder {
  private MyOrderdetailActivity target;

  private View viewCopyText;

  @UiThread
  public MyOrderdetailActivity_ViewBinding(final MyOrderdetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no copy_text view; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.copy_text, "field 'copyText' and method 'onViewClicked'");
    target.copyText = Utils.castView(view, R.id.copy_text, "field 'copyText'", TextView.class);
    viewCopyText = view;
    view.setOnClickListener(new OrderDetailClickAction(this, target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    MyOrderdetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.copyText = null;

    // Removing the listener stops the view from keeping the activity reachable after unbinding.
    viewCopyText.setOnClickListener(null);
    viewCopyText = null;

  }
}
