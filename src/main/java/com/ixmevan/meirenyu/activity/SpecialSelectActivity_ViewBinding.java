/*
 * Butter Knife binding for SpecialSelectActivity. The constructor looks up the back icon, title,
 * pull-to-refresh list and content container in source, and gives the back icon a click listener
 * built from this binding and the target. unbind nulls the four fields and detaches that listener;
 * a second call throws because target is already null.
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

public class SpecialSelectActivity_ViewBinding implements Unbinder {
    private SpecialSelectActivity target;
    private View ivLeftView;

    @UiThread
    public SpecialSelectActivity_ViewBinding(SpecialSelectActivity target, View source) {
        this.target = target;
        View leftView =
                Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(leftView, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        // Kept so unbind can clear the back icon's listener.
        ivLeftView = leftView;
        leftView.setOnClickListener(new SpecialSelectClickListener(this, target));
        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
        // Each required lookup fails when the layout lacks its id, and the field description
        // appears in the error message.
        target.refreshPvMain =
                Utils.findRequiredViewAsType(source, R.id.refresh_pv_main, "field 'refreshPvMain'",
                        PullToRefreshRecyclerView.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'",
                FrameLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        SpecialSelectActivity specialSelectActivity = target;
        if (specialSelectActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        specialSelectActivity.ivLeft = null;
        specialSelectActivity.tvMiddle = null;
        specialSelectActivity.refreshPvMain = null;
        specialSelectActivity.contentContainer = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
