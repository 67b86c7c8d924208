/*
 * Shows a vertical list of group-booking products inside one RecyclerView row. The constructor
 * attaches a vertical LinearLayoutManager and a RecyclerViewDecoration spaced by the m10dp
 * dimension with bottom spacing enabled. bindData creates the GroupListItemAdpter on first use and
 * afterwards passes each new list to addProducts.
 */
package com.ixmevan.meirenyu.home.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixmevan.meirenyu.Entity.GroupBookingListEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.GroupListItemAdpter;
import com.ixmevan.meirenyu.custom.RecyclerViewDecoration;

import java.util.List;

public class GroupListHolder extends RecyclerView.ViewHolder {
    private Context context;
    private RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private GroupListItemAdpter adapter;
    private RecyclerViewDecoration decoration;

    public GroupListHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        recyclerView = itemView.findViewById(R.id.recy);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        // Casting the dimension to int drops any fractional pixel.
        decoration = new RecyclerViewDecoration((int) context.getResources().getDimension(R.dimen.m10dp));
        recyclerView.addItemDecoration(decoration);
        decoration.enableBottom(true);
    }

    public final void bindData(List<GroupBookingListEntity.DatasBean.ProductsBean> list) {
        // Only the first list reaches the adapter's constructor. Later lists go through
        // addProducts and then a full notifyDataSetChanged, so the adapter decides whether they
        // join or replace earlier products.
        if (adapter == null) {
            adapter = new GroupListItemAdpter(context, list);

            recyclerView.setAdapter(adapter);
        } else {
            adapter.addProducts(list);
            adapter.notifyDataSetChanged();
        }
    }
}
