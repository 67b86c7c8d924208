/*
 * Butter Knife view binding for the free trial fragment. The constructor looks up each required
 * view in the inflated source by id, casts it, and stores it in the fragment's field. It also
 * attaches a TrailFreeClickListener to the try-for-free button. unbind nulls every field and
 * removes that listener. It may run only once; a second call throws.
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

public class TrailFreeFragment_ViewBinding implements Unbinder {
    private TrailFreeFragment target;
    /**
     * This is kept apart from target.tryForFree so unbind can still remove the click listener
     * after the fragment's fields are cleared.
     */
    private View viewTryForFree;

    /**
     * findRequiredViewAsType throws if an id is missing from the layout or the view has another
     * type. The quoted field name only labels that error.
     */
    @UiThread
    public TrailFreeFragment_ViewBinding(final TrailFreeFragment target, View source) {
        this.target = target;

        View view;
        target.goodsIcon = Utils.findRequiredViewAsType(source, R.id.goods_icon, "field 'goodsIcon'", ImageView.class);
        target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'tvCounter'", TextView.class);
        target.fit = Utils.findRequiredViewAsType(source, R.id.fit, "field 'fit'", TextView.class);
        target.process = Utils.findRequiredViewAsType(source, R.id.process, "field 'process'", TextView.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
        target.contArrow = Utils.findRequiredViewAsType(source, R.id.cont_arrow, "field 'contArrow'", TextView.class);
        target.free = Utils.findRequiredViewAsType(source, R.id.free, "field 'free'", TextView.class);
        target.apply = Utils.findRequiredViewAsType(source, R.id.apply, "field 'apply'", TextView.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
        target.contArrow1 = Utils.findRequiredViewAsType(source, R.id.cont_arrow1, "field 'contArrow1'", TextView.class);
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
        target.contArrow2 = Utils.findRequiredViewAsType(source, R.id.cont_arrow2, "field 'contArrow2'", TextView.class);
        // This view is looked up untyped first because it serves both the tryForFree field and the
        // click method. It is then cast on its own.
        view = Utils.findRequiredView(source, R.id.try_for_free, "field 'tryForFree' and method 'onViewClicked'");
        target.tryForFree = Utils.castView(view, R.id.try_for_free, "field 'tryForFree'", TextView.class);
        viewTryForFree = view;
        // The listener is given this binding and the fragment it was created for.
        view.setOnClickListener(new TrailFreeClickListener(this, target));
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
        target.howManyPeopleUsed = Utils.findRequiredViewAsType(source, R.id.how_many_people_used, "field 'howManyPeopleUsed'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.limitedNum = Utils.findRequiredViewAsType(source, R.id.limited_num, "field 'limitedNum'", TextView.class);
    }

    /**
     * The local copy lets this.target be nulled straight after the check, so any later call fails
     * the null check instead of clearing the fields twice.
     */
    @Override
    @CallSuper
    public final void unbind() {
        TrailFreeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the fragment from holding views of a layout that has been torn
        // down.
        target.goodsIcon = null;
        target.tvCounter = null;
        target.fit = null;
        target.process = null;
        target.ll1 = null;
        target.contArrow = null;
        target.free = null;
        target.apply = null;
        target.ll2 = null;
        target.contArrow1 = null;
        target.ll3 = null;
        target.contArrow2 = null;
        target.tryForFree = null;
        target.goodsName = null;
        target.contentContainer = null;
        target.howManyPeopleUsed = null;
        target.price = null;
        target.limitedNum = null;

        // Removing the listener means the view no longer holds the fragment through it, and taps
        // no longer reach the fragment.
        viewTryForFree.setOnClickListener(null);
        viewTryForFree = null;
    }
}
