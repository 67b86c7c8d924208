/*
 * Robolectric tests of the order detail screen, opened with OrderKit.openDetail from an order read
 * off the seeded server. The first test checks the displayed fields of a shipped order, then
 * confirms receipt from the screen and checks both the screen and the server. The second test
 * checks that the main operation follows the order's state: an unpaid order opens payment, and an
 * order awaiting shipment sends a reminder. It also checks that product lines offer refund and
 * link to the product and refund screens with the right extras.
 */
package com.ixmevan.meirenyu.myorder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.ixmevan.meirenyu.Entity.OrderDetailBean;
import com.ixmevan.meirenyu.Entity.OrderNOEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.MyOrderdetailActivity;
import com.ixmevan.meirenyu.activity.PaymentActivity;
import com.ixmevan.meirenyu.activity.ProductDetailsActivity;
import com.ixmevan.meirenyu.activity.SalesReturnActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static com.ixmevan.meirenyu.myorder.OrderKit.dialogTexts;
import static com.ixmevan.meirenyu.myorder.OrderKit.openDetail;
import static com.ixmevan.meirenyu.myorder.OrderKit.productRow;
import static com.ixmevan.meirenyu.myorder.OrderKit.serverOrder;
import static com.ixmevan.meirenyu.myorder.OrderKit.serverOrders;
import static com.ixmevan.meirenyu.myorder.OrderKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void signedIn() {
        OrderKit.signIn();
    }

    @Test
    public void showsTheOrderAndConfirmsReceipt() throws Exception {
        JsonObject delivered = serverOrders(shop, "3").get(0);
        MyOrderdetailActivity screen = openDetail(delivered);
        View root = screen.getWindow().getDecorView();
        assertEquals("卖家已发货", text(root, R.id.tv_detail_state));
        assertEquals("林小鱼", text(root, R.id.tv_detail_name));
        assertEquals("广东省深圳市南山区科技园科苑路1号", text(root, R.id.tv_detail_address));
        assertEquals("美人鱼自营店", text(root, R.id.tv_detail_store));
        assertEquals("¥" + delivered.get("realprice").getAsString(), text(root, R.id.tv_detail_payment));
        // ll_addView holds one row per product, and this order has a single product.
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.ll_addView)).getChildCount());
        assertEquals("购买数量:1", text(productRow(screen, 0), R.id.tv_detail_amount));
        // A line of an order that has already shipped offers no refund.
        assertEquals(View.GONE, productRow(screen, 0).findViewById(R.id.tv_detail_refund).getVisibility());

        // On a shipped order the operation button confirms receipt. After that its label changes
        // to "已完成" and the server stores state "4".
        screen.findViewById(R.id.tv_detail_different_operation).performClick();
        waitFor(() -> dialogTexts().contains("期待您的下次到来"));
        assertEquals("已完成", text(root, R.id.tv_detail_different_operation));
        assertEquals("4", serverOrder(shop, delivered.get("id").getAsString()).get("orderstate").getAsString());
    }

    @Test
    public void theOperationAndTheLinesFollowTheState() throws Exception {
        JsonObject unpaid = serverOrders(shop, "1").get(0);
        MyOrderdetailActivity payScreen = openDetail(unpaid);
        assertEquals("买家未付款", text(payScreen, R.id.tv_detail_state));
        payScreen.findViewById(R.id.tv_detail_different_operation).performClick();
        waitFor(() -> shadowOf(payScreen).peekNextStartedActivity() != null);
        Intent payment = shadowOf(payScreen).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(unpaid.get("id").getAsString(), ((OrderNOEntity) payment.getSerializableExtra("payinfo")).getDatas().getOrderNo());

        JsonObject paid = serverOrders(shop, "2").get(1);
        MyOrderdetailActivity paidScreen = openDetail(paid);
        assertEquals("卖家未发货", text(paidScreen, R.id.tv_detail_state));
        paidScreen.findViewById(R.id.tv_detail_different_operation).performClick();
        // The reminder dialog is checked without polling, so it must appear as soon as the button
        // is clicked.
        assertTrue(dialogTexts().contains("提醒成功"));
        View second = productRow(paidScreen, 1);
        // Lines of an order that has not yet shipped offer a refund.
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_detail_refund).getVisibility());

        second.findViewById(R.id.product_details).performClick();
        Intent product = shadowOf(paidScreen).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        // The product row passes that product's id, "1" for this line, to the product screen.
        assertEquals("1", product.getStringExtra("id"));

        second.findViewById(R.id.tv_detail_refund).performClick();
        Intent refund = shadowOf(paidScreen).getNextStartedActivity();
        assertEquals(SalesReturnActivity.class.getName(), refund.getComponent().getClassName());
        // The refund screen gets the line's index and the whole order detail. Its order number
        // must match the order opened.
        assertEquals(1, refund.getIntExtra("finalPosition", -1));
        assertEquals(paid.get("id").getAsString(), ((OrderDetailBean) refund.getSerializableExtra("orderDetail")).order_info.orderno);
    }
}
