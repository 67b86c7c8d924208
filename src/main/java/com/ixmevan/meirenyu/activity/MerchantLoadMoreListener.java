/*
 * Loads the next merchant page on load-more, guarded by the activity's page and lastPage.
 */
package com.ixmevan.meirenyu.activity;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.c.a_2;

/**
 * 上拉加载更多
 */
final class MerchantLoadMoreListener implements a_2 {
    private MerchantActivity activity;
    MerchantLoadMoreListener(MerchantActivity activity){
        this.activity = activity;
    }
    @Override
    public void b(h refreshLayout) {
        activity.page++;
        // For example, page 1 with lastPage 2 becomes 2 and matches, so srLayout.b(true) runs and
        // page returns to 1 without a request. A lastPage of -1 stops loading at any page.
        if(activity.page == activity.lastPage || activity.lastPage == -1){
            activity.srLayout.b(true);
            if (activity.page > 0) {
                activity.page--;
            }
        }else {
            activity.buildUrl();
            activity.initData();
        }
    }
}
