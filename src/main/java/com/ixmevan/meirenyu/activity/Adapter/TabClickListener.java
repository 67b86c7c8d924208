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
     * Forwards the tap with the stored position. The second argument is always 0.
     */
    @Override public final void onClick(View v) {
       holder.listener.onItemClick(position,0);
    }
}
