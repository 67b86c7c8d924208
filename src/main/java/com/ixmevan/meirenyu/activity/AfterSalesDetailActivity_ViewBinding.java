/*
 * Fills AfterSalesDetailActivity's censoring and finished text views from the given view tree and
 * clears both on unbind. Each lookup throws if its view is missing or is not a TextView. unbind is
 * one-shot, because target is nulled and a second call throws IllegalStateException.
 */
package com.ixmevan.meirenyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;

public class AfterSalesDetailActivity_ViewBinding implements Unbinder {
    private AfterSalesDetailActivity target;

    @UiThread
    public AfterSalesDetailActivity_ViewBinding(AfterSalesDetailActivity target, View source) {
        this.target = target;

        target.censoring = Utils.findRequiredViewAsType(source, R.id.censoring, "field 'censoring'", TextView.class);
        target.finished = Utils.findRequiredViewAsType(source, R.id.finished, "field 'finished'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        AfterSalesDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.censoring = null;
        target.finished = null;
    }
}
