/*
 * Ends FragmentMyOrderObligation's list refresh only for messages whose what is 0, which its pull
 * listener posts. Any other message code is ignored.
 */
package com.ixmevan.meirenyu.fragment;

import android.os.Handler;
import android.os.Message;

final class MyOrderObligationHandler extends Handler {

    private FragmentMyOrderObligation fragment;

    MyOrderObligationHandler(FragmentMyOrderObligation fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                fragment.listView.onRefreshComplete();
                break;
            default:
                break;
        }
    }
}
