package com.jalredor.viewpager.bean;

/**
 * 一张轮播图的数据。
 *
 * @param <T> 图片地址的类型（如 String 网址）
 */
public class PagerItem<T> {
    /** 图片地址 */
    public T imageUrl;

    public PagerItem(T imageUrl) {
        this.imageUrl = imageUrl;
    }
}
