/*
 * Item decoration that gives every item the same space on each side that was switched on, and 0 on
 * the rest.
 */
package com.ixmevan.meirenyu.custom;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 条目间距：每个条目在启用的各边留出 space 像素的空白（默认各边都不留）。
 */
public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private boolean left;
    private boolean top;
    private boolean right;
    private boolean bottom;

    public RecyclerViewDecoration(int space) {
        this.space = space;
    }

    public void enableLeft(boolean enable) {
        left = enable;
    }

    public void enableTop(boolean enable) {
        top = enable;
    }

    public void enableRight(boolean enable) {
        right = enable;
    }

    public void enableBottom(boolean enable) {
        bottom = enable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The flags are read on every call, so enable... changes take effect at the next layout
        // pass.
        outRect.set(left ? space : 0, top ? space : 0, right ? space : 0, bottom ? space : 0);
    }
}
