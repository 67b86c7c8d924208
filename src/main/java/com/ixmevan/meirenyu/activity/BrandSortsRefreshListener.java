/*
 * Refresh handler that restarts paging: both page counters go to 0, the shown products are cleared
 * and initData requests the first page.
 */
package com.ixmevan.meirenyu.activity;

import com.scwang.smartrefresh.layout.a.h;

final class BrandSortsRefreshListener implements com.scwang.smartrefresh.layout.c.b {
    private BrandSortsActivity activity;

    BrandSortsRefreshListener(BrandSortsActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void a(h refreshLayout) {
        activity.pageNow = 0;
        activity.loadedPage = 0;
        activity.srLayout.e();

        // The adapter may still be null here, so clearing is skipped then.
        if (activity.itemAdapter != null) {
            activity.itemAdapter.clearItems();
        }

        activity.initData();
    }
}
