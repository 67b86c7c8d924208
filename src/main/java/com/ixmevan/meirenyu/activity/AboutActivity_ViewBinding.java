/*
 * Fills AboutActivity's view fields from a root view, failing if a required id is missing or of
 * the wrong type, and routes check_update clicks through AboutClickListener; unbind clears every
 * binding once.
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

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;
    private View checkUpdateView;

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
        target.ivAboutImageView = Utils.findRequiredViewAsType(source, R.id.iv_about_imageView, "field 'ivAboutImageView'", ImageView.class);
        target.serverClause = Utils.findRequiredViewAsType(source, R.id.server_clause, "field 'serverClause'", TextView.class);
        target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
        // The description names both the field and the click method, so the error for a missing
        // view points at both.
        view = Utils.findRequiredView(source, R.id.check_update, "field 'checkUpdate' and method 'onViewClicked'");
        target.checkUpdate = Utils.castView(view, R.id.check_update, "field 'checkUpdate'", TextView.class);
        // Kept so that unbind can detach the listener, which holds this binding and the activity.
        checkUpdateView = view;
        view.setOnClickListener(new AboutClickListener(this, target));
    }

    @Override
    @CallSuper
    public final void unbind() {
        AboutActivity target = this.target;
        // A null target marks an earlier unbind, so a second call throws instead of clearing the
        // fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvMiddle = null;
        target.ivAboutImageView = null;
        target.serverClause = null;
        target.versionName = null;
        target.checkUpdate = null;

        checkUpdateView.setOnClickListener(null);
        checkUpdateView = null;
    }
}
