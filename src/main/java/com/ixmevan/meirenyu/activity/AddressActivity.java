/*
 * Shows the user's saved delivery addresses in a pull-to-refresh list and lets them add, delete,
 * pick or make one the default. The list is fetched on creation and on every resume by posting the
 * cached user's id to the address-list endpoint, so returning from the add-address screen shows
 * fresh data. The static helpers showDeleteDialog, selectAddress and deleteAddress take a list
 * position and read addressBean, so they need a loaded list with that position in range. When the
 * screen is opened with the select-mode extra equal to 1, leaving through the back arrow or the
 * back key returns the chosen address as the result.
 */
package com.ixmevan.meirenyu.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.AddressBean;
import com.ixmevan.meirenyu.Entity.AddressEntity;
import com.ixmevan.meirenyu.Entity.AlterAddressEntity;
import com.ixmevan.meirenyu.Entity.OrderInfoResponseEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.AddressAdapter;
import com.ixmevan.meirenyu.common.DialogUtils;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class AddressActivity extends FragmentActivity implements View.OnClickListener {
    private ImageView backButton;
    /**
     * 1 means the caller wants an address picked and returned. The intent extra defaults to -1
     * when absent, which behaves like plain management mode.
     */
    int selectMode;
    UserInfo userInfo;
    /**
     * Address picked in select mode. It stays null until selectAddress runs, and it is forced back
     * to null on exit when no list is loaded or the list is empty.
     */
    OrderInfoResponseEntity.UserInfoBean.AddressBean selectedAddress;
    LinearLayout addAddressLayout;
    private TextView emptyText;
    LinearLayout emptyLayout;
    PullToRefreshListView listView;
    AddressAdapter adapter;
    AddressBean addressBean;
    Dialog confirmDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);

        // When this yields null, every request below goes out without a user id.
        userInfo=JsonUtils.fromJson(SpCache.getUserInfo(),UserInfo.class);
        selectMode=getIntent().getIntExtra("adresslist",-1);
        emptyText= (TextView) findViewById(R.id.tv_not_address);
        emptyLayout= (LinearLayout) findViewById(R.id.ll_not);
        backButton= (ImageView) findViewById(R.id.iv_left);
        TextView middleTitle =(TextView)findViewById(R.id.tv_middle);
        middleTitle.setText("收货地址");
        addAddressLayout= (LinearLayout) findViewById(R.id.ll_add_address);
        backButton.setOnClickListener(this);
        addAddressLayout.setOnClickListener(this);
        emptyText.setOnClickListener(this);

        listView= (PullToRefreshListView) findViewById(R.id.mptr_address);
        // Only pull-down refresh is enabled. There is no load-more from the end of the list.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new AddressRefreshListener(this));
        loadAddresses();
    }

    /**
     * The request body is an AddressEntity that holds only the user id. The response is handed to
     * AddressCallback, which receives this activity.
     */
    final void loadAddresses() {
        AddressEntity sids = new AddressEntity();
        if (userInfo!=null)
            sids.setUser_id(userInfo.getUserid());

        String url = "https://203.0.113.10/ShopServer/index.php/" + "UserAddresslist/addresslist";
        String body = JsonUtils.toJson(sids);
        AppUtils.post(url, body, new AddressCallback(this));
    }

    // Asks for confirmation before the address at the given position is deleted
    static void showDeleteDialog(AddressActivity activity, int position) {
        // The new dialog replaces any earlier reference in confirmDialog. The listener gets the
        // same position, so a confirmed delete targets the row that was tapped.
        activity.confirmDialog = DialogUtils.createConfirmDialog(activity, new AddressDialogClickListener(activity, position),
                "是否确定删除该地址");
        activity.confirmDialog.show();
    }

    // In select mode the address is kept for the result, otherwise it is made the default address
    static void selectAddress(AddressActivity activity, int position) {
        AlterAddressEntity entity = new AlterAddressEntity();
        if (activity.userInfo != null) {
            // The id is read from the loaded list at this position. With a null userInfo, neither
            // id nor user id is set on the entity.
            entity.setId(activity.addressBean.datas.addresslist.get(position).getId());
            entity.setUserId(activity.userInfo.getUserid());
        }
        // In select mode nothing is sent to the server. The pick is only remembered until the
        // screen is left.
        if (activity.selectMode == 1) {
            activity.selectedAddress = activity.addressBean.datas.addresslist.get(position);
        } else {
            String url = "https://203.0.113.10/ShopServer/index.php/" + "UserAddresslist/default_address";
            String body = JsonUtils.toJson(entity);
            AppUtils.post(url, body, new AddressDefaultCallback(activity));
        }
    }

    static void deleteAddress(AddressActivity activity, int position) {
        AlterAddressEntity entity = new AlterAddressEntity();
        if (activity.userInfo != null) {
            entity.setId(activity.addressBean.datas.addresslist.get(position).getId());
            // Deletion is sent as an edit with the delete flag set to "1". The callback also
            // receives the position.
            entity.setIsDelete("1");
        }
        String url = "https://203.0.113.10/ShopServer/index.php/" + "UserAddresslist/edit_address";
        String body = JsonUtils.toJson(entity);
        AppUtils.post(url, body, new AddressDeleteCallback(activity, position));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_address:
                Intent intent7 = new Intent(AddressActivity.this, NewlyIncreasedActivity.class);
                // The add button passes state "1" to the add screen, while the empty-state text
                // opens it with no extra.
                intent7.putExtra("state", "1");
                startActivity(intent7);
                break;
            case R.id.tv_not_address:
                Intent intent6 = new Intent(AddressActivity.this, NewlyIncreasedActivity.class);
                startActivity(intent6);
                break;
            case R.id.iv_left:
                if (selectMode==1) {
                    Intent intent = new Intent();
                    // An empty or missing list clears any earlier pick so no stale address is
                    // returned. The result is still RESULT_OK even when the extra is null.
                    if (addressBean == null || addressBean.datas == null || addressBean.datas.addresslist.size()==0)
                        selectedAddress=null;
                    intent.putExtra("adress", selectedAddress);
                    setResult(RESULT_OK, intent);
                    finish();
                }else
                    finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the back-arrow branch so the hardware back key returns the same result. The back
        // event is consumed by returning true, and other keys get the default handling.
        if (keyCode== KeyEvent.KEYCODE_BACK){
            if (selectMode==1) {
                Intent intent = new Intent();
                if (addressBean == null || addressBean.datas == null || addressBean.datas.addresslist.size()==0)
                    selectedAddress=null;
                intent.putExtra("adress", selectedAddress);
                setResult(RESULT_OK, intent);
            }
            finish();
        }else{
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so a fresh launch sends the list request twice.
        loadAddresses();
    }
}
