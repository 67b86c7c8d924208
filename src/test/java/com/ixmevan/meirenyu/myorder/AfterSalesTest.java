/*
 * Robolectric test of the after-sales refund list and the detail screen it opens, run against the
 * shop server that ShopServerRule provides, after OrderKit.signIn in the setup method. The test
 * first opens the list while no refund exists and expects the empty page. It then files a refund
 * for the first product of the first state "4" order, sending it straight to the server's
 * refund/refund endpoint. Next it opens a fresh list, checks the row, and opens the detail screen.
 * Last it checks that a detail screen closed before its server answer arrives keeps its serial
 * text empty.
 */
package com.ixmevan.meirenyu.myorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.AfterAndSalesActivity;
import com.ixmevan.meirenyu.activity.AfterSalesDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.ixmevan.meirenyu.ShopServerRule.closedBeforeItsAnswer;
import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static com.ixmevan.meirenyu.myorder.OrderKit.ask;
import static com.ixmevan.meirenyu.myorder.OrderKit.next;
import static com.ixmevan.meirenyu.myorder.OrderKit.serverOrder;
import static com.ixmevan.meirenyu.myorder.OrderKit.serverOrders;
import static com.ixmevan.meirenyu.myorder.OrderKit.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AfterSalesTest {

    /**
     * The same rule instance is handed to the OrderKit query helpers, which read and change the
     * server's data directly, apart from the screens.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void signedIn() {
        OrderKit.signIn();
    }

    /**
     * The pull-to-refresh view wraps the RecyclerView that holds the rows. Callers wait until its
     * adapter is set before they read any child.
     */
    private static RecyclerView refundList(AfterAndSalesActivity screen) {
        return ((PullToRefreshRecyclerView) screen.findViewById(R.id.refresh_pv_after)).getRefreshableView();
    }

    @Test
    public void refundsAreListedWithTheirDetail() throws Exception {
        // This screen is opened before the refund is filed, so its list loads empty and the
        // no-order page must be visible.
        AfterAndSalesActivity empty = Robolectric.setupActivity(AfterAndSalesActivity.class);
        waitFor(() -> refundList(empty).getAdapter() != null);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_order_page).getVisibility());

        // a refund the buyer applied for on the order's detail screen
        JsonObject order = serverOrder(shop, serverOrders(shop, "4").get(0).get("id").getAsString());
        JsonObject line = order.getAsJsonArray("product").get(0).getAsJsonObject();
        // The detail screen later shows reason "4" from this request as "发错货". A status other than
        // "200" fails here, before any screen is built.
        assertEquals("200", ask(shop, "refund/refund", "{\"shoptoken\":\"" + line.get("shoptoken").getAsString()
                + "\",\"ordertoken\":\"" + order.get("ordertoken").getAsString()
                + "\",\"handletype\":\"2\",\"reason\":\"4\",\"explain\":\"\",\"voucher\":[]}").get("status").getAsString());

        // A second activity is needed because the first one has already finished loading its empty
        // list.
        AfterAndSalesActivity screen = Robolectric.setupActivity(AfterAndSalesActivity.class);
        RecyclerView list = refundList(screen);
        waitFor(() -> list.getAdapter() != null);
        // A set adapter does not mean rows are laid out. Idling the main looper for 100 ms runs
        // the posted layout, so getChildAt(0) returns a bound row.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, screen.findViewById(R.id.no_order_page).getVisibility());
        View group = list.getChildAt(0);
        assertEquals(order.get("store_title").getAsString(), text(group, R.id.tv_after_title));
        assertEquals(line.get("product_title").getAsString(), text(group, R.id.tv_after_desc));
        assertEquals("待审核", text(group, R.id.tv_after_state));
        assertEquals("退款金额￥" + line.get("price").getAsString(), text(group, R.id.tv_after_price));

        group.findViewById(R.id.tv_after_look).performClick();
        AfterSalesDetailActivity detail = next(screen, AfterSalesDetailActivity.class);
        // The check requires more than the 5-character prefix "退款编号：". That way it passes only
        // once a serial number has actually been filled in.
        waitFor(() -> text(detail, R.id.tv_af_serail).startsWith("退款编号：") && text(detail, R.id.tv_af_serail).length() > 5);
        assertEquals("退款原因：发错货", text(detail, R.id.tv_af_cause));
        assertEquals(line.get("product_title").getAsString(), text(detail, R.id.tv_af_desc));
        assertEquals("×1", text(detail, R.id.tv_af_number));
        assertEquals("退款金额：" + line.get("price").getAsString(), text(detail, R.id.tv_bottom_pirce));

        // closed with back before its answer came: the answer is dropped
        group.findViewById(R.id.tv_after_look).performClick();
        // The second click queues another detail intent. closedBeforeItsAnswer builds the screen
        // from that intent and closes it early. The empty serial below shows that the late answer
        // was not applied.
        AfterSalesDetailActivity closed =
                closedBeforeItsAnswer(AfterSalesDetailActivity.class, shadowOf(screen).getNextStartedActivity());
        assertEquals("", text(closed, R.id.tv_af_serail));
    }
}
