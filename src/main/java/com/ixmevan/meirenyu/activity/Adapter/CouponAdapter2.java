/*
 * Fills a list with unused coupons from a CoupunBean, one row per entry in datas.couponslist. Each
 * row reuses the recycled view when one is given and keeps a CouponHolder in the view's tag, so
 * findViewById runs once per view. Every row is styled as unused, with a fixed background and a
 * hidden used marker.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.CoupunBean;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;

import java.util.List;

/**
 * 我的--我的优惠券--未使用   --  的Adapter
 */
@SuppressWarnings("ALL")
public final class CouponAdapter2 extends BaseAdapter {

    private Context         context;
    /**
     * Response whose datas.couponslist drives both the row count and each row's content; neither
     * datas nor the list may be null, since getCount reads the size directly.
     */
    private CoupunBean coupons;

    public CouponAdapter2(Context context, CoupunBean coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    @Override
    public final int getCount() {
        return coupons.datas.couponslist.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View    couponView;
        CouponHolder holder;
        if (convertView == null) {
            couponView = View.inflate(context, R.layout.item_ununsed_coupon, null);
        } else {
            couponView = convertView;
        }
        // The holder is looked up from the tag instead of being tied to inflation, so a recycled
        // view that has no tag still gets one.
        holder = (CouponHolder) couponView.getTag();
        if (holder == null) {
            holder = new CouponHolder(couponView);
            couponView.setTag(holder);
        }
        // 设置未使用时的状态
        holder.backgroundLayout.setBackgroundResource(R.drawable.gy_coupun);
        // Rows are always styled as unused here, whatever the coupon data holds.
        holder.haveView.setVisibility(View.GONE);
        // 设置优惠券的优惠的价格
        List<CoupunBean.DatasBean.CouponslistBean> ununsedCoupons = coupons.datas.couponslist;
        // Price, title, description and date all come from the coupon entry at this position; the
        // description wraps minconsume as "满X可用", and AppUtils.formatDateRange builds the date
        // line from couponsstarttime and couponsendtime.
        holder.priceView.setText(ununsedCoupons.get(position).price);
        // 设置哪个商品的优惠券
        if (ununsedCoupons.get(position).storetitl == null ){
        holder.titleView.setText(ununsedCoupons.get(position).title);
        }else{
            // With a store title, e.g. storetitl "Shop" and title "Lipstick", the row reads
            // "Shop(Lipstick)"; when storetitl is null only the title is shown.
            holder.titleView.setText(ununsedCoupons.get(position).storetitl + "(" + ununsedCoupons.get(position).title + ")");
        }
        // 设置优惠券的使用描述  满X可用
        holder.descView.setText("满" + ununsedCoupons.get(position).minconsume + "可用");
        // 设置优惠券的使用期限
        holder.dateView.setText(AppUtils.formatDateRange(ununsedCoupons.get(position).couponsstarttime, ununsedCoupons.get(position).couponsendtime));
        return couponView;
    }

    // 自定义的Viewholder
    static final class CouponHolder {
        //        优惠券的用途 --- 在哪里使用
        TextView titleView;
        //        优惠券的使用期限
        TextView dateView;
        //        优惠的价格
        TextView priceView;
        //         优惠的详情  "满X可用"
        TextView descView;
        // 是否已使用
        TextView haveView;
        // 背景
        RelativeLayout backgroundLayout;

        /**
         * Looks up every child view once; the holder is then reused through the view tag for all
         * later binds of this row view.
         */
        public CouponHolder(View convertView) {
            titleView = (TextView) convertView.findViewById(R.id.tv_coupun_title);
            dateView = (TextView) convertView.findViewById(R.id.tv_coupun_data);
            priceView = (TextView) convertView.findViewById(R.id.tv_coupun_price);
            descView = (TextView) convertView.findViewById(R.id.tv_coupun_desc);
            haveView = (TextView) convertView.findViewById(R.id.tv_coupun_have);
            backgroundLayout = (RelativeLayout) convertView.findViewById(R.id.rl_bg_state);
        }
    }
}
