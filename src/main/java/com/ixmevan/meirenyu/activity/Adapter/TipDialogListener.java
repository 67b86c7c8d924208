package com.ixmevan.meirenyu.activity.Adapter;

import android.view.View;

import com.ixmevan.meirenyu.R;

/**
 * Sure button of the order list's tip dialog: dismisses the adapter's dialog.
 */
final class TipDialogListener implements View.OnClickListener {
    private OrderListAdapter adapter;

    TipDialogListener(OrderListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                adapter.dialog.dismiss();
                break;
        }
    }
}
