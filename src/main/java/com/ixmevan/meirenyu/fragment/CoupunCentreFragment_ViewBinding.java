/*
 * ButterKnife binding that assigns noDataPage from the inflated view and clears it on unbind. The
 * constructor fails when the view has no no_data_page LinearLayout. unbind may be called only
 * once: a second call finds target null and throws IllegalStateException.
 */
package com.ixmevan.meirenyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;

public class CoupunCentreFragment_ViewBinding implements Unbinder {
  private CoupunCentreFragment target;

  @UiThread
  public CoupunCentreFragment_ViewBinding(CoupunCentreFragment target, View source) {
    this.target = target;
    target.noDataPage = Utils.findRequiredViewAsType(source, R.id.no_data_page, "field 'noDataPage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    CoupunCentreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataPage = null;
  }
}
