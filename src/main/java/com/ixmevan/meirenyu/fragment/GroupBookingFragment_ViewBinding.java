/*
 * Binds the product page fragment's view fields and click handling to an inflated view,
 * implementing ButterKnife's Unbinder. The constructor looks up each required view by id, casts it
 * to the field's type and stores it in the fragment. The four clickable views are also kept here
 * and each gets a listener object that receives this binding and the fragment. unbind clears every
 * fragment field and detaches those listeners, and it may run only once per binding.
 */
package com.ixmevan.meirenyu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;

public class GroupBookingFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null to mark the bindings as cleared.
     */
    private GroupBookingFragment target;
    /**
     * The four clickable views are held so that unbind can remove their listeners.
     */
    private View shoppingTogetherView;
    private View groupBookingPriceView;
    private View checkSpecificationView;
    private View collectView;

    @UiThread
    public GroupBookingFragment_ViewBinding(GroupBookingFragment target, View source) {
        this.target = target;

        // Each lookup requires the view to exist in source with the expected type; the quoted text
        // names the field in the error reported when it is missing.
        target.productProfile = Utils.findRequiredViewAsType(source, R.id.product_profile, "field 'productProfile'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
        target.nowPrice = Utils.findRequiredViewAsType(source, R.id.now_price, "field 'nowPrice'", TextView.class);
        target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
        // Each clickable view is found once, cast into its fragment field, saved here and given a
        // listener object that receives this binding and the fragment; the description string
        // names onViewClicked as its handler.
        View view = Utils.findRequiredView(source, R.id.shopping_toghter_free, "field 'shoppingToghterFree' and method 'onViewClicked'");
        target.shoppingToghterFree = Utils.castView(view, R.id.shopping_toghter_free, "field 'shoppingToghterFree'", TextView.class);
        this.shoppingTogetherView = view;
        view.setOnClickListener(new GroupBookingClickActionOne(this, target));
        view = Utils.findRequiredView(source, R.id.group_booking_price, "field 'groupBookingPrice' and method 'onViewClicked'");
        target.groupBookingPrice = Utils.castView(view, R.id.group_booking_price, "field 'groupBookingPrice'", TextView.class);
        this.groupBookingPriceView = view;
        view.setOnClickListener(new GroupBookingClickActionTwo(this, target));
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
        target.groupNum = Utils.findRequiredViewAsType(source, R.id.group_num, "field 'groupNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.check_specification, "field 'checkSpecification' and method 'onViewClicked'");
        target.checkSpecification = Utils.castView(view, R.id.check_specification, "field 'checkSpecification'", TextView.class);
        this.checkSpecificationView = view;
        view.setOnClickListener(new GroupBookingClickActionThree(this, target));
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", ImageView.class);
        this.collectView = view;
        view.setOnClickListener(new GroupBookingClickActionFour(this, target));
        target.esayRecy = Utils.findRequiredViewAsType(source, R.id.esay_recy, "field 'esayRecy'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        GroupBookingFragment target = this.target;
        // A second unbind throws, because the first one has already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.productProfile = null;
            target.title = null;
            target.subTitle = null;
            target.nowPrice = null;
            target.oldPrice = null;
            target.shoppingToghterFree = null;
            target.groupBookingPrice = null;
            target.llBottom = null;
            target.contentContainer = null;
            target.groupNum = null;
            target.checkSpecification = null;
            target.tvCollect = null;
            target.esayRecy = null;
            // Listeners are removed from the saved views so they no longer hold this binding or
            // the fragment.
            this.shoppingTogetherView.setOnClickListener(null);
            this.shoppingTogetherView = null;
            this.groupBookingPriceView.setOnClickListener(null);
            this.groupBookingPriceView = null;
            this.checkSpecificationView.setOnClickListener(null);
            this.checkSpecificationView = null;
            this.collectView.setOnClickListener(null);
            this.collectView = null;
        }

    }
}
