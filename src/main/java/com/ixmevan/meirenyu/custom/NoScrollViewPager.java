/*
 * ViewPager whose pages change through setCurrentItem calls, not through swipes.
 */
package com.ixmevan.meirenyu.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that only its code turns: swipes are not taken.
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false from both touch methods means the pager never consumes or steals a
        // touch, so the pages' own child views still get taps and scrolls.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }
}
