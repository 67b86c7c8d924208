/*
 * Lists the coupons in a CoupunBean response, each row showing a price, a title, a minimum-spend
 * line and a validity date range. getView reuses or inflates a row, then finds or creates a
 * CouponViewHolder stored in the row's tag, so the lookups by id happen once per row. The count
 * comes straight from coupon.datas.couponslist, so every link in that chain must be non-null.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.CoupunBean;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;

import java.util.List;

public final class CouponAdapter3 extends BaseAdapter {

    private CoupunBean coupon;

    private Context context;

    public CouponAdapter3(Context context, CoupunBean coupon) {
        this.context = context;
        this.coupon = coupon;
    }

    @Override public final int getCount() {
        return coupon.datas.couponslist.size();
    }

    @Override public final Object getItem(int position) {
        return null;
    }

    @Override public final long getItemId(int position) {
        return 0;
    }

    @Override public final View getView(int position, View view, ViewGroup parent) {
       if (view == null) {
           view = View.inflate(context, R.layout.item_ununsed_coupon, null);
       }

        // The tag is checked apart from inflation, so any view without a holder gets one, whether
        // it is reused or fresh.
        CouponViewHolder holder = (CouponViewHolder) view.getTag();

        if (holder == null) {
            holder = new CouponViewHolder(view);
            view.setTag(holder);
        }

        List<CoupunBean.DatasBean.CouponslistBean> couponslist = coupon.datas.couponslist;

        holder.priceText.setText(couponslist.get(position).price);

        // With a store title the row shows the store and the coupon title together, so storetitl
        // "Shop" with title "Summer" gives "Shop(Summer)". Without a store title only the coupon
        // title shows.
        if (couponslist.get(position).storetitl == null) {
            holder.titleText.setText(couponslist.get(position).title);
        }else {
            holder.titleText.setText(couponslist.get(position).storetitl + "(" + couponslist.get(position).title + ")");
        }

        // minconsume is wrapped in a fixed minimum-spend phrase, so 100 gives 满100可用.
        holder.descText.setText("满"+couponslist.get(position).minconsume+"可用");
        String data = AppUtils.formatDateRange(couponslist.get(position).couponsstarttime, couponslist.get(position).couponsendtime);
        holder.dateText.setText(data);
       return view;
    }

    static final class CouponViewHolder {
        TextView titleText;
        TextView dateText;
        TextView priceText;
        TextView descText;

        public CouponViewHolder(View view) {
            titleText = (TextView) view.findViewById(R.id.tv_coupun_title);
            dateText = (TextView) view.findViewById(R.id.tv_coupun_data);
            priceText = (TextView) view.findViewById(R.id.tv_coupun_price);
            descText = (TextView) view.findViewById(R.id.tv_coupun_desc);
        }
    }
}
