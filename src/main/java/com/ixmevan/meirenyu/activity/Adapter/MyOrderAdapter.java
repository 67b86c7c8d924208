package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixmevan.meirenyu.Entity.MyOrderBean;

/**
 * Row count comes from order.order_list, so order and that list must be non-null when the list
 * view asks for its count.
 */
public final class MyOrderAdapter extends BaseAdapter {

    private MyOrderBean order;

    public MyOrderAdapter(Context context, MyOrderBean order) {
        this.order = order;
    }

    @Override
    public int getCount() {
        return order.order_list.size();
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
        return convertView;
    }

}
