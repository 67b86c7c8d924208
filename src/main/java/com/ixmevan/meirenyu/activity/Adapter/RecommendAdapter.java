/*
 * Shows recommended items from the index page as rows of title, price and image. Each image is
 * sized to a third of the screen width. Each row's root layout gets a RecommendClickListener built
 * with the adapter and that row's position. An outside handler can be stored through
 * setOnItemClickListener in the package-visible listener field.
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

import com.ixmevan.meirenyu.Entity.IndexPageEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter {

    /**
     * Read once in the constructor, so later changes in screen width are not reflected in the
     * image height.
     */
    final private int screenWidth;
    RecommendAdapter.OnItemClickListener listener;
    private Context context;
    private List<IndexPageEntity.DatasBean.AppFirstRecommendBean> items;


    public RecommendAdapter(Context context, List<IndexPageEntity.DatasBean.AppFirstRecommendBean> items) {
        super();
        this.context = context;
        this.items = items;
        this.screenWidth = AppUtils.getScreenWidth(context);
    }

    /**
     * Replaces the list without notifying; the caller must refresh the adapter.
     */
    public final void setItems(List<IndexPageEntity.DatasBean.AppFirstRecommendBean> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Parses the item's id string as an int, so every id must be numeric or a
     * NumberFormatException is thrown. RecyclerView uses this only when stable ids are enabled.
     */
    @Override
    public long getItemId(int position) {
        return Integer.parseInt(items.get(position).getId());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RecommendViewHolder viewHolder = (RecommendViewHolder) holder;

        IndexPageEntity.DatasBean.AppFirstRecommendBean item = items.get(position);

        viewHolder.titleView.setText(item.getTitle());
        viewHolder.priceView.setText(item.getPrice());

        String url = item.getImgurl();

        Glide.with(context).load(url).apply(AppUtils.getImageOptions()).into(viewHolder.imageView);

        // Image height is a third of the screen width, truncated to int, e.g. 1080 px wide → 360
        // px tall.
        viewHolder.imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (screenWidth * 0.33333334f)));

        // A new listener is made on each bind, capturing the position current at bind time.
        viewHolder.rootLayout.setOnClickListener(new RecommendClickListener(this,position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recommed_item, null);
        RecommendViewHolder viewHolder = new RecommendViewHolder(view);
        return viewHolder;
    }


    public void setOnItemClickListener(RecommendAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public static interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    final class RecommendViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView priceView;
        TextView titleView;
        LinearLayout rootLayout;

        public RecommendViewHolder(View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.re_list_item_img);
            priceView = (TextView) v.findViewById(R.id.price);
            titleView = (TextView) v.findViewById(R.id.re_list_item_title);
            rootLayout = (LinearLayout) v.findViewById(R.id.ll_root);
        }
    }
}
