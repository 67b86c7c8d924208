/*
 * Robolectric tests of the actions on order rows against the seeded shop server. They cover
 * deleting unpaid and finished orders through a confirmation dialog, confirming receipt, paying
 * again, and which states offer delete. The last test changes orders on the server after the list
 * is shown and checks that each action is refused and the rows stay as they were. Server state is
 * checked through the OrderKit helpers, and dialogs and toasts through shadow and dialog helpers.
 */
package com.ixmevan.meirenyu.myorder;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixmevan.meirenyu.Entity.OrderNOEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.MyOrDerActivity;
import com.ixmevan.meirenyu.activity.PaymentActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static com.ixmevan.meirenyu.myorder.OrderKit.ask;
import static com.ixmevan.meirenyu.myorder.OrderKit.dialogTexts;
import static com.ixmevan.meirenyu.myorder.OrderKit.openOrders;
import static com.ixmevan.meirenyu.myorder.OrderKit.rows;
import static com.ixmevan.meirenyu.myorder.OrderKit.selectTab;
import static com.ixmevan.meirenyu.myorder.OrderKit.serverOrder;
import static com.ixmevan.meirenyu.myorder.OrderKit.serverOrders;
import static com.ixmevan.meirenyu.myorder.OrderKit.tapInDialog;
import static com.ixmevan.meirenyu.myorder.OrderKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void signedIn() {
        OrderKit.signIn();
    }

    /**
     * The method builds the JSON body for ShopOrders/orderDelete with the account id and token
     * that OrderKit signs in with.
     */
    private String deleteRequest(String orderno) {
        return "{\"orderId\":\"" + orderno + "\",\"userToken\":\"" + OrderKit.USER_TOKEN + "\",\"userId\":\"" + OrderKit.USER_ID + "\"}";
    }

    @Test
    public void cancelAnUnpaidOrderAndDeleteAFinishedOne() throws Exception {
        String unpaid = serverOrders(shop, "1").get(0).get("id").getAsString();
        MyOrDerActivity screen = openOrders(1);
        // In tab 1 the delete control removes an unpaid order, after the user confirms in a
        // dialog.
        rows(screen, 1).get(0).findViewById(R.id.tv_order_delect).performClick();
        assertTrue(dialogTexts().contains("确认删除订单？"));
        tapInDialog(R.id.tv_updata_yes);
        // The tab starts with three unpaid rows, so two remain once the deletion has gone through.
        waitFor(() -> rows(screen, 1).size() == 2);
        // serverOrder gives null once the server no longer holds the order.
        assertNull(serverOrder(shop, unpaid));

        String finished = serverOrders(shop, "4").get(0).get("id").getAsString();
        selectTab(screen, 4);
        rows(screen, 4).get(0).findViewById(R.id.tv_order_delect).performClick();
        tapInDialog(R.id.tv_updata_yes);
        // Five finished rows go down to four.
        waitFor(() -> rows(screen, 4).size() == 4);
        assertNull(serverOrder(shop, finished));
    }

    @Test
    public void confirmReceipt() throws Exception {
        String delivered = serverOrders(shop, "3").get(0).get("id").getAsString();
        MyOrDerActivity screen = openOrders(3);
        View row = rows(screen, 3).get(0);
        assertEquals("确认收货", text(row, R.id.tv_order_evaluate));
        // Confirming receipt needs no dialog. The row stays in tab 3, but its state reads "已完成",
        // and the server stores state "4".
        row.findViewById(R.id.tv_order_evaluate).performClick();
        waitFor(() -> dialogTexts().contains("确认成功"));
        assertEquals("已完成", text(rows(screen, 3).get(0), R.id.tv_order_state));
        assertEquals("4", serverOrder(shop, delivered).get("orderstate").getAsString());
    }

    @Test
    public void payAgainOpensThePayment() throws Exception {
        JsonObject unpaid = serverOrders(shop, "1").get(0);
        MyOrDerActivity screen = openOrders(0);
        View row = rows(screen, 0).get(0);
        assertEquals("去支付", text(row, R.id.tv_order_evaluate));
        row.findViewById(R.id.tv_order_evaluate).performClick();
        // The payment screen starts only after a server round trip, so the test polls for the
        // started intent.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent payment = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        OrderNOEntity payinfo = (OrderNOEntity) payment.getSerializableExtra("payinfo");
        assertEquals(unpaid.get("id").getAsString(), payinfo.getDatas().getOrderNo());
        assertEquals(unpaid.get("realprice").getAsString(), payinfo.getDatas().getTotalPrice());
        // The row's pay-again action passes 1 in this extra.
        assertEquals(1, payment.getIntExtra("pay_from_where", 0));
    }

    @Test
    public void onlyUnpaidAndFinishedOrdersOfferDelete() throws Exception {
        MyOrDerActivity screen = openOrders(0);
        for (View row : rows(screen, 0)) {
            String state = text(row, R.id.tv_order_state);
            // The rule is checked on every row of the first page of tab 0. The state is used as
            // the assertion message, so a failure names the state involved.
            boolean offered = state.equals("未支付") || state.equals("已完成");
            assertEquals(state, offered ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_order_delect).getVisibility());
        }
    }

    @Test
    public void anOrderChangedElsewhereIsRefused() throws Exception {
        MyOrDerActivity screen = openOrders(0);
        // The rows are captured before the server changes, so they still show the old states when
        // clicked.
        List<View> rows = rows(screen, 0);
        String unpaid = serverOrders(shop, "1").get(0).get("id").getAsString();
        String delivered = serverOrders(shop, "3").get(0).get("id").getAsString();
        // cancelled and confirmed on another device after the list was shown
        assertEquals("200", ask(shop, "ShopOrders/orderDelete", deleteRequest(unpaid)).get("status").getAsString());
        // The server sets the delivered order to state "10" directly, so it is no longer awaiting
        // receipt.
        assertEquals("200", ask(shop, "ShopOrders/orderState", "{\"orderId\":\"" + delivered + "\",\"orderState\":\"10\",\"userToken\":\""
                + OrderKit.USER_TOKEN + "\",\"userId\":\"" + OrderKit.USER_ID + "\"}").get("status").getAsString());

        ShadowToast.reset();
        // Row 0 is the unpaid order just deleted on the server. Paying it again shows this toast
        // and starts no payment screen.
        rows.get(0).findViewById(R.id.tv_order_evaluate).performClick();
        waitFor(() -> "生成订单失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());

        ShadowToast.reset();
        rows.get(0).findViewById(R.id.tv_order_delect).performClick();
        tapInDialog(R.id.tv_updata_yes);
        waitFor(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        // A refused delete leaves all ten rows in place.
        assertEquals(10, rows(screen, 0).size());

        // Row 5 of tab 0 is the first shipped row, the same order whose state was changed above.
        View deliveredRow = rows.get(5);
        assertEquals("确认收货", text(deliveredRow, R.id.tv_order_evaluate));
        deliveredRow.findViewById(R.id.tv_order_evaluate).performClick();
        waitFor(() -> dialogTexts().contains("确认失败"));
        // After the refusal the row still shows its old shipped state.
        assertEquals("配送中", text(rows(screen, 0).get(5), R.id.tv_order_state));
    }
}
