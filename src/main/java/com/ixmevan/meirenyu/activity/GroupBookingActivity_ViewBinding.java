/*
 * Wires GroupBookingActivity to its layout. The constructor assigns sixteen views to the
 * activity's fields. The back icon, pay button, add-address icon and address row each get a
 * debounced listener that calls the same onViewClicked(View) with the tapped view, and that method
 * dispatches on the view's id. unbind nulls every field and detaches those four listeners, and it
 * may run only once.
 */
package com.ixmevan.meirenyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;

public class GroupBookingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null here marks the binding as already cleared.
   */
  private GroupBookingActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View ivLeftView;

  private View goPayView;

  private View addAddressView;

  private View rlAdressView;

  @UiThread
  public GroupBookingActivity_ViewBinding(final GroupBookingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description names the field and the
    // handler for that error.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // Passing p0 through lets the shared handler tell the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining non-clickable views are found and cast in one call each.
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
    target.userAdress = Utils.findRequiredViewAsType(source, R.id.user_adress, "field 'userAdress'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.llUpdateAdress = Utils.findRequiredViewAsType(source, R.id.ll_update_adress, "field 'llUpdateAdress'", LinearLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.productProfile = Utils.findRequiredViewAsType(source, R.id.product_profile, "field 'productProfile'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onViewClicked'");
    target.goPay = Utils.castView(view, R.id.go_pay, "field 'goPay'", TextView.class);
    goPayView = view;
    // Debouncing drops a repeat tap while an earlier one is still being handled, which keeps a
    // double tap on pay from posting two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_adress, "field 'addAdress' and method 'onViewClicked'");
    target.addAdress = Utils.castView(view, R.id.add_adress, "field 'addAdress'", ImageView.class);
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address row routes to the same handler, where it falls through to the add-address case.
    view = Utils.findRequiredView(source, R.id.rl_adress, "field 'rlAdress' and method 'onViewClicked'");
    target.rlAdress = Utils.castView(view, R.id.rl_adress, "field 'rlAdress'", RelativeLayout.class);
    rlAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    GroupBookingActivity target = this.target;
    // A second unbind call throws IllegalStateException rather than acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds the views once the binding is
    // released.
    target.ivLeft = null;
    target.tvMiddle = null;
    target.userName = null;
    target.phoneNum = null;
    target.userAdress = null;
    target.arrow = null;
    target.llUpdateAdress = null;
    target.llPrice = null;
    target.productProfile = null;
    target.productName = null;
    target.subTitle = null;
    target.tvNum = null;
    target.price = null;
    target.goPay = null;
    target.addAdress = null;
    target.rlAdress = null;

    // Detaching each listener removes the link from the view back to the activity, and then the
    // stored view is dropped.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    goPayView.setOnClickListener(null);
    goPayView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    rlAdressView.setOnClickListener(null);
    rlAdressView = null;
  }
}
