/*
 * Shows a third-level category page in three fixed rows: a category image, a text row, and a
 * merchant holder that lists the products. Row position doubles as view type, which picks the
 * holder class. When the type string is "thirdpage", the image row is made not clickable.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixmevan.meirenyu.Entity.MerchantResponseEntiry;
import com.ixmevan.meirenyu.Entity.ThirdLevelEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.home.holder.CommImgHolder;
import com.ixmevan.meirenyu.home.holder.MerchantHolder;
import com.ixmevan.meirenyu.home.holder.TextHolder;

public class ThirdLevelAdapter extends RecyclerView.Adapter {

    private ThirdLevelEntity entity;
    private Context context;
    private String type;

    /**
     * type must be non-null, because onBindViewHolder calls equals on it.
     */
    public ThirdLevelAdapter(ThirdLevelEntity entity, Context context, String type) {
        this.entity = entity;
        this.context = context;
        this.type = type;
    }

    public final void setEntity(ThirdLevelEntity entity) {
        this.entity = entity;
    }

    /**
     * Each row is its own view type, so the switch below maps row 0, 1 and 2 directly to a holder
     * class.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new CommImgHolder(LayoutInflater.from(context).inflate(R.layout.brand_categorg_item, parent, false), false,context);
                break;
            case 1:

                holder = new TextHolder(LayoutInflater.from(context).inflate(R.layout.text, parent, false));
                break;
            case 2:

                holder = new MerchantHolder(LayoutInflater.from(context).inflate(R.layout.only_recycleview, parent, false),context);
                break;
        }
        return holder;
    }

    /**
     * The text row is never bound, so it shows whatever its layout defines.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommImgHolder) {
            if(type.equals("thirdpage")){
                ((CommImgHolder)holder).setClickable(false);
            }
            ((CommImgHolder) holder).bindData(entity.getDatas().getCategory_info().getImgurl(), null);
        } else if (holder instanceof MerchantHolder) {
            ((MerchantHolder) holder).bindData(new MerchantResponseEntiry.DatasBean(null, entity.getDatas().getProduct_info()));
        }
    }

    /**
     * Fixed at three to match the switch cases.
     */
    @Override
    public int getItemCount() {
        return 3;
    }
}
