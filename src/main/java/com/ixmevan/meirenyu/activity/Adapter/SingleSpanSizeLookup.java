/*
 * Gives every position a span of one in a GridLayoutManager, so no item stretches across columns;
 * the adapter passed in is not kept.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.support.v7.widget.GridLayoutManager;

final class SingleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    SingleSpanSizeLookup(DiscountAdapter discountAdapter) {
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
