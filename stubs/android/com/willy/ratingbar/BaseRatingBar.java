/*
 * Stand-in for the willy rating bar (com.willy.ratingbar), which no registry serves, written from
 * the app's calls: a row of five stars drawn as plain shapes. A tap or drag on the row sets the
 * rating to the whole star under the finger and tells the listener when it changed.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class BaseRatingBar extends View {

    /** Told the new rating after the user changed it. */
    public interface a_2 {
        void a(float rating);
    }

    private static final int NUM_STARS = 5;
    private static final int STAR_DP = 24;
    private static final int SPACING_DP = 4;

    private final int starSize;
    private final int spacing;
    private final Paint filledPaint;
    private final Paint emptyPaint;
    private final Path starPath = new Path();

    private float rating;
    private a_2 listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        starSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, STAR_DP,
                getResources().getDisplayMetrics());
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SPACING_DP,
                getResources().getDisplayMetrics());
        filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        filledPaint.setColor(Color.parseColor("#FFB400"));
        filledPaint.setStyle(Paint.Style.FILL);
        emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        emptyPaint.setColor(Color.LTGRAY);
        emptyPaint.setStyle(Paint.Style.FILL);
    }

    public void setOnRatingChangeListener(a_2 listener) {
        this.listener = listener;
    }

    /** Sets the rating, kept between 0 and 5; the listener is not called. */
    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(NUM_STARS, rating));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + NUM_STARS * starSize + (NUM_STARS - 1) * spacing;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop();
        for (int i = 0; i < NUM_STARS; i++) {
            float left = getPaddingLeft() + i * (starSize + spacing);
            float filled = Math.max(0, Math.min(1, rating - i));
            buildStar(left, top);
            canvas.drawPath(starPath, emptyPaint);
            if (filled > 0) {
                // A part-filled star shows its left part in colour.
                canvas.save();
                canvas.clipRect(left, top, left + starSize * filled, top + starSize);
                canvas.drawPath(starPath, filledPaint);
                canvas.restore();
            }
        }
    }

    /** A five-pointed star filling the square of starSize at (left, top). */
    private void buildStar(float left, float top) {
        float radius = starSize / 2f;
        float inner = radius * 0.4f;
        float cx = left + radius;
        float cy = top + radius;
        starPath.reset();
        for (int point = 0; point < 10; point++) {
            double angle = Math.PI / 2 + point * Math.PI / 5;
            float r = point % 2 == 0 ? radius : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (point == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP);
                float x = event.getX() - getPaddingLeft();
                // The star under the finger and all before it; left of the first star gives 1.
                int stars = (int) Math.ceil(x / (starSize + spacing));
                float newRating = Math.max(1, Math.min(NUM_STARS, stars));
                if (newRating != rating) {
                    setRating(newRating);
                    if (listener != null) {
                        listener.a(newRating);
                    }
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
