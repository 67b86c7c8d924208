/*
 * Opens ProductDetailsActivity for the good at a fixed row of a NewArrivalAdapter, passing its id
 * under the "id" extra.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.activity.ProductDetailsActivity;

/**
 * Function: “新品上市”条目的点击事件
 */
final class NewArrivalClickListener implements View.OnClickListener {

    private int position;
    private NewArrivalAdapter adapter;

    NewArrivalClickListener(NewArrivalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ProductDetailsActivity.class);
        // The id is read at click time, so it comes from whatever list setGoods last installed.
        intent.putExtra("id", adapter.goods.get(position).getId());
        adapter.context.startActivity(intent);
    }
}
