/*
 * Integer codes for the five states that LoadingView.setState handles, numbered 1 (loading) to 5
 * (dismissed).
 */
package com.ixmevan.meirenyu.view.loading;

/**
 * 数据加载中状态
 *
 */

public final class LoadingState {
    /**
     * The Constant STATE_LOADING.
     */
    public static final int STATE_LOADING = 1;

    /**
     * The Constant STATE_EMPTY.
     */
    public static final int STATE_EMPTY = 2;

    /**
     * The Constant STATE_NO_NET.
     */
    public static final int STATE_NO_NET = 3;

    /**
     * The Constant STATE_ERROR.
     */
    public static final int STATE_ERROR = 4;

    public static final int STATE_DISMISS = 5;


    private static final int[] STATES = new int[]{STATE_LOADING, STATE_EMPTY, STATE_NO_NET, STATE_ERROR, STATE_DISMISS};

    /**
     * Returns a clone, so callers cannot change the shared array; the order is 1, 2, 3, 4, 5.
     */
    public static int[] values() {
        return (int[]) STATES.clone();
    }

    protected LoadingState() {
    }
}
