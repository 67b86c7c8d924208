/*
 * A ListView that ignores the height limit from its parent and measures tall enough for all items,
 * so it does not scroll on its own.
 */
package com.ixmevan.meirenyu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * @see ListView 自定义带有高度滑动listview
 */
public class MyListview extends ListView {


    public MyListview(Context context) {
        super(context);
    }

    public MyListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 重写方法使其正常显示
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 自己定义大小
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

        // Only the height spec is replaced; the parent's width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
