/*
 * Builds a seven-row navigation page from one NavigationEntity, with each position as its own view
 * type. onCreateViewHolder maps types to holders: 0 and 5 are banner images, 1 the brand category
 * grid, 2, 3 and 6 category or product grids, and 4 a text row. onBindViewHolder splits
 * zc_category into a left part of its first two entries and a right part of the rest, then fills
 * the holder by class and position. state is read only when the brand grid holder is created, so
 * later setState calls do not reach an existing holder.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixmevan.meirenyu.Entity.NavigationEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.home.holder.GridViewHolder;
import com.ixmevan.meirenyu.home.holder.ImageViewHolder;
import com.ixmevan.meirenyu.home.holder.MYGridViewHolder;
import com.ixmevan.meirenyu.home.holder.TextHolder;

import java.util.ArrayList;
import java.util.List;

public class NavigationAdapter extends RecyclerView.Adapter {


    private Context context;
    private NavigationEntity data;
    /**
     * Passed into MYGridViewHolder when row 1 is created.
     */
    private int state;

    public NavigationAdapter(Context context, NavigationEntity data) {
        getClass().getSimpleName();
        this.context = context;
        this.data = data;
    }


    public final void setState(int state) {
        this.state = state;
    }

    public final void setData(NavigationEntity data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // Fixed at seven rows; data and its datas must be non-null before binding.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputed on every bind, though only rows 2 and 3 use the split.
        List<NavigationEntity.DatasBean.BrandCategoryBean> zc_category = data.getDatas().getZc_category();
        List<NavigationEntity.DatasBean.BrandCategoryBean> leftList = new ArrayList<>();
        List<NavigationEntity.DatasBean.BrandCategoryBean> rightList = new ArrayList<>();
        // A null zc_category stops binding for every row, including the banners and products.
        if (zc_category == null) return;
        // Five entries give left = entries 0 and 1 and right = entries 2 to 4. With two or fewer,
        // left is the whole list and right stays empty. subList gives views backed by zc_category.
        if (zc_category.size() > 2) {
            leftList = zc_category.subList(0, 2);
            rightList = zc_category.subList(2, zc_category.size());
        } else {
            leftList = zc_category;
        }
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder holder1 = (ImageViewHolder) holder;
            // An empty banner list leaves both image rows unbound.
            if (data.getDatas().getBanner().size() == 0) return;
            if (position == 0) {
                holder1.bindData(data.getDatas().getBanner().get(0));
            } else {

                // Row 5 binds the second banner only when at least two exist; otherwise it is not
                // rebound here.
                if (data.getDatas().getBanner().size() >= 2) {
                    holder1.bindData(data.getDatas().getBanner().get(1));
                }
            }

        } else if (holder instanceof GridViewHolder) {
            GridViewHolder holder1 = (GridViewHolder) holder;
            if (position == 2) {
                holder1.setBrands(leftList);
            } else if (position == 3) {
                holder1.setBrands(rightList);
            } else if (position == 6) {
                holder1.setBrands(data.getDatas().getProducts());
            }

        } else {
            // Of the remaining types, only row 1 is bound; the text row at 4 is left as inflated.
            if (position == 1) {
                MYGridViewHolder holder1 = (MYGridViewHolder) holder;
                holder1.setBrands(data.getDatas().getBrand_category());
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View itemview;
        switch (viewType) {
            case 0:
            case 5:
                itemview = LayoutInflater.from(context).inflate(R.layout.brand_categorg_item, parent, false);
                holder = new ImageViewHolder(itemview, context);
                break;
            case 1:
                itemview = LayoutInflater.from(context).inflate(R.layout.brand_category, parent, false);

                // state is read here, so it must be set before this row is first created.
                holder = new MYGridViewHolder(itemview, context, state);
                break;
            case 2:
            case 3:
            case 6:
                itemview = LayoutInflater.from(context).inflate(R.layout.zc_category, parent, false);
                // The view type, 2, 3 or 6, is passed to the grid holder along with the view.
                holder = new GridViewHolder(itemview, viewType, context);
                break;
            case 4:
                itemview = LayoutInflater.from(context).inflate(R.layout.text, parent, false);
                holder = new TextHolder(itemview);
                break;

        }
        // Stays null for a view type outside 0 to 6, which the seven-row count never produces.
        return holder;
    }
}
