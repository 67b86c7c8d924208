/*
 * Builds a RelativeLayout banner that holds a ViewPager, which is scrolled on its own, and an
 * optional row of dot indicators with a sliding selected dot. The constructors set defaults, then
 * readAttributes overrides them from XML, creates the pager and indicator rows, installs a
 * fixed-duration scroller by reflection and picks a page transformer. setLoopData must then supply
 * the items: it builds the adapter and the indicators, starts the pager near Short.MAX_VALUE / 2
 * and starts the loop. Auto-scroll is a LoopHandler message chain that startLoop begins and
 * stopLoop clears; window attach and detach drive it, and PauseOnTouchListener drives it on touch.
 * PageChangeListener moves the selected dot across totalDistance as the pager scrolls.
 */
package com.jalredor.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.net.AppUtils;
import com.jalredor.viewpager.listener.OnBannerItemClickListener;
import com.jalredor.viewpager.listener.OnLoadItemViewListener;
import com.jalredor.viewpager.adapter.LoopPagerAdapter;
import com.jalredor.viewpager.model.BannerInfo;
import com.jalredor.viewpager.model.IndicatorGravity;
import com.jalredor.viewpager.model.IndicatorLocation;
import com.jalredor.viewpager.model.LoopStyle;
import com.jalredor.viewpager.scroller.FixedSpeedScroller;
import com.jalredor.viewpager.transformer.DepthPageTransformer;
import com.jalredor.viewpager.transformer.ScalePageTransformer;
import com.jalredor.viewpager.transformer.ZoomOutPageTransformer;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 循环ViewPager
 */
public class LoopViewPagerContainer extends RelativeLayout {

	/**
	 * 循环ViewPager主体
	 */
	ViewPager viewPager;

	/**
	 * 两个viewPage间的间距
	 */
	private int viewPagerMargin = 0;
	/**
	 * 左侧间距
	 */
	private int viewPagerLeftMargin = 0;
	/**
	 * 右侧间距
	 */
	private int viewPagerRightMargin = 0;

	/**
	 * 是否显示指示器
	 */
	private boolean indicatorVisible = false;
	/**
	 * The container's own copy of the items, read by the indicators and PageChangeListener; its
	 * size is the modulo used for positions and the dot count.
	 */
	private ArrayList<BannerInfo> bannerInfos;
	/** 是否启动循环 */
	private boolean loopEnabled = true;

	/**
	 * 背景样式资源
	 */
	private int backgroundRes = R.drawable.bg_item_banner;

	/*** 轮播滚动变换 */
	private int loopStyle;
	/** 循环播放间隔时间 */
	private int loopIntervalTime;
	/** 循环播放滚动一次的时间 */
	private int loopDuration;
	/**
	 * 循环ViewPager指示器容器视图
	 */
	private LinearLayout normalIndicators;
	/**
	 * 未选中指示器
	 */
	private TextView[] indicatorViews;

	/**
	 * 适配器
	 */
	private LoopPagerAdapter adapter;
	private OnBannerItemClickListener bannerItemClickListener;

	/*** 滚动条指示器的大小(宽=高) */
	private int indicatorSize;

	/**
	 * 指示器容器视图
	 */
	private LinearLayout selectedIndicators;
	/**
	 * 选中指示器
	 */
	private TextView selectedIndicator;

	/**
	 * 循环ViewPager指示器布局容器视图
	 */
	private FrameLayout indicatorLayout;

	/*** 指示器在BOTTOM或TOP 时候在容器中位置显示(右侧，居中，左侧) */
	private IndicatorLocation indicatorLocation;
	/**
	 * 指示器容器外部容器的位置(顶部，底部)
	 */
	private IndicatorGravity indicatorGravity;

	private OnLoadItemViewListener loadItemViewListener;

	/** 选中指示器总共需要滑动的距离 */
	private int totalDistance;

	/**
	 * Shared by startLoop and stopLoop; removing all of its callbacks and messages is what cancels
	 * the pending page advance.
	 */
	private Handler loopHandler;

	/**
	 * Created and registered on the first setLoopData and then kept, so later setLoopData calls
	 * don't add a second listener.
	 */
	private OnPageChangeListener pageChangeListener;

	/**
	 * Each constructor sets the same defaults (6dp dots, 2000 ms interval, 500 ms scroll, style -1
	 * for no transformer, right and bottom placement) before readAttributes, because
	 * readAttributes both overrides them and builds the child views from the result.
	 */
	public LoopViewPagerContainer(Context context) {
		super(context);
		indicatorSize = AppUtils.dp2px(getContext(), 6f);
		bannerInfos = new ArrayList<BannerInfo>();
		loopIntervalTime = 2000;
		loopDuration = 500;
		loopStyle = -1;
		indicatorLocation = IndicatorLocation.RIGHT;
		indicatorGravity = IndicatorGravity.BOTTOM;
		loopHandler = new LoopHandler(this);
		readAttributes(context, null);
	}

	/**
	 * Same defaults as the one-argument constructor, which attrs may then override.
	 */
	public LoopViewPagerContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		indicatorSize = AppUtils.dp2px(getContext(), 6f);
		bannerInfos = new ArrayList<BannerInfo>();
		loopIntervalTime = 2000;
		loopDuration = 500;
		loopStyle = -1;
		indicatorLocation = IndicatorLocation.RIGHT;
		indicatorGravity = IndicatorGravity.BOTTOM;
		loopHandler = new LoopHandler(this);
		readAttributes(context, attrs);
	}

	/**
	 * Same defaults again; defStyle goes only to the RelativeLayout superclass, and readAttributes
	 * reads attrs without it.
	 */
	public LoopViewPagerContainer(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		indicatorSize = AppUtils.dp2px(getContext(), 6f);
		bannerInfos = new ArrayList<BannerInfo>();
		loopIntervalTime = 2000;
		loopDuration = 500;
		loopStyle = -1;
		indicatorLocation = IndicatorLocation.RIGHT;
		indicatorGravity = IndicatorGravity.BOTTOM;
		loopHandler = new LoopHandler(this);
		readAttributes(context, attrs);
	}

	/**
	 * 初始化属性
	 * 
	 * @param context
	 * @param attrs
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		// Each field below is overwritten only when its attribute is present, so the constructor
		// defaults stand otherwise.
		TypedArray localTypedArray = context.obtainStyledAttributes(attrs,
				R.styleable.LoopViewPager);
		if (localTypedArray.hasValue(R.styleable.LoopViewPager_loop_indicator_visibility))
		 this.indicatorVisible = localTypedArray.getBoolean(
				R.styleable.LoopViewPager_loop_indicator_visibility,
				this.indicatorVisible);
		if (localTypedArray.hasValue(R.styleable.LoopViewPager_loop_enable))
		 this.loopEnabled = localTypedArray.getBoolean(
				R.styleable.LoopViewPager_loop_enable, this.loopEnabled);
		if (localTypedArray.hasValue(R.styleable.LoopViewPager_loop_interval_time))
		 this.loopIntervalTime = localTypedArray.getInteger(
				R.styleable.LoopViewPager_loop_interval_time,
				this.loopIntervalTime);
		if (localTypedArray.hasValue(R.styleable.LoopViewPager_loop_duration))
		 this.loopDuration = localTypedArray.getInteger(
				R.styleable.LoopViewPager_loop_duration, this.loopDuration);
		if (localTypedArray.hasValue(R.styleable.LoopViewPager_loop_indicator_location)) {
			// Maps 1 to CENTER, 2 to LEFT and 3 to RIGHT; any other value keeps the RIGHT default.
			int j = localTypedArray.getInteger(
					R.styleable.LoopViewPager_loop_indicator_location, 1);
			if (j == 1)
				this.indicatorLocation = IndicatorLocation.CENTER;
			else if (j == 2)
				this.indicatorLocation = IndicatorLocation.LEFT;
			else if (j == 3)
				this.indicatorLocation = IndicatorLocation.RIGHT;
		}
		if (localTypedArray.hasValue(R.styleable.LoopViewPager_loop_indicator_gravity)) {
			// 1 maps to BOTTOM and 2 to TOP; any other value keeps BOTTOM.
			int j = localTypedArray.getInteger(
					R.styleable.LoopViewPager_loop_indicator_gravity, 1);
			if (j == 1)
				this.indicatorGravity = IndicatorGravity.BOTTOM;
			else if (j == 2)
				this.indicatorGravity = IndicatorGravity.TOP;
		}
		// Values 1 to 3 select the depth, zoom-out and scale transformers further down; any other
		// value, including the default -1, applies none.
		if (localTypedArray.hasValue(R.styleable.LoopViewPager_loop_style))
		 this.loopStyle = localTypedArray
				.getInteger(R.styleable.LoopViewPager_loop_style, 1);
		if (localTypedArray.hasValue(R.styleable.LoopViewPager_loop_vp_margin)) {
			// getDimension returns pixels as a float, which the cast truncates.
			this.viewPagerMargin = (int) localTypedArray.getDimension(
					R.styleable.LoopViewPager_loop_vp_margin,
					viewPagerMargin);
		}
		if (localTypedArray.hasValue(R.styleable.LoopViewPager_loop_vp_margin_left)) {
			this.viewPagerLeftMargin = (int) localTypedArray.getDimension(
					R.styleable.LoopViewPager_loop_vp_margin_left,
					viewPagerLeftMargin);
		}
		if (localTypedArray.hasValue(R.styleable.LoopViewPager_loop_vp_margin_right)) {
			this.viewPagerRightMargin = (int) localTypedArray.getDimension(
					R.styleable.LoopViewPager_loop_vp_margin_right,
					viewPagerRightMargin);
		}
		// The typed array is recycled here, so nothing after this point may read it.
		localTypedArray.recycle();
		
		ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));

		// 设置中间广告ViewPage
		viewPager = new ViewPager(getContext());
		// A positive page margin turns off child clipping on the container and the pager and keeps
		// three pages on each side, so neighbouring pages can be drawn inside the margins.
		if (viewPagerMargin > 0) {
			setClipChildren(false);
			viewPager.setClipChildren(false);
			viewPager.setOffscreenPageLimit(3);
			viewPager.setPageMargin(viewPagerMargin);
		}
		RelativeLayout.LayoutParams viewPagerLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// Both side margins are set together when either is positive; the unset one stays at its
		// default of 0.
		if(viewPagerLeftMargin>0 || viewPagerRightMargin >0){
			viewPagerLayoutParams.leftMargin = viewPagerLeftMargin;
			viewPagerLayoutParams.rightMargin = viewPagerRightMargin;
		}
		// The pager is added before the indicator strip, so the strip, as a later child, is drawn
		// on top of the pages.
		addView(viewPager, viewPagerLayoutParams);
		
		// Touches on the container itself go to the pager through ParentInterceptTouchListener,
		// which also switches parent interception on and off.
		setOnTouchListener(new ParentInterceptTouchListener(this));

		// 设置外部指示器容器布局（顶部或底部）
		float density = getResources().getDisplayMetrics().density;
		indicatorLayout = new FrameLayout(getContext());
		indicatorLayout.setBackgroundResource(backgroundRes);
		// The strip is full width and 42dp high; the rules below only pin it to the top or bottom
		// and set its side.
		RelativeLayout.LayoutParams indicatorLayoutLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				AppUtils.dp2px(getContext(), 42f));
		switch (indicatorGravity) {
		case BOTTOM:
			indicatorLayoutLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			break;
		case TOP:
			indicatorLayoutLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			break;
		default:
			break;
		}
		switch (indicatorLocation) {
		case LEFT:
			indicatorLayoutLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			break;
		case RIGHT:
			indicatorLayoutLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			break;
		case CENTER:
			indicatorLayoutLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			break;
		default:
			break;
		}
		addView(indicatorLayout, indicatorLayoutLayoutParams);

		// 初始化未选中指示器容器视图
		normalIndicators = new LinearLayout(getContext());
		FrameLayout.LayoutParams normalIndicatorsLayoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		normalIndicators.setGravity(Gravity.CENTER);
		// Both rows use the same 26dp top margin inside the FrameLayout, so the selected row lies
		// exactly over the normal row.
		normalIndicatorsLayoutParams.topMargin = AppUtils.dp2px(getContext(),26f);
		normalIndicators.setOrientation(LinearLayout.HORIZONTAL);
		indicatorLayout.addView(normalIndicators, normalIndicatorsLayoutParams);

		// 初始化选中指示器容器视图
		selectedIndicators = new LinearLayout(getContext());
		FrameLayout.LayoutParams selectedIndicatorsLayoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		selectedIndicators.setGravity(Gravity.CENTER);
		selectedIndicatorsLayoutParams.topMargin = AppUtils.dp2px(getContext(),26f);
		selectedIndicators.setOrientation(LinearLayout.HORIZONTAL);
		indicatorLayout.addView(selectedIndicators,	selectedIndicatorsLayoutParams);
		// This must run after both rows exist, since it sets the gravity of each.
		applyIndicatorLocation();

		// 让循环滚动时长不能大于轮训播放的间隔时间
		if (loopDuration > loopIntervalTime) {
			// This checks the raw field, not getLoopIntervalTime's 1500 ms floor: an interval of
			// 1000 and a duration of 1200 leave a duration of 1000, while the loop itself waits
			// 1500 ms.
			loopDuration = loopIntervalTime;
		}
		// The scroller is fixed here, so later setLoopDuration calls do not affect this pager.
		setViewPagerScroller(getContext());
		
		// Same mapping as setLoopStyle, but with no else branch, because the pager starts with no
		// transformer.
		if(loopStyle==1){
			viewPager.setPageTransformer(true, new DepthPageTransformer());
		}else if(loopStyle==2){
			viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
		}else if(loopStyle==3){
			viewPager.setPageTransformer(true, new ScalePageTransformer());
		}
		// PauseOnTouchListener returns false, so the pager still handles the touch after the loop
		// is paused.
		viewPager.setOnTouchListener(new PauseOnTouchListener(this));
	}

	/**
	 * 刷新轮播指示器
	 */
	private void refreshIndicators() {
		// 移除未选中的指示器容器视图视图
		if (normalIndicators.getChildCount() > 0) {
			normalIndicators.removeAllViews();
			removeView(selectedIndicator);
		}
		// One normal dot per item; every dot but the last gets a right margin equal to its size,
		// so dots are 2 × indicatorSize apart.
		indicatorViews = new TextView[bannerInfos.size()];
		LinearLayout.LayoutParams layoutParams;
		for (int i = 0; i < indicatorViews.length; i++) {
			indicatorViews[i] = new TextView(getContext());
			indicatorViews[i].setGravity(Gravity.CENTER);

			layoutParams = new LinearLayout.LayoutParams(indicatorSize,
					indicatorSize);
			if (i != indicatorViews.length - 1) {
				layoutParams.setMargins(0, 0, indicatorSize, 0);
			} else {
				layoutParams.setMargins(0, 0, 0, 0);
			}
			indicatorViews[i].setLayoutParams(layoutParams);
			indicatorViews[i].setBackgroundResource(R.drawable.indicator_normal_background);
			normalIndicators.addView(indicatorViews[i]);
		}
		// The selected row is rebuilt after the normal row, so the two rows have the same count
		// and width.
		initSelectedIndicator();
		// With indicatorSize 18px and 4 items this is 18 × 2 × 3 = 108px, the distance from the
		// first dot to the last; with 1 item it is 0.
		totalDistance = indicatorSize * 2 * (indicatorViews.length - 1); // 总共需要滑动的距离
	}

	/**
	 * 初始化选中指示器
	 */
	private void initSelectedIndicator() {
		// The row holds the visible selected dot and then size - 1 blank views, n views in all,
		// like the normal row, so it aligns the same way; translation 0 then puts the selected dot
		// over the first normal dot.
		selectedIndicators.removeAllViews();

		TextView indicatorView;
		LinearLayout.LayoutParams layoutParams;

		// The selected dot gets no margin, so this row also has n - 1 margins in total.
		layoutParams = new LinearLayout.LayoutParams(indicatorSize,
				indicatorSize);
		selectedIndicator = new TextView(getContext());
		selectedIndicator.setGravity(Gravity.CENTER);
		selectedIndicator.setBackgroundResource(R.drawable.indicator_selected_background);
		selectedIndicators.addView(selectedIndicator, layoutParams);
		for (int i = 0; i < bannerInfos.size() - 1; i++) {
			layoutParams = new LinearLayout.LayoutParams(indicatorSize,
					indicatorSize);
			// i stops at size - 2, so every blank view gets the right margin.
			if (i != bannerInfos.size() - 1) {
				layoutParams.setMargins(0, 0, indicatorSize, 0);
			} else {
				layoutParams.setMargins(0, 0, 0, 0);
			}
			indicatorView = new TextView(getContext());
			indicatorView.setGravity(Gravity.CENTER);
			selectedIndicators.addView(indicatorView, layoutParams);
		}
	}

	/**
	 * 轮播滚动间隔设置
	 * 
	 * @param context
	 */
	private void setViewPagerScroller(Context context) {
		try {
			// Swaps the pager's private mScroller through reflection so page animations take
			// loopDuration; if that fails, the trace is printed and the default scroller stays.
			Field loopViewPager = ViewPager.class.getDeclaredField("mScroller");
			loopViewPager.setAccessible(true);
			FixedSpeedScroller loopScroller = new FixedSpeedScroller(context,
					new AccelerateInterpolator());
			loopScroller.setDuration(loopDuration);
			loopViewPager.set(viewPager, loopScroller);
			loopViewPager.setAccessible(false);
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	/**
	 * 开始轮播
	 */
	public final void startLoop() {
		if (loopEnabled) {
			// Clearing first leaves one pending message, so repeated calls (attach, setLoopData,
			// touch up) don't stack chains that would advance pages faster.
			loopHandler.removeCallbacksAndMessages(null);
			loopHandler.sendEmptyMessageDelayed(5, getLoopIntervalTime());
		}
	}
	
	/**
	 * 添加滑动监听器
	 * @param listener
	 */
	public void addOnPageChangeListener(OnPageChangeListener listener){
		viewPager.addOnPageChangeListener(listener);
	}

	/**
	 * 停止轮播
	 */
	public final void stopLoop() {
		loopHandler.removeCallbacksAndMessages(null);
	}

	public int getLoopIntervalTime() {
		// Any value below 1500 ms is written back as 1500, so setLoopIntervalTime(800) gives 1500
		// ms waits.
		if (loopIntervalTime < 1500) {
			loopIntervalTime = 1500;
		}
		return loopIntervalTime;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts the chain whenever the view is attached again; the detach side clears pending
		// messages so the handler stops moving a detached pager.
		startLoop();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopLoop();
	}

	/**
	 * 返回循环视图内的ViewPager视图
	 * 
	 * @return ViewPager循环视图
	 */
	public ViewPager getLoopViewPager() {
		return viewPager;
	}

	/**
	 * 设置指示器位置
	 */
	public void setIndicatorLocation(IndicatorLocation indicatorLocation) {
		this.indicatorLocation = indicatorLocation;
		// This changes only the dots' gravity inside the strip; the strip's own layout rules from
		// readAttributes stay as they were.
		applyIndicatorLocation();
	}

	private void applyIndicatorLocation() {
		// CENTER gives Gravity.CENTER; LEFT and RIGHT keep vertical centring.
		int gravity = Gravity.CENTER;
		if (indicatorLocation == IndicatorLocation.LEFT) {
			gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
		} else if (indicatorLocation == IndicatorLocation.RIGHT) {
			gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		}
		normalIndicators.setGravity(gravity);
		selectedIndicators.setGravity(gravity);
	}

	/**
	 * ViewPager适配器数据填充，必须在初始化的时候必须被调用，且必须保证bannerInfos不为空
	 * 
	 * @param bannerInfos
	 */
	public void setLoopData(ArrayList<BannerInfo> bannerInfos) {
		// Null or empty input throws here; an empty list would otherwise make the size modulo
		// below divide by zero.
		if (bannerInfos == null || bannerInfos.size() <= 0) {
			throw new NullPointerException(
					"LoopViewPagerLayout bannerInfos is null or bannerInfos.size() isEmpty");
		}
		this.bannerInfos.clear();
		this.bannerInfos.addAll(bannerInfos);
		// Visibility comes only from the XML attribute; when it is off, refreshIndicators doesn't
		// run and onPageScrolled returns early.
		if (indicatorVisible) {
			indicatorLayout.setVisibility(View.VISIBLE);
			refreshIndicators();
		} else {
			indicatorLayout.setVisibility(View.GONE);
		}
		// Each call builds a new adapter from the argument list and the click and item-view
		// listeners set at this moment.
		adapter = new LoopPagerAdapter(getContext(), bannerInfos,
				bannerItemClickListener, loadItemViewListener);
		viewPager.setAdapter(adapter);
		if (pageChangeListener == null) {
			pageChangeListener = new com.jalredor.viewpager.LoopViewPagerContainer.PageChangeListener();
			viewPager.addOnPageChangeListener(pageChangeListener);
		}

		// Short.MAX_VALUE / 2 is 16383; with 5 items 16383 % 5 = 3, so the start is 16380, a
		// multiple of the item count, with thousands of pages free in both directions.
		int halfDataLen = (Short.MAX_VALUE / 2) % bannerInfos.size();
		int centerPostion = (Short.MAX_VALUE / 2) - halfDataLen;
		viewPager.setCurrentItem(centerPostion);

		// Restarts the chain from the new position and drops any advance still pending.
		startLoop();
	}

	/**
	 * 设置循环播放滚动一次的时间
	 * 
	 * @param duration
	 */
	public void setLoopDuration(int duration) {
		this.loopDuration = duration;
	}

	/**
	 * 设置循环ViewPager轮播间隔时间，需要在setLoopData之前设置
	 * 
	 * @param time
	 */
	public void setLoopIntervalTime(int time) {
		// getLoopIntervalTime reads this before each post, so the next advance scheduled uses it,
		// with the 1500 ms floor.
		this.loopIntervalTime = time;
	}

	/**
	 * 设置轮播滚动变换样式
	 * 
	 * @param loopStyle
	 *            轮播滚动变换枚举值
	 */
	public void setLoopStyle(LoopStyle loopStyle) {
		// loopStyle must not be null; values 1 to 3 map as in readAttributes, and any other value
		// clears the transformer.
		this.loopStyle = loopStyle.getValue();
		if (this.loopStyle == 1) {
			viewPager.setPageTransformer(true, new DepthPageTransformer());
		} else if (this.loopStyle == 2) {
			viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
		} else if (this.loopStyle == 3) {
			viewPager.setPageTransformer(true, new ScalePageTransformer());
		} else {
			viewPager.setPageTransformer(false, null);
		}
	}

	/**
	 * 设置view的点击事件
	 * 
	 * @param bannerItemClickListener
	 */
	public void setOnBannerItemClickListener(
			OnBannerItemClickListener bannerItemClickListener) {
		// Only stored here; it reaches the adapter the next time setLoopData runs.
		this.bannerItemClickListener = bannerItemClickListener;
	}

	/**
	 * 设置条目视图加载监听
	 * 
	 * @param listener
	 */
	public void setOnLoadItemViewListener(OnLoadItemViewListener listener) {
		// Like the click listener, it is passed to a new adapter only by setLoopData.
		this.loadItemViewListener = listener;
	}

	/**
	 * Of its three callbacks, only onPageScrolled does any work: it moves the selected dot in step
	 * with the scroll.
	 */
	final class PageChangeListener implements OnPageChangeListener {
		private com.jalredor.viewpager.LoopViewPagerContainer container = LoopViewPagerContainer.this;

		@Override
		public final void onPageScrollStateChanged(int state) {
		}

		@Override
		public final void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			// Returns early when the dots are hidden, and with a single item, where the divisor
			// below would be zero.
			if ((container.adapter.getCount() <= 0) || (!container.indicatorVisible))
				return;
			if (container.bannerInfos.size() <= 1)
				return;
			// With 4 items, position 16382 (16382 % 4 = 2) and offset 0.5 give (2 + 0.5) / 3 ≈
			// 0.83 of totalDistance.
			float fractionX = ((position % container.bannerInfos.size() + positionOffset) / (container.bannerInfos.size() - 1));

			// Scrolling from the last item to the first gives values such as (3 + 0.5) / 3; the
			// clamp holds the dot at the end until position % size returns to 0 and it jumps back.
			if (fractionX >= 1.0F) {
				fractionX = 1.0F;
			}

			// The translation is relative to the dot's laid-out spot over the first normal dot, so
			// 0 is the first item and totalDistance is the last.
			ViewCompat.setTranslationX(container.selectedIndicator, fractionX * totalDistance);
		}

		@Override
		public final void onPageSelected(int paramInt) {
		}
	}
}
