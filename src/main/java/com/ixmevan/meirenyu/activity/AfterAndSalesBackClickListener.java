/*
 * Closes the after-sales screen by finishing the activity it was built with when the back control
 * is clicked.
 */
package com.ixmevan.meirenyu.activity;

import android.view.View;

final class AfterAndSalesBackClickListener implements View.OnClickListener { // 返回
    private AfterAndSalesActivity activity;

    AfterAndSalesBackClickListener(AfterAndSalesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
