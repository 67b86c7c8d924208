/*
 * Binds SortsFragment's five view fields from the inflated layout and clears them again on unbind.
 * Each lookup throws an exception naming the field if the id is missing or the view has another
 * type.
 */
package com.ixmevan.meirenyu.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.custom.LineGridView;

public class SortsFragment_ViewBinding implements Unbinder {
  private SortsFragment target;

  @UiThread
  public SortsFragment_ViewBinding(SortsFragment target, View source) {
    this.target = target;

    target.sortsTitle = Utils.findRequiredViewAsType(source, R.id.sortsTitle, "field 'sortsTitle'", ListView.class);
    target.gvGridView = Utils.findRequiredViewAsType(source, R.id.gv_GridView, "field 'gvGridView'", LineGridView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    SortsFragment target = this.target;
    // Target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after its view is torn down.
    target.sortsTitle = null;
    target.gvGridView = null;
    target.contentContainer = null;
    target.ivLeft = null;
    target.tvMiddle = null;
  }
}
