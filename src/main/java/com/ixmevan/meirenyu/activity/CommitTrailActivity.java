/*
 * Builds the order confirmation screen and submits the order. initView reads the CreateOrderEntity
 * extra and wires the clicks, and initData posts that entity to the server when a stored user
 * record parses. showOrderInfo parses an order-info reply into the goods list, the total and the
 * first shipping address. Address picks come back through onActivityResult with request code 0 and
 * replace selectedAddressId. A click on commit combines orderInfo, the coupon held per store in
 * goodsAdapter and the team fields of createOrderEntity into an OrderInfosEntity, and posts it
 * with CommitTrailOrderCallback.
 */
package com.ixmevan.meirenyu.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.common.DialogUtils;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.view.NestedExpandaleListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明：提交申请
 */

public class CommitTrailActivity extends BaseActivity implements View.OnClickListener {

    ImageView addAddressView;
    private ImageView backButton;
    private TextView titleText;
    /**
     * Shipping addresses from the parsed reply. It stays null until showOrderInfo succeeds, and
     * onClick treats null as "数据错误".
     */
    List<OrderInfoResponseEntity.UserInfoBean.AddressBean> addressList;
    ScrollView scrollContainer;
    TextView consigneeText;
    TextView phoneText;
    TextView addressText;
    TextView totalPriceText;
    private TextView commitButton;
    LinearLayout addressLayout;


    //订单相关
    private CreateOrderEntity createOrderEntity;
    OrderInfoResponseEntity orderInfo;
    /**
     * Recomputed from zero on each successful showOrderInfo; the total that is shown and submitted
     * comes from totalPrice.
     */
    double totalWithPostage;
    /**
     * Pre-coupon total of num × price + postage over every product. It is shown in totalPriceText
     * and sent as total_price.
     */
    double totalPrice;
    List<OrderInfoResponseEntity.StoreInfoBean> storeList;
    NestedExpandaleListView goodsListView;
    CouponAdapter4 goodsAdapter;
    /**
     * Static handle to the live screen: set in initView and cleared in onDestroy only while it
     * still points to that instance.
     */
    public static CommitTrailActivity instance;


    /**
     * Id of the chosen shipping address. While it is null, commit only shows a toast.
     */
    String selectedAddressId;
    Dialog dialog;

    @Override
    public final void initView() {
        // Sent as-is in initData. onClick later reads it by the same store and product indexes as
        // the reply, so the two lists must share one order.
        createOrderEntity = (CreateOrderEntity) getIntent().getSerializableExtra("createOrderEntity");
        instance = this;
        backButton = (ImageView) findViewById(R.id.iv_left);
        addAddressView = (ImageView) findViewById(R.id.add_adress);

        titleText = (TextView) findViewById(R.id.tv_middle);
        consigneeText = (TextView) findViewById(R.id.user_name);
        TextView storeNameText = (TextView) findViewById(R.id.store_name);
        View addressButton = findViewById(R.id.rl_adress);
        addressText = (TextView) findViewById(R.id.user_adress);
        phoneText = (TextView) findViewById(R.id.phone_num);
        commitButton = (TextView) findViewById(R.id.commit_order);

        scrollContainer = (ScrollView) findViewById(R.id.sv_container);
        View bottomLayout = findViewById(R.id.state);
        totalPriceText = (TextView) findViewById(R.id.tv_total);

        goodsListView = (NestedExpandaleListView) findViewById(R.id.goods_list);
        addressLayout = (LinearLayout) findViewById(R.id.ll_update_adress);

        titleText.setText("提交申请");

        backButton.setOnClickListener(this);
        addAddressView.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
    }

    @Override
    public final void initData() {
        // The parsed user is used only as a presence check. Without a stored user no request is
        // made and the screen stays empty.
        UserInfo userInfo = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);

        if (userInfo != null) {
            AppUtils.post("https://203.0.113.10/AppServer/index.php/" + "Shop/ShopOrders/new_order", JsonUtils.toJson(createOrderEntity), new CommitTrailRequestCallback(this));
        }
    }

    /**
     * 解析订单信息并显示到页面
     */
    void showOrderInfo(String response) {
        // An empty reply and a non-"200" status both end in the same "请求失败" toast, with nothing
        // filled in.
        if (TextUtils.isEmpty(response)) {
            Toast.makeText(this, "请求失败", Toast.LENGTH_SHORT).show();
        } else {
            orderInfo = JsonUtils.fromJson(response, OrderInfoResponseEntity.class);
            // The status is compared as the string "200", not as a number.
            if (orderInfo != null && orderInfo.getStatus().equals("200")) {
                addressList = orderInfo.getUserInfo().getAddress();
                storeList = orderInfo.getStoreInfo();
                if (storeList != null) {
                    goodsAdapter = new CouponAdapter4(this, storeList, goodsListView);
                    goodsAdapter.setCoupons(orderInfo.getCommon_coupon());
                    goodsListView.setAdapter(goodsAdapter);
                    if (storeList != null) {
                        // Expands every store group so all of its products show inside the scroll
                        // view.
                        for (int i = 0; i < storeList.size(); i++) {
                            goodsListView.expandGroup(i);
                        }
                    }
                    totalWithPostage = 0;
                    for (int i = 0; i < storeList.size(); i++) {
                        List<OrderInfoResponseEntity.StoreInfoBean.ProductBean> products = storeList.get(i).getProduct();
                        for (int j = 0; j < products.size(); j++) {
                            // Postage is added once per product line, not per unit. Example: num
                            // "2", price "9.90" and postage "5" give goodsPrice 19.8, and 24.8 is
                            // added. A non-numeric string throws NumberFormatException.
                            double goodsPrice = Integer.valueOf(products.get(j).getNum())
                                    * Double.valueOf(products.get(j).getSpe_info().getPrice());
                            totalWithPostage += Double.valueOf(products.get(j).getSpe_info().getPostage()) + goodsPrice;
                            totalPrice = goodsPrice + Double.valueOf(products.get(j).getSpe_info().getPostage()) + totalPrice;
                        }
                    }
                    // Gives the adapter the total label and the pre-coupon total.
                    goodsAdapter.bindTotal(totalPriceText, totalPrice);
                    totalPriceText.setText("总计:¥" + String.format("%.2f", totalPrice));
                    // Scrolls back to the top after the groups have expanded.
                    scrollContainer.smoothScrollTo(0, 0);
                    if (addressList != null && addressList.size() != 0) {
                        addAddressView.setVisibility(View.GONE);
                        addressLayout.setVisibility(View.VISIBLE);
                    } else {
                        addAddressView.setVisibility(View.VISIBLE);
                        addressLayout.setVisibility(View.GONE);
                    }
                    // The first address in the list becomes the default selection.
                    if (addressList != null && addressList.size() != 0) {
                        consigneeText.setText("收货人：" + addressList.get(0).getConsignee());
                        phoneText.setText(addressList.get(0).getPhone());
                        addressText.setText("收货地址：" + addressList.get(0).getAddress());
                        storeList = orderInfo.getStoreInfo();
                        selectedAddressId = addressList.get(0).getId();
                    }
                }
            } else {
                Toast.makeText(this, "请求失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    void showResultDialog(String title, String message) {
        // Tip dialog whose confirm action is CommitTrailSureListener; the field keeps a reference
        // to the shown dialog.
        dialog = DialogUtils.createTipDialog(this, new CommitTrailSureListener(this), title, message);
        dialog.show();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_trail_commit;
    }

    @Override
    protected void onDestroy() {
        // Clears the static handle only if no newer instance has replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both address screens are started with request code 0, so either result lands here. A
        // null "adress" extra clears the selection, which blocks commit until another pick is
        // made.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            OrderInfoResponseEntity.UserInfoBean.AddressBean address = (OrderInfoResponseEntity.UserInfoBean.AddressBean) data.getSerializableExtra("adress");
            if (address != null) {
                addAddressView.setVisibility(View.GONE);
                addressLayout.setVisibility(View.VISIBLE);
                consigneeText.setText("收货人：" + address.getConsignee());
                phoneText.setText(address.getPhone());
                addressText.setText("收货地址：" + address.getAddress());
                selectedAddressId = address.getId();
            } else {
                selectedAddressId = null;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == commitButton) {
            if (selectedAddressId == null) {
                Toast.makeText(this, "地址获取失败请重新选择", Toast.LENGTH_SHORT).show();
            } else {
                // Before a reply has been parsed, orderInfo is null and the commit click does
                // nothing.
                if (orderInfo != null) {

                    // User id and token come from the server reply, not from local storage.
                    OrderInfosEntity.UserInfoBean userInfo = new OrderInfosEntity.UserInfoBean(orderInfo.getUserInfo().getUser_id(), orderInfo.getUserInfo().getUser_token(), selectedAddressId);
                    ArrayList<OrderInfosEntity.StoreInfoBean> storeInfo = new ArrayList<>();
                    for (int i = 0; i < orderInfo.getStoreInfo().size(); i++) {
                        OrderInfoResponseEntity.StoreInfoBean store = orderInfo.getStoreInfo().get(i);
                        Double totalPriceStore = 0.0;
                        Double postage = 0.0;
                        ArrayList<OrderInfosEntity.StoreInfoBean.ProductBean> products = new ArrayList<>();
                        //开始读取优惠券
                        OrderInfoResponseEntity.CommonCouponBean coupBean = goodsAdapter.getStores().get(i).getCouponBean();

                        for (int j = 0; j < store.getProduct().size(); j++) {
                            OrderInfoResponseEntity.StoreInfoBean.ProductBean product = store.getProduct().get(j);

                            totalPriceStore += Double.valueOf(product.getSpe_info().getPrice()) * Integer.valueOf(product.getNum());
                            postage += Double.valueOf(product.getSpe_info().getPostage());
                            // Products of type "3" carry captain, team product id and team id
                            // taken from createOrderEntity at the same [i][j]. Other products
                            // carry the store's coupon id, or "" when there is none.
                            if (!product.getOrder_type().equals("3")) {
                                //判断优惠券是否存在
                                String couponid = "";
                                if(coupBean!=null) {
                                    couponid = coupBean.getId();
                                }
                                products.add(new OrderInfosEntity.StoreInfoBean.ProductBean(product.getSpe_id(), product.getNum(), product.getOrder_type(),couponid));
                            } else {
                                products.add(new OrderInfosEntity.StoreInfoBean.ProductBean(
                                        product.getSpe_id(), product.getNum(), product.getOrder_type(),
                                        createOrderEntity.getStoreInfo().get(i).getProduct().get(j).getCaptain(),
                                        "", createOrderEntity.getStoreInfo().get(i).getProduct().get(j).getTeamproductid(),
                                        createOrderEntity.getStoreInfo().get(i).getProduct().get(j).getTeamid()));
                            }
                        }
                        //计算优惠
                        totalPriceStore +=postage;
                        // Example: goods 19.8 plus postage 5 gives 24.8. A coupon priced "10"
                        // sends "14.80", and with no coupon the coupon id is "" and its price is
                        // "0".
                        Double totalPriceAfter = totalPriceStore;
                        if (coupBean != null) {
                            totalPriceAfter = totalPriceAfter - Double.valueOf(coupBean.getPrice());
                        }
                        storeInfo.add(new OrderInfosEntity.StoreInfoBean(store.getStore_id(), coupBean == null ? "" : coupBean.getId(), String.format("%.2f", totalPriceAfter), String.format("%.2f", postage), coupBean == null ? "0" : coupBean.getPrice(), products));
                    }
                    OrderInfosEntity request = new OrderInfosEntity(userInfo, storeInfo);
                    // Uses the pre-coupon total computed in showOrderInfo, formatted to two
                    // decimals.
                    request.setTotal_price(String.format("%.2f", totalPrice));

                    AppUtils.post("https://203.0.113.10/AppServer/index.php/" + "Shop/ShopOrders/InputOrder/", JsonUtils.toJson(request), new CommitTrailOrderCallback(this));
                }
            }
        }else if (v == addAddressView || v ==addressLayout) {
            //查询地址
            if(addressList==null){
                // A null addressList means no order reply has been parsed yet.
                AppUtils.showToast(this, "数据错误");
            }else {
                // With saved addresses, the list is sent to the selection screen. With none,
                // AddressActivity gets the int 1 under the same "adresslist" key.
                if(addressList!=null && addressList.size()!=0){
                    Intent intent = new Intent(this, SelectShippingAdressActivity.class);
                    intent.putExtra("adresslist", (Serializable) addressList);
                    startActivityForResult(intent, 0);
                }else {
                    Intent intent = new Intent(this, AddressActivity.class);
                    intent.putExtra("adresslist", 1);
                    startActivityForResult(intent, 0);
                }
            }


        }
    }

    private String TAG = getClass().getSimpleName();



}
