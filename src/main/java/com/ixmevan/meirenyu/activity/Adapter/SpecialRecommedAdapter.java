/*
 * Shows a list of recommended goods. Each row has a square image, title and "¥"-prefixed price,
 * and a click listener built with the adapter and that row's position. The image size comes from
 * the screen width read once at construction.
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

public class SpecialRecommedAdapter extends RecyclerView.Adapter {

    List<BoutiqueRecommendEntity.DatasBean.ProductCommendBean.GoodslistBean> goods;
    Context context;
    private int screenWidth;

    public SpecialRecommedAdapter(Context context, List<BoutiqueRecommendEntity.DatasBean.ProductCommendBean.GoodslistBean> goods) {
        this.goods = goods;
        this.context=context;
        this.screenWidth=AppUtils.getScreenWidth(context);
    }

    /**
     * Replaces the list without notifying the adapter.
     */
    public final void setGoods(List<BoutiqueRecommendEntity.DatasBean.ProductCommendBean.GoodslistBean> goods) {
        this.goods = goods;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recommend_horizontal_item,null);
        return new SpecialRecommendViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,  int position) {
        SpecialRecommendViewHolder viewHolder=(SpecialRecommendViewHolder)holder;
        // With a null list the count is 0, so this guard only matters if the list is set to null
        // while rows are still being bound.
        if (goods!=null){
            BoutiqueRecommendEntity.DatasBean.ProductCommendBean.GoodslistBean model=goods.get(position);
            Glide.with(context).load(model.getimage()).apply(AppUtils.getImageOptions()).into(viewHolder.imageView);
            viewHolder.titleView.setText(model.getTitle());
            viewHolder.priceView.setText("¥" + model.getPrice());
            viewHolder.rootLayout.setOnClickListener(new SpecialRecommendClickListener(this,position));
        }

    }

    /**
     * Not static, so the constructor can read the adapter's screenWidth.
     */
    final class SpecialRecommendViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView titleView;
        TextView priceView;
        LinearLayout rootLayout;

        public SpecialRecommendViewHolder(View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.iv_poster);
            titleView = (TextView) v.findViewById(R.id.title);
            priceView = (TextView) v.findViewById(R.id.now_price);
            rootLayout = (LinearLayout) v.findViewById(R.id.ll_root);

            // Square image side is three quarters of half the screen, with integer halving first,
            // e.g. 1080 → 540 → 405.
            int imageWidth = (int) (3.0 / 4 * (screenWidth / 2));

            imageView.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageWidth));
        }
    }

}
