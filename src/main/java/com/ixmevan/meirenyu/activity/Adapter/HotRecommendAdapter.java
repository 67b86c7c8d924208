/*
 * Renders a vertical list of recommended products, each card with poster, title, description,
 * current price and labelled mall price. The list is held by reference; setItems swaps it and
 * cards change when they are next bound. Each poster is a square sized from the screen width read
 * in the constructor. A HotRecommendClickListener holding the adapter and position goes on each
 * card's root layout.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.BoutiqueRecommendEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class HotRecommendAdapter extends RecyclerView.Adapter {
    Context context;
    List<BoutiqueRecommendEntity.DatasBean.ProductHotBean.GoodslistBeanX> items;
    private final String TAG = this.getClass().getSimpleName();
    private int screenWidth;

    public HotRecommendAdapter(Context context, List<BoutiqueRecommendEntity.DatasBean.ProductHotBean.GoodslistBeanX> goodslist) {
        this.items = goodslist;
        this.context = context;
        screenWidth = AppUtils.getScreenWidth(context);
    }

    /**
     * Only swaps the reference; rows already on screen keep their old content until rebound.
     */
    public final void setItems(List<BoutiqueRecommendEntity.DatasBean.ProductHotBean.GoodslistBeanX> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return items == null ? 0 : items.size();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendViewHolder viewHolder = (RecommendViewHolder) holder;
        // With a null list the holder is left with its previous content.
        if (items != null) {
            BoutiqueRecommendEntity.DatasBean.ProductHotBean.GoodslistBeanX item = items.get(position);
            Glide.with(context).load(item.getimage()).apply(AppUtils.getImageOptions()).into(viewHolder.posterImage);
            viewHolder.titleText.setText(item.getTitle());
            viewHolder.subTitleText.setText(item.getDescription());
            viewHolder.nowPriceText.setText("¥" + item.getPrice());
            // The old price gets a mall-price label before the yen amount.
            viewHolder.oldPriceText.setText("商城价：¥" + item.getOldprice());
            viewHolder.rootLayout.setOnClickListener(new HotRecommendClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recommend_vertical_item, null);
        return new RecommendViewHolder(view);
    }

    final class RecommendViewHolder extends RecyclerView.ViewHolder {
        ImageView posterImage;
        TextView titleText;
        TextView subTitleText;
        TextView oldPriceText;
        TextView nowPriceText;
        LinearLayout rootLayout;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            posterImage = itemView.findViewById(R.id.iv_poster);
            titleText = itemView.findViewById(R.id.tv_title);
            subTitleText = itemView.findViewById(R.id.tv_sub_title);
            oldPriceText = itemView.findViewById(R.id.old_price);
            nowPriceText = itemView.findViewById(R.id.now_price);
            rootLayout = itemView.findViewById(R.id.ll_root);
            // Three quarters of half the screen: 1080 px gives 540 then 405. screenWidth / 2 is
            // integer division, so an odd width such as 1081 also gives 540 and 405.
            double value = (double) 3 / 4 * (screenWidth / 2);
            posterImage.setLayoutParams(new LinearLayout.LayoutParams((int) value, (int) value));
        }
    }
}
