/*
 * Three-column grid layout manager for the index page that reports it cannot scroll vertically, so
 * the grid never scrolls by itself.
 */
package com.ixmevan.meirenyu.fragment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

final class NonScrollGridLayoutManager extends GridLayoutManager {
    NonScrollGridLayoutManager(IndexPageFragment fragment, Context context, int extra) {
        super(context, 3);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
