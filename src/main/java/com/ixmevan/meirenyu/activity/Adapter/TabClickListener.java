package com.ixmevan.meirenyu.activity.Adapter;

import android.view.View;

final class TabClickListener implements View.OnClickListener {

    private int position;
    private AddressAdapter holder;

    TabClickListener(AddressAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    /**
     * Forwards the delete button's tap with the stored position; state 1 asks for a delete.
     */
    @Override public final void onClick(View v) {
       holder.listener.onItemCheck(position,1);
    }
}
