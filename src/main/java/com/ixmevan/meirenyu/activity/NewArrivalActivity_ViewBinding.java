/*
 * Connects NewArrivalActivity's views: the constructor looks up the poster, list, content
 * container, scroll view, back arrow and title in the given root and assigns them to the
 * activity's fields. Only the back arrow gets a click listener, a NewArrivalClickAction built with
 * this binding and the activity. unbind nulls every field and detaches that listener, and it can
 * run only once.
 */
package com.ixmevan.meirenyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.view.MyListview;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class NewArrivalActivity_ViewBinding implements Unbinder {
  private NewArrivalActivity target;

  private View viewIvLeft;

  @UiThread
  public NewArrivalActivity_ViewBinding(final NewArrivalActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view is not the expected type, so a
    // layout change fails here instead of later.
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.lvNewProducts = Utils.findRequiredViewAsType(source, R.id.lv_new_products, "field 'lvNewProducts'", MyListview.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", PullToRefreshScrollView.class);
    // The back arrow is looked up untyped first, so the same view can be cast into ivLeft and also
    // kept in viewIvLeft for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new NewArrivalClickAction(this, target));
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    NewArrivalActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.lvNewProducts = null;
    target.contentContainer = null;
    target.svMain = null;
    target.ivLeft = null;
    target.tvMiddle = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // binding or the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;

  }
}
