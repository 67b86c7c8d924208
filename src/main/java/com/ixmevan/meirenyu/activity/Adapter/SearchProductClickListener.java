/*
 * Opens ProductDetailsActivity for the clicked search result, passing its id under "id", then adds
 * the row's displayed text to the search history via SpCache.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixmevan.meirenyu.activity.ProductDetailsActivity;
import com.ixmevan.meirenyu.common.SpCache;

/**
 * Function: 搜索下，商品搜索选项的点击事件
 */
final class SearchProductClickListener implements View.OnClickListener {

    private int       position;
    private SearchProductAdapter adapter;
    private TextView  nameView;

    SearchProductClickListener(SearchProductAdapter adapter, int position, TextView nameView) {
        this.adapter = adapter;
        this.position = position;
        this.nameView = nameView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ProductDetailsActivity.class);
        intent.putExtra("id", adapter.products.get(position).getId());
        adapter.context.startActivity(intent);
        // History is recorded from the text view's current text rather than from the list entry,
        // after the activity has been started.
        SpCache.addSearchHistory(nameView.getText().toString());
    }
}
