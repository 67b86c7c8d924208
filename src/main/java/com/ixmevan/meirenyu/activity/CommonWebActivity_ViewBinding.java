/*
 * Wires CommonWebActivity's four view fields from a source view and sends back-icon clicks to the
 * activity through CommonWebClickListener. unbind works once: it nulls the fields and detaches the
 * click listener, and a second call throws IllegalStateException.
 */
package com.ixmevan.meirenyu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmevan.meirenyu.R;

public class CommonWebActivity_ViewBinding implements Unbinder {
    private CommonWebActivity target;

    private View ivLeftView;

    @UiThread
    public CommonWebActivity_ViewBinding(final CommonWebActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing. The quoted text names the field and the method for that
        // error message.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        // Kept so that unbind can detach the click listener.
        ivLeftView = view;
        view.setOnClickListener(new CommonWebClickListener(this,target));
        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
        target.wvSoftPermisson = Utils.findRequiredViewAsType(source, R.id.wv_soft_permisson, "field 'wvSoftPermisson'", WebView.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        CommonWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the exception above.
        this.target = null;

        target.ivLeft = null;
        target.tvMiddle = null;
        target.wvSoftPermisson = null;
        target.contentContainer = null;

        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
