/*
 * Bottom tab bar whose children are its tabs: after inflation each child is tagged with its index
 * and sent its clicks here. A tap marks that tab selected through setIndicator and then reports
 * its index to the listener. Every child must be a TextView, because setIndicator casts each one.
 */
package com.ixmevan.meirenyu.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.R;

/**
 * The main screen's bottom tabs: one TextView child per tab; a tap selects it and tells the
 * listener.
 */
public class FragmentIndicator extends LinearLayout implements View.OnClickListener {

    public interface OnIndicateListener {
        void onIndicate(int position);
    }

    private OnIndicateListener listener;

    public FragmentIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // The index stored as the tag is how onClick learns which tab was tapped.
            getChildAt(i).setTag(i);
            getChildAt(i).setOnClickListener(this);
        }
    }

    public void setOnIndicateListener(OnIndicateListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the tab at position as the selected one.
     */
    public void setIndicator(int position) {
        // Every tab is updated, so exactly one tab ends up pink and selected; a position outside
        // 0..count-1 leaves all of them gray.
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(getResources().getColor(i == position ? R.color.pink : R.color.gray));
        }
    }

    @Override
    public void onClick(View view) {
        // Selection is updated before the listener runs, so the listener already sees the new tab
        // marked.
        int position = (Integer) view.getTag();
        setIndicator(position);
        if (listener != null) {
            listener.onIndicate(position);
        }
    }
}
