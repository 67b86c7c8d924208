/*
 * Holds a nested RecyclerView for the trial center's info row. Each bind gives it a new vertical
 * LinearLayoutManager and an InFoRyAdapter built from the given TrialCenterBean, so nothing is
 * reused between binds.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixmevan.meirenyu.Entity.TrialCenterBean;
import com.ixmevan.meirenyu.R;

public class TrialInfoHolder extends RecyclerView.ViewHolder{


    private RecyclerView recyclerView;
    private Context context;

    public TrialInfoHolder(View itemView,Context context) {

        super(itemView);
        this.context=context;
        this.recyclerView = (RecyclerView) itemView.findViewById(R.id.info_recyclerView);
    }

    /**
     * Creates a new layout manager and adapter on every call, replacing whatever the nested list
     * had before.
     */
    public final void bind(TrialCenterBean data){
        LinearLayoutManager layoutManager=new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        InFoRyAdapter adapter = new InFoRyAdapter(context,data);
        recyclerView.setAdapter(adapter);

    }
}
