/*
 * Shows one order in detail and carries out the action that fits its state. onCreate reads the
 * "orderState" and "ID" extras and the cached user; onResume posts a detail search whose
 * MyOrderDetailCallback is given this activity. showOrderDetail fills prices, address, times and
 * one inflated row per product, and sets the state label and the operation button's text. onClick
 * then picks its action from that button text: remind shows a tip dialog, pay posts a re-order
 * request handled by OrderNoCallback, and confirm posts an order-state update handled by
 * ConfirmReceiptCallback. The store click and the payment path read the orderDetail field, not
 * showOrderDetail's parameter.
 */
package com.ixmevan.meirenyu.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmevan.meirenyu.Entity.AddFavouriteEntity;
import com.ixmevan.meirenyu.Entity.CreateOrderEntity;
import com.ixmevan.meirenyu.Entity.OrderDetailBean;
import com.ixmevan.meirenyu.Entity.OrderDetailEntity;
import com.ixmevan.meirenyu.Entity.OrderNOEntity;
import com.ixmevan.meirenyu.Entity.RePaidEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.common.DialogUtils;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.presenter.HelpPresenter;
import com.ixmevan.meirenyu.presenter.view.BaseView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MyOrderdetailActivity extends FragmentActivity implements View.OnClickListener, BaseView {

    private ImageView leftIcon;
    private ImageView stateImage;
    private TextView stateText;
    private TextView nameText;
    private TextView phoneText;
    private TextView addressText;
    private TextView storeText;
    private TextView sellerText;
    private TextView numberText;
    private TextView beginTimeText;
    private TextView paymentTimeText;
    TextView operationText;
    private TextView freightText;
    private TextView discountText;
    private TextView paymentText;
    private RelativeLayout storeLayout;
    private LinearLayout productContainer;
    private String orderId;
    private UserInfo userInfo;
    @BindView(R.id.copy_text)
    TextView copyText;
    private ImageView productImage;
    private TextView descText;
    private LinearLayout productDetailsLayout;
    private TextView priceText;
    private TextView oldPriceText;
    private TextView amountText;
    private TextView refundText;
    private HelpPresenter contactHelper;
    Dialog dialog;
    private String orderState;
    private String TAG = getClass().getSimpleName();
    OrderDetailBean orderDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Expected values are "1" to "4"; they choose the state label, the operation text and
        // whether refund labels show.
        orderState = getIntent().getStringExtra("orderState");
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("ID");
        // The user is parsed from the JSON cached in SpCache; its id and token go into every
        // request this screen posts.
        userInfo = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
        leftIcon = (ImageView) findViewById(R.id.iv_left);
        TextView textView = (TextView) findViewById(R.id.tv_middle);
        textView.setText("订单详情");
        productContainer = (LinearLayout) findViewById(R.id.ll_addView);
        storeLayout = (RelativeLayout) findViewById(R.id.rl_store);
        stateImage = (ImageView) findViewById(R.id.iv_detail_state_image);
        stateText = (TextView) findViewById(R.id.tv_detail_state);
        nameText = (TextView) findViewById(R.id.tv_detail_name);
        phoneText = (TextView) findViewById(R.id.tv_detail_phone);
        addressText = (TextView) findViewById(R.id.tv_detail_address);
        storeText = (TextView) findViewById(R.id.tv_detail_store);
        sellerText = (TextView) findViewById(R.id.tv_detail_seller);
        findViewById(R.id.tv_detail_relation_phone);
        numberText = (TextView) findViewById(R.id.tv_detail_number);
        beginTimeText = (TextView) findViewById(R.id.tv_detail_begin_time);
        paymentTimeText = (TextView) findViewById(R.id.tv_detail_payment_time);
        operationText = (TextView) findViewById(R.id.tv_detail_different_operation);
        freightText = (TextView) findViewById(R.id.tv_detail_freight);
        discountText = (TextView) findViewById(R.id.tv_detail_discounts);
        paymentText = (TextView) findViewById(R.id.tv_detail_payment);
        findViewById(R.id.iv_detail_barnd);
        leftIcon.setOnClickListener(this);
        storeLayout.setOnClickListener(this);
        sellerText.setOnClickListener(this);
        operationText.setOnClickListener(this);
    }

    //获取订单详情
    @Override
    protected void onResume() {
        super.onResume();
        OrderDetailEntity orderDetailEntity = new OrderDetailEntity();
        // With no cached user the entity is posted without user id, token or order id.
        if (userInfo != null) {
            orderDetailEntity.setUserId(userInfo.getUserid());
            orderDetailEntity.setUserToken(userInfo.getUsertoken());
            orderDetailEntity.setId(orderId);
        }
        AppUtils.post("https://203.0.113.10/api/index.php/" + "ShopOrders/orderinfoSearch",
                JsonUtils.toJson(orderDetailEntity), new MyOrderDetailCallback(MyOrderdetailActivity.this));
    }

    /**
     * The dialog is kept in a field so DialogSureClickListener, built with this activity, can
     * reach it.
     */
    final void showTipDialog(String des, String massage) {
        dialog = DialogUtils.createTipDialog(this, new DialogSureClickListener(this), des, massage);
        dialog.show();
    }

    private void dialPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    //根据商品类型打开对应的商品详情页
    void openProduct(OrderDetailBean.OrderInfoBean.ProductBean product, String type) {
        Intent intent = null;
        switch (type) {
            case "0":
            case "1":
                intent = new Intent(this, ProductDetailsActivity.class);
                break;
            case "3":
                intent = new Intent(this, TrailFreeActivity.class);
                break;
            default:
                return;
        }
        intent.putExtra("id", product.product_id);
        startActivity(intent);
    }

    /**
     * Sets the total to the order's realprice before handing the order number entity to the
     * payment screen with pay_from_where 1; it reads the orderDetail field, so that field must
     * already be set.
     */
    void startPayment(OrderNOEntity orderNo) {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("pay_from_where", 1);
        orderNo.getDatas().setTotalPrice(orderDetail.order_info.realprice);
        intent.putExtra("payinfo", orderNo);
        startActivity(intent);
    }


    /**
     * 展示每笔订单的详情
     *
     * @param orderDetail 订单详情
     */
    public final void showOrderDetail(final OrderDetailBean orderDetail) {
        storeText.setText(orderDetail.order_info.store_title);
        freightText.setText("¥" + orderDetail.order_info.postage);
        discountText.setText("¥" + orderDetail.order_info.subprice);
        paymentText.setText("¥" + orderDetail.order_info.realprice);
        productContainer.removeAllViews();
        for (int i = 0; i < orderDetail.order_info.product.size(); i++) {
            View productView = LayoutInflater.from(this).inflate(R.layout.item_detail, null);
            // These fields are reassigned for every row, so after the loop they point at the last
            // product's views only.
            productImage = (ImageView) productView.findViewById(R.id.iv_detail_imageView);
            descText = (TextView) productView.findViewById(R.id.tv_detail_desc);
            productDetailsLayout = (LinearLayout) productView.findViewById(R.id.product_details);
            priceText = (TextView) productView.findViewById(R.id.tv_detail_price);
            oldPriceText = (TextView) productView.findViewById(R.id.tv_detail_old_price);
            amountText = (TextView) productView.findViewById(R.id.tv_detail_amount);
            refundText = (TextView) productView.findViewById(R.id.tv_detail_refund);
            Glide.with(this).load(orderDetail.order_info.product.get(i).imageurl)
                    .apply(AppUtils.getImageOptions())
                    .into(productImage);
            descText.setText(orderDetail.order_info.product.get(i).product_title);
            priceText.setText("¥" + orderDetail.order_info.product.get(i).price);
            oldPriceText.setText(orderDetail.order_info.product.get(i).spe_title);
            amountText.setText("购买数量:" + orderDetail.order_info.product.get(i).number);
            // In state "2" the refund label is made visible but its text is set only when
            // apply_refund_status is 1; otherwise it keeps the layout's text. State "4" shows
            // "退款退货" for status 0 and the review text for any other status.
            if (orderState.equals("2")) {
                if (orderDetail.order_info.apply_refund_status == 1) {
                    refundText.setText("申请审核中");
                }
                refundText.setVisibility(View.VISIBLE);
            } else if (orderState.equals("4")) {
                if (orderDetail.order_info.apply_refund_status == 0) {
                    refundText.setText("退款退货");
                } else {
                    refundText.setText("申请审核中");
                }
                refundText.setVisibility(View.VISIBLE);
            }
            // The activity's listener is set first and then replaced only when refunds are still
            // open (status 0); with any other status a click reaches onClick, which has no case
            // for this id and does nothing.
            refundText.setOnClickListener(this);
            if (orderDetail.order_info.apply_refund_status == 0) {
                refundText.setOnClickListener(new SalesReturnClickListener(this, i));
            }
            // Each row's listener gets the whole detail plus its index i, so it can find its own
            // product.
            productDetailsLayout.setOnClickListener(new ProductClickListener(this, orderDetail, i));
            productContainer.addView(productView);
        }

        nameText.setText(orderDetail.order_info.consignee);
        addressText.setText(orderDetail.order_info.address);
        phoneText.setText(orderDetail.order_info.phone);
        numberText.setText(orderDetail.order_info.orderno);
        beginTimeText.setText(orderDetail.order_info.createtime);
        paymentTimeText.setText(orderDetail.order_info.paytime);
        // The operation text set here decides the branch onClick takes. For example state "3"
        // gives "确认收货", which matches the "确认" branch. State "4" sets no state image, and other
        // values leave all three views unchanged.
        if ("1".equals(orderState)) {
            stateText.setText("买家未付款");
            stateImage.setImageResource(R.drawable.daifukuan);
            operationText.setText("去支付");
        } else if ("2".equals(orderState)) {
            stateText.setText("卖家未发货");
            stateImage.setImageResource(R.drawable.weifahuo);
            operationText.setText("提醒发货");
        } else if ("3".equals(orderState)) {
            stateText.setText("卖家已发货");
            stateImage.setImageResource(R.drawable.yifahuo);
            operationText.setText("确认收货");
        } else if ("4".equals(orderState)) {
            stateText.setText("已完成");
            operationText.setText("已完成");
        }
    }

    @Override
    public final void showHelp(final String phone) {
        dialPhone(phone);
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_left:
                MyOrderdetailActivity.this.finish();
                break;
            case R.id.rl_store:
                // Store clicks do nothing until the orderDetail field holds a loaded order,
                // because the store id comes from it.
                if (orderDetail == null) {
                    break;
                }
                intent = new Intent(this, MerchantActivity.class);
                intent.putExtra("from_where", 1);
                intent.putExtra("linkvalue", orderDetail.order_info.store_id);
                startActivity(intent);
                break;
            case R.id.tv_detail_seller:
                // A cached service phone is dialed at once; when none is cached, a HelpPresenter
                // bound to this activity is asked for it with the "phone" key.
                if (TextUtils.isEmpty(SpCache.getPhone())) {
                    contactHelper = new HelpPresenter(MyOrderdetailActivity.this);
                    contactHelper.fetchHelp("phone");
                } else {
                    dialPhone(SpCache.getPhone());
                }
                break;
            case R.id.tv_detail_different_operation:
                // Actions are matched by substrings of the label set in showOrderDetail: "提醒" for
                // state 2, "去支付" for state 1 and "确认" for state 3. "已完成" matches none, so clicks
                // in state 4 do nothing.
                if (operationText.getText().toString().contains("提醒")) {
                    showTipDialog("已提醒卖家发货", "提醒成功");
                } else if (operationText.getText().toString().contains("去支付")) {

                    // The loading indicator is shown before the login check, so the branch below
                    // must dismiss it itself when it leaves without sending a request.
                    LoadingHelper.showLoading(MyOrderdetailActivity.this);

                    if (TextUtils.isEmpty(SpCache.getUserInfo())) {
                        startActivity(new Intent(MyOrderdetailActivity.this, LoginActivity.class));
                        LoadingHelper.dismissLoading();
                        break;
                    }

                    CreateOrderEntity.UserInfoBean userInfoBean = new CreateOrderEntity.UserInfoBean(userInfo.getUserid(), userInfo.getUsertoken());
                    //构建再次付款请求结构体
                    final RePaidEntity re_orderEntity
                            = new RePaidEntity();
                    ArrayList<RePaidEntity.OrderInfoBean> orderInfoBeanArrayList
                            = new ArrayList<>();
                    //获取订单信息
                    OrderDetailBean.OrderInfoBean temp_orderInfoBean = orderDetail.order_info;
                    //构建组合商品信息列表
                    for (int i = 0; i < temp_orderInfoBean.product.size(); i++) {
                        orderInfoBeanArrayList
                                .add(re_orderEntity.new OrderInfoBean(temp_orderInfoBean.product.get(i).id, temp_orderInfoBean.orderno, temp_orderInfoBean.product.get(i).product_title));
                    }
                    re_orderEntity.setUserInfo(userInfoBean);
                    re_orderEntity.setOrderInfo(orderInfoBeanArrayList);
                    AppUtils.post("https://203.0.113.10/api/index.php/" + "ShopOrders/re_order", JsonUtils.toJson(re_orderEntity),
                            new OrderNoCallback(MyOrderdetailActivity.this));
                } else if (operationText.getText().toString().contains("确认")) {
                    //确认收货
                    LoadingHelper.showLoading(MyOrderdetailActivity.this);
                    // The request carries the user id and token, this order's id from the intent
                    // and a fixed code string.
                    AddFavouriteEntity addFavourite = new AddFavouriteEntity(userInfo.getUserid(),
                            userInfo.getUsertoken(), orderId, "10");
                    AppUtils.post("https://203.0.113.10/api/index.php/" + "ShopOrders/orderState", JsonUtils.toJson(addFavourite),
                            new ConfirmReceiptCallback(MyOrderdetailActivity.this));
                }
                break;
        }
    }

    /**
     * Copies the order number currently shown in numberText, so it copies nothing useful before
     * the detail has loaded.
     */
    @OnClick(R.id.copy_text)
    public void onViewClicked() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(numberText.getText());
        AppUtils.showToast(MyOrderdetailActivity.this, "已复制到黏贴板");
    }
}
