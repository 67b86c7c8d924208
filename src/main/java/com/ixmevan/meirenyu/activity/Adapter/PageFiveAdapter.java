/*
 * Renders a fixed eight-row page from one PageFiveEntity: row 0 is the banner, rows 1 and 4 are
 * section titles, rows 2–3 show today_hot images and rows 5–7 show today_recommend images. Each
 * row gets its own view type, and onCreateViewHolder picks a holder class by row number.
 * onBindViewHolder then uses the holder class plus the position to choose which slice of the
 * entity, which link type and link value, and which section name to hand to the holder. The string
 * given to setType is passed to every image holder as its page index.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixmevan.meirenyu.Entity.PageFiveEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.home.holder.PageFiveImageHolder;
import com.ixmevan.meirenyu.home.holder.PageFiveImageHolder1;
import com.ixmevan.meirenyu.home.holder.TextHolder;

public class PageFiveAdapter extends RecyclerView.Adapter {

    private Context context;
    private PageFiveEntity entity;
    /**
     * Forwarded as the page index to both image holder kinds. It stays null until setType is
     * called.
     */
    private String type;

    public PageFiveAdapter(Context context, PageFiveEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    /**
     * Only swaps the reference; bound rows show the old data until the caller refreshes the
     * adapter.
     */
    public final void setEntity(PageFiveEntity entity) {
        this.entity = entity;
    }


    public final void setType(String type) {
        this.type = type;
    }

    /**
     * Returning the position makes every row its own view type, so the switch below is keyed on
     * row number and a row's holder is never recycled into another row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type outside 0–7. The fixed count of 8 keeps every type inside
        // the switch.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new PageFiveImageHolder(LayoutInflater.from(context).inflate(R.layout.brand_categorg_item, parent, false), context);

                break;
            case 1:
            case 4:
                holder = new TextHolder(LayoutInflater.from(context).inflate(R.layout.text_item, parent, false));

                break;
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
                holder = new PageFiveImageHolder1(LayoutInflater.from(context).inflate(R.layout.img_item, parent, false), context);

                break;

        }
        return holder;
    }


    /**
     * The banner row, image rows and title rows are told apart by holder class first, then by
     * position within that class.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PageFiveImageHolder) {

            ((PageFiveImageHolder) holder).setPageIndex(type);
            ((PageFiveImageHolder) holder).setType("banners");
            ((PageFiveImageHolder) holder).setLinkType(entity.getDatas().getBanners().getLinktype());
            ((PageFiveImageHolder) holder).setLinkValue(entity.getDatas().getBanners().getLinkvalue());
            ((PageFiveImageHolder) holder).bindData(entity.getDatas().getBanners());
        } else if (holder instanceof PageFiveImageHolder1) {
            // Image rows are 2, 3, 5, 6 and 7. Below 4 means today_hot, indexed from row 2: row 2
            // → entry 0, row 3 → entry 1. Otherwise today_recommend, indexed from row 5: row 5 →
            // 0, row 7 → 2. Only the recommend rows also pass an image id.
            if (position < 4) {
                ((PageFiveImageHolder1) holder).setPageIndex(type);
                ((PageFiveImageHolder1) holder).setType("today_hot");
                ((PageFiveImageHolder1) holder).setLinkType(entity.getDatas().getToday_hot().getBanner_list().get(position - 2).getLinktype());
                ((PageFiveImageHolder1) holder).setLinkValue(entity.getDatas().getToday_hot().getBanner_list().get(position - 2).getLinkvalue());
                ((PageFiveImageHolder1) holder).bindData(entity.getDatas().getToday_hot(), position);
            } else {
                ((PageFiveImageHolder1) holder).setPageIndex(type);
                ((PageFiveImageHolder1) holder).setType("today_recommend");
                ((PageFiveImageHolder1) holder).setLinkType(entity.getDatas().getToday_recommend().getBanner_list().get(position - 5).getLinktype());
                ((PageFiveImageHolder1) holder).setLinkValue(entity.getDatas().getToday_recommend().getBanner_list().get(position - 5).getLinkvalue());
                ((PageFiveImageHolder1) holder).setImgId((entity.getDatas().getToday_recommend().getBanner_list().get(position - 5).getImgid()));
                ((PageFiveImageHolder1) holder).bindData(entity.getDatas().getToday_recommend(), position);
            }
        } else if (holder instanceof TextHolder) {
            // Title rows are 1 and 4. Row 1 heads today_hot; row 4 heads today_recommend.
            if (position == 1) {
                ((TextHolder) holder).setText(entity.getDatas().getToday_hot().getTitle());
            } else {
                ((TextHolder) holder).setText(entity.getDatas().getToday_recommend().getTitle());
            }


        }
    }

    /**
     * The count is fixed and matches the switch. The entity must hold at least two today_hot
     * entries and three today_recommend entries, or the get calls above throw.
     */
    @Override
    public int getItemCount() {
        return 8;
    }
}
