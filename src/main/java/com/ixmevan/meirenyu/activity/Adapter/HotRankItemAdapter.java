/*
 * Fills one ranking group's horizontal strip with product cards showing image, title, current
 * price and struck-through old price. Each card's root layout gets a HotRankItemClickListener
 * holding the adapter and position. Screen width is read once in the constructor and sizes every
 * card image as a square a quarter of the screen wide.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.HotRankResponseEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

import java.util.List;

final class HotRankItemAdapter extends RecyclerView.Adapter {
    final Context context;
    private final int screenWidth;
    List<HotRankResponseEntity.DatasBean.ProductBean.ProductsBean> products;

    public HotRankItemAdapter(Context context, List<HotRankResponseEntity.DatasBean.ProductBean.ProductsBean> products) {
        this.context = context;
        this.products = products;
        screenWidth = AppUtils.getScreenWidth(context);
    }

    @Override
    public final int getItemCount() {
        // A null product list yields an empty strip.
        return products == null ? 0 : products.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Glide.with(context).load(products.get(position).getImgurl()).apply(AppUtils.getImageOptions()).into(viewHolder.productImage);
        // A null title is shown as an empty string rather than the text "null".
        viewHolder.titleText.setText(products.get(position).getProduct() == null ? "" : products.get(position).getProduct());
        viewHolder.actualPriceText.setText("¥" + products.get(position).getPrice());
        viewHolder.virtualPriceText.setText("¥" + (products.get(position).getOldprice()));
        // setFlags replaces the paint's flags, so anti-aliasing is set again alongside
        // strike-through.
        viewHolder.virtualPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // A new listener per bind keeps the position current for recycled views.
        viewHolder.rootLayout.setOnClickListener(new HotRankItemClickListener(this, position));

    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.second_page_model_two, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        TextView actualPriceText;
        TextView virtualPriceText;
        TextView titleText;
        LinearLayout rootLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.product_profile);
            actualPriceText = itemView.findViewById(R.id.actual_price);
            virtualPriceText = itemView.findViewById(R.id.virtual_price);
            rootLayout = itemView.findViewById(R.id.ll_root);
            titleText = itemView.findViewById(R.id.title);
            // A quarter of the screen width: 1080 px gives a 270 by 270 image; the float cast
            // keeps 1 / 4 from becoming integer 0.
            float value = (float) 1 / 4 * screenWidth;
            productImage.setLayoutParams(new LinearLayout.LayoutParams((int) value, (int) value));
        }
    }
}
