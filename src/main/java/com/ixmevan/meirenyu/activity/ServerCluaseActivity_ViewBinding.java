/*
 * Binds ServerCluaseActivity's back icon, title, WebView and container fields to views in its
 * layout and gives the back icon a click listener. Lookups use Butter Knife's required-view
 * helpers, which throw with the given description when an id is missing or of the wrong type. The
 * back icon view is kept in ivLeftView so that unbind can remove its listener. unbind also nulls
 * the activity's fields and throws on a second call.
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

public class ServerCluaseActivity_ViewBinding implements Unbinder {

    private ServerCluaseActivity target;

    private View ivLeftView;

    @UiThread
    public ServerCluaseActivity_ViewBinding(ServerCluaseActivity target, View source) {
        this.target = target;

        View view;
        // Fetched as a plain View first so that the same reference can be stored and given the
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new ServerCluaseClickListener(this, target));

        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
        target.wvSoftPermisson = Utils.findRequiredViewAsType(source, R.id.wv_soft_permisson, "field 'wvSoftPermisson'", WebView.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        ServerCluaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivLeft = null;
        target.tvMiddle = null;
        target.wvSoftPermisson = null;
        target.contentContainer = null;

        // The listener is detached before ivLeftView is dropped, because after that no reference
        // remains to clear it through.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
