/*
 * Grid span lookup for luxury items that gives every position a span size of 1, so each item fills
 * a single column; the adapter argument is not stored.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.support.v7.widget.GridLayoutManager;

final class LuxurySpanSizeLookup extends GridLayoutManager.SpanSizeLookup{

    LuxurySpanSizeLookup(LuxuryItemAdapter adapter){
    }

    //这个方法返回1表示当前item理论占用一个位置，假设每行3个，就会占用整行的三分之一大小
    //返回3就会占用整行的大小
    @Override
    public int getSpanSize(int i) {
        return 1;
    }
}
