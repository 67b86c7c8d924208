/*
 * Drives paging for the comments list: pulling down reloads from page 0 and clears the adapter,
 * while pulling up advances pageNow and loads more unless it reaches totalPages.
 */
package com.ixmevan.meirenyu.activity;

import android.support.v7.widget.RecyclerView;

import com.ixmevan.meirenyu.net.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class ProductCommentsRefreshListener
        implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    private ProductCommentsActivity activity;

    ProductCommentsRefreshListener(ProductCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        activity.pageNow = 0;
        activity.initData();
        // Clearing is skipped while the adapter is still null.
        if (activity.adapter != null) {
            activity.adapter.clearComments();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        activity.pageNow++;
        // Example: pageNow 2 with totalPages 3 becomes 3, matches, shows the no-more toast, ends
        // the refresh and steps back to 2.
        if (activity.pageNow == activity.totalPages) {
            AppUtils.showToast(activity, "没有更多商品");
            activity.recyMain.onRefreshComplete();
            if (activity.pageNow > 0) {
                activity.pageNow--;
            }
        } else {
            // Otherwise totalPages is set to the new page number before that page is loaded.
            activity.totalPages = activity.pageNow;
            activity.initData();
        }
    }
}
