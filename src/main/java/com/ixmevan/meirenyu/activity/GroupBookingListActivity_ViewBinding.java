/*
 * Looks up the activity's views in the source view and stores them in its fields. It attaches
 * click listeners to the back icon and the three sort rows, keeping each of those views so unbind
 * can detach them. Each lookup uses ButterKnife's required-view helpers, which throw if the id is
 * missing or the view has the wrong type. unbind clears every bound field and listener and can run
 * only once per binding.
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

public class GroupBookingListActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; unbind uses it as the already-cleared marker.
	 */
	private GroupBookingListActivity target;

	@UiThread
	public GroupBookingListActivity_ViewBinding(GroupBookingListActivity target, View source) {
		this.target = target;

		// Only these views are bound; recyclerView stays unbound and is taken from refreshPvMain
		// in initView.
		target.refreshPvMain = Utils.findRequiredViewAsType(source, R.id.refresh_pv_main, "field 'refreshPvMain'", PullToRefreshRecyclerView.class);
		View view;
		// The raw view is fetched first and then cast, so the same view can be kept in
		// leftIconView and given the click listener.
		view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
		target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
		leftIconView = view;
		// The listener is built with this binding and the activity, so it keeps references to
		// both.
		view.setOnClickListener(new GroupBookingListClickOne(this,target));
		target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
		target.content_container = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'content_container'", FrameLayout.class);
		target.sortByHot = Utils.findRequiredViewAsType(source, R.id.sort_by_hot, "field 'sortByHot'", TextView.class);
		target.sortByPriceLow = Utils.findRequiredViewAsType(source, R.id.sort_by_price_low, "field 'sortByPriceLow'", TextView.class);
		target.sortByPriceHigh = Utils.findRequiredViewAsType(source, R.id.sort_by_price_high, "field 'sortByPriceHigh'", TextView.class);
		target.noGoodsPage = Utils.findRequiredViewAsType(source, R.id.no_goods_page, "field 'noGoodsPage'", LinearLayout.class);
		target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
		target.sortByLow = Utils.findRequiredViewAsType(source, R.id.sort_by_low, "field 'sortByLow'", ImageView.class);
		target.sortByHigh = Utils.findRequiredViewAsType(source, R.id.sort_by_high, "field 'sortByHigh'", ImageView.class);
		// The three sort rows follow the same pattern: cast into the field, keep the view for
		// unbind, then attach the listener.
		view = Utils.findRequiredView(source, R.id.ll_hot, "field 'llHot' and method 'onViewClicked'");
		target.llHot = Utils.castView(view, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
		hotView = view;
		view.setOnClickListener(new GroupBookingListClickTwo(this,target));
		view = Utils.findRequiredView(source, R.id.ll_high, "field 'llHigh' and method 'onViewClicked'");
		target.llHigh = Utils.castView(view, R.id.ll_high, "field 'llHigh'", LinearLayout.class);
		highView = view;
		view.setOnClickListener(new GroupBookingListClickThree(this,target));
		view = Utils.findRequiredView(source, R.id.ll_low, "field 'llLow' and method 'onViewClicked'");
		target.llLow = Utils.castView(view, R.id.ll_low, "field 'llLow'", LinearLayout.class);
		lowView = view;
		view.setOnClickListener(new GroupBookingListClickFour(this,target));
	}

	/**
	 * Hold the four clickable views only so unbind can remove their listeners.
	 */
	private View leftIconView;
	private View hotView;
	private View highView;
	private View lowView;

	@Override
	@CallSuper
	public final void unbind() {
		GroupBookingListActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared before the fields, so a second unbind call throws instead of
		// clearing twice.
		this.target = null;

		target.refreshPvMain = null;
		target.ivLeft = null;
		target.tvMiddle = null;
		target.content_container = null;
		target.sortByHot = null;
		target.sortByPriceLow = null;
		target.sortByPriceHigh = null;
		target.noGoodsPage = null;
		target.ivHot = null;
		target.sortByLow = null;
		target.sortByHigh = null;
		target.llHot = null;
		target.llHigh = null;
		target.llLow = null;

		// Removing the listeners drops the views' hold on the listener objects, which reference
		// this binding and the activity.
		leftIconView.setOnClickListener(null);
		leftIconView = null;
		hotView.setOnClickListener(null);
		hotView = null;
		highView.setOnClickListener(null);
		highView = null;
		lowView.setOnClickListener(null);
		lowView = null;
	}
}
