/*
 * Connects a PeronalInfoActivity to the views of its personal-info layout. The constructor looks
 * up each view by id under source, casts it, and stores it in the matching field of target. It
 * gives six rows or icons a PersonalInfoClick listener that holds both this binding and the
 * target, and keeps each of those views in a private field. unbind reverses all of this exactly
 * once: it nulls the target's fields, then removes the six listeners.
 */
package com.ixmevan.meirenyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.custom.CircleImageView;

public class PeronalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind sets it to null, and a second unbind call then throws.
   */
  private PeronalInfoActivity target;

  /**
   * These six fields keep the views that received click listeners, so unbind can remove the
   * listeners without looking the views up again.
   */
  private View viewBirthday;

  private View viewLeft;

  private View viewNickname;

  private View viewGender;

  private View viewChangePs;

  private View viewChangeHead;

  /**
   * Every lookup here is required: Butterknife's Utils throws an IllegalStateException that quotes
   * the given field description when an id is absent or the view has the wrong type.
   */
  @UiThread public PeronalInfoActivity_ViewBinding(final PeronalInfoActivity target, View source) {

    this.target = target;

    View view;
    target.ivUsHead = Utils.findRequiredViewAsType(source, R.id.iv_us_head, "field 'ivUsHead'", CircleImageView.class);
    // Clickable views are looked up and cast in two steps because the same View instance is needed
    // three times: for the typed field, the saved field and setOnClickListener.
    view = Utils.findRequiredView(source, R.id.rl_user_center_change_head, "field 'rlUserCenterChangeHead' and method 'onViewClicked'");
    target.rlUserCenterChangeHead = Utils.castView(view, R.id.rl_user_center_change_head, "field 'rlUserCenterChangeHead'", RelativeLayout.class);
    viewChangeHead = view;
    // Each clickable view gets its own listener class, One through Six, and each listener holds
    // this binding and the target.
    view.setOnClickListener(new PersonalInfoClickOne(this, target));
    target.tvChangeNickname = Utils.findRequiredViewAsType(source, R.id.tv_change_nickname, "field 'tvChangeNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_us_nickname, "field 'rlUsNickname' and method 'onViewClicked'");
    target.rlUsNickname = Utils.castView(view, R.id.rl_us_nickname, "field 'rlUsNickname'", RelativeLayout.class);
    viewNickname = view;
    view.setOnClickListener(new PersonalInfoClickTwo(this, target));
    target.tvChangeGender = Utils.findRequiredViewAsType(source, R.id.tv_change_gender, "field 'tvChangeGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_us_gender, "field 'rlUsGender' and method 'onViewClicked'");
    target.rlUsGender = Utils.castView(view, R.id.rl_us_gender, "field 'rlUsGender'", RelativeLayout.class);
    viewGender = view;
    view.setOnClickListener(new PersonalInfoClickThree(this, target));
    target.tvChangeBirthday = Utils.findRequiredViewAsType(source, R.id.tv_change_birthday, "field 'tvChangeBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_us_birthday, "field 'rlUsBirthday' and method 'onViewClicked'");
    target.rlUsBirthday = Utils.castView(view, R.id.rl_us_birthday, "field 'rlUsBirthday'", RelativeLayout.class);
    viewBirthday = view;
    view.setOnClickListener(new PersonalInfoClickFour(this, target));
    target.tvChangePhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_change_phone_num, "field 'tvChangePhoneNum'", TextView.class);
    // The phone-number row is bound only as a field and gets no click listener, so unbind has
    // nothing to remove for it.
    target.rlUsPhoneNum = Utils.findRequiredViewAsType(source, R.id.rl_us_phone_num, "field 'rlUsPhoneNum'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_us_change_ps, "field 'rlUsChangePs' and method 'onViewClicked'");
    target.rlUsChangePs = Utils.castView(view, R.id.rl_us_change_ps, "field 'rlUsChangePs'", RelativeLayout.class);
    viewChangePs = view;
    view.setOnClickListener(new PersonalInfoClickFive(this, target));
    target.rlUsContainer = Utils.findRequiredViewAsType(source, R.id.rl_us_container, "field 'rlUsContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewLeft = view;
    view.setOnClickListener(new PersonalInfoClickSix(this, target));
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
  }

  @Override @CallSuper public final void unbind() {
    PeronalInfoActivity target = this.target;
    // Guards against a double unbind, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails at the check above.
    this.target = null;

    target.ivUsHead = null;
    target.rlUserCenterChangeHead = null;
    target.tvChangeNickname = null;
    target.rlUsNickname = null;
    target.tvChangeGender = null;
    target.rlUsGender = null;
    target.tvChangeBirthday = null;
    target.rlUsBirthday = null;
    target.tvChangePhoneNum = null;
    target.rlUsPhoneNum = null;
    target.rlUsChangePs = null;
    target.rlUsContainer = null;
    target.ivLeft = null;
    target.tvMiddle = null;

    // Removing the listeners drops the views' references to listener objects that hold the
    // activity; the saved views are then nulled as well.
    viewChangeHead.setOnClickListener(null);
    viewChangeHead = null;
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewGender.setOnClickListener(null);
    viewGender = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewChangePs.setOnClickListener(null);
    viewChangePs = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
