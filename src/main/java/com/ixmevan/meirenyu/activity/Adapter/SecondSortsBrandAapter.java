/*
 * Shows the product list of a brand category. Each row has image, title, description, current
 * price and a struck-through old price, and a click listener built with the row's position.
 * clearProducts and addProducts change the stored list in place, which lets a caller reset it and
 * then append pages. Neither method notifies the adapter, so the caller must refresh it
 * afterwards.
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

import com.ixmevan.meirenyu.Entity.SecondSortsBrandEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class SecondSortsBrandAapter extends RecyclerView.Adapter {

    final Context context;
    List<SecondSortsBrandEntity.DatasBean.ProductsBean> products;
    private final int screenWidth;

    public SecondSortsBrandAapter(Context context, List<SecondSortsBrandEntity.DatasBean.ProductsBean> products) {
        this.context = context;
        this.products = products;
        screenWidth = AppUtils.getScreenWidth(context);
    }

    /**
     * Empties the list passed to the constructor itself, so any other holder of that list sees it
     * empty too.
     */
    public final void clearProducts() {
        if (products != null) {
            products.clear();
        }
    }

    /**
     * Appends in place. This requires the stored list to be non-null and to support addAll.
     */
    public final void addProducts(List<SecondSortsBrandEntity.DatasBean.ProductsBean> products) {
        this.products.addAll(products);
    }


    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.brand_sorts_item, null);
        return new SecondSortsBrandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SecondSortsBrandViewHolder viewHolder = (SecondSortsBrandViewHolder) holder;

        if (products != null){
            SecondSortsBrandEntity.DatasBean.ProductsBean product = products.get(position);
            Glide.with(context).load(product.getImgurl()).apply(AppUtils.getImageOptions()).into(viewHolder.imageView);
            viewHolder.titleView.setText(product.getTitle());
            viewHolder.descriptionView.setText(product.getDescription());
            // Prices are prefixed with "¥", e.g. "99" becomes "¥99".
            viewHolder.priceView.setText("¥" + product.getPrice());
            viewHolder.oldPriceView.setText("¥" + product.getOldprice());
            // setFlags replaces every paint flag with just anti-aliasing and strike-through.
            viewHolder.oldPriceView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.itemLayout.setOnClickListener(new SecondSortsProductClickListener(this, position));
        }

    }


    /**
     * Not static, so the constructor can read the adapter's screenWidth.
     */
    final class SecondSortsBrandViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView titleView;
        TextView priceView;
        private LinearLayout itemLayout;
        TextView oldPriceView;
        TextView descriptionView;

        public SecondSortsBrandViewHolder(View v) {
            super(v);

            imageView = (ImageView) v.findViewById(R.id.iv_poster);
            titleView = (TextView) v.findViewById(R.id.title);
            priceView = (TextView) v.findViewById(R.id.now_price);
            oldPriceView = (TextView) v.findViewById(R.id.old_price);
            descriptionView = (TextView) v.findViewById(R.id.tv_sub_title);
            itemLayout = (LinearLayout) v.findViewById(R.id.ll_item);
            itemLayout.setFocusable(false);

            // screenWidth / 2 is integer division before the 2/3 scale, e.g. 1080 → 540 → 360 and
            // 1081 → 540 → 360. The image is square at that size.
            int imageWidth = (int) (2.0 / 3 * (screenWidth / 2));

            imageView.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageWidth));
            itemLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        }
    }
}
