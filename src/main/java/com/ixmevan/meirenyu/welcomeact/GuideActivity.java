/*
 * Onboarding screen that builds one image page per entry in guideImages and shows the pages in a
 * ViewPager through the inner adapter. Each page gets a SkipToMainClickListener on its skip
 * button, but only the third page makes that button visible. Pages are built once in initView and
 * kept in pageViews, from which the adapter adds and removes views by position. guideVp is filled
 * in by GuideActivity_ViewBinding.
 */
package com.ixmevan.meirenyu.welcomeact;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.guide_vp)
    ViewPager guideVp;
    private int[] guideImages = {R.drawable.guide_page_one, R.drawable.guide_page_two, R.drawable.guide_page_three};
    private List<View> pageViews = new ArrayList<>();


    @Override
    public final int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public final void initView() {

        for (int i = 0; i < guideImages.length; i++) {
            // Inflated without a parent; the pager attaches it later in instantiateItem.
            View guideView = LayoutInflater.from(this).inflate(R.layout.guide_page, null);
            ImageView guideIv = (ImageView) guideView.findViewById(R.id.page_no);
            ImageView toMainIv = (ImageView) guideView.findViewById(R.id.open_right_now);
            guideIv.setImageResource(guideImages[i]);
            // Index 2 is the third page, so the button stays tied to it even if guideImages gains
            // more pages.
            if(i==2){
                toMainIv.setVisibility(View.VISIBLE);
            }
            toMainIv.setOnClickListener(new SkipToMainClickListener(this));
            pageViews.add(guideView);
        }
        MyViewPagerAdapter adapter = new MyViewPagerAdapter();
        guideVp.setAdapter(adapter);
    }

    @Override
    public final void initData() {

    }



    public class MyViewPagerAdapter extends PagerAdapter {
        private GuideActivity guideActivity;

        public MyViewPagerAdapter() {
            guideActivity = GuideActivity.this;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the cached view for this position but keeps it in pageViews for reuse.
            container.removeView(guideActivity.pageViews.get(position));
        }

        @Override
        public int getCount() {
            return guideActivity.pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Inserts at child index 0 and returns the view itself as the key that
            // isViewFromObject compares by identity.
            container.addView(guideActivity.pageViews.get(position), 0);
            return guideActivity.pageViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }
    }

}
