/*
 * Binds CommentsActivity's annotated views from a root view, and forwards taps on the back icon
 * and the submit label to onViewClicked through debounced listeners. Both clickable views are also
 * kept here, so that unbind can remove their listeners after nulling every field it set.
 */
package com.ixmevan.meirenyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;

/**
 * 当使用注解绑定Activity时，需要创建Unbinder
 */

public class CommentsActivity_ViewBinding implements Unbinder {
    private CommentsActivity target;

    /**
     * Kept only so unbind can clear their click listeners.
     */
    private View ivLeftView;
    private View commitCommentsView;

    @UiThread
    public CommentsActivity_ViewBinding(CommentsActivity target, View source) {
        this.target = target;

        // The view is found as a plain View first so it can take the listener and be stored, then
        // cast to ImageView; a missing id raises an error naming the field and the method.
        View ivLeft = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(ivLeft, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = ivLeft;
        ivLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler need only a typed required lookup.
        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
        target.lvComments = Utils.findRequiredViewAsType(source, R.id.lv_comments, "field 'lvComments'", RecyclerView.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
        View commitComments = Utils.findRequiredView(source, R.id.commit_comments, "field 'commitComments' and method 'onViewClicked'");
        target.commitComments = Utils.castView(commitComments, R.id.commit_comments, "field 'commitComments'", TextView.class);
        commitCommentsView = commitComments;
        commitComments.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentsActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvMiddle = null;
        target.lvComments = null;
        target.contentContainer = null;
        target.commitComments = null;

        // Removing the listeners drops the references they hold to the activity.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        commitCommentsView.setOnClickListener(null);
        commitCommentsView = null;
    }
}
