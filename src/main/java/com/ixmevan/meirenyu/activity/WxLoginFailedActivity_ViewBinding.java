/*
 * Binds the message and nextStep TextViews of WxLoginFailedActivity from its layout and sets a
 * click listener on the next-step view; unbind clears both fields and removes that listener. The
 * next-step view is also kept here because unbind needs it after the activity's nextStep field has
 * been set to null.
 */
package com.ixmevan.meirenyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;

public class WxLoginFailedActivity_ViewBinding
  implements Unbinder
{
  private WxLoginFailedActivity target;
  private View nextStepView;

  @UiThread
  public WxLoginFailedActivity_ViewBinding(final WxLoginFailedActivity paramWxLoginFailedActivity, View paramView)
  {
    this.target = paramWxLoginFailedActivity;
    paramWxLoginFailedActivity.message = Utils.findRequiredViewAsType(paramView, R.id.message, "field 'message'", TextView.class);
    View localView = Utils.findRequiredView(paramView, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
    paramWxLoginFailedActivity.nextStep = Utils.castView(localView, R.id.next_step, "field 'nextStep'", TextView.class);
    this.nextStepView = localView;
    localView.setOnClickListener(new WxLoginFailedClickListener(this,paramWxLoginFailedActivity));
  }
  @Override
  @CallSuper
  public final void unbind()
  {
    WxLoginFailedActivity localWxLoginFailedActivity = this.target;
    // A second unbind finds target already null and throws IllegalStateException, so each binding
    // can be cleared only once.
    if (localWxLoginFailedActivity == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    localWxLoginFailedActivity.message = null;
    localWxLoginFailedActivity.nextStep = null;
    this.nextStepView.setOnClickListener(null);
    this.nextStepView = null;
  }
}
