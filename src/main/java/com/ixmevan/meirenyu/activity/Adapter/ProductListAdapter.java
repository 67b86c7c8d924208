/*
 * Lists ProductInfo records as rows that reuse the item_collect layout, showing each product's
 * title, price and an image loaded through Glide. Tapping a row passes this adapter and the
 * position to ProductListClickListener, which reads the items and context fields to open product
 * details.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.db.ProductInfo;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public final class ProductListAdapter extends BaseAdapter{

    /**
     * Package-visible so ProductListClickListener can look up the tapped product by position.
     */
    ArrayList<ProductInfo> items;
    Context context;

    public ProductListAdapter(Context context, ArrayList<ProductInfo> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows reuse their inflated view and the holder kept in its tag.
        if (convertView == null){
            convertView = View.inflate(context, R.layout.item_collect, null);
        }

        ProductListViewHolder viewHolder = (ProductListViewHolder) convertView.getTag();
        if (viewHolder == null){
            viewHolder = new ProductListViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        viewHolder.title.setText(items.get(position).getTitle());
        // The price string is shown as stored, without the ¥ prefix that CollectAdapter adds.
        viewHolder.price.setText(items.get(position).getPrice());
        Glide.with(context).load(items.get(position).getImgUrl()).apply(AppUtils.getImageOptions()).into(viewHolder.image);

        // A fresh listener per bind captures the current position.
        viewHolder.container.setOnClickListener(new ProductListClickListener(this, position));

        return convertView;
    }

    /**
     * Caches the image, title, price and row container of an item_collect row.
     */
    static final class ProductListViewHolder{

        ImageView image;
        TextView title;
        TextView price;
        LinearLayout container;

        public ProductListViewHolder(View rootview){
            rootview.findViewById(R.id.item_collect_btn);
            image = (ImageView) rootview.findViewById(R.id.item_iv_collect_image);
            title = (TextView) rootview.findViewById(R.id.item_tv_collect_title);
            rootview.findViewById(R.id.item_tv_collect_desc);
            price = (TextView) rootview.findViewById(R.id.item_tv_collect_price);
            container = (LinearLayout) rootview.findViewById(R.id.ll_item);
        }
    }
}
