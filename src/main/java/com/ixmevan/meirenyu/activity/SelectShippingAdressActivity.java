/*
 * Lets the user pick one shipping address from a list passed in by the caller and returns it as
 * the activity result. initView reads the list from the "adresslist" extra and registers the item
 * and back click handlers. initData builds the adapter over that list, or refreshes it. Tapping a
 * row returns that address under "adress" with RESULT_OK and finishes; the back icon finishes
 * without setting a result.
 */
package com.ixmevan.meirenyu.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmevan.meirenyu.Entity.OrderInfoResponseEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.AddressAdapter2;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.view.MyListview;

import java.util.List;

public class SelectShippingAdressActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.lv_shipping_adress)
    MyListview lvShippingAdress;

    /**
     * Created on the first initData call that has a list; later calls swap in the list and redraw
     * it.
     */
    private AddressAdapter2 adapter;

    @Override
    public final void initView() {
        // Unchecked cast of the serialized extra; when the caller sends no list this is null and
        // initData shows nothing.
        addressList = (List<OrderInfoResponseEntity.UserInfoBean.AddressBean>) this.getIntent()
                .getSerializableExtra("adresslist");
        tvMiddle.setText("选择收货地址");
        ivLeft.setOnClickListener(this);

        lvShippingAdress.setOnItemClickListener(this);
    }
    private List<OrderInfoResponseEntity.UserInfoBean.AddressBean> addressList;

    @Override
    public final void initData() {
        if (addressList != null) {
            if (adapter == null) {
                adapter = new AddressAdapter2(this, addressList);
                lvShippingAdress.setAdapter(adapter);
            } else {
                adapter.setAddresses(addressList);
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_shipping_adress;
    }

    @Override
    public void onClick(View v) {
        // Only ivLeft registers this listener, so any click here comes from the back icon; no
        // result is set.
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent i = new Intent();
        // position indexes addressList directly because the adapter was built from the same list.
        i.putExtra("adress", addressList.get(position));
        setResult(Activity.RESULT_OK, i);
        finish();
    }
}
