/*
 * Builds a fixed five-row brand page from one BrandPileEntity, using each position as its own view
 * type. Rows 0 and 2 are image-with-two-titles views, row 1 is a nested list of hot brands, and
 * rows 3 and 4 are banner images taken from the act_brand banner list. category goes to the brand
 * list as its page index and to both banners as their extra, so setCategory has to run before
 * those rows bind. setEntity swaps the data without notifying the RecyclerView.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixmevan.meirenyu.Entity.BrandPileEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.home.holder.BrandRecyleViewHolder;
import com.ixmevan.meirenyu.home.holder.BrandViewHolder;
import com.ixmevan.meirenyu.home.holder.CommImgHolder;

public class BrandPileAdapter extends RecyclerView.Adapter {

    private Context context;

    private String category;

    private BrandPileEntity entity;

    public BrandPileAdapter(BrandPileEntity entity, Context context) {
        this.entity = entity;
        this.context = context;
    }

    public final void setEntity(BrandPileEntity entity) {
        this.entity = entity;
    }

    public final void setCategory(String category) {
        this.category = category;
    }


    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BrandViewHolder) {
            // Row 0 pairs the page banner image with the hot brand title, while row 2 pairs the
            // hot brand's own banner image with the act_brand title.
            if (position == 0) {
                ((BrandViewHolder) holder).bindData(
                        entity.getDatas().getBanners().getImgurl(),
                        entity.getDatas().getHot_brand().getTitle(), null);
            } else {
                ((BrandViewHolder) holder).bindData(entity.getDatas().getHot_brand().getBanner().getImgurl(),
                        entity.getDatas().getAct_brand().getTitle(), null);
            }
        } else if (holder instanceof BrandRecyleViewHolder) {
            ((BrandRecyleViewHolder) holder).setPageIndex(category);
            ((BrandRecyleViewHolder) holder).setBrandList(entity.getDatas().getHot_brand().getBrand_list());
        } else if (holder instanceof CommImgHolder) {
            // Row 3 shows act_brand banner index 0 and row 4 shows index 1, so that list needs at
            // least two entries or binding row 4 throws IndexOutOfBoundsException.
            if (position == 3) {
                ((CommImgHolder) holder).setExtra(category);
                ((CommImgHolder) holder).setImgUrl("act_brand");
                ((CommImgHolder) holder).setSubTitle(entity.getDatas().getAct_brand().getBanner().get(0)
                        .getLinktype());
                ((CommImgHolder) holder).setLink(entity.getDatas().getAct_brand().getBanner().get(0).getLinkvalue());
                ((CommImgHolder) holder).bindData(entity.getDatas().getAct_brand().getBanner().get(0).getImgurl(),
                        null);
            } else {
                ((CommImgHolder) holder).setExtra(category);
                ((CommImgHolder) holder).setImgUrl("act_brand");
                ((CommImgHolder) holder).setSubTitle(entity.getDatas().getAct_brand().getBanner().get(1)
                        .getLinktype());
                ((CommImgHolder) holder).setLink(entity.getDatas().getAct_brand().getBanner().get(1).getLinkvalue());
                ((CommImgHolder) holder).bindData(entity.getDatas().getAct_brand().getBanner().get(1).getImgurl(),
                        null);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type outside 0 to 4 leaves this null; getItemCount keeps positions in that
        // range.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 0:
                viewHolder = new BrandViewHolder(LayoutInflater.from(context).inflate(R.layout.img_with_two_text, parent,
                        false), context);
                break;
            case 1:
                viewHolder = new BrandRecyleViewHolder(LayoutInflater.from(context).inflate(R.layout.only_recycleview,
                        parent, false), context);
                break;
            case 2:
                viewHolder = new BrandViewHolder(LayoutInflater.from(context).inflate(R.layout.img_with_two_text,
                        parent, false), context);
                break;
            case 3:
            // Types 3 and 4 share one banner layout; as the last case it needs no break.
            case 4:
                viewHolder = new CommImgHolder(LayoutInflater.from(context).inflate(R.layout.common_img_text_item, parent,
                        false), false, context);
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // Fixed at five rows whatever the entity holds, so every row binds against the entity even
        // when its part of the data is missing.
        return 5;
    }


}
