/*
 * Takes the adapter but stores nothing, so attaching it only consumes the tap.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.view.View;

final class GroupOrderEmptyClickListener implements View.OnClickListener {

    // Does nothing when clicked.

    GroupOrderEmptyClickListener(GroupBookingOrderListAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
    }
}
