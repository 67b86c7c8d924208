/*
 * Checks paying for a freshly placed order with Alipay and with WeChat, on the success path and
 * the failure path. Before each test a shopper signs in and adds an address; payment() then places
 * an order for two of one spec from the order screen and opens the payment screen it started. A
 * commit either leads straight to a PayResultActivity, or, for WeChat, to WXPayEntryActivity,
 * which starts the result screen. Each test reads the result text and then polls the server for
 * the order's state and paytype: "2" after a paid attempt, still "1" after a failed one.
 */
package com.ixmevan.meirenyu.order;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.HandinOrderAactivity;
import com.ixmevan.meirenyu.activity.PayResultActivity;
import com.ixmevan.meirenyu.activity.PaymentActivity;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.wxapi.WXPayEntryActivity;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static com.ixmevan.meirenyu.order.PlaceOrderTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private Shopper shopper;

    @Before
    public void anOrderToPay() throws Exception {
        SpCache.clearAll();
        // Starts from an empty SpCache, then a signed-in shopper with one address, which the order
        // screen needs before it can submit.
        shopper = Shopper.signIn(shop, "13800138002");
        shopper.addAddress("李四", "13900002222", "上海 上海 徐汇区", "漕溪北路88号");
    }

    /** Buys two of spec 31 now and submits the order: the payment screen, its order placed. */
    private PaymentActivity payment() throws Exception {
        // The order screen is built by the place-order test's helper from the given item triple;
        // committing it starts the payment screen.
        HandinOrderAactivity screen = PlaceOrderTest.orderScreen(shopper, new String[]{"1", "31", "2"});
        screen.findViewById(R.id.commit_order).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        // the order is placed when the payment screen has told the cart to refresh
        waitFor(() -> !shadowOf(payment.getApplication()).getBroadcastIntents().isEmpty());
        return payment;
    }

    private JsonObject order() {
        // Reads the newest order from the server at each call, so every check sees its current
        // state and paytype.
        return shopper.orders(shop).get(0);
    }

    /** The result screen the payment started, opened. */
    private PayResultActivity result(android.app.Activity from) throws Exception {
        // Waits until a start is queued, then takes it, so the result screen is built from the
        // real intent and checked to be PayResultActivity.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
    }

    @Test
    public void paidByAlipay() throws Exception {
        PaymentActivity payment = payment();
        payment.findViewById(R.id.ll_alipay).performClick();
        // Set after choosing Alipay but before the commit, so it applies to the payment this
        // commit starts.
        PayTask.setNextResultPaid(true);
        payment.findViewById(R.id.commit_order).performClick();
        PayResultActivity result = result(payment);
        assertEquals("支付成功", text(result, R.id.tv_result_state));
        // The server records the payment after the result screen is shown, so the state is polled
        // rather than read once.
        waitFor(() -> "2".equals(order().get("state").getAsString()));
        assertEquals("alipay", order().get("paytype").getAsString());
    }

    @Test
    public void alipayNotPaid() throws Exception {
        PaymentActivity payment = payment();
        payment.findViewById(R.id.ll_alipay).performClick();
        // Nothing is set to make this Alipay attempt succeed, and the result screen reports
        // failure.
        payment.findViewById(R.id.commit_order).performClick();
        PayResultActivity result = result(payment);
        assertEquals("支付失败", text(result, R.id.tv_result_state));
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper has drained, the order is still in state "1", unpaid.
        assertEquals("1", order().get("state").getAsString());
    }

    /**
     * Registers a package named com.tencent.mm with Robolectric's package manager, so the app
     * finds WeChat installed.
     */
    private void installWechat(android.app.Activity activity) {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(wechat);
    }

    @Test
    public void paidByWechat() throws Exception {
        PaymentActivity payment = payment();
        installWechat(payment);
        // No payment row is tapped, so this commit takes the WeChat path, the one that needs the
        // package installed.
        WXAPIFactory.setNextPayPaid(true);
        payment.findViewById(R.id.commit_order).performClick();
        waitFor(() -> shadowOf(payment).peekNextStartedActivity() != null);
        // The WeChat entry screen is built from what the payment screen started, and it is the one
        // that starts the result screen.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(payment).getNextStartedActivity()).setup().get();
        PayResultActivity result = result(entry);
        assertEquals("支付成功", text(result, R.id.tv_result_state));
        waitFor(() -> "2".equals(order().get("state").getAsString()));
        assertEquals("tenpay", order().get("paytype").getAsString());
    }

    @Test
    public void wechatNotInstalledOrNotPaid() throws Exception {
        PaymentActivity payment = payment();
        // Without the package, the commit only shows the install toast and starts nothing.
        payment.findViewById(R.id.commit_order).performClick();
        waitFor(() -> "请安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        installWechat(payment);
        payment.findViewById(R.id.commit_order).performClick();
        waitFor(() -> shadowOf(payment).peekNextStartedActivity() != null);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(payment).getNextStartedActivity()).setup().get();
        // Without a paid answer queued, the entry screen finishes as soon as it is set up, after
        // starting the failed result screen.
        assertTrue(entry.isFinishing());
        PayResultActivity result = result(entry);
        assertEquals("支付失败", text(result, R.id.tv_result_state));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", order().get("state").getAsString());
    }
}
