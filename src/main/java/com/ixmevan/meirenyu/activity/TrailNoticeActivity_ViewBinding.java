/*
 * Connects TrailNoticeActivity's view fields to the views in its layout and sets click listeners
 * on the back icon and the next-step text; unbind later reverses this. The constructor looks up
 * each id in the given root view and keeps the two clickable views in its own fields, because
 * unbind needs them to remove the listeners after the activity's fields are cleared. unbind works
 * at most once: a second call finds target null and throws.
 */
package com.ixmevan.meirenyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;

public class TrailNoticeActivity_ViewBinding
  implements Unbinder
{
  private TrailNoticeActivity target;
  private View ivLeftView;
  private View nextStepView;

  @UiThread
  public TrailNoticeActivity_ViewBinding(final TrailNoticeActivity paramTrailNoticeActivity, View paramView)
  {
    this.target = paramTrailNoticeActivity;
    // findRequiredView throws an exception naming the field and method when the id is missing from
    // the layout, and castView throws when the view is not an ImageView.
    View localView = Utils.findRequiredView(paramView, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    paramTrailNoticeActivity.ivLeft = Utils.castView(localView, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    this.ivLeftView = localView;
    localView.setOnClickListener(new TrailNoticeClickListener1(this,paramTrailNoticeActivity));
    paramTrailNoticeActivity.tvMiddle = Utils.findRequiredViewAsType(paramView, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    paramTrailNoticeActivity.ivTrial = Utils.findRequiredViewAsType(paramView, R.id.iv_trial, "field 'ivTrial'", ImageView.class);
    paramTrailNoticeActivity.tvResultState = Utils.findRequiredViewAsType(paramView, R.id.tv_result_state, "field 'tvResultState'", TextView.class);
    View localView2 = Utils.findRequiredView(paramView, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
    paramTrailNoticeActivity.nextStep = Utils.castView(localView2, R.id.next_step, "field 'nextStep'", TextView.class);
    this.nextStepView = localView2;
    localView2.setOnClickListener(new TrailNoticeClickListener2(this,paramTrailNoticeActivity));
  }
  @Override
  @CallSuper
  public final void unbind()
  {
    TrailNoticeActivity localTrailNoticeActivity = target;
    if (localTrailNoticeActivity == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    localTrailNoticeActivity.ivLeft = null;
    localTrailNoticeActivity.tvMiddle = null;
    localTrailNoticeActivity.ivTrial = null;
    localTrailNoticeActivity.tvResultState = null;
    localTrailNoticeActivity.nextStep = null;
    this.ivLeftView.setOnClickListener(null);
    this.ivLeftView = null;
    this.nextStepView.setOnClickListener(null);
    this.nextStepView = null;
  }
}
