/*
 * Closes MyFootprintActivity when the view this listener is attached to is clicked.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

final class MyFootprintBackListener implements View.OnClickListener {

    private MyFootprintActivity activity;

    MyFootprintBackListener(MyFootprintActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
