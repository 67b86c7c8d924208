/*
 * Opens SecondSortsBrandActivity with the id of the category at a fixed position as "categoryId",
 * reading CategoryGridAdapter's list at click time. Unlike BrandClickListener, it adds no
 * from_where extra.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.activity.SecondSortsBrandActivity;

final class CategoryClickListener implements View.OnClickListener{

    private CategoryGridAdapter adapter;
    private int position;

    CategoryClickListener(CategoryGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, SecondSortsBrandActivity.class);
        intent.putExtra("categoryId",adapter.categories.get(position).getId());
        adapter.context.startActivity(intent);
    }

}
