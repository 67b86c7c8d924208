package com.jalredor.viewpager.model;

/**
 * 指示器在顶部或底部时的水平位置（左侧，居中，右侧）
 */
public enum IndicatorLocation {
    LEFT, CENTER, RIGHT
}
