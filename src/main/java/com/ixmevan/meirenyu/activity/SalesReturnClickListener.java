/*
 * Starts SalesReturnActivity with the product index under "finalPosition" and the activity's
 * current orderDetail under "orderDetail". The order is read at click time, so the latest loaded
 * detail is the one sent.
 */
package com.ixmevan.meirenyu.activity;

import android.content.Intent;
import android.view.View;

final class SalesReturnClickListener implements View.OnClickListener {


    private MyOrderdetailActivity activity;
    private int position;

    SalesReturnClickListener(MyOrderdetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, SalesReturnActivity.class);
        intent.putExtra("finalPosition", position);
        intent.putExtra("orderDetail", activity.orderDetail);
        activity.startActivity(intent);
    }
}
