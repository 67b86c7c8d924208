/*
 * Butter Knife binding for OpenGroupActivity. The constructor looks up each bound view by id in
 * the source view, casts it and stores it in the activity's field, and attaches click listeners to
 * the back and join views. unbind reverses this and can run only once.
 */
package com.ixmevan.meirenyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.view.MyGridView;

public class OpenGroupActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private OpenGroupActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners after the activity
     * fields are cleared.
     */
    private View ivLeftView;
    private View joinGroupView;

    @UiThread
    public OpenGroupActivity_ViewBinding(OpenGroupActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the message names the field and the
        // onViewClicked method that need it.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // The back view gets an OpenGroupClickAction, built from this binding and the activity.
        view.setOnClickListener(new OpenGroupClickAction(this,target));
        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.groupSize = Utils.findRequiredViewAsType(source, R.id.group_size, "field 'groupSize'", TextView.class);
        target.nowPrice = Utils.findRequiredViewAsType(source, R.id.now_price, "field 'nowPrice'", TextView.class);
        target.oldPrice = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'oldPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.join_group, "field 'joinGroup' and method 'onViewClicked'");
        target.joinGroup = Utils.castView(view, R.id.join_group, "field 'joinGroup'", TextView.class);
        joinGroupView = view;
        // The join view gets its own listener type, OpenGroupSecondClickAction, built the same
        // way.
        view.setOnClickListener(new OpenGroupSecondClickAction(this,target));
        target.goodsIcon = Utils.findRequiredViewAsType(source, R.id.goods_icon, "field 'goodsIcon'", ImageView.class);
        target.teamMember = Utils.findRequiredViewAsType(source, R.id.team_member, "field 'teamMember'", MyGridView.class);
        target.remainsMember = Utils.findRequiredViewAsType(source, R.id.remains_member, "field 'remainsMember'", TextView.class);
        target.hours = Utils.findRequiredViewAsType(source, R.id.hours, "field 'hours'", TextView.class);
        target.mins = Utils.findRequiredViewAsType(source, R.id.mins, "field 'mins'", TextView.class);
        target.sseconds = Utils.findRequiredViewAsType(source, R.id.sseconds, "field 'sseconds'", TextView.class);
        target.counterLayout = Utils.findRequiredViewAsType(source, R.id.counter_layout, "field 'counterLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenGroupActivity target = this.target;
        // A second unbind fails here instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvMiddle = null;
        target.title = null;
        target.groupSize = null;
        target.nowPrice = null;
        target.oldPrice = null;
        target.joinGroup = null;
        target.goodsIcon = null;
        target.teamMember = null;
        target.remainsMember = null;
        target.hours = null;
        target.mins = null;
        target.sseconds = null;
        target.counterLayout = null;

        // The listeners are detached before the stored views are dropped, so they stop holding
        // this binding and the activity.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        joinGroupView.setOnClickListener(null);
        joinGroupView = null;
    }
}
