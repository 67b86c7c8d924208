/*
 * Shows products either as a two-column grid of square posters (layoutType 1) or as a vertical
 * list (layoutType 2), each drawn by its own inner adapter. The holder keeps one products list
 * that both adapters read directly: bindData appends to it and then creates or notifies the
 * adapter for the current layoutType, and clear empties it. The layout manager and decoration are
 * chosen once in the constructor, while bindData picks the adapter at call time. So setLayoutType
 * changes which adapter is used but not the layout manager.
 */
package com.ixmevan.meirenyu.home.holder;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.HighQualityEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.custom.RecyclerViewDecoration;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class HighQualityHolder extends RecyclerView.ViewHolder {
    private RecyclerView recyclerView;
    private HighQualityItemAdapter itemAdapter;//this adapter is to build double_columns list model
    private int layoutType;//which layout is used: 1 for two columns, 2 for a linear list
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerViewDecoration decoration;
    final Context context;


    private String logTag = getClass().getSimpleName();
    /**
     * Owned by the holder and never replaced: bindData appends, clear empties, and both adapters
     * index into it.
     */
    List<HighQualityEntity.DatasBean.ProductBean> products = new ArrayList<>();
    /**
     * Captured at construction and used to size every poster.
     */
    private final int screenWidth;
    private ProductAdapter productAdapter;//this adapter is to build a linear list model

    public HighQualityHolder(View itemView, Context context, int layoutType) {
        super(itemView);

        recyclerView = itemView.findViewById(R.id.recy);
        this.context = context;
        this.layoutType = layoutType;
        screenWidth = AppUtils.getScreenWidth(context);
        // Spacing comes from the m3dp dimension; which sides get it depends on layoutType.
        decoration = new RecyclerViewDecoration((int) context.getResources().getDimension(R.dimen.m3dp));
        // Type 1 uses two grid columns with left and right spacing, and type 2 a vertical list
        // with bottom spacing. Any other value leaves the RecyclerView without a layout manager.
        if (this.layoutType == 1) {
            gridLayoutManager = new GridLayoutManager(context, 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            decoration.enableRight(true);
            decoration.enableLeft(true);
        } else if (this.layoutType == 2) {
            linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            decoration.enableBottom(true);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        recyclerView.addItemDecoration(decoration);
        recyclerView.setBackgroundResource(R.color.white);


    }

    /**
     * Empties the list without notifying any adapter. Call bindData afterwards, even with an empty
     * list, so the existing adapter is notified.
     */
    public final void clear() {
        products.clear();
    }


    /**
     * Affects only later bindData calls; the layout manager and decoration set in the constructor
     * stay as they were.
     */
    public final void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public final void bindData(List<HighQualityEntity.DatasBean.ProductBean> products) {
        // Appends rather than replaces: bind [a, b] and then [c] and three products are shown, so
        // call clear first to replace them. A null argument throws a NullPointerException from
        // addAll.
        this.products.addAll(products);
        // When layoutType is neither 1 nor 2, the products are stored but no adapter is created or
        // notified.
        if (layoutType == 1) {
            if (itemAdapter == null) {
                itemAdapter = new HighQualityItemAdapter();
                recyclerView.setAdapter(itemAdapter);
            } else {
                itemAdapter.notifyDataSetChanged();
            }
        } else if (layoutType == 2) {
            if (productAdapter == null) {
                productAdapter = new ProductAdapter();
                recyclerView.setAdapter(productAdapter);
            } else {
                productAdapter.notifyDataSetChanged();
            }

        }

    }


    final class HighQualityItemAdapter extends RecyclerView.Adapter {
        /**
         * Gives code that holds only this adapter a reference to the enclosing holder.
         */
        final HighQualityHolder holder = HighQualityHolder.this;

        @Override
        public int getItemCount() {
            // Counts the holder's shared list, so the grid shows exactly what bindData has
            // appended since the last clear.
            return products == null ? 0 : products.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder myHolder = (ViewHolder) holder;
            Glide.with(context).load(products.get(position).getImgurl()).apply(AppUtils.getImageOptions()).into(myHolder.poster);
            myHolder.title.setText(products.get(position).getProduct());
            // The description is wrapped in literal double quotes; a null description appears as
            // "null" inside them.
            myHolder.subTitle.setText("\"" + products.get(position).getDescription() + "\"");
            myHolder.actualPrice.setText("¥" + products.get(position).getPrice());
            myHolder.virtualPrice.setText("¥" + products.get(position).getOldprice());
            // setFlags replaces all paint flags with strike-through plus anti-aliasing, which
            // crosses out the old price.
            myHolder.virtualPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The listener takes this adapter and the position; creating it on every bind keeps
            // the position right for recycled rows.
            myHolder.rootLayout.setOnClickListener(new HighQualityItemClickListener(this, position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.second_page_model_one, null);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView poster;
            TextView title;
            TextView subTitle;
            TextView actualPrice;
            TextView virtualPrice;
            LinearLayout rootLayout;

            public ViewHolder(View itemView) {
                super(itemView);
                this.poster = (ImageView) itemView.findViewById(R.id.product_profile);
                this.title = (TextView) itemView.findViewById(R.id.title);
                this.subTitle = (TextView) itemView.findViewById(R.id.sub_title);
                this.actualPrice = (TextView) itemView.findViewById(R.id.actual_price);
                this.virtualPrice = (TextView) itemView.findViewById(R.id.virtual_price);
                this.rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_root);


                // Square poster half the screen width wide: a 1080 px screen gives 540 × 540 px.
                final double ratio = 1 / 1.0;
                int size = (int) ((screenWidth / 2) * ratio);

                poster.setLayoutParams(new LinearLayout.LayoutParams(size, size));

            }
        }
    }

    final class ProductAdapter extends RecyclerView.Adapter {
        final HighQualityHolder holder = HighQualityHolder.this;

        @Override
        public int getItemCount() {
            return products == null ? 0 : products.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            // The product object itself is handed to the listener, whereas the grid adapter hands
            // over a position.
            final HighQualityEntity.DatasBean.ProductBean product = products.get(position);
            Glide.with(context).load(product.getImgurl()).apply(AppUtils.getImageOptions()).into(productViewHolder.poster);
            productViewHolder.title.setText(product.getProduct());
            productViewHolder.subTitle.setText("\"" + product.getDescription() + "\"");
            productViewHolder.nowPrice.setText("¥" + product.getPrice());
            // The old price gets a fixed text label before the ¥ amount.
            productViewHolder.oldPrice.setText("商城价：¥" + product.getOldprice());
            // A new listener per bind captures this row's product.
            productViewHolder.rootLayout.setOnClickListener(new ProductClickListener(this, product));

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.recommend_vertical_item, null);
            return new ProductViewHolder(view);
        }

        final class ProductViewHolder extends RecyclerView.ViewHolder {
            ImageView poster;
            TextView title;
            TextView subTitle;
            TextView oldPrice;
            TextView nowPrice;
            LinearLayout rootLayout;

            public ProductViewHolder(View itemView) {
                super(itemView);
                this.poster = (ImageView) itemView.findViewById(R.id.iv_poster);
                this.title = (TextView) itemView.findViewById(R.id.tv_title);
                this.subTitle = (TextView) itemView.findViewById(R.id.tv_sub_title);
                this.oldPrice = (TextView) itemView.findViewById(R.id.old_price);
                this.nowPrice = (TextView) itemView.findViewById(R.id.now_price);
                this.rootLayout = (LinearLayout) itemView.findViewById(R.id.ll_root);


                // The poster is three quarters of half the screen width: a 1080 px screen gives
                // 540 × 0.75 = 405 px square.
                final double ratio = 3 / 4.0;
                int size = (int) ((screenWidth / 2) * ratio);

                poster.setLayoutParams(new LinearLayout.LayoutParams(size, size));


            }
        }
    }
}
