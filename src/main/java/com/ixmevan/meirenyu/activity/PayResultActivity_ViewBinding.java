/*
 * Binds PayResultActivity's five views from source into its fields. The back icon and the
 * next-step button are routed to onViewClicked through debounced listeners. unbind clears the
 * fields, detaches both listeners and marks the binding as cleared, so a second call throws.
 */
package com.ixmevan.meirenyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private PayResultActivity target;

  /**
   * Kept so unbind can detach the back icon's listener.
   */
  private View ivLeftView;

  /**
   * Kept so unbind can detach the button's listener.
   */
  private View nextStepView;

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails here, and the description names the field and method.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // Debounced so quick repeat taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only display text or icons are found and cast in one step.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.ivResultState = Utils.findRequiredViewAsType(source, R.id.iv_result_state, "field 'ivResultState'", ImageView.class);
    target.tvResultState = Utils.findRequiredViewAsType(source, R.id.tv_result_state, "field 'tvResultState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    PayResultActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.ivLeft = null;
    target.tvMiddle = null;
    target.ivResultState = null;
    target.tvResultState = null;
    target.nextStep = null;

    // Detaching the listeners drops the views' references back to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
