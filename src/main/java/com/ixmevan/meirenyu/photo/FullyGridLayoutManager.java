/*
 * Grid layout manager that measures all of its items inside onMeasure. It then reports a size that
 * wraps them instead of taking the space offered. measureScrapChild gets one item's view from the
 * recycler, measures it with margins and recycles it. onMeasure adds one item per row or column
 * from those sizes. Any EXACTLY size from the parent overrides the computed one.
 */
package com.ixmevan.meirenyu.photo;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Shared output buffer for measureScrapChild. Each successful call overwrites both entries.
     * When an item can't be measured, the previous item's values are left in place.
     */
    private int[] childSize = new int[2];
    private RecyclerView.State state;

    {
        state = new RecyclerView.State();
    }

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int
            orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler,
                                RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = MeasureSpec.getMode(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;

        final int itemCount = getItemCount();
        int spanCount = getSpanCount();

        for (int i = 0; i < itemCount; i++) {
            // Both specs are UNSPECIFIED, so each item is measured at its natural size unless its
            // layout params give a fixed width or height.
            int paramSpec = MeasureSpec.makeMeasureSpec(i, MeasureSpec
                    .UNSPECIFIED);
            int heightParamSpec = MeasureSpec.makeMeasureSpec(i,
                    MeasureSpec.UNSPECIFIED);
            final int[] childSize = measureScrapChild(recycler,
                    i, paramSpec, heightParamSpec, this.childSize);

            // Only the first item of each row or column adds to the total. For example, vertical
            // with spanCount 3 and 7 items: rows start at items 0, 3 and 6, so height is the sum
            // of those three heights, and width is item 0's width.
            if (this.getOrientation() == HORIZONTAL) {
                if (i % spanCount == 0) {
                    width += childSize[0];
                }
                if (i == 0) {
                    height = childSize[1];
                }
            } else {
                if (i % spanCount == 0) {
                    height += childSize[1];
                }
                if (i == 0) {
                    width = childSize[0];
                }
            }
        }
        // 记录GridView的宽、高值
        switch (widthMode) {
            // An exact parent width replaces the computed one. Under AT_MOST the computed width is
            // kept even when it is larger than widthSize.
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                break;
        }

        switch (heightMode) {
            // Height follows the same rule as width.
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:

                break;
        }

        setMeasuredDimension(width, height);
    }

    private int[] measureScrapChild(RecyclerView.Recycler recycler, int
            position, int widthSpec, int heightSpec, int[] childDimensions) {
        // A position at or past the item count leaves the buffer unchanged.
        if (position < getItemCount()) {
            try {
                View view = recycler.getViewForPosition(position);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView
                            .LayoutParams) view.getLayoutParams();
                    // Padding is taken out of the child specs, and the margins are added to the
                    // measured size below.
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                            getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                            getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    childDimensions[0] = view.getMeasuredWidth() + p
                            .leftMargin + p.rightMargin;
                    childDimensions[1] = view.getMeasuredHeight() + p
                            .bottomMargin + p.topMargin;
                    // The view goes back to the recycler after measuring, so layout can reuse it.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                // Any exception is printed and swallowed, so that item keeps the previous item's
                // size.
                e.printStackTrace();
            }

        }
        return childDimensions;
    }
}
