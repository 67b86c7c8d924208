/*
 * Robolectric tests of team-buy flows on the product page: opening a team, a member joining and
 * paying, and the cases the app or server refuses. Robolectric only records the intents it is
 * asked to start, so start checks each recorded intent and builds the next screen from it.
 * productPage, openTeam and payFromGroupOrders chain screens together that way. teamOrders reads
 * the user's team orders straight from the server, so the tests can check status_id and the team's
 * members. Server state lasts for the whole test, and the app cache is cleared before each test.
 */
package com.ixmevan.meirenyu.group;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.alipay.sdk.app.PayTask;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.ixmevan.meirenyu.activity.GroupBookingActivity;
import com.ixmevan.meirenyu.activity.GroupBookingOrderListActivity;
import com.ixmevan.meirenyu.activity.HandinOrderAactivity;
import com.ixmevan.meirenyu.activity.OpenGroupActivity;
import com.ixmevan.meirenyu.activity.OpenGroupSuccessOrFailedActivity;
import com.ixmevan.meirenyu.activity.PayResultActivity;
import com.ixmevan.meirenyu.activity.PaymentActivity;
import com.ixmevan.meirenyu.activity.ProductDetailsActivity;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.fragment.GroupBookingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ixmevan.meirenyu.ShopServerRule.closedBeforeItsAnswer;
import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupBookingTest {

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

    /**
     * Runs whatever has been posted to the main looper, such as fragment transactions and bound
     * views.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The fragment's view must already exist.
     */
    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /**
     * Fails with the class's name if nothing was started, then checks the intent's target. The
     * activity is built from that same intent, so its extras reach it.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertNotNull(type.getSimpleName() + " not started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The team-buy product's page, as the team-buy list opens it. */
    private static GroupBookingFragment productPage(String productId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class)
                .putExtra("id", productId).putExtra("active", 2);
        ProductDetailsActivity page = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        // The fragment list can be null or empty until the product page has added its fragments.
        // Draining the looper afterwards lets them create their views.
        waitFor(() -> page.getSupportFragmentManager().getFragments() != null
                && !page.getSupportFragmentManager().getFragments().isEmpty());
        idle();
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GroupBookingFragment) {
                return (GroupBookingFragment) fragment;
            }
        }
        // Reached when the page added no GroupBookingFragment.
        throw new AssertionError("no team-buy page");
    }

    /** Opens a team from the product page: the spec dialog, then the order screen. */
    private static OpenGroupActivity openTeam(GroupBookingFragment page) throws Exception {
        page.getView().findViewById(R.id.shopping_toghter_free).performClick();
        // The latest dialog is the spec dialog that the tap has just opened.
        Dialog specs = ShadowDialog.getLatestDialog();
        specs.findViewById(R.id.start_group).performClick();
        GroupBookingActivity order = start(GroupBookingActivity.class, shadowOf(page.getActivity()).getNextStartedActivity());
        // The order screen is only ready once the address has loaded and the receiver line shows.
        waitFor(() -> text(order, R.id.user_name).startsWith("收货人："));
        order.findViewById(R.id.go_pay).performClick();
        // peek leaves the intent queued, so the getNextStartedActivity call below still returns
        // it.
        waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        return start(OpenGroupActivity.class, shadowOf(order).getNextStartedActivity());
    }

    /** The signed-in user's team orders, as the group orders list asks the server for them. */
    private JsonObject teamOrders(Shopper shopper) throws Exception {
        // The request body is built by hand. pagenow is 0, so only the first page of orders is
        // returned. OrderType is "3", and OrderState is empty.
        return Shopper.call(shop.server, "Shop/ShopOrders/orderList",
                "{\"pagenow\":0,\"userId\":\"" + shopper.info.getUserid() + "\",\"OrderType\":\"3\",\"OrderState\":\"\",\"userToken\":\""
                        + shopper.info.getUsertoken() + "\"}");
    }

    private static String teamOrderNo(JsonObject orders, int index) {
        return orders.getAsJsonArray("order_list").get(index).getAsJsonObject().get("id").getAsString();
    }

    /**
     * The team state belongs to the first product of the order at index.
     */
    private static JsonObject teamInfo(JsonObject orders, int index) {
        return orders.getAsJsonArray("order_list").get(index).getAsJsonObject().getAsJsonArray("product").get(0)
                .getAsJsonObject().getAsJsonObject("teambuy_info");
    }

    @Test
    public void openingATeamMakesTheUserItsCaptain() throws Exception {
        Shopper captain = Shopper.signIn(shop.server, "13800000011", "王队长");
        GroupBookingFragment page = productPage("28");
        assertEquals("拼团价¥45.00", text(page, R.id.group_booking_price));
        assertEquals("再邀请1人即可拼团成功", text(page, R.id.group_num));

        // The first tap's order screen goes to closedBeforeItsAnswer. openTeam then taps again and
        // goes through to the team screen.
        tapOpenTeam(page);
        closedBeforeItsAnswer(GroupBookingActivity.class, shadowOf(page.getActivity()).getNextStartedActivity());
        OpenGroupActivity team = openTeam(page);
        idle();
        assertEquals("2人团", text(team, R.id.group_size));
        assertEquals("1", text(team, R.id.remains_member));
        assertEquals("¥45.00", text(team, R.id.now_price));
        // status_id is "1" right after opening, while the order is still unpaid.
        JsonObject info = teamInfo(teamOrders(captain), 0);
        assertEquals("1", info.get("status_id").getAsString());
        // the captain takes the team's first place on opening it, paid or not
        assertEquals(1, info.getAsJsonArray("teamer").size());

        // inviting friends goes through the share stand-in
        team.findViewById(R.id.join_group).performClick();
        // The latest dialog is the share dialog that join_group opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat).performClick();
        assertEquals("无法分享到微信好友：未接入微信分享", ShadowToast.getTextOfLatestToast());
    }

    /** Pays the signed-in user's newest team order from 拼团订单's 去支付, through Alipay. */
    private void payFromGroupOrders() throws Exception {
        GroupBookingOrderListActivity screen = Robolectric.setupActivity(GroupBookingOrderListActivity.class);
        RecyclerView list = ((PullToRefreshRecyclerView) screen.findViewById(R.id.refresh_pv_main)).getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals("待支付", Shopper.itemText(list, 0, R.id.tv_order_state));
        Shopper.item(list, 0).findViewById(R.id.tv_state).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The pay button of the first row leads to the payment screen.
        PaymentActivity payment = start(PaymentActivity.class, shadowOf(screen).getNextStartedActivity());
        payment.findViewById(R.id.ll_alipay).performClick();
        // This is set before commit_order is clicked, so the Alipay task started by that click
        // reports the order paid.
        PayTask.setNextResultPaid(true);
        payment.findViewById(R.id.commit_order).performClick();
        waitFor(() -> shadowOf(payment).peekNextStartedActivity() != null);
        start(PayResultActivity.class, shadowOf(payment).getNextStartedActivity());
    }

    @Test
    public void aJoinerTakesThePlaceOncePaidAndTheFullTeamSucceeds() throws Exception {
        Shopper captain = Shopper.signIn(shop.server, "13800000011", "王队长");
        openTeam(productPage("28"));
        Shopper member = Shopper.signIn(shop.server, "13800000012", "李团员");
        // The team's id is read from the product data's active.goteam list. It is kept for the
        // late user's order at the end.
        String teamId = Shopper.call(shop.server, "Shop/Products/get_Product/id/28/uid/", null).getAsJsonObject("datas")
                .getAsJsonObject("active").getAsJsonArray("goteam").get(0).getAsJsonObject().get("teamid").getAsString();

        GroupBookingFragment page = productPage("28");
        RecyclerView teams = page.getView().findViewById(R.id.esay_recy);
        assertEquals(1, teams.getAdapter().getItemCount());
        // the captain has not paid yet, and leads the team offered with one place left
        View row = Shopper.item(teams, 0);
        idle();
        assertEquals(captain.info.getUsername(), ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.remainder_time)).getText().toString().startsWith("还差1人成团"));
        row.findViewById(R.id.go_shopping).performClick();
        // For a user who is not the captain, the team screen offers joining.
        OpenGroupActivity team = start(OpenGroupActivity.class, shadowOf(page.getActivity()).getNextStartedActivity());
        assertEquals("立即参团", text(team, R.id.join_group));
        team.findViewById(R.id.join_group).performClick();
        HandinOrderAactivity order = start(HandinOrderAactivity.class, shadowOf(team).getNextStartedActivity());
        waitFor(() -> text(order, R.id.user_name).startsWith("收货人："));
        order.findViewById(R.id.commit_order).performClick();
        start(PaymentActivity.class, shadowOf(order).getNextStartedActivity());
        // PaymentActivity is started but left without paying. The wait lasts until the server
        // lists the member's unpaid team order.
        waitFor(() -> teamOrders(member).getAsJsonArray("order_list").size() == 1);

        // not paid yet: the member waits for payment, the captain's team is still open with its place
        assertEquals("1", teamInfo(teamOrders(member), 0).get("status_id").getAsString());
        assertEquals(1, ((RecyclerView) productPage("28").getView().findViewById(R.id.esay_recy)).getAdapter().getItemCount());
        captain.use();
        // The captain pays on the server, not through the screens.
        Shopper.pay(shop.server, teamOrderNo(teamOrders(captain), 0), "45.00");
        assertEquals("21", teamInfo(teamOrders(captain), 0).get("status_id").getAsString());
        member.use();
        // The member pays through the app, from the group orders list.
        payFromGroupOrders();
        waitFor(() -> "2".equals(teamInfo(teamOrders(member), 0).get("status_id").getAsString()));

        // the team is full: both orders have succeeded, and the result screen says so
        captain.use();
        JsonObject captainOrders = teamOrders(captain);
        assertEquals("2", teamInfo(captainOrders, 0).get("status_id").getAsString());
        OpenGroupSuccessOrFailedActivity result = start(OpenGroupSuccessOrFailedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OpenGroupSuccessOrFailedActivity.class)
                        .putExtra("orderno", teamOrderNo(captainOrders, 0)));
        waitFor(() -> text(result, R.id.state_title).length() > 0);
        assertEquals("拼团成功,待发货", text(result, R.id.state_title));
        // Visibility 0 is View.VISIBLE, so the success view is shown.
        assertEquals(0, result.findViewById(R.id.success).getVisibility());
        assertEquals("0", text(result, R.id.remains_member));
        closedBeforeItsAnswer(OpenGroupSuccessOrFailedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OpenGroupSuccessOrFailedActivity.class)
                        .putExtra("orderno", teamOrderNo(captainOrders, 0)));
        // and the product page lists the team no more
        assertEquals(0, ((RecyclerView) productPage("28").getView().findViewById(R.id.esay_recy)).getAdapter().getItemCount());
        // nor does the server let a third user in
        Shopper late = Shopper.signIn(shop.server, "13800000013", "赵来迟");
        assertEquals("此团人数已满", late.order(shop.server, "281", "3", "1", captain.info.getUserid(), teamId).get("message").getAsString());
    }

    /** Taps 开团 on the product page and then the dialog's start button. */
    private static void tapOpenTeam(GroupBookingFragment page) {
        // Unlike openTeam, this does not follow the intent. Callers check the toast, or check that
        // no screen started.
        page.getView().findViewById(R.id.shopping_toghter_free).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.start_group).performClick();
    }

    @Test
    public void ownTeamsNoPlacesAndEndedTeamsTakeTheirPaths() throws Exception {
        Shopper.signIn(shop.server, "13800000011", "王队长");
        openTeam(productPage("28"));

        // the captain's own team: marked as such, not to be joined, and no second one to open
        GroupBookingFragment page = productPage("28");
        View row = Shopper.item((RecyclerView) page.getView().findViewById(R.id.esay_recy), 0);
        assertEquals("我的团", ((TextView) row.findViewById(R.id.go_shopping)).getText().toString());
        row.findViewById(R.id.go_shopping).performClick();
        assertEquals("禁止参加自己的团", ShadowToast.getTextOfLatestToast());
        tapOpenTeam(page);
        assertEquals("您已无开团权限", ShadowToast.getTextOfLatestToast());
        // null shows that neither tap on this page started a screen.
        assertNull(shadowOf(page.getActivity()).getNextStartedActivity());

        // the team buy of product 13 offers one piece, which the captain's team takes
        openTeam(productPage("13"));
        Shopper member = Shopper.signIn(shop.server, "13800000012", "李团员");
        // The member's tap comes after the captain's team has taken the only piece, so it gets the
        // out-of-stock toast.
        tapOpenTeam(productPage("13"));
        assertEquals("库存已完", ShadowToast.getTextOfLatestToast());

        // the teams of product 7's team buy end at once: the team has failed and is not offered
        openTeam(productPage("7"));
        OpenGroupSuccessOrFailedActivity result = start(OpenGroupSuccessOrFailedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OpenGroupSuccessOrFailedActivity.class)
                        .putExtra("orderno", teamOrderNo(teamOrders(member), 0)));
        waitFor(() -> text(result, R.id.state_title).length() > 0);
        assertEquals("拼团失败,等待退款", text(result, R.id.state_title));
        assertEquals("拼团时间已结束", text(result, R.id.group_state));
        assertEquals(0, ((RecyclerView) productPage("7").getView().findViewById(R.id.esay_recy)).getAdapter().getItemCount());
    }
}
