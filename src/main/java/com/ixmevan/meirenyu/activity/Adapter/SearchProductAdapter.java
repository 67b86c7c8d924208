/*
 * Lists product search results as single text rows showing each title. Tapping a row opens its
 * product detail page and records the title in the search history through
 * SearchProductClickListener. The context and product list are package-visible so that listener
 * can read them.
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
 * Function:  搜索下 ，搜索商品结果的Adapter
 */
@SuppressWarnings("ALL")
public final class SearchProductAdapter extends BaseAdapter {

    final   Context                             context;
    List<SearchResultEntity.DatasBean.ProductBean> products;

    public SearchProductAdapter(Context context, List<SearchResultEntity.DatasBean.ProductBean> products) {
        super();
        getClass().getSimpleName();
        this.context = context;
        this.products = products;
    }

    /**
     * Empties the list in place; a null list is left as it is.
     */
    public final void clear() {
        if (products != null)
            products.clear();
    }

    public final void setProducts(List<SearchResultEntity.DatasBean.ProductBean> products) {
        this.products = products;
    }

    @Override
    public final int getCount() {
        return products == null ? 0 : products.size();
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
            // Views are not tagged with a holder, so the name view is looked up on every bind.
            convertView = LayoutInflater.from(context).inflate(R.layout.just_text, null);
        }
        TextView nameView = (TextView) convertView.findViewById(R.id.name);
        nameView.setText(products.get(position).getTitle());
        // A new listener replaces the previous one on each bind, so a recycled row acts for its
        // current position.
        nameView.setOnClickListener(new SearchProductClickListener(this, position, nameView));
        return convertView;
    }


}
