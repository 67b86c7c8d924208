/*
 * Wires EditNickNameActivity to its layout. The constructor looks up six views in the source view
 * and assigns them to the activity's fields. It attaches debounced click listeners that send taps
 * on the back icon, the delete control and the submit text to onViewClicked, clearNickName and
 * editUserInfo. unbind undoes both steps, and it may run only once per binding.
 */
package com.ixmevan.meirenyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;

public class EditNickNameActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null here marks the binding as already cleared.
   */
  private EditNickNameActivity target;

  /**
   * These three view references are kept only so unbind can detach the listeners installed on
   * them.
   */
  private View ivLeftView;

  private View deleteView;

  private View editUserInfoView;

  @UiThread
  public EditNickNameActivity_ViewBinding(final EditNickNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so rapid double taps do not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Views without a click handler are looked up and cast in a single step.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.tvHit = Utils.findRequiredViewAsType(source, R.id.tv_hit, "field 'tvHit'", TextView.class);
    target.etChangeNickname = Utils.findRequiredViewAsType(source, R.id.et_change_nickname, "field 'etChangeNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'clearNickName'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearNickName();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_user_info, "field 'tvEditUserInfo' and method 'editUserInfo'");
    target.tvEditUserInfo = Utils.castView(view, R.id.tv_edit_user_info, "field 'tvEditUserInfo'", TextView.class);
    editUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editUserInfo();
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    EditNickNameActivity target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvMiddle = null;
    target.tvHit = null;
    target.etChangeNickname = null;
    target.delete = null;
    target.tvEditUserInfo = null;

    // Removing the listeners breaks the reference from each view back to the activity through the
    // anonymous listeners.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    editUserInfoView.setOnClickListener(null);
    editUserInfoView = null;
  }
}
