/*
 * Fills AfterAndSalesActivity's noOrderPage field from the given view tree and clears it again on
 * unbind. findRequiredViewAsType throws if the view is missing or of the wrong type. unbind works
 * only once, because a second call throws IllegalStateException.
 */
package com.ixmevan.meirenyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;

public class AfterAndSalesActivity_ViewBinding implements Unbinder {
    private AfterAndSalesActivity target;

    @UiThread
    public AfterAndSalesActivity_ViewBinding(AfterAndSalesActivity target, View source) {
        this.target = target;

        target.noOrderPage = Utils.findRequiredViewAsType(source, R.id.no_order_page, "field 'noOrderPage'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        AfterAndSalesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noOrderPage = null;
    }
}
