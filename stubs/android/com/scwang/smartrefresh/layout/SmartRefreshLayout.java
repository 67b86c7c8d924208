/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves,
 * written from the app's calls: a container around one content view. Pulling the content down
 * from its top edge (or up from its bottom edge) and letting go past the trigger distance calls
 * the refresh (or load-more) listener; the layout then holds the pulled position, showing a line
 * of status text in the uncovered space, until the caller finishes it.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.c.a_2;
import com.scwang.smartrefresh.layout.c.b;

public class SmartRefreshLayout extends ViewGroup implements h {

    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int PULLING_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    /** The content moves one pixel for this many pixels of finger travel. */
    private static final float FRICTION = 2f;
    private static final int TRIGGER_DP = 60;
    private static final long ANIMATION_MS = 250;

    private final int triggerDistance;
    private final int touchSlop;
    private final Paint textPaint;

    private b refreshListener;
    private a_2 loadMoreListener;

    private int state = IDLE;
    /** Vertical shift of the content: above 0 when pulled down, below 0 when pulled up. */
    private float offset;
    /** Shown while the content slides back after a finish call; null otherwise. */
    private String finishText;
    private ValueAnimator animator;

    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        triggerDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TRIGGER_DP,
                getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        setWillNotDraw(false);
    }

    /** Sets the listener of a pull-down refresh; without one the top edge cannot be pulled. */
    public void a(b listener) {
        refreshListener = listener;
    }

    /** Sets the listener of a pull-up load-more; without one the bottom edge cannot be pulled. */
    public void a(a_2 listener) {
        loadMoreListener = listener;
    }

    /** Ends a refresh: the content slides back to its place. Does nothing when not refreshing. */
    public void e() {
        if (state == REFRESHING) {
            state = IDLE;
            finishText = "刷新完成";
            animateTo(0);
        }
    }

    /** Ends a load-more: the content slides back to its place. Does nothing when not loading. */
    public void f() {
        b(true);
    }

    /** Ends a load-more that succeeded or failed, saying which while the content slides back. */
    public void b(boolean success) {
        if (state == LOADING) {
            state = IDLE;
            finishText = success ? "加载完成" : "加载失败";
            animateTo(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(maxWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(maxHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int left = getPaddingLeft();
            int top = getPaddingTop();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            child.setTranslationY(offset);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return super.dispatchTouchEvent(ev);
        }
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastY = y;
                dragging = false;
                super.dispatchTouchEvent(ev);
                // Kept even when no child takes the press, so a pull on plain content still works.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    dragTo(offset + (y - lastY) / FRICTION);
                    lastY = y;
                    return true;
                }
                if (startsPull(x, y)) {
                    dragging = true;
                    lastY = y;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            default:
                return dragging || super.dispatchTouchEvent(ev);
        }
    }

    /** Whether a move to (x, y) begins a pull: far enough, mostly vertical, at an edge. */
    private boolean startsPull(float x, float y) {
        if (state != IDLE) {
            return false;
        }
        float dy = y - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(x - downX)) {
            return false;
        }
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (dy > 0 && refreshListener != null && !canScroll(content, -1, downX, downY)) {
            state = PULLING_DOWN;
        } else if (dy < 0 && loadMoreListener != null && !canScroll(content, 1, downX, downY)) {
            state = PULLING_UP;
        } else {
            return false;
        }
        if (animator != null) {
            animator.cancel();
        }
        finishText = null;
        return true;
    }

    /**
     * Whether the view at (x, y), in this layout's coordinates, or one of its descendants under
     * that point can still scroll in the direction (-1 up, 1 down).
     */
    private boolean canScroll(View content, int direction, float x, float y) {
        if (content == null) {
            return false;
        }
        return canScrollAt(content, direction, x - content.getLeft() - content.getTranslationX(),
                y - content.getTop() - content.getTranslationY());
    }

    private static boolean canScrollAt(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScrollAt(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void dragTo(float value) {
        int limit = getHeight() > 0 ? getHeight() / 2 : triggerDistance * 3;
        if (state == PULLING_DOWN) {
            setOffset(Math.max(0, Math.min(value, limit)));
        } else if (state == PULLING_UP) {
            setOffset(Math.min(0, Math.max(value, -limit)));
        }
    }

    /** Let go: past the trigger the listener is called, otherwise the content slides back. */
    private void release() {
        if (state == PULLING_DOWN && offset >= triggerDistance) {
            state = REFRESHING;
            animateTo(triggerDistance);
            refreshListener.a(this);
        } else if (state == PULLING_UP && -offset >= triggerDistance) {
            state = LOADING;
            animateTo(-triggerDistance);
            loadMoreListener.b(this);
        } else {
            state = IDLE;
            animateTo(0);
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (offset == 0) {
                    finishText = null;
                }
            }
        });
        animator.start();
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (offset == 0) {
            return;
        }
        float centerX = getWidth() / 2f;
        float textMiddle = (textPaint.descent() + textPaint.ascent()) / 2;
        if (offset > 0) {
            float middle = getPaddingTop() + offset / 2;
            canvas.drawText(headerText(), centerX, middle - textMiddle, textPaint);
        } else {
            float middle = getHeight() - getPaddingBottom() + offset / 2;
            canvas.drawText(footerText(), centerX, middle - textMiddle, textPaint);
        }
    }

    private String headerText() {
        if (state == REFRESHING) {
            return "正在刷新...";
        }
        if (finishText != null) {
            return finishText;
        }
        return offset >= triggerDistance ? "释放立即刷新" : "下拉刷新";
    }

    private String footerText() {
        if (state == LOADING) {
            return "正在加载...";
        }
        if (finishText != null) {
            return finishText;
        }
        return -offset >= triggerDistance ? "释放立即加载" : "上拉加载更多";
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
