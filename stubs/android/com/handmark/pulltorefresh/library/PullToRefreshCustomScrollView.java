/*
 * Stand-in for handmark PullToRefresh (com.handmark.pulltorefresh.library), which no registry
 * serves, written from the app's calls.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.extras.CustomScrollView;

/** Pull to refresh around a {@link CustomScrollView}; the home page's scrolling content. */
public class PullToRefreshCustomScrollView extends PullToRefreshBase<CustomScrollView> {

    public PullToRefreshCustomScrollView(Context context) {
        super(context);
    }

    public PullToRefreshCustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected CustomScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new CustomScrollView(context, attrs);
    }
}
