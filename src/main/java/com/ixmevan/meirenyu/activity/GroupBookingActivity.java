/*
 * Group-buy order confirmation screen. initView reads the share link, active-campaign bean, order
 * request and product details from the intent, and initData posts the order request to new_order.
 * handleOrderResponse parses the reply into orderInfo and fills the product and default-address
 * views. Only the first store and the first product in the reply are used. Address taps open a
 * picker or an add-address screen with request code 0, and onActivityResult replaces addressId.
 * go_pay assembles an OrderInfosEntity from orderInfo, addressId, productNum and the campaign's
 * team product id, and posts it to InputOrder. startOpenGroup forwards product details, orderInfo,
 * the image URL and the share link to OpenGroupActivity.
 */
package com.ixmevan.meirenyu.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmevan.meirenyu.Entity.CreateOrderEntity;
import com.ixmevan.meirenyu.Entity.OrderInfoResponseEntity;
import com.ixmevan.meirenyu.Entity.OrderInfosEntity;
import com.ixmevan.meirenyu.Entity.ProductDetailsEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupBookingActivity extends BaseActivity {


    /**
     * Null until handleOrderResponse parses a reply. go_pay, the address picker and startOpenGroup
     * all read it.
     */
    OrderInfoResponseEntity orderInfo;
    /**
     * Quantity of the first product in the order reply, reused in the final order.
     */
    String productNum;
    String imgUrl;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.phone_num)
    TextView phoneNum;
    @BindView(R.id.user_adress)
    TextView userAdress;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.ll_update_adress)
    LinearLayout llUpdateAdress;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.product_profile)
    ImageView productProfile;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.sub_title)
    TextView subTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.go_pay)
    TextView goPay;
    @BindView(R.id.add_adress)
    ImageView addAdress;
    @BindView(R.id.rl_adress)
    RelativeLayout rlAdress;
    private CreateOrderEntity createOrderEntity;
    private ProductDetailsEntity.DatasBean.ActiveBean activeBean;
    OrderInfoResponseEntity.StoreInfoBean.ProductBean productBean;
    OrderInfoResponseEntity.UserInfoBean.AddressBean address;
    List<OrderInfoResponseEntity.UserInfoBean.AddressBean> addressList;
    String shareLink;
    /**
     * Null until an address is known, either the first one in the reply or one picked later;
     * go_pay refuses to submit while it is null.
     */
    String addressId;
    ProductDetailsEntity productDetails;
    /**
     * Static handle set in initView; it always points at the most recently created instance.
     */
    public static GroupBookingActivity instance = null;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_place_an_order;
    }

    private String TAG = GroupBookingActivity.this.getClass().getSimpleName();

    /**
     * Passes the same data this screen received or fetched, so the next screen needs no request of
     * its own.
     */
    static void startOpenGroup(GroupBookingActivity activity) {
        Intent intent = new Intent(activity, OpenGroupActivity.class);
        intent.putExtra("responsedata", activity.productDetails);
        intent.putExtra("response", activity.orderInfo);
        intent.putExtra("imgurl", activity.imgUrl);
        intent.putExtra("sharelink", activity.shareLink);
        activity.startActivity(intent);
    }

    /**
     * Three outcomes: an empty string gives "请求失败"; status "200" fills the views; any other parsed
     * reply shows the server message. A reply that fails to parse falls back to "请求失败".
     */
    static void handleOrderResponse(GroupBookingActivity activity, String s) {
        if (TextUtils.isEmpty(s)) {
            Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
        } else {
            activity.orderInfo = JsonUtils.fromJson(s, OrderInfoResponseEntity.class);
            if (activity.orderInfo != null && activity.orderInfo.getStatus().equals("200")) {
                // Only index 0 of the stores and of the products is read, so a reply with more
                // entries shows just the first.
                activity.imgUrl = activity.orderInfo.getStoreInfo().get(0).getProduct().get(0).getSpe_info().getImgurl();
                Glide.with(activity).load(activity.imgUrl).apply(AppUtils.getImageOptions()).into(activity.productProfile);
                activity.addressList = activity.orderInfo.getUserInfo().getAddress();
                activity.productBean = activity.orderInfo.getStoreInfo().get(0).getProduct().get(0);
                if (activity.productBean != null) {
                    // The title comes from the intent's product details, not from the order reply.
                    activity.productName.setText(activity.productDetails.getDatas().getTitle());
                    activity.subTitle.setText(null);
                    activity.tvNum.setText("x" + activity.productBean.getNum());
                    // The first stored address becomes the default. With an empty list, addressId
                    // stays null and the address views are left as they are.
                    activity.addressId = activity.addressList.size() != 0 ? activity.addressList.get(0).getId() : null;
                    activity.productNum = activity.productBean.getNum();
                    if (activity.addressList.size() != 0) {
                        activity.addAdress.setVisibility(View.GONE);
                        activity.llUpdateAdress.setVisibility(View.VISIBLE);
                        activity.address = activity.addressList.get(0);
                        activity.userName.setText("收货人：" + activity.address.getConsignee());
                        activity.phoneNum.setText(activity.address.getPhone());
                        activity.userAdress.setText("收货地址：" + activity.address.getAddress());
                    }
                }
            } else if (activity.orderInfo != null) {
                AppUtils.showToast(activity, activity.orderInfo.getMessage());
            } else {
                AppUtils.showToast(activity, "请求失败");
            }
        }
    }

    @Override
    public final void initView() {

        shareLink = getIntent().getStringExtra("sharelink");
        // Supplies the team product id used when go_pay builds the order line.
        activeBean = (ProductDetailsEntity.DatasBean.ActiveBean) getIntent().getSerializableExtra("active");
        createOrderEntity = (CreateOrderEntity) getIntent().getSerializableExtra("createOrderEntity");
        productDetails = (ProductDetailsEntity) getIntent().getSerializableExtra("responsedata");
        tvMiddle.setText("拼团");
        instance = this;
    }

    @Override
    public final void initData() {
        // The order request passed in by the caller is posted unchanged;
        // GroupBookingRequestCallback receives the reply.
        AppUtils.post("https://203.0.113.10/server/index.php/" + "Shop/ShopOrders/new_order", JsonUtils.toJson(createOrderEntity), new GroupBookingRequestCallback(this));
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is what both address launches in onViewClicked use.
        switch (requestCode) {
            case 0:
                if (RESULT_OK == resultCode) {
                    // The extra key is "adress", matching the spelling used by the launches.
                    OrderInfoResponseEntity.UserInfoBean.AddressBean address = (OrderInfoResponseEntity.UserInfoBean.AddressBean) data.getSerializableExtra("adress");
                    if (address != null) {
                        addAdress.setVisibility(View.GONE);
                        llUpdateAdress.setVisibility(View.VISIBLE);
                        userName.setText("收货人：" + address.getConsignee());
                        phoneNum.setText(address.getPhone());
                        userAdress.setText("收货地址：" + address.getAddress());
                        addressId = address.getId();
                    } else {
                        // A successful result with no address clears any earlier choice, so go_pay
                        // will ask the user to choose again.
                        addressId = null;
                    }
                }
                break;
        }
    }

    @OnClick({R.id.iv_left, R.id.go_pay, R.id.add_adress, R.id.rl_adress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // Without a break, a tap on the address row falls through and is handled exactly like
            // the add-address icon.
            case R.id.rl_adress:

            case R.id.add_adress:
                // addressList is null until the order reply has been parsed, so tapping before
                // then only shows "数据错误".
                if (addressList == null) {
                    AppUtils.showToast(this, "数据错误");
                } else {
                    // With saved addresses the picker receives the whole list; with none,
                    // AddressActivity is opened with an int extra of 1 under the same key.
                    if (addressList != null && addressList.size() != 0) {
                        Intent intent1 = new Intent(this, SelectShippingAdressActivity.class);
                        intent1.putExtra("adresslist", (Serializable) orderInfo.getUserInfo().getAddress());
                        startActivityForResult(intent1, 0);
                    } else {
                        Intent intent1 = new Intent(this, AddressActivity.class);
                        intent1.putExtra("adresslist", 1);
                        startActivityForResult(intent1, 0);
                    }
                }
                break;
            case R.id.go_pay:
                String s = SpCache.getUserInfo();
                UserInfo userInfo = JsonUtils.fromJson(s, UserInfo.class);
                // This guard blocks submission until an address id exists, whether it came from
                // the reply or from onActivityResult.
                if (addressId == null) {
                    Toast.makeText(this, "地址获取失败请重新选择", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    OrderInfoResponseEntity.StoreInfoBean storeInfoBean = orderInfo.getStoreInfo().get(0);
                    OrderInfoResponseEntity.StoreInfoBean.ProductBean productBean = storeInfoBean.getProduct().get(0);
                    OrderInfosEntity.UserInfoBean userInfoBean = new OrderInfosEntity.UserInfoBean(userInfo.getUserid(), userInfo.getUsertoken(), addressId);
                    List<OrderInfosEntity.StoreInfoBean.ProductBean> product = new ArrayList<>();
                    // One order line: spec id, quantity, the fixed string "3", user id, an empty
                    // string and the campaign's team product id.
                    OrderInfosEntity.StoreInfoBean.ProductBean product1 = new OrderInfosEntity.StoreInfoBean.ProductBean(productBean.getSpe_id(), productNum+"", "3", userInfo.getUserid(),"", activeBean.getTeamproductid());
                    product.add(product1);
                    // Store id and total postage come from the first store in the reply; the
                    // remaining fields are fixed strings.
                    OrderInfosEntity.StoreInfoBean orderInfosEntity = new OrderInfosEntity.StoreInfoBean(storeInfoBean.getStore_id(), "", "0", storeInfoBean.getAll_postage(), "0.0", product);
                    List<OrderInfosEntity.StoreInfoBean> store = new ArrayList<>();
                    store.add(orderInfosEntity);
                    OrderInfosEntity orderInfosEntity1 = new OrderInfosEntity(userInfoBean, store);
                    // The assembled single-store order is posted as JSON; GroupBookingJoinCallback
                    // receives the reply.
                    AppUtils.post("https://203.0.113.10/server/index.php/" + "Shop/ShopOrders/InputOrder/", JsonUtils.toJson(orderInfosEntity1), new GroupBookingJoinCallback(this));
                }
                break;




        }
    }
}
