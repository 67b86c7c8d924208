/*
 * Binds one home-page row of hot brands: an inner RecyclerView with a three-column grid whose
 * adapter is made once and then reused. The nested adapter inflates one image cell per brand,
 * loads it with Glide and gives each cell a BrandClickListener. That listener is passed the
 * adapter, and through it this holder, whose context and pageIndex are package-private.
 */
package com.ixmevan.meirenyu.home.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixmevan.meirenyu.Entity.BrandPileEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Row holder for the hot brands: a three-column grid of brand images. A tap goes through
 * BrandClickListener, which reads the brands, context and page index from here.
 */
public class BrandRecyleViewHolder extends RecyclerView.ViewHolder {
    Context context;
    String pageIndex;
    private RecyclerView recyclerView;
    private BrandAdapterHolder adapter;

    public BrandRecyleViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        recyclerView = itemView.findViewById(R.id.recy);
        // Three columns, so, for example, seven brands fill rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
    }

    public final void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * The adapter is created on the first call; later calls swap the list and refresh.
     */
    public final void setBrandList(List<BrandPileEntity.DatasBean.HotBrandBean.BrandListBean> brands) {
        // A recycled row already has an adapter; replacing its list and notifying avoids building
        // a new adapter on each bind.
        if (adapter == null) {
            adapter = new BrandAdapterHolder(brands);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.brands = brands;
            adapter.notifyDataSetChanged();
        }
    }

    final class BrandAdapterHolder extends RecyclerView.Adapter {
        /**
         * Gives BrandClickListener, which receives this adapter, a way back to the outer holder's
         * context and pageIndex.
         */
        final BrandRecyleViewHolder holder = BrandRecyleViewHolder.this;
        List<BrandPileEntity.DatasBean.HotBrandBean.BrandListBean> brands;

        BrandAdapterHolder(List<BrandPileEntity.DatasBean.HotBrandBean.BrandListBean> brands) {
            this.brands = brands;
        }

        @Override
        public int getItemCount() {
            // A null list shows an empty grid instead of throwing.
            return brands == null ? 0 : brands.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.lines_image, parent, false);
            return new BrandItemHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BrandItemHolder item = (BrandItemHolder) holder;
            // The placeholder shows while loading and when the image fails.
            Glide.with(context).load(brands.get(position).getImgurl()).apply(AppUtils.getImageOptions()).into(item.imageView);
            // Set on every bind, so a recycled cell's listener always carries its current
            // position.
            item.imageView.setOnClickListener(new BrandClickListener(this, position));
        }
    }

    static final class BrandItemHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        BrandItemHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_item);
        }
    }
}
