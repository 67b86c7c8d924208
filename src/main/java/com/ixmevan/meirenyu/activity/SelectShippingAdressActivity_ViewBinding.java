/*
 * Fills SelectShippingAdressActivity's back icon, title and address list fields from the layout
 * using Butter Knife's required-view lookups, which throw when an id is missing or has the wrong
 * type. No listeners are set here because the activity wires its own. unbind nulls the three
 * fields and throws if it is called a second time.
 */
package com.ixmevan.meirenyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.view.MyListview;

public class SelectShippingAdressActivity_ViewBinding implements Unbinder {
    private SelectShippingAdressActivity target;

    @UiThread
    public SelectShippingAdressActivity_ViewBinding(SelectShippingAdressActivity target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
        target.lvShippingAdress = Utils.findRequiredViewAsType(source, R.id.lv_shipping_adress, "field 'lvShippingAdress'", MyListview.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        SelectShippingAdressActivity target = this.target;
        // target is nulled right after this check, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivLeft = null;
        target.tvMiddle = null;
        target.lvShippingAdress = null;
    }
}
