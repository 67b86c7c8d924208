/*
 * Load-more handler that steps pageNow forward and calls initData only when the new page is
 * allowed.
 */
package com.ixmevan.meirenyu.activity;

import com.scwang.smartrefresh.layout.a.h;

final class BrandSortsLoadMoreListener implements com.scwang.smartrefresh.layout.c.a_2 {
    private BrandSortsActivity activity;

    BrandSortsLoadMoreListener(BrandSortsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(h refreshLayout) {
        activity.pageNow++;

        // With loadedPage 3 and pageNow raised from 2 to 3, the pages match, so no request is made
        // and pageNow returns to 2; a loadedPage of -1 blocks every request.
        if ((activity.pageNow != activity.loadedPage) && (activity.loadedPage != -1)) {
            activity.initData();
        } else {
            activity.srLayout.b(true);
            if (activity.pageNow > 0) {
                --activity.pageNow;
            }
        }
    }
}
