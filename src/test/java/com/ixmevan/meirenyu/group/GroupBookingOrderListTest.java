/*
 * A Robolectric test that follows one team-buy order through the group orders list while the
 * server changes its state. The captain orders and the member joins through server calls made by
 * Shopper. The screen is reloaded with Shopper.pull, and the test waits for each new state text.
 * The looper is drained after each test so that a later click is taken, and the cache is cleared
 * before each test so the app starts signed out.
 */
package com.ixmevan.meirenyu.group;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.GroupBookingOrderListActivity;
import com.ixmevan.meirenyu.activity.OpenGroupSuccessOrFailedActivity;
import com.ixmevan.meirenyu.common.SpCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static com.ixmevan.meirenyu.group.Shopper.itemText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupBookingOrderListTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /** Butter Knife takes a click again once the main looper has run after the last one. */
    @After
    public void endOfTest() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void signedOut() {
        SpCache.clearAll();
    }

    @Test
    public void theGroupOrdersShowTheirTeamsState() throws Exception {
        Shopper captain = Shopper.signIn(shop.server, "13800000021", "王队长");
        // The order number taken from datas.OrderNo is used to pay the order and then to check the
        // result screen's intent.
        String orderNo = captain.order(shop.server, "281", "3", "1", captain.info.getUserid(), "")
                .getAsJsonObject("datas").get("OrderNo").getAsString();

        GroupBookingOrderListActivity screen = Robolectric.setupActivity(GroupBookingOrderListActivity.class);
        PullToRefreshRecyclerView refresh = screen.findViewById(R.id.refresh_pv_main);
        RecyclerView list = refresh.getRefreshableView();
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("欧姆龙 足浴盆 加强装", itemText(list, 0, R.id.goods_name));
        assertEquals("待支付", itemText(list, 0, R.id.tv_order_state));
        assertEquals("去支付", itemText(list, 0, R.id.tv_state));
        assertEquals("¥45.00", itemText(list, 0, R.id.tv_order_totalprice));

        // paid, the team waits for its second member
        Shopper.pay(shop.server, orderNo, "45.00");
        // Paying is done directly on the server, so the screen learns of it only through this
        // pull, which is passed false.
        Shopper.pull(refresh, false);
        waitFor(() -> itemText(list, 0, R.id.tv_order_state).equals("拼团中"));

        // a second member pays and fills the team: pulling down shows it has succeeded
        Shopper member = Shopper.signIn(shop.server, "13800000022", "李团员");
        // The member's order is paid right away, which fills the two-person team.
        Shopper.pay(shop.server, member.order(shop.server, "281", "3", "1", captain.info.getUserid(), "1")
                .getAsJsonObject("datas").get("OrderNo").getAsString(), "45.00");
        // Called between the member's sign-in and the reload. The reloaded list is expected to
        // show the captain's single order.
        captain.use();
        Shopper.pull(refresh, false);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && itemText(list, 0, R.id.tv_order_state).equals("拼团成功,待发货"));
        assertEquals("提醒发货", itemText(list, 0, R.id.tv_state));

        // Tapping the order row opens the result screen for that order, passing its number as
        // "orderno".
        Shopper.item(list, 0).findViewById(R.id.ll_order_item).performClick();
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(OpenGroupSuccessOrFailedActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(orderNo, result.getStringExtra("orderno"));
    }
}
