/*
 * Closes MyCollectActivity when the view this listener is attached to is clicked.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

final class MyCollectBackListener implements View.OnClickListener {

    private MyCollectActivity activity;

    MyCollectBackListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
