/*
 * A GridView whose height is measured to fit every row instead of scrolling, so it can sit inside
 * a scrolling parent.
 */
package com.ixmevan.meirenyu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * @see GridView
 */
public class MyGridView extends GridView {
	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// MeasureSpec keeps the mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
		// size that fits. AT_MOST with that size lets the grid grow to its full content height.
		int measureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
		
		super.onMeasure(widthMeasureSpec, measureSpec);
	}
	
}
