/*
 * RecyclerView view holder for a row that hosts a nested, horizontally scrolling RecyclerView of
 * titles. The constructor finds the inner list and builds its layout manager once per holder.
 * bindTitles then attaches that manager and a new TitleRyAdapter over the given data, but only for
 * position 0.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixmevan.meirenyu.Entity.TrialCenterBean;
import com.ixmevan.meirenyu.R;

public class TrialTitleRyAdapter extends RecyclerView.ViewHolder {
    private Context context;
    private RecyclerView mRecyclerView;
    private final LinearLayoutManager linearLayoutManager;

    public TrialTitleRyAdapter(View itemView, Context context) {
        super(itemView);
        this.context = context;
        itemView.findViewById(R.id.tv_ry_timetitle);
        itemView.findViewById(R.id.tv_ry_time);
        mRecyclerView = (RecyclerView) itemView.findViewById(R.id.title_recyclerView);
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Other positions leave the inner list as it was, so a recycled holder keeps whatever adapter
     * it last had.
     */
    public final void bindTitles(int position, TrialCenterBean datas) {
        if (position == 0) {
            // The manager is built per holder, and RecyclerView does not allow one layout manager
            // to serve two lists.
            mRecyclerView.setLayoutManager(linearLayoutManager);
            RecyclerView.Adapter mAdapter = new TitleRyAdapter(context, datas);
            mRecyclerView.setAdapter(mAdapter);
        }
    }
}
