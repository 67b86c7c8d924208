package com.ixmevan.meirenyu.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * GridView that draws 1px grid lines between its cells: a line under every cell that is not in
 * the last row, and one on the right of every cell that is not in the last column.
 */
public class LineGridView extends GridView {

    private final Paint linePaint = new Paint();
    private boolean drawLines = true;

    public LineGridView(Context context) {
        super(context);
        init();
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1);
        linePaint.setColor(0xFFE0E0E0);
    }

    /** Turns the grid lines on or off; they are on until this is called. */
    public void setDrawLines(boolean drawLines) {
        this.drawLines = drawLines;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!drawLines) {
            return;
        }
        int childCount = getChildCount();
        int columns = getNumColumns();
        if (childCount == 0 || columns <= 0) {
            return;
        }
        int total = getAdapter() == null ? childCount : getAdapter().getCount();
        int lastRowStart = (total - 1) / columns * columns;
        int first = getFirstVisiblePosition();
        for (int i = 0; i < childCount; i++) {
            View cell = getChildAt(i);
            int position = first + i;
            if ((position + 1) % columns != 0 && position != total - 1) {
                canvas.drawLine(cell.getRight(), cell.getTop(), cell.getRight(), cell.getBottom(), linePaint);
            }
            if (position < lastRowStart) {
                canvas.drawLine(cell.getLeft(), cell.getBottom(), cell.getRight(), cell.getBottom(), linePaint);
            }
        }
    }
}
