/*
 * Pager adapter that makes a banner list seem endless by reporting Short.MAX_VALUE pages and
 * mapping each page onto the list with a modulo. For every page instantiateItem asks
 * loadItemViewListener for a new view, fills it with that banner's data, and attaches an
 * ItemClickListener carrying the banner index. The page view itself is the pager's key object, so
 * destroyItem only removes it from the container.
 */
package com.jalredor.viewpager.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jalredor.viewpager.listener.OnBannerItemClickListener;
import com.jalredor.viewpager.listener.OnLoadItemViewListener;
import com.jalredor.viewpager.model.BannerInfo;

import java.util.ArrayList;

/**
 * 无限循环的 ViewPager 适配器：页数为 Short.MAX_VALUE，第 position 页显示
 * bannerInfos.get(position % size)。每页的视图由 loadItemViewListener 创建并加载。
 */
public class LoopPagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<BannerInfo> bannerInfos;
    private OnBannerItemClickListener bannerItemClickListener;
    private OnLoadItemViewListener loadItemViewListener;

    public LoopPagerAdapter(Context context, ArrayList<BannerInfo> bannerInfos,
                            OnBannerItemClickListener bannerItemClickListener,
                            OnLoadItemViewListener loadItemViewListener) {
        this.context = context;
        this.bannerInfos = bannerInfos;
        this.bannerItemClickListener = bannerItemClickListener;
        this.loadItemViewListener = loadItemViewListener;
    }

    @Override
    public int getCount() {
        // 32767 pages, enough that the user practically never reaches the end.
        return Short.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page's key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // For example, with 5 banners, page 12 shows index 2; the list must not be empty, or the
        // modulo divides by zero.
        final int index = position % bannerInfos.size();
        // A new view is built for every page, and none are cached.
        View view = loadItemViewListener.createView(context);
        loadItemViewListener.onLoadView(view, bannerInfos.get(index).data);
        view.setOnClickListener(new ItemClickListener(index));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 把条目点击交给 bannerItemClickListener（未设置时忽略）
     */
    private final class ItemClickListener implements View.OnClickListener {
        /**
         * The index within bannerInfos, not the pager position, so clicks report the real banner.
         */
        private final int index;

        ItemClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            if (bannerItemClickListener != null) {
                bannerItemClickListener.onBannerClick(index, bannerInfos);
            }
        }
    }
}
