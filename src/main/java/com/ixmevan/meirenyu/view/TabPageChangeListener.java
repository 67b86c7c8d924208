/*
 * Relays ViewPager page events to the parent NavitationLayout. While the pager scrolls,
 * moveIndicator is called with the layout's indicator, its tab width, the current position and the
 * fractional offset. When a page is selected, updateTabStyle recolours the tabs with the stored
 * normal and selected colours. Scroll-state changes are ignored.
 */
package com.ixmevan.meirenyu.view;

import android.content.Context;
import android.support.v4.view.ViewPager;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    private NavitationLayout navigationLayout;//父布局
    private Context context;//上下文
    private int normalColor;//默认颜色
    private int selectedColor;//选中颜色

    TabPageChangeListener(NavitationLayout navigationLayout, Context context, int normalColor, int selectedColor) {
        this.navigationLayout = navigationLayout;
        this.context = context;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffset runs from 0 to 1 as the pager moves from position towards position + 1,
        // so halfway between pages 2 and 3 gives position 2 and offset 0.5.
        navigationLayout.moveIndicator(navigationLayout.indicator,
                navigationLayout.tabWidth, positionOffset, position);
    }

    @Override
    public final void onPageSelected(int i) {
        //更新Tab文字样式
        navigationLayout.updateTabStyle(context, normalColor, selectedColor, i);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
