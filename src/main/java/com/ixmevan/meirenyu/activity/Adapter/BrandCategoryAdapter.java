/*
 * Shows product thumbnails for an order, at most the first three products. The screen width is
 * read once in the constructor. Each getView call sets the row's ImageView to a square a quarter
 * of that width, loads the product's image URL through Glide with the shared image options, and
 * tags the row view with the integer given at construction.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixmevan.meirenyu.Entity.MyOrderBean;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public final class BrandCategoryAdapter extends BaseAdapter {

    private final Context context;
    private List<MyOrderBean.OrderListBean.ProductBean> products;
    private final int screenWidth;
    private final int tagValue;


    public BrandCategoryAdapter(List<MyOrderBean.OrderListBean.ProductBean> products, Context context, int tagValue) {
        this.context = context;
        this.products = products;
        this.tagValue = tagValue;
        //获取屏幕分辨率宽度
        screenWidth = AppUtils.getScreenWidth(context);
    }


    @Override
    public int getCount() {
        // Caps the row count at three: five products give 3, two give 2 and an empty list gives 0.
        return products.size() <= 3 ? products.size() : 3;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.brand_categorg_item, null);
        }

        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_item);
        // A 1080-pixel-wide screen gives 270.0, which is truncated to 270 for both width and
        // height, so the thumbnail stays square.
        double w = screenWidth * 0.25;
        int w0 = (int) w;
        int h = (int) w;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w0, h);
        imageView.setLayoutParams(layoutParams);

        Glide.with(context)
                .load(products.get(position).imgurl)
                .apply(AppUtils.getImageOptions())
                .into(imageView);
        // Every row gets the same constructor-supplied tag, not its position.
        convertView.setTag(tagValue);
        return convertView;
    }
}
