/*
 * Binds the recommended luxury goods list as one card per item, showing image, title and yuan
 * price. When attached to a grid, it installs a LuxurySpanSizeLookup built with this adapter as
 * the grid's span rule. Card posters are sized in the holder constructor from the screen width
 * read once at construction. setGoods swaps the list reference, and each card's click creates a
 * LuxuryItemClickListener with this adapter and the bound position.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.LuxuryProucetsEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class LuxuryItemAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Held by reference; null is allowed and counts as zero items.
     */
    List<LuxuryProucetsEntity.DatasBean.ProductCommendBean.GoodslistBean> goods;
    private int screenWidth;

    public LuxuryItemAdapter(Context context, List<LuxuryProucetsEntity.DatasBean.ProductCommendBean.GoodslistBean> goods) {
        getClass().getSimpleName();
        this.goods = goods;
        this.context = context;
        this.screenWidth = AppUtils.getScreenWidth(context);
    }

    public final void setGoods(List<LuxuryProucetsEntity.DatasBean.ProductCommendBean.GoodslistBean> goods) {
        this.goods = goods;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so onBindViewHolder is then never called.
        return goods == null ? 0 : goods.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only grid managers get the span lookup; under any other layout manager each item keeps
        // that manager's default placement.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new LuxurySpanSizeLookup(this));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        LuxuryItemViewHolder viewHolder = (LuxuryItemViewHolder) holder;
        if (goods != null) {
            LuxuryProucetsEntity.DatasBean.ProductCommendBean.GoodslistBean good = goods.get(position);
            Glide.with(context).load(good.getThumbimage()).apply(AppUtils.getImageOptions()).into(viewHolder.poster);
            viewHolder.title.setText(good.getTitle());
            viewHolder.nowPrice.setText("¥" + good.getPrice());
            // The index is the position at bind time; if items move without a rebind, the listener
            // still holds that index.
            viewHolder.root.setOnClickListener(new LuxuryItemClickListener(this, position));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null parent, layout_ attributes on the inflated root are not applied, and the
        // poster size is set in code instead.
        View itemView = LayoutInflater.from(context).inflate(R.layout.luxury_item, null);
        return new LuxuryItemViewHolder(itemView);

    }

    final class LuxuryItemViewHolder extends RecyclerView.ViewHolder {
        ImageView poster;
        TextView title;
        TextView nowPrice;
        private LinearLayout root;

        public LuxuryItemViewHolder(View itemView) {
            super(itemView);
            poster = (ImageView) itemView.findViewById(R.id.iv_poster);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            itemView.findViewById(R.id.old_price);
            nowPrice = (TextView) itemView.findViewById(R.id.now_price);
            root=(LinearLayout)itemView.findViewById(R.id.ll_root);
            // Square poster a third of the screen width: 2D/3 times the integer half width, so
            // 1080 gives 540 then 360.
            poster.setLayoutParams(new LinearLayout.LayoutParams((int) (2D / 3 * (screenWidth / 2)), (int) (2D / 3 * (screenWidth / 2))));
        }
    }
}
