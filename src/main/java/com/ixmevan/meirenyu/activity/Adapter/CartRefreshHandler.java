/*
 * Calls notifyDataSetChanged on the cart adapter for every message it receives, whatever the
 * message holds, so cart code can queue a list refresh on the looper of the thread that built it.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.os.Handler;
import android.os.Message;

final class CartRefreshHandler extends Handler {
    private ShoppingCartAdapter adapter;

    CartRefreshHandler(ShoppingCartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        adapter.notifyDataSetChanged();
        super.handleMessage(msg);
    }
}
