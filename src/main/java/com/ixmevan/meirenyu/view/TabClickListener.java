/*
 * Click handler for one navigation tab: each instance keeps a page index and an animate flag, and
 * a click moves the parent layout's ViewPager to that page, animating only if the flag is true.
 */
package com.ixmevan.meirenyu.view;

import android.view.View;

final class TabClickListener implements View.OnClickListener {

    private NavitationLayout navitationLayout;//父布局
    private int position;//下标位置
    private boolean smoothScroll;//流体动画 滑动是否有过渡

    TabClickListener(NavitationLayout navitationLayout, int position, boolean smoothScroll) {
        this.navitationLayout = navitationLayout;
        this.position = position;
        this.smoothScroll = smoothScroll;
    }

    @Override
    public final void onClick(View v) {
        navitationLayout.viewPager.setCurrentItem(position, smoothScroll);
    }
}
