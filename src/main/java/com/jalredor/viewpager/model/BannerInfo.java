package com.jalredor.viewpager.model;

/**
 * 轮播条目数据：data 原样交给 OnLoadItemViewListener 加载条目视图。
 *
 * @param <T> 条目数据类型
 */
public class BannerInfo<T> {
    /** 交给条目视图加载的数据 */
    public T data;

    public BannerInfo(T data) {
        this.data = data;
    }
}
