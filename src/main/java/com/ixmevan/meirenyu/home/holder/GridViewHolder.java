/*
 * Hosts a MyGridView of brand-category images in a RecyclerView row and starts an activity when an
 * image is tapped. setBrands stores the list on the holder, and the inner BrandGridAdapter reads
 * that shared field directly, so a later setBrands only has to notify it. getView sizes each cell
 * from the screen width and layoutMode, loads the image with Glide, and attaches a
 * GridItemClickListener given the adapter and position. The static openItem turns a holder and
 * position into an Intent and passes an id extra whenever it starts an activity.
 */
package com.ixmevan.meirenyu.home.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixmevan.meirenyu.Entity.NavigationEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.HighQualityGoodsActivity;
import com.ixmevan.meirenyu.activity.HotRankActivity;
import com.ixmevan.meirenyu.activity.SecondSortsBrandActivity;
import com.ixmevan.meirenyu.activity.SpecialSelectActivity;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.view.MyGridView;
import com.bumptech.glide.Glide;

import java.util.List;

public class GridViewHolder extends RecyclerView.ViewHolder {
    Context context;
    private MyGridView gridView;
    private BrandGridAdapter adapter;
    /**
     * Read once in the constructor and reused for every cell's height.
     */
    private final int screenWidth;
    /**
     * Chooses cell height in getView: 2 gives screenWidth / 2, and any other value gives half of
     * that.
     */
    int layoutMode;


    private String logTag = getClass().getSimpleName();
    /**
     * Shared by the adapter and openItem; it stays null until setBrands runs.
     */
    List<NavigationEntity.DatasBean.BrandCategoryBean> brandCategories;

    public GridViewHolder(View itemView, int layoutMode, Context context) {
        super(itemView);
        gridView = itemView.findViewById(R.id.mg_brand);
        screenWidth = AppUtils.getScreenWidth(context);
        this.layoutMode = layoutMode;

        this.context = context;
    }

    /**
     * Opens the page for the clicked item. index is the grid's layout mode: below 4 (the specials'
     * grids, modes 2 and 3) an item opens the page named by its content view; the brands' grid
     * (mode 6) opens the second level brand sorts.
     */
    static void openItem(GridViewHolder holder, int index, int position) {
        Intent intent;
        if (index < 4) {
            // A missing item or content view shows a toast and starts nothing.
            if (holder.brandCategories.get(position) == null || holder.brandCategories.get(position).getContentview() == null) {
                AppUtils.showToast(holder.context, "\u8bf7\u914d\u7f6e\u8df3\u8f6c\u6a21\u677f");
                return;
            }
            switch (holder.brandCategories.get(position).getContentview()) {
                case "1":
                    intent = new Intent(holder.context, HotRankActivity.class);
                    break;
                case "2":
                    intent = new Intent(holder.context, HighQualityGoodsActivity.class);
                    break;
                case "3":
                    intent = new Intent(holder.context, SpecialSelectActivity.class);
                    break;
                // Unrecognised content view codes start nothing and show no message.
                default:
                    return;
            }
        } else {
            intent = new Intent(holder.context, SecondSortsBrandActivity.class);
            // The second-level page receives from_where 1 together with the id.
            intent.putExtra("from_where", 1);
        }
        // The id falls back to an empty string when the list, the item or its id is null, so the
        // extra is always a String.
        intent.putExtra("id",
                holder.brandCategories != null && holder.brandCategories.get(position) != null
                        && holder.brandCategories.get(position).getId() != null
                        ? holder.brandCategories.get(position).getId() : "");
        holder.context.startActivity(intent);
    }

    public final void setBrands(List<NavigationEntity.DatasBean.BrandCategoryBean> brandCategories) {
        this.brandCategories = brandCategories;
        // The adapter is created and attached only on the first call. Because it reads
        // brandCategories live, later calls just notify it.
        if (adapter == null) {
            adapter = new BrandGridAdapter();
            gridView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    final class BrandGridAdapter extends BaseAdapter {
        /**
         * Gives code that holds only the adapter a reference to the enclosing holder.
         */
        final GridViewHolder holder = GridViewHolder.this;



        @Override
        public int getCount() {

            // A null list shows no cells.
            return brandCategories == null ? 0 : brandCategories.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GridItemViews tag;

            // View recycling: a new cell is inflated from lines_image and its views are cached in
            // a GridItemViews tag; a recycled cell reuses its tag.
            if (convertView == null) {
                tag = new GridItemViews(this);
                convertView = LayoutInflater.from(context).inflate(R.layout.lines_image, parent, false);
                tag.imageView = (ImageView) convertView.findViewById(R.id.iv_item);
                tag.layout = (RelativeLayout) convertView.findViewById(R.id.rl_root);
                convertView.setTag(tag);
            } else {
                tag = (GridItemViews) convertView.getTag();
            }
            // With no data, the cell is returned without an image or listener.
            if (brandCategories == null || brandCategories.size() == 0) {
                return convertView;
            }
            // On a 1080 px screen, mode 2 makes the image and its root 540 px tall, and other
            // modes make them 0.5 × 540 = 270 px; the width always matches the parent.
            if (layoutMode == 2) {
                tag.imageView.setLayoutParams(new RelativeLayout.LayoutParams(-1, (int) ((1 / 1.0) * (screenWidth / 2))));
                tag.layout.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) ((1 / 1.0) * (screenWidth / 2))));


            } else {
                tag.imageView.setLayoutParams(new RelativeLayout.LayoutParams(-1, (int) ((1 / 2.0) * (screenWidth / 2))));
                tag.layout.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) ((1 / 2.0) * (screenWidth / 2))));
            }
            Glide.with(context).load(brandCategories.get(position).getImgurl()).apply(AppUtils.getImageOptions()).into(tag.imageView);
            // A fresh listener on each bind carries the current position, because recycled cells
            // move between positions.
            tag.imageView.setOnClickListener(new GridItemClickListener(this, position));


            return convertView;
        }
    }
}
