/*
 * Shows luxury goods in a three-column vertical grid inside one RecyclerView row. The constructor
 * only builds the GridLayoutManager. bindData attaches it, adds a decoration with m5dp spacing on
 * all four sides, and either creates the LuxuryItemAdapter or hands later lists to setGoods and
 * refreshes.
 */
package com.ixmevan.meirenyu.home.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixmevan.meirenyu.Entity.LuxuryProucetsEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.LuxuryItemAdapter;
import com.ixmevan.meirenyu.custom.RecyclerViewDecoration;

import java.util.List;

public class LuxuryViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private RecyclerView recyclerView;
    private RecyclerViewDecoration decoration;
    private final GridLayoutManager gridLayoutManager;
    private LuxuryItemAdapter adapter;

    public LuxuryViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        recyclerView = itemView.findViewById(R.id.recy);
        gridLayoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
    }

    public final void bindData(final List<LuxuryProucetsEntity.DatasBean.ProductCommendBean.GoodslistBean> list) {
        // The layout manager is attached only here, so the RecyclerView has none until the first
        // bindData.
        recyclerView.setLayoutManager(gridLayoutManager);


        if (decoration == null) {
            decoration = new RecyclerViewDecoration((int) context.getResources().getDimension(R.dimen.m5dp));

            decoration.enableLeft(true);
            decoration.enableRight(true);
            decoration.enableTop(true);
            decoration.enableBottom(true);

            // A decoration is created and added on the first call to bindData only.
            recyclerView.addItemDecoration(decoration);
        }
        // The first list goes to the adapter's constructor; later lists go to setGoods, followed
        // by a full refresh.
        if (adapter == null) {
            adapter = new LuxuryItemAdapter(context, list);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setGoods(list);
            adapter.notifyDataSetChanged();
        }
    }
}
