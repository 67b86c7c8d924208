/*
 * Lists store search results as single text rows showing each store title. Tapping a row opens the
 * store page and saves the title to the search history through SearchStoreClickListener. It works
 * like the product search adapter but holds StoreBean entries.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.SearchResultEntity;
import com.ixmevan.meirenyu.R;

import java.util.List;

/**
 * Function:  搜索下 ，搜索商家结果的Adapter
 */
@SuppressWarnings("ALL")
public final class SearchStoreAdapter extends BaseAdapter {

    final        Context                             context;
    List<SearchResultEntity.DatasBean.StoreBean> stores;

    public SearchStoreAdapter(Context context, List<SearchResultEntity.DatasBean.StoreBean> stores) {
        super();
        this.context = context;
        this.stores = stores;
    }

    /**
     * Empties the list in place and leaves a null list as it is.
     */
    public final void clear() {
        if (stores != null)
            stores.clear();
    }

    public final void setStores(List<SearchResultEntity.DatasBean.StoreBean> stores) {
        this.stores = stores;
    }

    @Override
    public final int getCount() {
        return stores == null ? 0 : stores.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.just_text, null);
        }
        // The name view is looked up on each bind since no holder is cached in the tag, and each
        // bind sets a fresh listener for this position.
        TextView nameView = (TextView) convertView.findViewById(R.id.name);
        nameView.setText(stores.get(position).getTitle());
        nameView.setOnClickListener(new SearchStoreClickListener(this, position, nameView));
        return convertView;
    }


}
