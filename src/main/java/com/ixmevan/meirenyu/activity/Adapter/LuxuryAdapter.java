/*
 * Lays out a fixed three-row page from one LuxuryProucetsEntity: two image-and-text banner rows,
 * then a row that hosts a nested goods list. Each position is its own view type, so
 * onCreateViewHolder picks the holder by position. onBindViewHolder, keyed by holder class and
 * position, pulls the matching section from data. The category string is passed to both banner
 * holders on every bind. setData and setCategory only swap fields; rows change once the caller
 * notifies the adapter.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixmevan.meirenyu.Entity.LuxuryProucetsEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.home.holder.CommImgHolder;
import com.ixmevan.meirenyu.home.holder.LuxuryViewHolder;

public class LuxuryAdapter extends RecyclerView.Adapter {

    private LuxuryProucetsEntity data;
    private Context context;
    private String category;//表明分类区域类型

    public LuxuryAdapter(LuxuryProucetsEntity data, Context context, String category) {
        this.data = data;
        this.context = context;
        this.category = category;
    }

    public final void setData(LuxuryProucetsEntity data) {
        this.data = data;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    @Override
    public int getItemCount() {
        // Always three rows regardless of data, so data and its datas, banners, second_banners and
        // product_commend must be non-null before binding.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type makes each row a distinct type: 0 and 1 map to
        // CommImgHolder, 2 to LuxuryViewHolder.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommImgHolder) {
            CommImgHolder holder1 = (CommImgHolder) holder;
            // Row 0 shows the banners image with the second_banners title. Row 1 shows the
            // second_banners image with the product_commend title. Each caption therefore comes
            // from the section that follows it.
            if (position == 0) {
                holder1.setExtra(category);
                holder1.setImgUrl("banners");
                holder1.setSubTitle(data.getDatas().getBanners().getLinktype());
                holder1.setLink(data.getDatas().getBanners().getLinkvalue());
                holder1.bindData(data.getDatas().getBanners().getImgurl(), data.getDatas().getSecond_banners().getTitle());
            } else {
                holder1.setExtra(category);
                holder1.setImgUrl("second_banners");
                holder1.setSubTitle(data.getDatas().getSecond_banners().getLinktype());
                holder1.setLink(data.getDatas().getSecond_banners().getLinkvalue());
                holder1.bindData(data.getDatas().getSecond_banners().getImgurl(), data.getDatas().getProduct_commend().getTitle());
            }

        } else {
            // Position 2 hands the whole recommended goods list to the nested holder.
            LuxuryViewHolder holder1 = (LuxuryViewHolder) holder;
            holder1.bindData(data.getDatas().getProduct_commend().getGoodslist());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 0:
            case 1: {
                View itemview = LayoutInflater.from(context).inflate(R.layout.common_img_text_item, parent, false);
                CommImgHolder holder = new CommImgHolder(itemview, true, context);
                return holder;
            }
            case 2: {
                View itemView = LayoutInflater.from(context).inflate(R.layout.only_recycleview, parent, false);
                LuxuryViewHolder holder = new LuxuryViewHolder(itemView, context);
                return holder;
            }
        }
        // Reached only for a view type outside 0 to 2, which a count of 3 never produces.
        return null;
    }
}
