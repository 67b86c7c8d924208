package com.jalredor.viewpager.listener;

import com.jalredor.viewpager.model.BannerInfo;

import java.util.ArrayList;

/**
 * 轮播条目点击监听
 */
public interface OnBannerItemClickListener {
    /**
     * @param index 被点击条目在数据中的下标（0..size-1）
     * @param banner 轮播数据
     */
    void onBannerClick(int index, ArrayList<BannerInfo> banner);
}
