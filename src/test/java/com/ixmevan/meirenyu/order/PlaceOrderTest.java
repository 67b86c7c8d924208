/*
 * Drives the order-confirmation screen under Robolectric against the shop server held by
 * ShopServerRule. Each test signs a new shopper in and builds the screen from a CreateOrderEntity,
 * the way the cart or product page would. It then reads the total, the coupon and the address off
 * the screen's views. Submitting clicks commit, then builds the payment activity from the intent
 * the screen started, and polls the server until the user has orders. The amounts checked follow
 * from the server's prices, postage and coupon rules, worked through in each test.
 */
package com.ixmevan.meirenyu.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixmevan.meirenyu.Entity.CreateOrderEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.HandinOrderAactivity;
import com.ixmevan.meirenyu.activity.PaymentActivity;
import com.ixmevan.meirenyu.activity.SelectShippingAdressActivity;
import com.ixmevan.meirenyu.common.SpCache;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {

    /**
     * A new rule object comes with each test instance, so every test talks to its own server;
     * Shopper's calls and orders(shop) go to this instance.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private Shopper shopper;

    @Before
    public void signedIn() throws Exception {
        // SpCache keeps the signed-in user beyond one test, so it is cleared before signIn stores
        // this test's user.
        SpCache.clearAll();
        shopper = Shopper.signIn(shop, "13800138001");
    }

    /**
     * The order screen as the cart and the product page start it: per store its id, then spec id
     * and number of each chosen product.
     */
    static HandinOrderAactivity orderScreen(Shopper shopper, String[]... stores) throws Exception {
        // Only the user id and usertoken go into the entity; the login token is not used here.
        CreateOrderEntity.UserInfoBean user = new CreateOrderEntity.UserInfoBean(shopper.user.getUserid(), shopper.user.getUsertoken());
        List<CreateOrderEntity.StoreInfoBean> storeInfo = new ArrayList<>();
        for (String[] store : stores) {
            List<CreateOrderEntity.StoreInfoBean.ProductBean> products = new ArrayList<>();
            // After the store id come pairs of spec id and count, so {"1","31","2"} gives one
            // product: spec 31, count 2. An array of even length reads past its end and throws.
            for (int i = 1; i < store.length; i += 2) {
                products.add(new CreateOrderEntity.StoreInfoBean.ProductBean(store[i], store[i + 1], "1"));
            }
            storeInfo.add(new CreateOrderEntity.StoreInfoBean(store[0], products));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HandinOrderAactivity.class)
                .putExtra("createOrderEntity", new CreateOrderEntity(user, storeInfo));
        HandinOrderAactivity screen = Robolectric.buildActivity(HandinOrderAactivity.class, intent).setup().get();
        // The total shows ¥0.00 until the server's prices are in, so any other value means the
        // stores are filled. The idle then runs what that answer posted to the main thread.
        waitFor(() -> !text(screen, R.id.tv_total).equals("总计:¥0.00"));
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the first store's coupon picker and takes the coupon at position, or none (-1). */
    private static void chooseCoupon(HandinOrderAactivity screen, int position) {
        // The latest dialog is the picker this click just opened.
        screen.findViewById(R.id.select_coupon).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        if (position < 0) {
            picker.findViewById(R.id.dont_use_voucher).performClick();
        } else {
            ((ListView) picker.findViewById(R.id.voucher_list)).performItemClick(null, position, 0);
        }
        // Runs what the click posted to the main looper, so the total and voucher label are
        // updated before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Submits the order and opens the payment screen, which places it. */
    private PaymentActivity submit(HandinOrderAactivity screen) throws Exception {
        screen.findViewById(R.id.commit_order).performClick();
        // Robolectric only records the started intent, so the payment activity is built here from
        // it.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        // Orders reach the server after setup returns, so the server is polled until there is one.
        waitFor(() -> !shopper.orders(shop).isEmpty());
        return payment;
    }

    @Test
    public void anOrderFromTheCartWithAnAddressAndACoupon() throws Exception {
        shopper.addAddress("张三", "13900001111", "北京 北京 海淀区", "中关村大街1号");
        shopper.claimCoupon("1");
        // 2 × 59.00 at store 1 (free postage from 99.00); 39.00 + 10.00 postage at store 2
        HandinOrderAactivity screen = orderScreen(shopper, new String[]{"1", "31", "2"}, new String[]{"2", "41", "1"});
        assertEquals("收货人：张三", text(screen, R.id.user_name));
        assertEquals("收货地址：中关村大街1号", text(screen, R.id.user_adress));
        assertEquals("总计:¥167.00", text(screen, R.id.tv_total));

        // The coupon takes 10.00 off: 167.00 − 10.00 = 157.00. Dropping it and taking it again
        // must restore the total and then apply the discount once, not twice.
        chooseCoupon(screen, 0);
        assertEquals("¥157.00", text(screen, R.id.tv_total));
        assertEquals("满100减10", text(screen, R.id.tv_voucher));
        chooseCoupon(screen, -1);
        assertEquals("¥167.00", text(screen, R.id.tv_total));
        chooseCoupon(screen, 0);
        assertEquals("¥157.00", text(screen, R.id.tv_total));

        submit(screen);
        List<JsonObject> orders = shopper.orders(shop);
        assertEquals(2, orders.size());
        // Orders come newest first, so the second store's order is at index 0.
        JsonObject second = orders.get(0);
        JsonObject first = orders.get(1);
        assertEquals("美人鱼自营店", first.get("storename").getAsString());
        assertEquals("118.00", first.get("totalprice").getAsString());
        // The coupon applies only to store 1: 118.00 − 10.00 = 108.00, while store 2 keeps its
        // 49.00.
        assertEquals("108.00", first.get("realprice").getAsString());
        assertEquals("1", first.get("couponid").getAsString());
        assertEquals("49.00", second.get("realprice").getAsString());
        assertEquals("1", second.get("state").getAsString());
        assertEquals("张三", second.getAsJsonObject("address").get("consignee").getAsString());
    }

    @Test
    public void theChosenAddressGoesWithTheOrder() throws Exception {
        shopper.addAddress("张三", "13900001111", "北京 北京 海淀区", "中关村大街1号");
        shopper.addAddress("李四", "13900002222", "上海 上海 徐汇区", "漕溪北路88号");
        HandinOrderAactivity screen = orderScreen(shopper, new String[]{"1", "31", "1"});
        // Address picking starts for a result. The picker is built from the recorded request and
        // its second row is taken. Its result is then handed back to the order screen by hand,
        // since Robolectric does not deliver it.
        screen.findViewById(R.id.rl_adress).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        SelectShippingAdressActivity choice = Robolectric.buildActivity(SelectShippingAdressActivity.class, request.intent).setup().get();
        ListView list = choice.findViewById(R.id.lv_shipping_adress);
        list.performItemClick(null, 1, 0);
        // Tapping a row finishes the picker with its result set.
        assertTrue(choice.isFinishing());
        shadowOf(screen).receiveResult(request.intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        assertEquals("收货人：李四", text(screen, R.id.user_name));

        submit(screen);
        JsonObject order = shopper.orders(shop).get(0);
        assertEquals("李四", order.getAsJsonObject("address").get("consignee").getAsString());
        // 59.00 + 10.00 postage
        assertEquals("69.00", order.get("realprice").getAsString());
    }

    @Test
    public void aSwitchToAnotherCouponMeasuresItsMinimumBeforeTheFirstCoupon() throws Exception {
        shopper.claimCoupon("1");
        shopper.claimCoupon("2");
        // 99.00 + 106.20 at store 1, free postage
        HandinOrderAactivity screen = orderScreen(shopper, new String[]{"1", "121", "1", "32", "1"});
        assertEquals("总计:¥205.20", text(screen, R.id.tv_total));
        chooseCoupon(screen, 1);
        assertEquals("满100减10", text(screen, R.id.tv_voucher));
        assertEquals("¥195.20", text(screen, R.id.tv_total));
        // The 200.00 minimum of the second coupon is checked against the undiscounted 205.20, not
        // the 195.20 left after the first coupon; the new total is 205.20 − 30.00 = 175.20.
        chooseCoupon(screen, 0);
        assertEquals("满200减30", text(screen, R.id.tv_voucher));
        assertEquals("¥175.20", text(screen, R.id.tv_total));
    }

    @Test
    public void noOrderWithoutAnAddressNorACouponBelowItsMinimum() throws Exception {
        shopper.claimCoupon("1");
        HandinOrderAactivity screen = orderScreen(shopper, new String[]{"2", "41", "1"});
        // The coupon needs 100.00 and store 2 comes to 49.00, so it is refused with a toast and
        // the total is unchanged.
        chooseCoupon(screen, 0);
        assertEquals("不符合使用条件", ShadowToast.getTextOfLatestToast());
        assertEquals("总计:¥49.00", text(screen, R.id.tv_total));

        // No address was added, so commit stops at a toast and starts no activity.
        screen.findViewById(R.id.commit_order).performClick();
        assertEquals("地址获取失败请重新选择", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
