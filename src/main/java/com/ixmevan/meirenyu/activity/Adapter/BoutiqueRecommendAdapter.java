/*
 * Supplies a fixed three-row page: row 0 is a banner image and rows 1 and 2 are recommendation
 * sections. Because getItemViewType returns the position, onCreateViewHolder builds a
 * CommImgHolder for row 0 and a RecommedHolder for rows 1 and 2. onBindViewHolder then fills the
 * banner from the entity's banners data, or hands the whole datas object plus the position to
 * RecommedHolder.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixmevan.meirenyu.Entity.BoutiqueRecommendEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.home.holder.CommImgHolder;
import com.ixmevan.meirenyu.home.holder.RecommedHolder;

public class BoutiqueRecommendAdapter extends RecyclerView.Adapter {

    /**
     * Read only at bind time, as the banner holder's extra, so it must be set before the banner
     * row binds.
     */
    public String subtitle;
    private Context context;

    private BoutiqueRecommendEntity entity;

    public BoutiqueRecommendAdapter(BoutiqueRecommendEntity entity, Context context) {
        this.entity = entity;
        this.context = context;
    }

    public final void setEntity(BoutiqueRecommendEntity entity) {
        this.entity = entity;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommImgHolder) {
            ((CommImgHolder) holder).setExtra(subtitle);
            ((CommImgHolder) holder).setImgUrl("banners");
            ((CommImgHolder) holder).setSubTitle(entity.getDatas().getBanners().getLinktype());
            ((CommImgHolder) holder).setLink(entity.getDatas().getBanners().getLinkvalue());
            ((CommImgHolder) holder).bindData(entity.getDatas().getBanners().getImgurl(), null);

        } else {
            ((RecommedHolder) holder).bind(entity.getDatas(), position);

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 0, 1 or 2; the fixed count of three rows keeps
        // positions, and so types, in that range.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 0:
                viewHolder = new CommImgHolder(LayoutInflater.from(context).inflate(R.layout.brand_categorg_item, parent, false), false,
                        context);
                break;
            case 1:
            case 2:
                viewHolder = new RecommedHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item, parent, false),
                        context);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return 3;
    }


}
