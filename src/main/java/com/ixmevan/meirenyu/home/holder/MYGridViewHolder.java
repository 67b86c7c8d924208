/*
 * Shows brand categories as round icons with names in a MyGridView inside a RecyclerView row.
 * setBrands stores the list on the holder, and the inner BrandGridAdapter reads it directly, so
 * after the first call it only notifies the adapter. getView recycles cells through a BrandItemTag
 * and attaches a BrandCategoryClickListener given the adapter and the position.
 */
package com.ixmevan.meirenyu.home.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.NavigationEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.custom.CircleImageView;
import com.ixmevan.meirenyu.view.MyGridView;
import com.bumptech.glide.Glide;

import java.util.List;

public class MYGridViewHolder extends RecyclerView.ViewHolder {
    Context context;
    private MyGridView gridView;
    private BrandGridAdapter adapter;


    private String logTag = getClass().getSimpleName();
    List<NavigationEntity.DatasBean.BrandCategoryBean> brandCategories;

    public MYGridViewHolder(View itemView, Context context, int itemLayout) {
        super(itemView);
        gridView = itemView.findViewById(R.id.mg_brand);
        this.context = context;
    }

    /**
     * Creates and attaches the adapter only on the first call; later lists replace the shared
     * field and trigger a refresh.
     */
    public final void setBrands(List<NavigationEntity.DatasBean.BrandCategoryBean> brandCategories) {
        this.brandCategories = brandCategories;
        if (adapter == null) {
            adapter = new BrandGridAdapter();
            gridView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    final class BrandGridAdapter extends BaseAdapter {
        /**
         * Gives code that holds only the adapter a reference to the enclosing holder.
         */
        final MYGridViewHolder holder = MYGridViewHolder.this;



        @Override
        public int getCount() {

            // Requires setBrands to have stored a non-null list before the grid asks for its
            // count.
            return brandCategories.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            BrandItemTag tag;

            // New cells are inflated from brand_item, with their icon and name views cached in a
            // BrandItemTag; recycled cells reuse the tag.
            if (convertView == null) {
                tag = new BrandItemTag();
                convertView = LayoutInflater.from(context).inflate(R.layout.brand_item, parent, false);
                tag.icon = (CircleImageView) convertView.findViewById(R.id.brand_icon);
                tag.name=(TextView)convertView.findViewById(R.id.tv_brand_name);
                convertView.setTag(tag);
            } else {
                tag = (BrandItemTag) convertView.getTag();
            }
            // Each bind sets the icon, the name and a fresh listener that carries the current
            // position. The icon loads without the shared AppUtils image options.
            if (brandCategories != null) {
                Glide.with(context).load(brandCategories.get(position).getImgurl()).into(tag.icon);
                tag.name.setText(brandCategories.get(position).getTitle());
                convertView.setOnClickListener(new BrandCategoryClickListener(this, position));
            }


            return convertView;
        }

        /**
         * Holds a cell's icon and name views so recycled cells skip findViewById.
         */
        final class BrandItemTag {
            CircleImageView icon;
            TextView name;
        }
    }
}
