/*
 * Shows merchants in a two-column vertical grid inside one RecyclerView row. The constructor
 * builds the GridLayoutManager, and bindData attaches it and either creates the
 * MerchantItemAdapter with the merchant data or passes later data to setData and refreshes.
 */
package com.ixmevan.meirenyu.home.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixmevan.meirenyu.Entity.MerchantResponseEntiry;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.MerchantItemAdapter;

public class MerchantHolder extends RecyclerView.ViewHolder {
    private Context context;
    private RecyclerView recyclerView;
    private final GridLayoutManager gridLayoutManager;
    private MerchantItemAdapter adapter;

    public MerchantHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        recyclerView = itemView.findViewById(R.id.recy);
        gridLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
    }

    public final void bindData(final MerchantResponseEntiry.DatasBean merchants) {
        // The layout manager is attached only here, so the RecyclerView has none until the first
        // bindData.
        recyclerView.setLayoutManager(gridLayoutManager);

        // The first data goes to the adapter's constructor; later data goes through setData,
        // followed by a full notifyDataSetChanged.
        if (adapter == null) {
            adapter = new MerchantItemAdapter(context, merchants);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(merchants);
            adapter.notifyDataSetChanged();
        }
    }

}
