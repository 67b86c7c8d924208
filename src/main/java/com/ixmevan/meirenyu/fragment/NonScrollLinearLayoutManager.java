/*
 * WrapLinearLayoutManager for the group booking page, built with 1 and false. It refuses vertical
 * scrolling, so its list never scrolls by itself.
 */
package com.ixmevan.meirenyu.fragment;

import android.content.Context;

import com.ixmevan.meirenyu.custom.WrapLinearLayoutManager;

final class NonScrollLinearLayoutManager extends WrapLinearLayoutManager {
    NonScrollLinearLayoutManager(GroupBookingFragment fragment, Context context, int extraInt, boolean extraFlag) {
        super(context, 1, false);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
