/*
 * Feeds a RecyclerView with limited-time purchase products, one row per ProductBean in a list the
 * caller owns and changes through clearProducts and addProducts. Each bind reads the shared state
 * field to pick one of two looks: an upcoming look with a green regular price and a "not started"
 * button, or an on-sale look where the button reflects stock. Rows get an icon sized from the
 * screen width read at construction, plus two click listeners that carry the adapter and the row's
 * product. The list and state are read only at bind time, so after changing either the caller must
 * notify the adapter before visible rows redraw.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.LimitedPurchaseEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class LimiedGoodAdapter extends RecyclerView.Adapter {
    Context context;
    private final int screenWidth;
    /**
     * Held by reference, not copied. clearProducts and addProducts need it non-null and mutable,
     * while getItemCount treats null as empty.
     */
    private List<LimitedPurchaseEntity.DatasBean.ProductBean> products;
    /**
     * Rendering mode shared by every row: greater than 1 means not started, any other value
     * (default 0) means on sale.
     */
    private int state;

    public LimiedGoodAdapter(Context context, List<LimitedPurchaseEntity.DatasBean.ProductBean> products) {
        getClass().getSimpleName();
        this.context = context;
        this.products = products;
        screenWidth = AppUtils.getScreenWidth(context);
    }

    /**
     * Only empties the list; nothing redraws until the caller notifies the adapter.
     */
    public final void clearProducts() {
        products.clear();
    }

    public final void setState(int state) {
        this.state = state;
    }

    /**
     * Appends after the existing items in the given order; duplicates are not filtered.
     */
    public final void addProducts(List<LimitedPurchaseEntity.DatasBean.ProductBean> products) {
        this.products.addAll(products);
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodViewHolder holder1 = (GoodViewHolder) holder;
        LimitedPurchaseEntity.DatasBean.ProductBean product = products.get(position);
        Glide.with(context).load(product.getThumbimage()).apply(AppUtils.getImageOptions()).into(holder1.icon
        );
        holder1.title.setText(product.getTitle());
        // The old price gets a yuan sign and the remains line reads "only N left". The current
        // price below is set without the sign, which is shown in the separate symbol view.
        holder1.oldPrice.setText("¥" + product.getOldprice());
        holder1.remains.setText("仅剩" + product.getNownum() + "件");
        // Upcoming mode shows the regular price rather than the limited price, in green, with a
        // "not started" button.
        if (state > 1) {
            holder1.nowPrice.setText(product.getPrice());
            holder1.nowPrice.setTextColor(context.getResources().getColor(R.color.green));
            holder1.symbol.setTextColor(context.getResources().getColor(R.color.green));
            holder1.buyButton.setBackgroundResource(R.drawable.corner_bg_green_3);
            holder1.buyButton.setText("未开始");
        } else {
            holder1.nowPrice.setTextColor(context.getResources().getColor(R.color.black));
            holder1.symbol.setTextColor(context.getResources().getColor(R.color.black));
            holder1.nowPrice.setText(product.getLprice());
            // The stock string is parsed as an integer, so a non-numeric nownum throws
            // NumberFormatException. Zero gives a grey "sold out" button and any other count an
            // orange "grab now" button.
            if (Integer.valueOf(product.getNownum()) == 0) {
                holder1.buyButton.setTextColor(context.getResources().getColor(R.color.black));
                holder1.buyButton.setText("已售完");
                holder1.buyButton.setBackgroundResource(R.drawable.corner_bg_grey_3);
            } else {
                holder1.buyButton.setTextColor(context.getResources().getColor(R.color.white));
                holder1.buyButton.setText("马上抢");
                holder1.buyButton.setBackgroundResource(R.drawable.corcer_bg_orange_10);
            }


        }
        // setFlags replaces all paint flags, so anti-aliasing is set again alongside
        // strike-through.
        holder1.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Square icon a quarter of the screen width. screenWidth/2 is integer division done first:
        // 1080 gives 540 then 270, and 1081 also gives 270.
        holder1.icon.setLayoutParams(new LinearLayout.LayoutParams((int) (0.5 * (screenWidth / 2)), (int) (0.5 * (screenWidth / 2))));
        // Listeners are rebuilt on every bind, so a recycled row always points at its current
        // product.
        holder1.buyButton.setOnClickListener(new LimitedGoodClickListener(this, product));
        holder1.root.setOnClickListener(new LimitedGoodClickListener2(this, product));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(context).inflate(R.layout.limited_goods_item, parent, false);
        return new GoodViewHolder(itemview);
    }

    /**
     * Caches the row's views, looked up once per inflated limited_goods_item so binds avoid
     * repeated lookups.
     */
    final class GoodViewHolder extends RecyclerView.ViewHolder {

        TextView nowPrice;
        TextView oldPrice, symbol;
        TextView remains;
        ImageView icon;
        TextView title;
        TextView buyButton;
        LinearLayout root;

        public GoodViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            nowPrice = (TextView) itemView.findViewById(R.id.now_price);
            oldPrice = (TextView) itemView.findViewById(R.id.old_price);
            buyButton = (TextView) itemView.findViewById(R.id.btn_next);
            remains = (TextView) itemView.findViewById(R.id.remains);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            symbol = (TextView) itemView.findViewById(R.id.symbol);
        }
    }
}
