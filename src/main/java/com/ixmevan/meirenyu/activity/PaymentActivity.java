/*
 * Lets the user pay for an order with WeChat or Alipay. On start it reads the order and any
 * existing payment info from the intent. It closes the order and product screens left open through
 * their static instance fields. Unless pay_from_where is 1, it posts the order to the server so
 * handleInputOrder can store the returned order number in payInfo. Tapping commit builds an
 * AddOrderParameter from payInfo and the chosen pay type and hands it to PayPresenter, which is
 * built with this activity as its OrderView; onPayResult then takes the response and starts the
 * matching payment client.
 */
package com.ixmevan.meirenyu.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixmevan.meirenyu.Entity.AddOrderParameter;
import com.ixmevan.meirenyu.Entity.OrderInfosEntity;
import com.ixmevan.meirenyu.Entity.OrderNOEntity;
import com.ixmevan.meirenyu.Entity.OrderResponse;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;
import com.ixmevan.meirenyu.pay.alipay.AlipayManager;
import com.ixmevan.meirenyu.pay.wxpay.WechatPayManager;
import com.ixmevan.meirenyu.presenter.PayPresenter;
import com.ixmevan.meirenyu.presenter.view.OrderView;
import com.ixmevan.meirenyu.net.AppUtils;

public class PaymentActivity extends BaseActivity implements View.OnClickListener, OrderView {
    String tag = this.getClass().getSimpleName();
    private OrderInfosEntity orderInfo;
    /**
     * Null until it arrives in the intent or a successful InputOrder reply sets it; the commit
     * button does nothing while it is null.
     */
    OrderNOEntity payInfo;
    private TextView titleText;
    private ImageView leftButton;
    private int payType = 0;//0 weixin;1:ali.
    private ImageView wxPayCheck, aliPayCheck;
    /**
     * Set to the current screen in initView.
     */
    public static PaymentActivity instance;
    private PayPresenter presenter;
    /**
     * Read from pay_from_where and -1 when absent; 1 means the intent already carries payinfo, so
     * no order is posted and the price comes from payInfo.
     */
    private int payFrom;
    private TextView commitButton;
    private LinearLayout wxPayLayout, aliPayLayout;
    /**
     * Static so the values outlive this activity; written only when commit submits a payment and
     * read through the getters below.
     */
    private static String lastOrderNo = "";
    private static String lastOrderType = "";

    // Handles the server reply of the input-order request
    static void handleInputOrder(PaymentActivity activity, String result) {
        // An empty reply, like a non-200 status, shows the failure toast and leaves payInfo
        // unchanged; a reply that parses to null is dropped without a toast.
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(activity, "生成订单失败", Toast.LENGTH_SHORT).show();
        } else {
            OrderNOEntity entity = JsonUtils.fromJson(result, OrderNOEntity.class);
            if (entity != null) {
                // Only a 200 status stores the entity, which makes commit usable, and broadcasts
                // refresh_shopping_cart.
                if (entity.getStatus().equals("200")) {
                    activity.payInfo = entity;
                    Intent intent = new Intent();
                    intent.setAction("refresh_shopping_cart");
                    activity.sendBroadcast(intent);
                } else {
                    Toast.makeText(activity, "生成订单失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public static String getLastOrderNo() {
        return lastOrderNo;
    }

    public static String getLastOrderType() {
        return lastOrderType;
    }

    @Override
    public void initView() {
        payFrom = getIntent().getIntExtra("pay_from_where", -1);
        orderInfo = (OrderInfosEntity) getIntent().getSerializableExtra("orderinfo");
        payInfo = (OrderNOEntity) getIntent().getSerializableExtra("payinfo");

        leftButton = findViewById(R.id.iv_left);
        titleText = findViewById(R.id.tv_middle);
        commitButton = findViewById(R.id.commit_order);
        wxPayLayout = findViewById(R.id.ll_wxpay);
        aliPayLayout = findViewById(R.id.ll_alipay);
        wxPayCheck = findViewById(R.id.btn0);
        aliPayCheck = findViewById(R.id.btn1);

        titleText.setText("支付订单");
        leftButton.setOnClickListener(this);
        aliPayLayout.setOnClickListener(this);
        wxPayLayout.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        presenter = new PayPresenter(this);

        instance = this;
        PaymentActivity lastInstance;
        lastInstance = instance;
        // Finishes the earlier checkout screens and clears their static references so back
        // navigation does not return to them.
        if (HandinOrderAactivity.instance != null) {
            HandinOrderAactivity.instance.finish();
        }
        HandinOrderAactivity.instance = null;
        if (ProductDetailsActivity.instance != null) {
            ProductDetailsActivity.instance.finish();
        }
        ProductDetailsActivity.instance = null;
    }

    @Override
    public void onPayResult(OrderResponse response) {
        // On 200, the WeChat path requires the app to be installed and closes this screen after
        // sending the request; the Alipay path passes the sign string and leaves this screen open.
        if (response.getStatus().equals("200")) {
            if (payType == 0) {
                if (LoadingHelper.isWechatInstalled(this)) {
                    WechatPayManager.getInstance(PaymentActivity.this).sendPayRequest(response);
                    finish();
                } else {
                    Toast.makeText(PaymentActivity.this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
                }
            } else {

                AlipayManager.getInstance(PaymentActivity.this).payOrder(response.getSign_str());

            }
        } else {
            Toast.makeText(PaymentActivity.this, "生成订单失败", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void initData() {
        // Skipped when payFrom is 1, since the order number then came in the payinfo extra.
        if (payFrom != 1) {
            AppUtils.post("https://203.0.113.10/MeiYuServer/index.php/" + "Shop/ShopOrders/InputOrder/",
                    JsonUtils.toJson(orderInfo),
                    new PaymentCallback(this)
            );

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void onClick(View v) {
        // The two pay-method rows swap the check images and set payType; with the default 0,
        // WeChat stays selected until Alipay is tapped.
        if (v == leftButton) {
            finish();
        } else if (v == wxPayLayout) {
            aliPayCheck.setBackgroundResource(R.drawable.btn_unelect);
            wxPayCheck.setBackgroundResource(R.drawable.btn_elect);
            payType = 0;
        } else if (v == aliPayLayout) {
            aliPayCheck.setBackgroundResource(R.drawable.btn_elect);
            wxPayCheck.setBackgroundResource(R.drawable.btn_unelect);
            payType = 1;
        } else if (v == commitButton) {
            String price = "";
            String ordernNO = "";
            if (payInfo == null) {
                return;
            }
            // WeChat gets the amount times 100 and Alipay the plain amount, appended to an empty
            // string as a double, so a total of "12.5" becomes "1250.0" for WeChat and "12.5" for
            // Alipay.
            if (payType == 0) {
                //0 weixin 1 alipay
                if (payFrom != 1) {
                    price += Double.valueOf(orderInfo.getTotal_price()) * 100;
                    ordernNO = payInfo.getDatas().getOrderNo();
                } else {
                    price += Double.valueOf(payInfo.getDatas().getTotalPrice()) * 100;
                    ordernNO = payInfo.getDatas().getOrderNo();
                }
            } else {
                if (payFrom != 1) {
                    price += Double.valueOf(orderInfo.getTotal_price());
                    ordernNO = payInfo.getDatas().getOrderNo();
                } else {
                    price += Double.valueOf(payInfo.getDatas().getTotalPrice());
                    ordernNO = payInfo.getDatas().getOrderNo();
                }
            }
            // Needs a total price in payInfo on both branches, even when the amount above came
            // from orderInfo.
            if (payInfo!=null&&payInfo.getDatas().getTotalPrice()!=null) {
                AddOrderParameter parameter = new AddOrderParameter(ordernNO, payInfo.getDatas().getShopName(), "1", price, payType);
                presenter.setPayType(payType);
                presenter.pay(parameter);
                // Recorded once pay() has been called; the type comes from the first product of
                // the first store when orderInfo exists, otherwise from payInfo.
                PaymentActivity.lastOrderNo = ordernNO;
                if (orderInfo != null) {
                    PaymentActivity.lastOrderType = orderInfo.getStoreInfo().get(0).getProduct().get(0).getOrder_type();
                }else if (payInfo!=null){
                    lastOrderType = payInfo.getDatas().getOrder_type();
                }
            }
        }
    }

}
