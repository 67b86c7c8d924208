package com.jalredor.viewpager.listener;

import android.content.Context;
import android.view.View;

/**
 * 条目视图加载监听：创建每一页的视图，并把该页数据加载到视图上。
 */
public interface OnLoadItemViewListener {
    /**
     * 创建一页的视图
     */
    View createView(Context context);

    /**
     * 把数据加载到 createView 创建的视图上
     *
     * @param view 条目视图
     * @param data 该页 BannerInfo 的 data
     */
    void onLoadView(View view, Object data);
}
