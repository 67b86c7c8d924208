/*
 * Lists coupons from one CoupunBean response, one row per entry of datas.couponslist. Rows are
 * inflated from a single layout and reused. A CouponViewHolder stored in the view's tag caches the
 * seven child views, so the lookups run once per row view. Every row gets the same fixed styling;
 * only the price, title, minimum-spend text and date range change with the position.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.CoupunBean;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;

import java.util.List;

public final class CouponAdapter extends BaseAdapter {

    private final Context context;
    private final CoupunBean coupun;

    public CouponAdapter(Context context, CoupunBean coupun) {
        this.context = context;
        this.coupun = coupun;
    }


    @Override

    public int getCount() {
        // Reads the list size on every call, so datas and couponslist must be non-null before the
        // adapter is attached.
        return coupun.datas.couponslist.size();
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
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_ununsed_coupon, null);
        }

        // A recycled view already carries its holder. A freshly inflated one has no tag, so the
        // holder is built and attached once.
        CouponViewHolder couponViewHolder = (CouponViewHolder) convertView.getTag();
        if (couponViewHolder == null) {
            couponViewHolder = new CouponViewHolder(convertView);
            convertView.setTag(couponViewHolder);
        }

        // These three calls give every row the same look and reset whatever a recycled view showed
        // before.
        couponViewHolder.haveView.setVisibility(View.GONE);

        couponViewHolder.stateLayout.setBackgroundResource(R.drawable.gy_coupun);

        couponViewHolder.imageView.setVisibility(View.VISIBLE);

        List<CoupunBean.DatasBean.CouponslistBean> datas = coupun.datas.couponslist;

        couponViewHolder.priceView.setText(datas.get(position).price);

        // With a store title the text becomes "store(title)"; without one, only the coupon title
        // is shown.
        if (datas.get(position).storetitl == null) {
            couponViewHolder.titleView.setText(datas.get(position).title);
        } else {
            couponViewHolder.titleView.setText(datas.get(position).storetitl + "(" + datas.get(position).title + ")");

        }

        // A minconsume of 100 gives the text 满100可用.
        couponViewHolder.descView.setText("满" + datas.get(position).minconsume + "可用");

        // Start and end time go together into AppUtils.formatDateRange, which builds the single
        // line shown.
        couponViewHolder.dateView.setText(AppUtils.formatDateRange(datas.get(position).couponsstarttime, datas.get(position).couponsendtime));

        return convertView;
    }

    /**
     * Holds direct references to a row's child views. It is created once per inflated view and
     * found again through the view tag.
     */
    static final class CouponViewHolder {
        TextView titleView;
        TextView dateView;
        TextView priceView;
        TextView descView;
        TextView haveView;
        RelativeLayout stateLayout;
        ImageView imageView;

        public CouponViewHolder(View convertView) {
            titleView = convertView.findViewById(R.id.tv_coupun_title);
            dateView = convertView.findViewById(R.id.tv_coupun_data);
            priceView = convertView.findViewById(R.id.tv_coupun_price);
            descView = convertView.findViewById(R.id.tv_coupun_desc);
            haveView = convertView.findViewById(R.id.tv_coupun_have);
            stateLayout = convertView.findViewById(R.id.rl_bg_state);
            imageView = convertView.findViewById(R.id.iv_coupun_image);
        }
    }
}
