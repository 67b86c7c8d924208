/*
 * Builds a row of equal-width text tabs tied to a ViewPager, plus an optional bottom indicator bar
 * and divider line. setupTabs must run first: it creates the TextViews, fills the tabs array that
 * the other methods read, styles tab 0 as selected, attaches click and page-change listeners built
 * with this layout, and moves the pager to page 0. setupIndicator then sizes the bar to the screen
 * width divided by the tab count, and moveIndicator shifts the bar through its left margin. Colors
 * passed in are resource IDs resolved with getColor.
 */
package com.ixmevan.meirenyu.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.b.f.a_2.a_3;
import com.ixmevan.meirenyu.R;

/**
 * @see RelativeLayout
 */
public class NavitationLayout extends RelativeLayout {
	private TextView[] tabs;
	private View divider;
	View indicator;
	ViewPager viewPager;
	private a_3 pageChangeListener;
	private a_3 titleClickListener;
	private LinearLayout tabContainer;
	/**
	 * Screen width divided by the tab count; it stays 0 until setupIndicator runs with tabs
	 * present.
	 */
	int tabWidth = 0;
	// 默认颜色和文字大小
	private int normalColor = 0;
	private int normalTextSize = 16;
	/**
	 * Horizontal inset of the indicator on each side. It is set from dp2px(context, 0), which
	 * rounds to 0.
	 */
	private int padding = 0;
	private String tag = this.getClass().getSimpleName();

	public NavitationLayout(Context context) {
		this(context, null);
	}

	public NavitationLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The tab row fills this layout; the indicator and divider are added later, aligned to the
	 * bottom edge.
	 */
	public NavitationLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		tabContainer = new LinearLayout(context);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		tabContainer.setLayoutParams(layoutParams);
		tabContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabContainer);
	}

	/**
	 * 将dp值转换为像素值，适配屏幕显示
	 */
	private static int dp2px(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;

		// Adds 0.5 before truncating to round to the nearest pixel: 3 dp at density 3.0 gives 9,
		// and at density 1.5 gives (int) 5.0 = 5.
		return (int) (dipValue * scale + 0.5f);
	}
	/**
	 * 创建标题并绑定ViewPager
	 */
	public final void setupTabs(Context context, String[] titles, ViewPager viewPager, int normalColor,
                                int selColor, int normalTextSize, int selTextSize, int i, int j, boolean b) {
		this.viewPager = viewPager;
		this.normalColor = normalColor;
		this.normalTextSize = normalTextSize;
		padding = dp2px(context, 0);
		tabs = new TextView[titles.length];
		// Width 0 with weight 1 gives equal shares of the row.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		layoutParams.weight = 1.0f;
		layoutParams.gravity = Gravity.CENTER;
		for (int i2 = 0; i2 < titles.length; i2++) {
			String str = titles[i2];
			TextView textView = new TextView(context);
			textView.setText(str);
			textView.setGravity(Gravity.CENTER);

			tabs[i2] = textView;

			// Each tab's click listener is built with this layout and the tab's index i2.
			tabs[i2].setOnClickListener(new TabClickListener(this, i2, true));

			// All tabs share one LayoutParams object.
			tabContainer.addView(textView, layoutParams);
		}
		// Resets every tab, then highlights index 0 to match setCurrentItem(0) below.
		resetTabs(context, normalColor, normalTextSize);
		updateTabStyle(context, selColor, selTextSize, 0);

		viewPager.setOnPageChangeListener(new TabPageChangeListener(this, context, selColor, selTextSize));

		int currentId = 0;
		Log.e(tag, "setViewPager: " + currentId);
		viewPager.setCurrentItem(currentId);
	}

	/**
	 * Gives tab i2 the selected color and size and returns every other tab to the normal values
	 * stored by setupTabs. It does nothing before setupTabs has created tabs.
	 */
	void updateTabStyle(Context context, int selColor, int selTextSize, int i2) {
		if (tabs != null) {
			int length = tabs.length;

			for (int i = 0; i < length; i++) {
				if (i == i2) {
					// getColor takes a color resource ID, not an ARGB value.
					tabs[i].setTextColor(context.getResources().getColor(selColor));
					tabs[i].setTextSize(selTextSize);
				} else {
					tabs[i].setTextColor(context.getResources().getColor(normalColor));
					tabs[i].setTextSize(normalTextSize);
				}
			}
		}
	}



	/**
	 * 移动标记
	 * 
	 * @param indicator
	 * @param offset
	 * @param progress
	 * @param position
	 */
	void moveIndicator(View indicator, int offset, float progress,
			int position) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator
				.getLayoutParams();
		// padding << 1 is twice the inset, so the bar is one tab wide minus both insets.
		params.width = offset - (padding << 1);
		// The left margin is the tab's start plus the fraction already scrolled: offset 360,
		// position 1, progress 0.5 and padding 0 give 360 + 180 = 540.
		params.setMargins(position * offset + (int) (offset * progress)
				+ padding, 0, padding, 0);
		// New margins take effect only on the next layout pass, hence requestLayout.
		indicator.requestLayout();
	}

	private void resetTabs(Context context,int normalColor, int normalTextSize) {
		if (tabs != null) {
			int length = tabs.length;
			for (int i = 0; i < length; i++) {
				tabs[i].setTextColor(context.getResources().getColor(normalColor));
				tabs[i].setTextSize(normalTextSize);
			}
		}
	}

	public final void setupIndicator(Activity activity, int indicatorPosition, int indicatorSize, int indicatorPadding) {
		// Without tabs, tabWidth stays 0 and the bar is added with zero width.
		if (this.tabs != null) {
			DisplayMetrics displayMetrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay()
					.getMetrics(displayMetrics);
			int displayWidth = displayMetrics.widthPixels;
			int size = this.tabs.length;
			// Integer division; 1080 px over 3 tabs gives 360.
			this.tabWidth = displayWidth / size;
		}

		int indicatorHeight = dp2px(activity, 3);
		System.out.println("width:" + this.tabWidth);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, indicatorHeight);
		indicator = new View(activity);
		indicator.setLayoutParams(params);
		this.indicator.setBackgroundColor(activity.getResources().getColor(R.color.comm_color_btn_end));

		RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(
				this.tabWidth, indicatorHeight);
		// Pins the bar to the bottom edge of this RelativeLayout, below the tab text.
		indicatorParams.addRule(ALIGN_PARENT_BOTTOM,
				RelativeLayout.TRUE);
		addView(indicator, indicatorParams);
		// Passes padding, which is 0, as the progress and position 0, so the bar starts under the
		// first tab.
		moveIndicator(indicator, this.tabWidth, this.padding, 0);
	}

	public final void setupDivider(Context context, int dividerPosition, int dividerPadding) {
		int dpx = dp2px(context, 1.0f);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, dpx);
		divider = new View(context);
		divider.setLayoutParams(params);
		divider.setBackgroundColor(context.getResources().getColor(R.color.white));

		RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, dpx);
		dividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
				RelativeLayout.TRUE);
		addView(divider, dividerParams);
	}

	public void setOnNaPageChangeListener(a_3 onNavPageChangeListener) {
		this.pageChangeListener = onNavPageChangeListener;
	}

	public void setOnTitleClickListener(a_3 onTitleClickListener) {
		this.titleClickListener = onTitleClickListener;
	}


	
}
