/*
 * Binds LoginActivity's two annotated ImageViews. Each is found by id, cast and stored on the
 * target, and gets its own listener object: LoginClick for the WeChat icon and LoginViewClick for
 * the password toggle. The views are kept so unbind can remove those listeners after nulling the
 * fields; a second unbind throws.
 */
package com.ixmevan.meirenyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginWithWxView;

  private View showPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_with_wx, "field 'loginWithWx' and method 'onViewClicked'");
    target.loginWithWx = Utils.castView(view, R.id.login_with_wx, "field 'loginWithWx'", ImageView.class);
    loginWithWxView = view;
    view.setOnClickListener(new LoginClick(this, target));
    view = Utils.findRequiredView(source, R.id.show_password, "field 'showPassword' and method 'onViewClicked'");
    target.showPassword = Utils.castView(view, R.id.show_password, "field 'showPassword'", ImageView.class);
    showPasswordView = view;
    view.setOnClickListener(new LoginViewClick(this, target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginWithWx = null;
    target.showPassword = null;

    loginWithWxView.setOnClickListener(null);
    loginWithWxView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
  }
}
