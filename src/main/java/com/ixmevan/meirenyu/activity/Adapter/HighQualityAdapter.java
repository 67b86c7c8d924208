/*
 * Shows a fixed two-row page: row 0 is a non-clickable banner image and row 1 is a product grid,
 * both read from one HighQualityEntity. Item view type equals position, so onCreateViewHolder
 * builds a CommImgHolder for 0 and a HighQualityHolder for 1. reset drops the entity and sets a
 * flag that makes the next product-row bind clear its holder first. setEntity and setSpanCount
 * supply new data and column count for the following bind.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixmevan.meirenyu.Entity.HighQualityEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.home.holder.CommImgHolder;
import com.ixmevan.meirenyu.home.holder.HighQualityHolder;

public class HighQualityAdapter extends RecyclerView.Adapter {
    private Context context;
    private HighQualityEntity entity;
    private int spanCount;
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Set by reset and consumed once by the next bind of the product row.
     */
    private boolean pendingReset;

    public HighQualityAdapter(Context context, HighQualityEntity entity, int spanCount) {
        this.entity = entity;
        this.context = context;
        this.spanCount = spanCount;
    }

    public final void reset() {
        this.entity = null;
        pendingReset = true;
    }

    /**
     * 刷新列数
     *
     * @param spanCount 列数
     */
    public final void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public final void setEntity(HighQualityEntity entity) {
        this.entity = entity;
    }

    @Override
    public int getItemCount() {
        // Always two rows, banner and products, whatever the entity holds.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommImgHolder) {
            CommImgHolder holder1 = (CommImgHolder) holder;
            // A missing banner leaves the image holder showing whatever it had before.
            if (entity.getDatas().getBanner() != null) {
                holder1.bindData(entity.getDatas().getBanner().getImgurl(), null);
            }
            holder1.setClickable(false);
        } else {
            HighQualityHolder holder2 = (HighQualityHolder) holder;
            if (pendingReset) {
                holder2.clear();
                pendingReset = false;
            }
            // Column count is reapplied on every bind so a setSpanCount change reaches an existing
            // holder.
            holder2.setLayoutType(spanCount);
            holder2.bindData(entity.getDatas().getProduct());
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any view type other than 0 or 1 returns null; getItemViewType only yields those two
        // here.
        switch (viewType) {
            case 0:
                holder = new CommImgHolder(LayoutInflater.from(context).inflate(R.layout.brand_categorg_item, parent, false), false, context);
                break;
            case 1:
                holder = new HighQualityHolder(LayoutInflater.from(context).inflate(R.layout.only_recycleview, parent, false), context, spanCount);
                break;
        }
        return holder;
    }
}
