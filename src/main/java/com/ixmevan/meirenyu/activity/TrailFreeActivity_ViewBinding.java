/*
 * Binds TrailFreeActivity's seven view fields and wires the back, product and details buttons.
 * Those three views are kept so unbind can detach their listeners. The constructor assigns
 * straight into the activity's fields and unbind nulls them. unbind clears target first, so a
 * second call throws IllegalStateException.
 */
package com.ixmevan.meirenyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.custom.NoScrollViewPager;

public class TrailFreeActivity_ViewBinding implements Unbinder {
    private TrailFreeActivity target;

    private View ivLeftView;
    private View btnProductView;
    private View btnDetailsView;

    @UiThread
    public TrailFreeActivity_ViewBinding(TrailFreeActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are found untyped, cast into the field and kept for unbind; the rest use
        // the typed lookup.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new TrailFreeClickListener1(this, target));

        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btn_proudct, "field 'btnProudct' and method 'onViewClicked'");
        target.btnProudct = Utils.castView(view, R.id.btn_proudct, "field 'btnProudct'", Button.class);
        btnProductView = view;
        view.setOnClickListener(new TrailFreeClickListener2(this, target));

        view = Utils.findRequiredView(source, R.id.btn_detials, "field 'btnDetials' and method 'onViewClicked'");
        target.btnDetials = Utils.castView(view, R.id.btn_detials, "field 'btnDetials'", Button.class);
        btnDetailsView = view;
        view.setOnClickListener(new TrailFreeClickListener3(this, target));

        target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
        target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vpContainer'", NoScrollViewPager.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        TrailFreeActivity target;
        // Reads and clears target together; a null value means unbind already ran.
        if ((target = this.target) == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivLeft = null;
        target.tvMiddle = null;
        target.btnProudct = null;
        target.btnDetials = null;
        target.llIndicator = null;
        target.vpContainer = null;
        target.contentContainer = null;

        // Listeners are removed from the kept views before the references are dropped.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        btnProductView.setOnClickListener(null);
        btnProductView = null;
        btnDetailsView.setOnClickListener(null);
        btnDetailsView = null;
    }
}
