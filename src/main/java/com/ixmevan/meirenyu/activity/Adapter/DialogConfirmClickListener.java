/*
 * Reads adapter.dialog at click time, so it closes whichever dialog the adapter holds at that
 * moment. Views with any other id are ignored.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.view.View;

import com.ixmevan.meirenyu.R;

final class DialogConfirmClickListener implements View.OnClickListener {

    // Dismisses the adapter's dialog when the confirm button is clicked.

    private final GroupBookingOrderListAdapter adapter;

    DialogConfirmClickListener(GroupBookingOrderListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                adapter.dialog.dismiss();
                break;
        }
    }
}
