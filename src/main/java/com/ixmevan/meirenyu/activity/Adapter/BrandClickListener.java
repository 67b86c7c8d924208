/*
 * Launches SecondSortsBrandActivity for the brand at a fixed position, reading the adapter's brand
 * list at click time. It passes the brand's id under "categoryId" plus from_where 1, an extra that
 * category launches through CategoryClickListener leave out.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.activity.SecondSortsBrandActivity;

final class BrandClickListener implements View.OnClickListener {

    private BrandAdapter adapter;
    private int position;

    BrandClickListener(BrandAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, SecondSortsBrandActivity.class);
        intent.putExtra("categoryId",adapter.brands.get(position).getId());
        intent.putExtra("from_where",1);
        adapter.context.startActivity(intent);
    }
}
