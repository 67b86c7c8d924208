/*
 * Wires MainFragment's annotated fields to views found under the source view and routes taps on
 * the search field to onViewClicked through a debouncing listener. Each lookup is required, so a
 * missing ID or wrong view type fails at bind time. unbind undoes the work exactly once: it nulls
 * every bound field, detaches the click listener and throws IllegalStateException on a second
 * call.
 */
package com.ixmevan.meirenyu.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View mainSgouView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_sgou, "field 'mainSgou' and method 'onViewClicked'");
    // The search field is both a field and a click target, so it is looked up once and then cast.
    target.mainSgou = Utils.castView(view, R.id.main_sgou, "field 'mainSgou'", EditText.class);
    mainSgouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.mianLinearLayout = Utils.findRequiredViewAsType(source, R.id.mian_LinearLayout, "field 'mianLinearLayout'", LinearLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabLayout.class);
    target.vpIndex = Utils.findRequiredViewAsType(source, R.id.vp_index, "field 'vpIndex'", ViewPager.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind hit the exception above.
    this.target = null;

    target.mainSgou = null;
    target.imageView = null;
    target.mianLinearLayout = null;
    target.indicator = null;
    target.vpIndex = null;
    target.contentContainer = null;

    // Detaching the listener drops its reference to the fragment.
    mainSgouView.setOnClickListener(null);
    mainSgouView = null;
  }
}
