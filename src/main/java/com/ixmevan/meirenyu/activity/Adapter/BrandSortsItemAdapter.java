/*
 * Lists a brand's products with a thumbnail, title, description, current price and struck-through
 * old price, sizing each thumbnail from the screen width read once in the constructor. The product
 * list is the caller's own List: clearItems and addItems change it in place and do not notify the
 * RecyclerView, so the caller has to call a notify method afterwards. Tapping a row hands the
 * adapter and the position to BrandItemClickListener.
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

import com.ixmevan.meirenyu.Entity.BrandSortsEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class BrandSortsItemAdapter extends RecyclerView.Adapter {

    /**
     * Shared with the constructor's caller, not copied, so changes made by either side show up in
     * this adapter.
     */
    List<BrandSortsEntity.DatasBean.ProductInfoBean> items;
    Context context;
    private String TAG = this.getClass().getSimpleName();
    private int screenWidth;//屏幕宽度

    public BrandSortsItemAdapter(Context context, List<BrandSortsEntity.DatasBean.ProductInfoBean> list) {
        this.context = context;
        items = list;
        screenWidth = AppUtils.getScreenWidth(context);//获取屏幕宽度
    }

    public final void clearItems() {
        items.clear();
    }

    public final void addItems(List<BrandSortsEntity.DatasBean.ProductInfoBean> l) {
        items.addAll(l);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the root's XML layout params; the holder later sets a
        // MATCH_PARENT width on ll_item in code.
        View inflate = LayoutInflater.from(context).inflate(R.layout.brand_sorts_item, null);
        return new BrandSortsItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BrandSortsItemViewHolder holder = (BrandSortsItemViewHolder) viewHolder;
        // A null list gives a count of 0, so binding normally never reaches the skipped branch.
        if (items != null) {
            BrandSortsEntity.DatasBean.ProductInfoBean bean = items.get(position);
            Glide.with(context).load(bean.getThumbimage()).apply(AppUtils.getImageOptions()).into(holder.poster);
            holder.title.setText(bean.getTitle());
            holder.subTitle.setText(bean.getDescription());
            holder.nowPrice.setText("¥" + bean.getPrice());
            holder.oldPrice.setText("¥" + bean.getOldprice());
            // 在文本上添加删除线
            holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            holder.itemLayout.setOnClickListener(new BrandItemClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    final class BrandSortsItemViewHolder extends RecyclerView.ViewHolder {
        ImageView poster;
        TextView title;
        TextView nowPrice;
        TextView oldPrice;
        TextView subTitle;
        private LinearLayout itemLayout;


        public BrandSortsItemViewHolder(View itemView) {
            super(itemView);
            poster = (ImageView) itemView.findViewById(R.id.iv_poster);//图片
            title = (TextView) itemView.findViewById(R.id.title);//标题
            nowPrice = (TextView) itemView.findViewById(R.id.now_price);//新价格
            oldPrice = (TextView) itemView.findViewById(R.id.old_price);//旧价格
            subTitle = (TextView) itemView.findViewById(R.id.tv_sub_title);//描述
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
            itemLayout.setFocusable(false);
            //给图片控件设置宽高
            int itemWidth = screenWidth / 2;
            // 2.0 forces floating-point division, since 2 / 3 in integers is 0; with a 1080-pixel
            // screen, itemWidth is 540 and d is 360.0, giving a 360 by 360 poster, two thirds of
            // half the screen.
            double d = 2.0 / 3 * itemWidth;
            poster.setLayoutParams(new LinearLayout.LayoutParams((int) d, (int) d));
            //设置整个item的宽高
            itemLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
