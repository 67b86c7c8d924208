/*
 * Shows a trial center in two fixed rows. Row 0 uses the TrialTitleRyAdapter holder and row 1 uses
 * a TrialInfoHolder that hosts a nested list. Both rows receive the same TrialCenterBean.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixmevan.meirenyu.Entity.TrialCenterBean;
import com.ixmevan.meirenyu.R;

public class TrialCenterAdapter extends RecyclerView.Adapter{
    private Context context;
    private TrialCenterBean data ;

    public TrialCenterAdapter(Context context, TrialCenterBean data) {
        this.context = context;
        this.data = data;
    }


    /**
     * Position is the view type, so row 0 and row 1 each get their own holder class.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        switch (viewType) {

            case 0:
                holder = new TrialTitleRyAdapter(LayoutInflater.from(context).inflate(R.layout.ry_title_trial, parent, false),context);
                break;
            case 1:
                holder = new TrialInfoHolder(LayoutInflater.from(context).inflate(R.layout.ry_info_trial, parent, false),context);


        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not a TrialTitleRyAdapter is taken as a TrialInfoHolder, which holds
        // because only two view types exist.
        if (holder instanceof TrialTitleRyAdapter) {
            ((TrialTitleRyAdapter) holder).bindTitles(position,data);
        } else {
            ((TrialInfoHolder) holder).bind(data);
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }

}
