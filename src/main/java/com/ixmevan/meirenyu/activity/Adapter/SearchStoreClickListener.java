/*
 * Opens MerchantActivity for the clicked store, passing 1 as "from_where" and the store id as
 * "linkvalue", then adds the row's text to the search history.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixmevan.meirenyu.activity.MerchantActivity;
import com.ixmevan.meirenyu.common.SpCache;

/**
 * Function:  搜索下，商家搜索选项的监听器
 */
final class SearchStoreClickListener implements View.OnClickListener {

    private       int               position;
    private       SearchStoreAdapter adapter;
    private final TextView          nameView;

    SearchStoreClickListener(SearchStoreAdapter adapter, int position, TextView nameView) {
        this.adapter = adapter;
        this.position = position;
        this.nameView = nameView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, MerchantActivity.class);
        intent.putExtra("from_where", 1);
        // The store id is read from the adapter's current list at click time, so it follows any
        // list set by setStores.
        intent.putExtra("linkvalue", adapter.stores.get(position).getId());
        adapter.context.startActivity(intent);
        SpCache.addSearchHistory(nameView.getText().toString());
    }
}
