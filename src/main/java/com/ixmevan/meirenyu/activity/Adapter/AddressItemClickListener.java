package com.ixmevan.meirenyu.activity.Adapter;

import android.view.View;

import com.ixmevan.meirenyu.Entity.OrderInfoResponseEntity;

import java.util.List;

/**
 * A tap on an address row: that row shows checked and the others not, the icons follow the
 * user's choice from now on, and the row is handed on as chosen (type 0).
 */
final class AddressItemClickListener implements View.OnClickListener {

    private AddressAdapter adapter;
    private List<OrderInfoResponseEntity.UserInfoBean.AddressBean> addresses;
    private int position;

    AddressItemClickListener(AddressAdapter adapter,
                             List<OrderInfoResponseEntity.UserInfoBean.AddressBean> addresses, int position) {
        this.adapter = adapter;
        this.addresses = addresses;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        addresses.get(position).setShow(true);
        AddressAdapter.markUserChanged(adapter, true);
        AddressAdapter.hideOtherAddresses(adapter, position);
        adapter.listener.onItemCheck(position, 0);
    }
}
