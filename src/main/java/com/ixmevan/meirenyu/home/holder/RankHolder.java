package com.ixmevan.meirenyu.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds the given item view and declares no fields or binding of its own.
 */
public class RankHolder  extends RecyclerView.ViewHolder {
    /**
     * Create a new RankHolder instance.
     */
    protected RankHolder(View itemView) {
        super(itemView);
    }
}
