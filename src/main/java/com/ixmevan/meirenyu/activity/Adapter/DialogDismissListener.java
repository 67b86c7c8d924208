/*
 * Closes the adapter's current tip dialog when the view with id btn_sure is clicked; clicks from
 * any other view id are ignored.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.view.View;

import com.ixmevan.meirenyu.R;

/**
 * Function: 对话框的监听器
 */
final class DialogDismissListener implements View.OnClickListener {
    private MyOrderAdapter2 adapter;

    DialogDismissListener(MyOrderAdapter2 adapter) {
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
