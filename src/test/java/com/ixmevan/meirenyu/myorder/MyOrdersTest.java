/*
 * Robolectric tests of the order list screen and its five tabs, against the seeded shop server.
 * Tab 0 shows every state, tab 1 unpaid orders, tab 2 orders awaiting shipment, tab 3 shipped
 * orders and tab 4 finished ones. The tests check the rows of each tab, including after a tab is
 * chosen again. They check paging of ten rows: a pull up loads the next page, and a pull down
 * reloads the first. They check that a page that failed to load is fetched again on the next pull,
 * using a second server with more orders. Last, they load the evaluated-orders fragment on its
 * own.
 */
package com.ixmevan.meirenyu.myorder;

import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.MyOrDerActivity;
import com.ixmevan.meirenyu.fragment.EvaluateDetailsFragment;
import com.ixmevan.meirenyu.group.Shopper;
import com.ixmevan.meirenyu.net.AppUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import shopserver.ShopServer;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static com.ixmevan.meirenyu.myorder.OrderKit.column;
import static com.ixmevan.meirenyu.myorder.OrderKit.listView;
import static com.ixmevan.meirenyu.myorder.OrderKit.openOrders;
import static com.ixmevan.meirenyu.myorder.OrderKit.pull;
import static com.ixmevan.meirenyu.myorder.OrderKit.rows;
import static com.ixmevan.meirenyu.myorder.OrderKit.selectTab;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void signedIn() {
        OrderKit.signIn();
    }

    @Test
    public void eachTabListsTheOrdersInItsState() throws Exception {
        // The first page of tab 0 holds ten rows in the server's order, mixing all states.
        MyOrDerActivity screen = openOrders(0);
        assertEquals(Arrays.asList("未支付", "未支付", "未支付", "待发货", "待发货", "配送中", "配送中", "已完成", "已完成", "已完成"),
                column(rows(screen, 0), R.id.tv_order_state));
        assertEquals("健康生活旗舰店", OrderKit.text(rows(screen, 0).get(1), R.id.store_name));
        assertEquals("¥302.40", OrderKit.text(rows(screen, 0).get(1), R.id.tv_order_totalprice));

        selectTab(screen, 1);
        // Each unpaid row in tab 1 offers "去支付" as its action.
        assertEquals(Collections.nCopies(3, "去支付"), column(rows(screen, 1), R.id.tv_order_evaluate));
        selectTab(screen, 2);
        assertEquals(Collections.nCopies(2, "待发货"), column(rows(screen, 2), R.id.tv_order_state));
        assertEquals("共2件", OrderKit.text(rows(screen, 2).get(1), R.id.tv_order_totalnumber));
        selectTab(screen, 3);
        assertEquals(Collections.nCopies(2, "确认收货"), column(rows(screen, 3), R.id.tv_order_evaluate));
        selectTab(screen, 4);
        // The seed has five finished orders: three not yet evaluated and two already evaluated.
        assertEquals(Arrays.asList("评价", "评价", "评价", "已评价", "已评价"), column(rows(screen, 4), R.id.tv_order_evaluate));

        // the user centre opens a tab directly
        MyOrDerActivity receiving = openOrders(3);
        // Tab 3 labels the shipped orders "待收货", while tab 0 shows the same orders as "配送中".
        assertEquals(Collections.nCopies(2, "待收货"), column(rows(receiving, 3), R.id.tv_order_state));
        // a tab that was empty, then an order paid: choosing the tab again lists it once
        Shopper buyer = Shopper.signIn(shop.server, "13800000031", "张三");
        String orderNo = buyer.order(shop.server, "31", "1", "", "", "").getAsJsonObject("datas").get("OrderNo").getAsString();
        MyOrDerActivity mine = openOrders(0);
        selectTab(mine, 2);
        assertEquals(0, rows(mine, 2).size());
        Shopper.pay(shop.server, orderNo, "69.00");
        selectTab(mine, 0);
        // Leaving tab 2 and choosing it again makes it load anew, so the paid order shows up.
        selectTab(mine, 2);
        waitFor(() -> rows(mine, 2).size() > 0);
        // The sleep and idle give any second load for the tab time to arrive. A doubled row would
        // then make the count 2 instead of 1.
        Thread.sleep(300);
        OrderKit.idle();
        assertEquals(1, rows(mine, 2).size());
    }

    @Test
    public void pagingStopsAfterTheLastPage() throws Exception {
        MyOrDerActivity screen = openOrders(0);
        assertEquals(10, rows(screen, 0).size());
        // pull(…, true) asks for the next page. The seed has twelve orders, so the second page
        // adds only two, both finished.
        pull(listView(screen, 0), true);
        waitFor(() -> rows(screen, 0).size() == 12);
        assertEquals(Arrays.asList("已完成", "已完成"), column(rows(screen, 0), R.id.tv_order_state).subList(10, 12));

        // Resetting ensures that the toast read below comes from this pull and not an earlier one.
        ShadowToast.reset();
        pull(listView(screen, 0), true);
        OrderKit.idle();
        assertEquals("没有更多订单", ShadowToast.getTextOfLatestToast());
        // When the server has no more orders, the screen shows a toast and keeps the twelve rows.
        assertEquals(12, rows(screen, 0).size());

        pull(listView(screen, 0), false);
        // A pull down reloads only the first page, so the list drops back to ten rows.
        waitFor(() -> rows(screen, 0).size() == 10);
    }

    @Test
    public void aPageThatFailsIsAskedForAgainByTheNextPull() throws Exception {
        // eleven orders waiting for delivery and eleven waiting for receipt
        ShopServer many = ShopServer.start(ShopServerRule.seedWith(data -> {
            JsonArray orders = data.getAsJsonArray("orders");
            JsonObject receiving = orders.get(5).getAsJsonObject();
            JsonObject paid = orders.get(7).getAsJsonObject();
            for (int i = 0; i < 9; i++) {
                orders.add(receiving.deepCopy());
                orders.add(paid.deepCopy());
            }
        }));
        try {
            System.setProperty(AppUtils.SERVER_PROPERTY, many.url());
            MyOrDerActivity screen = openOrders(2);
            for (int tab : new int[]{2, 3}) {
                selectTab(screen, tab);
                assertEquals(10, rows(screen, tab).size());
                System.setProperty(AppUtils.SERVER_PROPERTY, "http://127.0.0.1:1");
                pull(listView(screen, tab), true);
                // A scrollY of 0 means the refreshing header has gone back, so the failed request
                // has ended before the address is restored.
                waitFor(() -> listView(screen, tab).getScrollY() == 0);
                System.setProperty(AppUtils.SERVER_PROPERTY, many.url());
                pull(listView(screen, tab), true);
                // An eleventh row proves that the page which failed was requested again rather
                // than skipped.
                waitFor(() -> rows(screen, tab).size() == 11);
            }
        } finally {
            // The extra server is stopped even when an assertion above fails.
            many.stop();
        }
    }

    @Test
    public void theEvaluatedOrdersListLoadsOnAPullDown() throws Exception {
        // commitNow attaches the fragment synchronously, so its root view exists before the list
        // is looked up.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EvaluateDetailsFragment evaluated = new EvaluateDetailsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, evaluated).commitNow();
        PullToRefreshListView list = (PullToRefreshListView) evaluated.getmRootView().findViewById(R.id.evaluate_per);
        pull(list, false);
        waitFor(() -> list.getRefreshableView().getAdapter() != null && list.getScrollY() == 0);
        // The seeded data gives five rows once the pull down has loaded the list.
        assertEquals(5, list.getRefreshableView().getAdapter().getCount());
    }
}
