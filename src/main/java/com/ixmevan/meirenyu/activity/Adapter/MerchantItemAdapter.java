/*
 * Renders a merchant's product_info list as discount cards, each with thumbnail, title, yuan price
 * and struck-through yuan old price. The product list is read from data on each count and bind, so
 * setData takes effect once the caller notifies the adapter. When attached to a grid, it installs
 * a MerchantSpanSizeLookup built with this adapter. Each card's click creates a
 * MerchantItemClickListener with this adapter and the bound position. Poster height is fixed in
 * the holder constructor from the screen width read at construction.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.MerchantResponseEntiry;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class MerchantItemAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * The count reads data directly, so data must be non-null once the adapter is attached; a null
     * product list counts as empty.
     */
    MerchantResponseEntiry.DatasBean data;
    private int screenWidth;

    public MerchantItemAdapter(Context context, MerchantResponseEntiry.DatasBean data) {
        getClass().getSimpleName();
        this.context = context;
        this.data = data;
        this.screenWidth = AppUtils.getScreenWidth(context);
    }

    public final void setData(MerchantResponseEntiry.DatasBean data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // One card per product: three products give three cards.
        return data.getProduct_info() == null ? 0 : data.getProduct_info().size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only grid managers get the span lookup; other layout managers keep their own sizing.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new MerchantSpanSizeLookup(this));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        MerchantItemViewHolder viewHolder = (MerchantItemViewHolder) holder;
        if (data != null) {
            // Fetched from data again on each bind, so it reflects whatever setData last stored.
            List<MerchantResponseEntiry.DatasBean.ProductInfoBean> product_info = data.getProduct_info();
            Glide.with(context).load(product_info.get(position).getThumbimage()).apply(AppUtils.getImageOptions()).into(viewHolder.poster);
            viewHolder.title.setText(product_info.get(position).getTitle());
            viewHolder.nowPrice.setText("¥" + product_info.get(position).getPrice());
            viewHolder.oldPrice.setText("¥" + product_info.get(position).getOldprice());
            // setFlags overwrites every paint flag, so anti-aliasing is set together with
            // strike-through.
            viewHolder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The index is fixed when the row binds; a click uses that index even if the list
            // changed without a rebind.
            viewHolder.item.setOnClickListener(new MerchantItemClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null parent, the inflated root's layout_ attributes are ignored, and the poster
        // height is set in code.
        View itemView = LayoutInflater.from(context).inflate(R.layout.discount_item, null);
        return new MerchantItemViewHolder(itemView);

    }

    final class MerchantItemViewHolder extends RecyclerView.ViewHolder {
        ImageView poster;
        TextView title;
        TextView nowPrice;
        TextView oldPrice;
        private LinearLayout item;

        public MerchantItemViewHolder(View itemView) {
            super(itemView);
            poster = (ImageView) itemView.findViewById(R.id.iv_poster);
            title = (TextView) itemView.findViewById(R.id.title);
            nowPrice = (TextView) itemView.findViewById(R.id.now_price);
            oldPrice = (TextView) itemView.findViewById(R.id.old_price);
            item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            // The poster fills the card width, with a height of half the screen width (1080 gives
            // 540).
            poster.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (1D / 1 * (screenWidth / 2))));
        }
    }
}
