/*
 * Looks up six of the order list activity's views in the source view and stores them in its
 * fields. Only the back icon gets a click listener. ButterKnife's required-view helpers throw if
 * an id is missing or a view has the wrong type. unbind nulls those fields, removes the listener
 * and throws if called a second time.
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
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class GroupBookingOrderListActivity_ViewBinding implements Unbinder {
	private GroupBookingOrderListActivity target;

	@UiThread
	public GroupBookingOrderListActivity_ViewBinding(GroupBookingOrderListActivity target, View source) {
		this.target = target;

		target.refreshPvMain = Utils.findRequiredViewAsType(source, R.id.refresh_pv_main, "field 'refreshPvMain'", PullToRefreshRecyclerView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
		target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
		// Kept so unbind can remove the click listener.
		leftIconView = view;
		view.setOnClickListener(new GroupBookingOrderClick(this,target));
		target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
		target.content_container = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'content_container'", FrameLayout.class);
		target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", LinearLayout.class);
		target.noOrderPage = Utils.findRequiredViewAsType(source, R.id.no_order_page, "field 'noOrderPage'", LinearLayout.class);
	}

	private View leftIconView;

	@Override
	@CallSuper
	public final void unbind() {
		GroupBookingOrderListActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared before the fields, so a repeated unbind throws.
		this.target = null;

		target.refreshPvMain = null;
		target.ivLeft = null;
		target.tvMiddle = null;
		target.content_container = null;
		target.rlLayout = null;
		target.noOrderPage = null;

		leftIconView.setOnClickListener(null);
		leftIconView = null;
	}
}
