package com.jalredor.viewpager.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 两侧缩放翻页：中间页面原大小，两侧页面按距离缩小到 85%（配合 loop_vp_margin 露出两侧时使用）。
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View view, float position) {
        float scaleFactor;
        if (position < -1 || position > 1) {
            scaleFactor = MIN_SCALE;
        } else {
            scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
        }
        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
    }
}
