/*
 * Renders the group-buying page as exactly two rows: a header image row at position 0 and a row
 * holding the product list at position 1. getItemViewType returns the position itself, so the view
 * type decides which holder onCreateViewHolder builds. onBindViewHolder then picks what to bind
 * from the holder's class.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixmevan.meirenyu.Entity.GroupBookingListEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.home.holder.CommImgHolder;
import com.ixmevan.meirenyu.home.holder.GroupListHolder;

/**
 * 展示团购列表
 */

public class GroupBookingListAdapter extends RecyclerView.Adapter {
    private GroupBookingListEntity entity;

    public GroupBookingListAdapter(GroupBookingListEntity entity) {
        this.entity = entity;
    }

    @Override
    public int getItemCount() {
        // Fixed at two. A third row would also need its own case below, because onCreateViewHolder
        // returns null for any other view type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CommImgHolder) {
            CommImgHolder imgHolder = (CommImgHolder) holder;
            //        关闭item点击事件
            imgHolder.setClickable(false);
        } else if (holder instanceof GroupListHolder) {
            GroupListHolder holder1 = (GroupListHolder) holder;
            // The entity and its datas must be non-null here, since the product list is read
            // through both.
            holder1.bindData(entity.getDatas().getProducts());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.brand_categorg_item, parent, false);
                holder = new CommImgHolder(view1, false, null);
                break;
            case 1:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.only_recycleview, parent, false);
                holder = new GroupListHolder(view2, parent.getContext());
                break;
        }
        return holder;
    }
}
