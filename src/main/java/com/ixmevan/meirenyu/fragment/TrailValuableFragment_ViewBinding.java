/*
 * Butter Knife view binding for the valuable-trial fragment. The constructor finds every required
 * view in the inflated source, checks its type, and assigns it to the matching fragment field. It
 * connects the try-now button to a TrailValuableClickListener. unbind undoes this: it nulls each
 * field and removes the button's listener, and it throws if called a second time.
 */
package com.ixmevan.meirenyu.fragment;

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

public class TrailValuableFragment_ViewBinding implements Unbinder {
    private TrailValuableFragment target;
    /**
     * This reference outlives the nulled tryRightNow field, so unbind can still reach the button
     * to remove its listener.
     */
    private View viewTryRightNow;

    /**
     * Any missing id or wrong view type makes the lookup throw. The quoted field description is
     * used in that error message.
     */
    @UiThread
    public TrailValuableFragment_ViewBinding(final TrailValuableFragment target, View source) {
        this.target = target;

        View view;
        target.goodsIcon = Utils.findRequiredViewAsType(source, R.id.goods_icon, "field 'goodsIcon'", ImageView.class);
        target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'tvCounter'", TextView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
        target.remiansNum = Utils.findRequiredViewAsType(source, R.id.remians_num, "field 'remiansNum'", TextView.class);
        target.fit = Utils.findRequiredViewAsType(source, R.id.fit, "field 'fit'", TextView.class);
        target.process = Utils.findRequiredViewAsType(source, R.id.process, "field 'process'", TextView.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
        target.contArrow = Utils.findRequiredViewAsType(source, R.id.cont_arrow, "field 'contArrow'", TextView.class);
        target.free = Utils.findRequiredViewAsType(source, R.id.free, "field 'free'", TextView.class);
        target.apply = Utils.findRequiredViewAsType(source, R.id.apply, "field 'apply'", TextView.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
        target.contArrow1 = Utils.findRequiredViewAsType(source, R.id.cont_arrow1, "field 'contArrow1'", TextView.class);
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
        // The try-now view is looked up once, untyped, because both the tryRightNow field and the
        // click method use it. It is then cast for the field.
        view = Utils.findRequiredView(source, R.id.try_right_now, "field 'tryRightNow' and method 'onViewClicked'");
        target.tryRightNow = Utils.castView(view, R.id.try_right_now, "field 'tryRightNow'", TextView.class);
        viewTryRightNow = view;
        // The listener receives this binding and the target fragment.
        view.setOnClickListener(new TrailValuableClickListener(this, target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        TrailValuableFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsIcon = null;
        target.tvCounter = null;
        target.productName = null;
        target.price = null;
        target.oldPrice = null;
        target.remiansNum = null;
        target.fit = null;
        target.process = null;
        target.ll1 = null;
        target.contArrow = null;
        target.free = null;
        target.apply = null;
        target.ll2 = null;
        target.contArrow1 = null;
        target.ll3 = null;
        target.contentContainer = null;
        target.tryRightNow = null;

        // Detaching the listener breaks the path from the button back to the fragment, so later
        // taps do nothing.
        viewTryRightNow.setOnClickListener(null);
        viewTryRightNow = null;
    }
}
