/*
 * Binds a list of address beans into list rows, each showing consignee, phone, address text and a
 * default marker. getView inflates a row once, keeps its four text views in a holder stored in the
 * view's tag, and rebinds that holder when a row is recycled. getCount and getView read the list
 * directly, so it must be non-null. After setAddresses the adapter needs notifyDataSetChanged
 * before the list redraws.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.OrderInfoResponseEntity.UserInfoBean.AddressBean;
import com.ixmevan.meirenyu.R;

import java.util.List;

public final class AddressAdapter2 extends BaseAdapter {

    private Context context;
    private List<AddressBean> addresses;

    public AddressAdapter2(Context context, List<AddressBean> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    public final void setAddresses(List<AddressBean> addresses) {
        this.addresses = addresses;
    }

    @Override public final int getCount() {
        return addresses.size();
    }

    @Override public final Object getItem(int i) {
        return null;
    }

    @Override public final long getItemId(int i) {
        return 0;
    }

    @Override public final View getView(int i, View convertView, ViewGroup viewGroup) {
        AddressViewHolder holder;
        if (convertView == null) {
            holder = new AddressViewHolder();
            // Inflating with a null root means the row's XML layout parameters are not resolved
            // against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.singl_adress,null);
            holder.userName = (TextView) convertView.findViewById(R.id.user_name);
            holder.userPhone = (TextView) convertView.findViewById(R.id.user_phone);
            holder.defaultTag = (TextView) convertView.findViewById(R.id.default_adress);
            holder.addressText = (TextView) convertView.findViewById(R.id.tv_address);
            convertView.setTag(holder);
        }else {
            holder = (AddressViewHolder) convertView.getTag();
        }

        // The marker is set both ways because a recycled row may still show it from an earlier
        // address. isdefault must be non-null, and only the exact string "1" counts as default, so
        // "0" or "true" hide the marker.
        if (addresses.get(i).getIsdefault().equals("1")) holder.defaultTag.setVisibility(View.VISIBLE);
        else holder.defaultTag.setVisibility(View.GONE);

        holder.userName.setText(addresses.get(i).getConsignee());
        holder.userPhone.setText(addresses.get(i).getPhone());
        holder.addressText.setText(addresses.get(i).getAddress());
        return convertView;
    }

    final class AddressViewHolder {
        TextView userName;
        TextView userPhone;
        TextView defaultTag;
        TextView addressText;

    }
}
