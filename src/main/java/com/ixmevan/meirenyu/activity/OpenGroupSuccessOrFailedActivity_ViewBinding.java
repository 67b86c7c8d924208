/*
 * Binds OpenGroupSuccessOrFailedActivity's views. The constructor looks up each required view in
 * source, casts it and writes it into the matching activity field. It also wires the back icon and
 * the join button to onViewClicked through debounced listeners. unbind runs the same steps in
 * reverse: it clears the fields, detaches both listeners and marks the binding as cleared.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.view.MyGridView;

public class OpenGroupSuccessOrFailedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings are gone.
   */
  private OpenGroupSuccessOrFailedActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View ivLeftView;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View joinGroupView;

  @UiThread
  public OpenGroupSuccessOrFailedActivity_ViewBinding(final OpenGroupSuccessOrFailedActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, and a failed lookup or cast
    // reports it.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // Debounced so quick repeat taps do not call onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step, and no extra reference to them
    // is kept.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.goodsIcon = Utils.findRequiredViewAsType(source, R.id.goods_icon, "field 'goodsIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.groupSize = Utils.findRequiredViewAsType(source, R.id.group_size, "field 'groupSize'", TextView.class);
    target.nowPrice = Utils.findRequiredViewAsType(source, R.id.now_price, "field 'nowPrice'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
    target.teamMember = Utils.findRequiredViewAsType(source, R.id.team_member, "field 'teamMember'", MyGridView.class);
    target.groupProcedure = Utils.findRequiredViewAsType(source, R.id.group_procedure, "field 'groupProcedure'", LinearLayout.class);
    target.hours = Utils.findRequiredViewAsType(source, R.id.hours, "field 'hours'", TextView.class);
    target.mins = Utils.findRequiredViewAsType(source, R.id.mins, "field 'mins'", TextView.class);
    // The layout id sseconds is bound to the field seconds.
    target.seconds = Utils.findRequiredViewAsType(source, R.id.sseconds, "field 'seconds'", TextView.class);
    target.stateTitle = Utils.findRequiredViewAsType(source, R.id.state_title, "field 'stateTitle'", TextView.class);
    target.counterLayout = Utils.findRequiredViewAsType(source, R.id.counter_layout, "field 'counterLayout'", LinearLayout.class);
    target.failed = Utils.findRequiredViewAsType(source, R.id.failed, "field 'failed'", ImageView.class);
    target.success = Utils.findRequiredViewAsType(source, R.id.success, "field 'success'", ImageView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
    target.remainsMember = Utils.findRequiredViewAsType(source, R.id.remains_member, "field 'remainsMember'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.groupState = Utils.findRequiredViewAsType(source, R.id.group_state, "field 'groupState'", TextView.class);
    // The join button is bound after the other views, with the same raw-view-plus-listener pattern
    // as the back icon.
    view = Utils.findRequiredView(source, R.id.join_group, "field 'joinGroup' and method 'onViewClicked'");
    target.joinGroup = Utils.castView(view, R.id.join_group, "field 'joinGroup'", TextView.class);
    joinGroupView = view;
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
    OpenGroupSuccessOrFailedActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the view tree.
    target.ivLeft = null;
    target.tvMiddle = null;
    target.goodsIcon = null;
    target.title = null;
    target.groupSize = null;
    target.nowPrice = null;
    target.oldPrice = null;
    target.teamMember = null;
    target.groupProcedure = null;
    target.hours = null;
    target.mins = null;
    target.seconds = null;
    target.stateTitle = null;
    target.counterLayout = null;
    target.failed = null;
    target.success = null;
    target.contentContainer = null;
    target.remainsMember = null;
    target.ivShare = null;
    target.groupState = null;
    target.joinGroup = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous listeners.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    joinGroupView.setOnClickListener(null);
    joinGroupView = null;
  }
}
