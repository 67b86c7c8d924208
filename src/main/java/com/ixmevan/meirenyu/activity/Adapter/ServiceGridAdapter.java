/*
 * Fills a grid of service entries from two fixed, parallel resource arrays, and each cell shows
 * the string label and the background icon at the same index. The cell count comes from the label
 * array, so both arrays must stay the same length and in matching order.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmevan.meirenyu.R;

/**
 * 我的界面下面的grid view
 */
@SuppressWarnings("ALL")
public final class ServiceGridAdapter extends BaseAdapter {

    /**
     * The label at index i pairs with iconIds[i]; each array has nine entries.
     */
    private int[] labelIds = new int[]{
        R.string.share_bill,
        R.string.coupon,
        R.string.preemption,
        R.string.member,
        R.string.feetstep,
        R.string.collection,
        R.string.adress,
        R.string.customer_service,
        R.string.help
    };
    private int[] iconIds = new int[]{
        R.drawable.share_bill,
        R.drawable.cupon,
        R.drawable.trial,
        R.drawable.recommend_jiandao,
        R.drawable.footstep,
        R.drawable.collection,
        R.drawable.adress,
        R.drawable.customer_service,
        R.drawable.help
    };
    private Context context;

    public ServiceGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        return labelIds.length;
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
        ServiceHolder holder;
        // A holder is created only with a newly inflated cell and stored in its tag; recycled
        // cells reuse it.
        if (convertView == null) {
            holder = new ServiceHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.my_service_item, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_service_icon);
            holder.labelView = (TextView) convertView.findViewById(R.id.tv_service_name);
            convertView.setTag(holder);
        } else {
            holder = (ServiceHolder) convertView.getTag();
        }
        // setText with an int treats it as a string resource id; the icon is set as the image
        // view's background rather than its image source.
        holder.labelView.setText(labelIds[position]);
        holder.iconView.setBackgroundResource(iconIds[position]);
        return convertView;
    }

    final class ServiceHolder {
        ImageView iconView;
        TextView labelView;
    }
}
