package com.jalredor.viewpager.model;

/**
 * 轮播滚动变换样式，值与 attrs.xml 中 loop_style 的枚举值一致。
 */
public enum LoopStyle {
    /** 无变换 */
    NORMAL(-1),
    /** 景深 */
    DEPTH(1),
    /** 缩小淡出 */
    ZOOM(2),
    /** 两侧缩放 */
    SCALE(3);

    private final int value;

    LoopStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
