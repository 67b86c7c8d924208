package com.jalredor.viewpager.model;

/**
 * 指示器容器在父布局中的位置（顶部，底部）
 */
public enum IndicatorGravity {
    TOP, BOTTOM
}
