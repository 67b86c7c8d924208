/*
 * Binds a user's shipping addresses, held in data.datas.addresslist, to list rows showing the
 * consignee, a partly masked phone number, city plus street, and a checked or unchecked icon.
 * Edit, row click and delete are handed to listener objects built for each row from the adapter
 * and its position. Two static helpers let those listeners change shared state: hideOtherAddresses
 * clears the show flag on every other entry and refreshes, and markUserChanged sets userChanged,
 * after which the icon follows each entry's show flag instead of its default flag.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.AddressBean;
import com.ixmevan.meirenyu.Entity.OrderInfoResponseEntity;
import com.ixmevan.meirenyu.R;

import java.util.ArrayList;
import java.util.List;

public final class AddressAdapter extends BaseAdapter {
    private final String TAG = this.getClass().getSimpleName();

    Context context;
    AddressBean data;
    /**
     * Starts false; while false, getView draws the check icon from each address's isdefault value,
     * and once set the icon follows isShow.
     */
    boolean userChanged;

    OnItemCheckListener listener;


    public AddressAdapter(Context context, AddressBean data, OnItemCheckListener listener) {
        new ArrayList<>();
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    //取消其他地址的显示状态
    static void hideOtherAddresses(AddressAdapter adapter, int position) {
        // The entry at position is left untouched, so it keeps whatever show flag it has; the
        // notify then rebinds the visible rows so their icons match the new flags.
        for (int j = 0; j < adapter.data.datas.addresslist.size(); j++) {
            if (j != position) {
                adapter.data.datas.addresslist.get(j).setShow(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Always sets userChanged to true and returns true, whatever is passed; nothing in this class
     * sets it back to false.
     */
    static boolean markUserChanged(AddressAdapter adapter, boolean changed) {
        adapter.userChanged = true;
        return true;
    }

    @Override
    public int getCount() {
        return data.datas.addresslist.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(context, R.layout.item_address, null);
        }
        // A recycled row already carries its holder in the tag; a freshly inflated row has none,
        // so one is built and stored to spare findViewById on later binds.
        AddressViewHolder addressViewHolder = (AddressViewHolder) view.getTag();
        if (addressViewHolder == null) {
            addressViewHolder = new AddressViewHolder(view);
            view.setTag(addressViewHolder);
        }
        List<OrderInfoResponseEntity.UserInfoBean.AddressBean> addresslist = data.datas.addresslist;
        addressViewHolder.nameView.setText(addresslist.get(i).getConsignee());
        StringBuilder addString = new StringBuilder();
        String phone = addresslist.get(i).getPhone();
        // Characters at indices 3 to 6 become '*', so an 11-digit number such as 12345678901 shows
        // as 123****8901; a number of three characters or fewer is shown unchanged.
        for (int j = 0; j < phone.length(); j++) {
            char v = phone.charAt(j);
            if (j >= 3 && j <= 6) {
                addString.append('*');
            } else {
                addString.append(v);
            }
        }
        addressViewHolder.phoneView.setText(addString.toString());
        // City and address are joined with no separator between them.
        addressViewHolder.addressView.setText(addresslist.get(i).getCity() + addresslist.get(i).getAddress());

        if (addresslist.get(i).isShow()) {
            addressViewHolder.checkIcon.setImageResource(R.drawable.address_check_down);
        } else {
            addressViewHolder.checkIcon.setImageResource(R.drawable.address_check_up);
        }
        //编辑
        addressViewHolder.editView.setOnClickListener(new NewlyIncreasedClickListener(this, addresslist, i));
        //单击选择地址
        view.setOnClickListener(new AddressItemClickListener(this, addresslist, i));
        //删除
        addressViewHolder.deleteView.setOnClickListener(new TabClickListener(this,i));

        //如果用户没有操作,按默认地址显示选中状态
        if (!userChanged) {
            // Until the user has changed the choice, this replaces the isShow icon set above:
            // isdefault "0" shows unchecked, and any other value, null included, shows checked.
            if ("0".equals(addresslist.get(i).getIsdefault())) {
                addressViewHolder.checkIcon.setImageResource(R.drawable.address_check_up);
            } else {
                addressViewHolder.checkIcon.setImageResource(R.drawable.address_check_down);
            }
        }
        return view;
    }

    /**
     * Holds the six row views found once per inflated row.
     */
    static final class AddressViewHolder {
        public TextView nameView;
        public TextView phoneView;
        public TextView addressView;
        public ImageView checkIcon;
        public TextView deleteView;
        public TextView editView;

        public AddressViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.tv_address_name);
            phoneView = (TextView) view.findViewById(R.id.tv_address_phone);
            addressView = (TextView) view.findViewById(R.id.tv_address_details);
            deleteView = (TextView) view.findViewById(R.id.tv_address_deletc);
            editView = (TextView) view.findViewById(R.id.tv_address_edit);
            checkIcon = (ImageView) view.findViewById(R.id.iv_address_checked);
        }
    }

    public interface OnItemCheckListener {
        void onItemCheck(int position, int type);

    }
}
