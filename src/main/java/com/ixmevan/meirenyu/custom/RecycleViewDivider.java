/*
 * Item decoration for a linear list that reserves dividerHeight pixels after each item in
 * getItemOffsets and then fills that gap in onDraw. VERTICAL gives a full-width bar under each
 * row, limited by the list's padding. Any other orientation value gives a full-height bar to the
 * right of each item.
 */
package com.ixmevan.meirenyu.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：在每个条目后画一条指定粗细和颜色的线。
 * orientation 为 LinearLayoutManager.VERTICAL 时画在条目下方的横线，
 * 为 LinearLayoutManager.HORIZONTAL 时画在条目右侧的竖线。
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int dividerHeight;
    private final Paint paint;

    /**
     * @param context       上下文
     * @param orientation   列表方向
     * @param dividerHeight 分割线粗细（像素）
     * @param dividerColor  分割线颜色
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(android.graphics.Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The space is also reserved after the last item, so a divider is drawn below it as
            // well.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The bar starts below the child's bottom margin, which is where the reserved
                // offset begins.
                int top = child.getBottom() + params.bottomMargin;
                canvas.drawRect(left, top, right, top + dividerHeight, paint);
            }
        } else {
            // In the horizontal case the bar spans the list's padded height.
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = child.getRight() + params.rightMargin;
                canvas.drawRect(left, top, left + dividerHeight, bottom, paint);
            }
        }
    }
}
