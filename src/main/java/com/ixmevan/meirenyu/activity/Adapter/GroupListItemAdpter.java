/*
 * Shows group-buy products as rows with a poster, title, description, current price and
 * struck-through old price. The poster is sized in the holder constructor from the screen width,
 * which is read once when the adapter is built. Each row's tap goes to a
 * GroupListItemClickListener built from this adapter and that row's product. clearProducts and
 * addProducts edit the caller's list in place without notifying the RecyclerView, so the caller
 * must refresh it.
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

import com.ixmevan.meirenyu.Entity.GroupBookingListEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 展示团的列表
 */

public class GroupListItemAdpter extends RecyclerView.Adapter {

    Context context;

    private List<GroupBookingListEntity.DatasBean.ProductsBean> products;

    //    屏幕宽度，用于设置海报图片的尺寸
    private final int screenWidth;


    public GroupListItemAdpter(Context context, List<GroupBookingListEntity.DatasBean.ProductsBean> data) {
        this.context = context;
        products = data;
        screenWidth = AppUtils.getScreenWidth(context);
    }

    public final void clearProducts() {
        // Both methods need the list given to the constructor to be non-null, even though
        // getItemCount allows null.
        products.clear();
    }

    public final void addProducts(List<GroupBookingListEntity.DatasBean.ProductsBean> list) {
        products.addAll(list);
    }


    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupItemViewHolder holderBack = (GroupItemViewHolder) holder;
        // The bean is looked up by position on every bind, so changes made through addProducts
        // show once the RecyclerView is told about them.
        GroupBookingListEntity.DatasBean.ProductsBean bean = products.get(position);
//        海报
        Glide.with(context).load(bean.getThumbimage()).apply(AppUtils.getImageOptions()).into(holderBack.poster);
        holderBack.title.setText(bean.getTitle());
        holderBack.subTitle.setText(bean.getDescription());
        holderBack.nowPrice.setText("¥" + bean.getPrice());
        holderBack.oldPrice.setText("¥" + bean.getOldprice());
//    旧价格  设置中间线
        holderBack.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // A new listener per bind keeps a recycled row tied to the product it now shows.
        holderBack.itemLayout.setOnClickListener(new GroupListItemClickListener(this, bean));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, any layout params on the XML root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.group_list_item, null);
        return new GroupItemViewHolder(view);
    }

    //    item布局的控制
    final class GroupItemViewHolder extends RecyclerView.ViewHolder {

        ImageView poster;
        TextView title;
        TextView nowPrice;
        TextView oldPrice;
        TextView subTitle;
        private LinearLayout itemLayout;

        public GroupItemViewHolder(View itemView) {
            super(itemView);
            poster = (ImageView) itemView.findViewById(R.id.iv_poster);
            title = (TextView) itemView.findViewById(R.id.title);
            nowPrice = (TextView) itemView.findViewById(R.id.now_price);
            oldPrice = (TextView) itemView.findViewById(R.id.old_price);
            subTitle = (TextView) itemView.findViewById(R.id.tv_sub_title);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
            itemView.findViewById(R.id.go_open_group);
            itemLayout.setFocusable(false);
//            设置自定义图片的大小
            LinearLayout.LayoutParams layoutParams = null;
            // The poster is a square whose side is two-thirds of half the screen width. On a
            // 1080-pixel screen, posterWidth is 540 and both sides become (int)(2/3 × 540) = 360.
            double hw = 2d / 3;
            int posterWidth = screenWidth / 2;
            int posterHeight = (int) (hw * posterWidth);
            layoutParams = new LinearLayout.LayoutParams(posterHeight, posterHeight);
            poster.setLayoutParams(layoutParams);
            // The item layout is reset to full width and wrap-content height, replacing the params
            // it was inflated with.
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            itemLayout.setLayoutParams(layoutParams);
        }

    }

}
