/*
 * Lays out its visible children as wrapping rows of tags. onMeasure walks the children in order,
 * measures each, and starts a new row when the next child plus the gap would pass the content
 * width. It then sizes itself from the widest row and the summed row heights. onLayout repeats the
 * same walk over the measured sizes to place each child, so both passes must keep the same break
 * rule. Children marked GONE take no space in either pass.
 */
package com.ixmevan.meirenyu.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 标签流式布局：子视图按添加顺序从左到右排列，一行放不下时换行；
 * 子视图之间留 10dp 的横向和纵向间距。
 */
public class TagsLayout extends ViewGroup {

    /**
     * Both gaps are 10dp rounded to whole pixels: at density 3.0, 10 * 3 + 0.5 = 30.5 truncates to
     * 30 px; at 1.5 it is 15.5, giving 15 px.
     */
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public TagsLayout(Context context) {
        this(context, null);
    }

    public TagsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        horizontalSpacing = (int) (10 * density + 0.5f);
        verticalSpacing = (int) (10 * density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Measured without a width bound (e.g. measure(0, 0) for a dialog's height), the rows
        // wrap at the screen width.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels : widthSize;
        // Width a row may fill. Example with limit 300, gap 30 and children 100 wide: the second
        // child ends the row at 230, and the third would end it at 360 > 300, so it starts row two
        // and usedWidth becomes 230.
        int lineLimit = maxWidth - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, MeasureSpec.makeMeasureSpec(lineLimit, MeasureSpec.AT_MOST), heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The lineWidth > 0 test keeps the first child of a row on it even when that child is
            // wider than the limit, so no row is ever empty.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + childWidth > lineLimit) {
                usedWidth = Math.max(usedWidth, lineWidth);
                usedHeight += lineHeight + verticalSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last row is never closed inside the loop, so its width and height are added here.
        usedWidth = Math.max(usedWidth, lineWidth);
        usedHeight += lineHeight;

        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int lineLimit = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Same test as in onMeasure: x already includes the left padding and the previous gap,
            // so x + childWidth > width - paddingRight equals lineWidth + gap + childWidth >
            // lineLimit there.
            if (x > getPaddingLeft() && x + childWidth > lineLimit) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + horizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
