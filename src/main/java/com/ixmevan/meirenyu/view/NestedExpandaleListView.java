/*
 * An ExpandableListView that measures to the full height of its shown groups and children, so a
 * scrolling parent can host it without nested scrolling. It provides only the two-argument
 * constructor used when it is inflated from a layout.
 */
package com.ixmevan.meirenyu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * @see ExpandableListView自定义带有高度滑动ExpandableListView
 */
public class NestedExpandaleListView extends ExpandableListView {

	public NestedExpandaleListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 重写方法使其正常显示
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// 自己定义大小
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

		// The width spec passes through; only the height limit is lifted to the largest size a
		// MeasureSpec can hold.
		super.onMeasure(widthMeasureSpec, expandSpec);

	}
}
