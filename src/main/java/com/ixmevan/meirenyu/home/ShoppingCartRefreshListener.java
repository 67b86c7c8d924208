/*
 * Pull-down reloads the cart and resets the footer: the select-all button, its backing flag and
 * the total text. Pull-up does nothing.
 */
package com.ixmevan.meirenyu.home;

import android.widget.ExpandableListView;

import com.ixmevan.meirenyu.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class ShoppingCartRefreshListener implements PullToRefreshBase.OnRefreshListener2<ExpandableListView> {
    private ShoppingCartFragment cartFragment;

    ShoppingCartRefreshListener(ShoppingCartFragment fragment) {
        this.cartFragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        cartFragment.request();
        // The reset runs right after the request is sent, not when it completes, so the footer
        // shows no selection while the new list loads.
        cartFragment.selectButton.setBackgroundResource(R.drawable.btn_unelect);
        cartFragment.checkedEntity.setChecked(false);
        cartFragment.totalPriceView.setText(cartFragment.defaultTotal);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {

    }
}
