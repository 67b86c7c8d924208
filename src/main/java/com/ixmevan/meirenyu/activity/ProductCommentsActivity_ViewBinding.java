/*
 * Connects a ProductCommentsActivity to its back icon, title text, pull-to-refresh list and
 * content container by id under source. The back icon also gets a ProductCommentsClickListener and
 * is kept in viewLeft. unbind then nulls the four fields and removes that listener, and it throws
 * if called a second time.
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
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class ProductCommentsActivity_ViewBinding implements Unbinder {
  private ProductCommentsActivity target;

  private View viewLeft;

  @UiThread public ProductCommentsActivity_ViewBinding(final ProductCommentsActivity target,
      View source) {

    this.target = target;

    View view;
    // The back icon is looked up once and cast separately, so the same instance can fill the
    // field, be saved for unbind and receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewLeft = view;
    view.setOnClickListener(new ProductCommentsClickListener(this, target));
    target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
    target.recyMain = Utils.findRequiredViewAsType(source, R.id.recy_main, "field 'recyMain'", PullToRefreshRecyclerView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
  }

  @Override @CallSuper public final void unbind() {
    ProductCommentsActivity target = this.target;
    // A null target means unbind already ran; the reference is cleared right after, so only the
    // first call gets through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvMiddle = null;
    target.recyMain = null;
    target.contentContainer = null;

    // Detaching the listener drops the view's reference to an object that holds the activity.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
