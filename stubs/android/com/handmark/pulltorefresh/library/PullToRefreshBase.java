/*
 * Stand-in for handmark PullToRefresh (com.handmark.pulltorefresh.library), which no registry
 * serves, written from the app's calls: a vertical LinearLayout that wraps a scrolling view and
 * turns a pull past that view's top or bottom edge into a refresh call.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the refreshable view between a header (shown when pulling from the start) and a footer
 * (shown when pulling from the end). Both sit just outside the layout's bounds; a pull scrolls
 * this layout so that one of them comes into view. Releasing after the header or footer is fully
 * shown starts a refresh, which lasts until {@link #onRefreshComplete()}.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which edges may be pulled. */
    public enum Mode {
        DISABLED,
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** Called for a refresh started from either edge. */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Called with the edge a refresh was started from. */
    public interface OnRefreshListener2<V extends View> {
        /** Pulled down from the start (top). */
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        /** Pulled up from the end (bottom). */
        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The content moves one pixel for this many pixels of finger travel. */
    private static final float FRICTION = 2f;
    private static final int INDICATOR_HEIGHT_DP = 60;

    private static final String START_PULL = "下拉刷新";
    private static final String START_RELEASE = "松开刷新";
    private static final String START_REFRESHING = "正在刷新...";
    private static final String END_PULL = "上拉加载更多";
    private static final String END_RELEASE = "松开加载";
    private static final String END_REFRESHING = "正在加载...";

    private final T refreshableView;
    private final TextView headerView;
    private final TextView footerView;
    private final int indicatorHeight;
    private final int touchSlop;

    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    private float initialX;
    private float initialY;
    private boolean dragging;
    private boolean draggingFromStart;
    private boolean refreshing;
    private boolean built;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The refreshable view takes the XML padding; on this layout it would shift the header.
        setPadding(0, 0, 0, 0);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                INDICATOR_HEIGHT_DP, getResources().getDisplayMetrics());

        headerView = createIndicator(context, START_PULL);
        LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, indicatorHeight);
        headerParams.topMargin = -indicatorHeight;
        addView(headerView, headerParams);

        refreshableView = createRefreshableView(context, attrs);
        // The view was built from this layout's XML attributes so that it gets their styling
        // (divider, scrollbars, padding...); these ones belong to this layout alone.
        refreshableView.setId(View.NO_ID);
        refreshableView.setVisibility(View.VISIBLE);
        refreshableView.setBackground(null);
        refreshableView.setAlpha(1f);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        footerView = createIndicator(context, END_PULL);
        LayoutParams footerParams = new LayoutParams(LayoutParams.MATCH_PARENT, indicatorHeight);
        footerParams.bottomMargin = -indicatorHeight;
        addView(footerView, footerParams);
        built = true;
    }

    /** Children given in XML go into the wrapped view, when it can hold them (a scroll view). */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (built && refreshableView instanceof ViewGroup && !(refreshableView instanceof AdapterView)) {
            ((ViewGroup) refreshableView).addView(child, params);
        } else {
            super.addView(child, index, params);
        }
    }

    /** Builds the wrapped view; called once, from the constructor. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode == null ? Mode.DISABLED : mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
    }

    /** Ends the running refresh and hides the header or footer. Does nothing if none runs. */
    public final void onRefreshComplete() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        headerView.setText(START_PULL);
        footerView.setText(END_PULL);
        if (!dragging) {
            scrollTo(0, 0);
        }
    }

    /** True when the wrapped view shows its first content at its top edge. */
    protected boolean isReadyForPullStart() {
        return !refreshableView.canScrollVertically(-1);
    }

    /** True when the wrapped view shows its last content at its bottom edge. */
    protected boolean isReadyForPullEnd() {
        return !refreshableView.canScrollVertically(1);
    }

    static boolean isListAtStart(AbsListView list) {
        if (list.getCount() == 0 || list.getChildCount() == 0) {
            return true;
        }
        return list.getFirstVisiblePosition() == 0
                && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }

    static boolean isListAtEnd(AbsListView list) {
        int count = list.getCount();
        int children = list.getChildCount();
        if (count == 0 || children == 0) {
            return true;
        }
        return list.getLastVisiblePosition() == count - 1
                && list.getChildAt(children - 1).getBottom()
                        <= list.getHeight() - list.getPaddingBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canPull()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialX = event.getX();
                initialY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPulled(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging && !canPull()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing inside took the touch: keep watching it for a pull.
                initialX = event.getX();
                initialY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPulled(event);
                }
                if (dragging) {
                    showPull(event.getY() - initialY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (!refreshing) {
                        scrollTo(0, 0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canPull() {
        return mode != Mode.DISABLED && !refreshing;
    }

    /** Starts a drag once the finger has moved vertically past the slop towards a pullable edge. */
    private void startDragIfPulled(MotionEvent event) {
        float dy = event.getY() - initialY;
        float dx = event.getX() - initialX;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        if (dy > 0 && mode.permitsPullFromStart() && isReadyForPullStart()) {
            draggingFromStart = true;
        } else if (dy < 0 && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
            draggingFromStart = false;
        } else {
            return;
        }
        dragging = true;
        initialY = event.getY();
    }

    /** Moves the content by the pull (finger travel since the drag started) and updates the label. */
    private void showPull(float fingerTravel) {
        float travel = draggingFromStart ? fingerTravel : -fingerTravel;
        int distance = Math.round(Math.max(0f, travel) / FRICTION);
        boolean farEnough = distance >= indicatorHeight;
        if (draggingFromStart) {
            headerView.setText(farEnough ? START_RELEASE : START_PULL);
            scrollTo(0, -distance);
        } else {
            footerView.setText(farEnough ? END_RELEASE : END_PULL);
            scrollTo(0, distance);
        }
    }

    private void release() {
        if (Math.abs(getScrollY()) < indicatorHeight) {
            headerView.setText(START_PULL);
            footerView.setText(END_PULL);
            scrollTo(0, 0);
            return;
        }
        refreshing = true;
        if (draggingFromStart) {
            headerView.setText(START_REFRESHING);
            scrollTo(0, -indicatorHeight);
        } else {
            footerView.setText(END_REFRESHING);
            scrollTo(0, indicatorHeight);
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
        if (onRefreshListener2 != null) {
            if (draggingFromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private static TextView createIndicator(Context context, String text) {
        TextView indicator = new TextView(context);
        indicator.setGravity(Gravity.CENTER);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        indicator.setTextColor(Color.GRAY);
        indicator.setText(text);
        return indicator;
    }
}
