/*
 * Builds the order confirmation page from a server quote and turns the user's choices into the
 * request sent on to payment. initView reads the CreateOrderEntity from the intent and wires the
 * views. initData posts that entity as JSON with a HandinOrderCallback, and handleOrderResponse
 * takes reply text and fills orderInfo, storeList, addressList, goodsAdapter and the totals.
 * onClick later reads those same fields, so submitting needs orderInfo and addressId to be set
 * first. Address picking goes out with request code 0 and comes back through onActivityResult,
 * which overwrites addressId.
 */
package com.ixmevan.meirenyu.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixmevan.meirenyu.Entity.CreateOrderEntity;
import com.ixmevan.meirenyu.Entity.OrderInfoResponseEntity;
import com.ixmevan.meirenyu.Entity.OrderInfosEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.CouponAdapter4;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.view.NestedExpandaleListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, so onClick tells the buttons apart by comparing the clicked view
 * with the stored view fields.
 */
public class HandinOrderAactivity extends BaseActivity implements View.OnClickListener {
    private CreateOrderEntity createOrder;
    /**
     * Id of the delivery address for the order; null makes submit show a toast. Set from the first
     * address in the reply or from an address screen's result.
     */
    String addressId;
    ImageView addAddressView;
    TextView userName;
    TextView phoneText;
    TextView addressText;
    LinearLayout updateAddressLayout;
    NestedExpandaleListView goodsList;
    /**
     * Sum of price times quantity plus postage over every product, added onto by
     * handleOrderResponse and shown in totalText.
     */
    double totalPrice;
    private ImageView leftIcon;
    private TextView commitButton;
    private RelativeLayout addressLayout;
    private TextView stateText;
    TextView totalText;
    private TextView titleText;
    ScrollView scrollContainer;
    CouponAdapter4 goodsAdapter;
    List<OrderInfoResponseEntity.UserInfoBean.AddressBean> addressList;
    OrderInfoResponseEntity orderInfo;
    List<OrderInfoResponseEntity.StoreInfoBean> storeList;
    /**
     * Reset to 0.0 and then summed the same way as totalPrice on each successful reply.
     */
    double amountTotal;
    /**
     * Set in initView only when empty and cleared in onDestroy only while it still points at this
     * page.
     */
    public static HandinOrderAactivity instance;
    private String TAG = getClass().getSimpleName();

    /** Handles the order info returned by the server and fills the page. */
    static void handleOrderResponse(HandinOrderAactivity activity, String response) {
        // An empty reply, like an unparseable one at 106, only shows the generic failure toast and
        // leaves the page unfilled.
        if (TextUtils.isEmpty(response)) {
            Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
        } else {
            activity.orderInfo = JsonUtils.fromJson(response, OrderInfoResponseEntity.class);
            // Status "200" means success; a parsed reply with any other status shows the server's
            // own message at 104.
            if (activity.orderInfo != null && activity.orderInfo.getStatus().equals("200")) {
                activity.addressList = activity.orderInfo.getUserInfo().getAddress();
                activity.storeList = activity.orderInfo.getStoreInfo();
                if (activity.storeList != null) {
                    // The adapter gets the store groups, the list view and the coupon list shared
                    // by all stores.
                    activity.goodsAdapter = new CouponAdapter4(activity, activity.storeList, activity.goodsList);
                    activity.goodsAdapter.setCoupons(activity.orderInfo.getCommon_coupon());
                    activity.goodsList.setAdapter(activity.goodsAdapter);
                    if (activity.storeList != null) {
                        // Every store group is expanded so its products show without a tap.
                        for (int i = 0; i < activity.storeList.size(); i++) {
                            activity.goodsList.expandGroup(i);
                        }
                    }
                    activity.amountTotal = 0.0;
                    for (int i = 0; i < activity.storeList.size(); i++) {
                        List<OrderInfoResponseEntity.StoreInfoBean.ProductBean> product = activity.storeList.get(i)
                                .getProduct();
                        for (int j = 0; j < product.size(); j++) {
                            // Example: num "2", price "9.90", postage "5" gives price 19.8, and
                            // 24.8 is added to both totals; postage counts once per product line,
                            // not once per store.
                            double price = Integer.valueOf(product.get(j).getNum()).intValue()
                                    * Double.valueOf(product.get(j).getSpe_info().getPrice());
                            activity.amountTotal += Double.valueOf(product.get(j).getSpe_info().getPostage()) + price;
                            activity.totalPrice = price + Double.valueOf(product.get(j).getSpe_info().getPostage())
                                    + activity.totalPrice;
                        }
                    }
                    // Hands the label and the pre-coupon total to the adapter.
                    activity.goodsAdapter.bindTotal(activity.totalText, activity.totalPrice);
                    // Two decimals, e.g. 24.8 shows as "总计:¥24.80".
                    activity.totalText.setText("总计:¥" + String.format("%.2f", Double.valueOf(activity.totalPrice)));
                    // Filling the list can leave the page scrolled down, so it returns to the top.
                    activity.scrollContainer.smoothScrollTo(0, 0);
                    // With at least one saved address the address card shows; with none, only the
                    // add-address icon.
                    if (activity.addressList != null && activity.addressList.size() != 0) {
                        activity.addAddressView.setVisibility(View.GONE);
                        activity.updateAddressLayout.setVisibility(View.VISIBLE);
                    } else {
                        activity.addAddressView.setVisibility(View.VISIBLE);
                        activity.updateAddressLayout.setVisibility(View.GONE);
                    }
                    if (activity.addressList != null && activity.addressList.size() != 0) {
                        // The first address in the reply serves as the default and also sets
                        // addressId.
                        activity.userName.setText("收货人：" + activity.addressList.get(0).getConsignee());
                        activity.phoneText.setText(activity.addressList.get(0).getPhone());
                        activity.addressText.setText("收货地址：" + activity.addressList.get(0).getAddress());
                        activity.storeList = activity.orderInfo.getStoreInfo();
                        activity.addressId = activity.addressList.get(0).getId();
                    }
                }
            } else if (activity.orderInfo != null) {
                Toast.makeText(activity, activity.orderInfo.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void initView() {
        // Request body posted by initData; onClick also reads per-product values from it by store
        // and product position. Null if the extra is absent.
        createOrder = (CreateOrderEntity) getIntent().getSerializableExtra("createOrderEntity");
        if (instance == null) {
            instance = this;
        }


        leftIcon = (ImageView) findViewById(R.id.iv_left);
        addAddressView = (ImageView) findViewById(R.id.add_adress);
        findViewById(R.id.product_profile);
        titleText = (TextView) findViewById(R.id.tv_middle);
        userName = (TextView) findViewById(R.id.user_name);
        findViewById(R.id.store_name);
        addressLayout = (RelativeLayout) findViewById(R.id.rl_adress);
        addressText = (TextView) findViewById(R.id.user_adress);
        phoneText = (TextView) findViewById(R.id.phone_num);
        findViewById(R.id.product_name);
        commitButton = (TextView) findViewById(R.id.commit_order);
        scrollContainer = (ScrollView)
                findViewById(R.id.sv_container);
        findViewById(R.id.delivery_method);
        stateText = (TextView) findViewById(R.id.state);
        totalText = (TextView) findViewById(R.id.tv_total);
        findViewById(R.id.now_price);
        goodsList = (NestedExpandaleListView) findViewById(R.id.goods_list);
        findViewById(R.id.tv_num);
        updateAddressLayout = (LinearLayout) findViewById(R.id.ll_update_adress);

        titleText.setText("提交订单");
        leftIcon.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        updateAddressLayout.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        updateAddressLayout.setOnClickListener(this);


        // Finishes any still-open OpenGroupActivity and clears its static handle, so that page is
        // no longer kept behind this one.
        if (OpenGroupActivity.instance != null) {
            OpenGroupActivity.instance.finish();
        }
        OpenGroupActivity.instance = null;
    }

    @Override
    public final void initData() {
        // Reads the user info cached as JSON; the order request is sent only when it parses to a
        // non-null UserInfo.
        UserInfo userInfo = (UserInfo) JsonUtils.fromJson(SpCache.getUserInfo(),
                UserInfo.class);
        if (userInfo != null) {
            // 查询订单详情
            String infoUrl = new StringBuilder("https://203.0.113.10/MeiYuServer/index.php/")
                    .append("Shop/ShopOrders/new_order").toString();
            // Posts createOrder as JSON; the reply arrives later through the callback, not on
            // return from this call.
            AppUtils.post(infoUrl, JsonUtils.toJson(createOrder), new HandinOrderCallback(this));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_handin_order;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both address screens are started with request code 0; any result other than RESULT_OK
        // leaves the shown address and addressId as they were.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            OrderInfoResponseEntity.UserInfoBean.AddressBean adress = (OrderInfoResponseEntity.UserInfoBean.AddressBean)
                    data.getSerializableExtra("adress");
            if (adress != null) {
                addAddressView.setVisibility(View.GONE);
                updateAddressLayout.setVisibility(View.VISIBLE);
                userName.setText("收货人：" + adress.getConsignee());
                phoneText.setText(adress.getPhone());
                addressText.setText("收货地址：" + adress.getAddress());
                addressId = adress.getId();
            } else {
                // A result without an address clears addressId, so submit shows the reselect toast
                // until one is chosen.
                addressId = null;
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == leftIcon) {
            this.finish();
        } else if (view == commitButton) {
            /** 点击提交订单 */
            Intent intent = new Intent(this, PaymentActivity.class);
            OrderInfosEntity orderInfosEntity = null;
            // Without an address only the toast appears and PaymentActivity is not started.
            if (addressId == null) {
                Toast.makeText(HandinOrderAactivity.this, "地址获取失败请重新选择", Toast.LENGTH_SHORT).show();
            } else if (orderInfo != null) {
                // User id and token come from the server reply, paired with the currently chosen
                // addressId.
                OrderInfosEntity.UserInfoBean userInfo = new OrderInfosEntity.UserInfoBean(
                        orderInfo.getUserInfo().getUser_id(), orderInfo.getUserInfo().getUser_token(),
                        addressId);

                List<OrderInfosEntity.StoreInfoBean> storeInfo = new ArrayList<>();

                // Builds one store entry per server store; index i also looks up the adapter's
                // store and createOrder's store, so all three lists must keep the same order and
                // length.
                for (int i = 0; i < orderInfo.getStoreInfo().size(); i++) {
                    OrderInfoResponseEntity.StoreInfoBean storeInfoBean = orderInfo.getStoreInfo().get(i);
                    Double totalPrice = 0.00;
                    Double totalPost = 0.00;

                    List<OrderInfosEntity.StoreInfoBean.ProductBean> productBean = new ArrayList<>();
                    // Coupon chosen in the adapter for this store, or null when none is chosen.
                    OrderInfoResponseEntity.CommonCouponBean couponUseingBan = goodsAdapter.getStores().get(i).getCouponBean();

                    for (int j = 0; j < storeInfoBean.getProduct().size(); j++) {
                        OrderInfoResponseEntity.StoreInfoBean.ProductBean productBean1 = storeInfoBean.getProduct().get(j);
                        double price = Double.valueOf(productBean1.getSpe_info().getPrice()) * Integer.valueOf(productBean1.getNum());
                        double post = Double.valueOf(productBean1.getSpe_info().getPostage());
                        totalPrice += price;
                        totalPost += post;
                        String spe_id = productBean1.getSpe_id();
                        String num = productBean1.getNum();
                        String order_type = productBean1.getOrder_type();

                        OrderInfosEntity.StoreInfoBean.ProductBean orderProduct;
                        // Products of order_type "3" carry captain, teamproductid and teamid
                        // copied from createOrder at the same store and product position and an
                        // empty fourth value; every other type carries the store's coupon id, or
                        // "" without a coupon.
                        if (!productBean1.getOrder_type().equals("3")) {
                            orderProduct = new OrderInfosEntity.StoreInfoBean.ProductBean(spe_id, num, order_type, couponUseingBan == null ? "" : couponUseingBan.getId());

                        } else {
                            orderProduct = new OrderInfosEntity.StoreInfoBean.ProductBean(spe_id, num, order_type, createOrder.getStoreInfo().get(i).getProduct().get(j).getCaptain(),
                                    "",
                                    createOrder.getStoreInfo().get(i).getProduct().get(j).getTeamproductid(),
                                    createOrder.getStoreInfo().get(i).getProduct().get(j).getTeamid()
                            );


                        }

                        productBean.add(orderProduct);

                    }
                    // Example: products 30.00 and postage 5.00 with a coupon price "10" give
                    // "25.00"; with no coupon, "35.00".
                    double storeTotal = totalPrice + totalPost;
                    String number;
                    if (couponUseingBan != null) {
                        number = String.format("%.2f", storeTotal - Double.valueOf(couponUseingBan.getPrice()));
                    } else {
                        number = String.format("%.2f", storeTotal);
                    }
                    // Store entry: store id, coupon id or "", payable amount, postage to two
                    // decimals, coupon amount or "0", then its products.
                    OrderInfosEntity.StoreInfoBean storeInfoS = new OrderInfosEntity.StoreInfoBean(storeInfoBean.getStore_id(),
                            couponUseingBan == null ? "" : couponUseingBan.getId(),
                            number,
                            String.format("%.2f", totalPost),
                            // 优惠券优惠金额
                            couponUseingBan == null ? "0" : couponUseingBan.getPrice(),
                            productBean);

                    storeInfo.add(storeInfoS);

                }
                orderInfosEntity = new OrderInfosEntity(userInfo, storeInfo);
                // The overall total_price is taken from the adapter's getCouponDiscount, formatted
                // to two decimals, not from the per-store sums above.
                orderInfosEntity.setTotal_price(String.format("%.2f", goodsAdapter.getCouponDiscount()));
                // The whole order travels to PaymentActivity as the "orderinfo" extra.
                intent.putExtra("orderinfo", orderInfosEntity);
                startActivity(intent);
            }


        } else if (view == addressLayout || view == updateAddressLayout) {
            /** 选择地址或修改地址 */
            if (addressList == null) {
                // A null list means no successful reply has arrived yet, so only a toast shows.
                AppUtils.showToast(this, "数据错误");
            } else if (addressList == null || addressList.size() == 0) {
                // With no saved addresses the user is sent to AddressActivity with extra
                // "adresslist" set to 1; the result returns through onActivityResult.
                Intent intent = new Intent(this, AddressActivity.class);
                intent.putExtra("adresslist", 1);
                startActivityForResult(intent, 0);

            } else {
                // Otherwise the saved list is passed for selection; its result also returns with
                // request code 0.
                Intent intent = new Intent(this, SelectShippingAdressActivity.class);
                intent.putExtra("adresslist", (Serializable) addressList);
                startActivityForResult(intent, 0);

            }

        } else if (view == null) {
            if (stateText.getText().toString().contains("无")) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Only clears the handle while it still points at this page, so a newer page's handle
        // stays.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
