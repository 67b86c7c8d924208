/*
 * Ends FragmentMyOrderGoods's list refresh for any message it receives. The pull listener posts a
 * message when no more pages remain.
 */
package com.ixmevan.meirenyu.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * @描述 结束刷新处理类
 */
final class MyOrderGoodsHandler extends Handler {

    private FragmentMyOrderGoods fragment;

    MyOrderGoodsHandler(FragmentMyOrderGoods fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        fragment.listView.onRefreshComplete();
    }
}
