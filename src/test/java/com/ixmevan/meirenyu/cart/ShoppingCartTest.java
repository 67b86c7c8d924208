/*
 * Robolectric tests that drive the cart tab of the main screen against the shop server started by
 * the ShopServerRule rule, checking both the screen and the server's own cart after each tap. Each
 * test starts logged out, fills the server cart through a Shopper login plus the product page or
 * direct addToCart calls, then opens the tab with cartTab. cartTab sets the shared main and cart
 * fields that list, row, checkAll and total read, so it must run before any of them. serverSpecs
 * reads the cart back from the server, so deletions and placed orders can be checked there too.
 */
package com.ixmevan.meirenyu.cart;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.ixmevan.meirenyu.Entity.CreateOrderEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.HandinOrderAactivity;
import com.ixmevan.meirenyu.activity.LoginActivity;
import com.ixmevan.meirenyu.activity.MainActivity;
import com.ixmevan.meirenyu.activity.PaymentActivity;
import com.ixmevan.meirenyu.activity.ProductDetailsActivity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.home.ShoppingCartFragment;
import com.ixmevan.meirenyu.product.Shopper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static com.ixmevan.meirenyu.product.Shopper.chooseSpec;
import static com.ixmevan.meirenyu.product.Shopper.open;
import static com.ixmevan.meirenyu.product.Shopper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {

    /**
     * Started and stopped around every test; its server is what Shopper.logIn, addToCart, cart and
     * ShopServerRule.call talk to.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Replaced by each cartTab call; the last screen built is the one later helpers and
     * started-activity checks look at.
     */
    private MainActivity main;
    private View cart;

    /**
     * Each test begins with no stored user, which aLoggedOutOrReplacedLoginIsSentToLogIn relies on
     * for its first check.
     */
    @Before
    public void loggedOut() {
        SpCache.clearAll();
    }

    /** The main screen on its cart tab, once the server's answer has been shown. */
    private void cartTab() throws Exception {
        cartTab(null);
    }

    /** The same, reached with the intent that the product page's cart button sends, when given. */
    private void cartTab(Intent toCart) throws Exception {
        // setup takes the activity through create, start and resume, so the home fragment and its
        // indicator exist before the clicks below.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        main = app.get();
        if (toCart == null) {
            // Indicator child 2 is the cart tab; the other tests use child 3 for the 我的 tab.
            main.homeFragment.indicator.getChildAt(2).performClick();
        } else {
            // Another tab is shown first so that the cart tab can only come from the delivered
            // intent, as it would reach an already running singleTask activity.
            main.homeFragment.indicator.getChildAt(0).performClick();
            app.newIntent(toCart);
        }
        // Runs the posted fragment transactions, so tab() can find the cart fragment and its view
        // exists.
        shadowOf(Looper.getMainLooper()).idle();
        ShoppingCartFragment tab = tab();
        cart = tab.getView();
        waitFor(() -> tab.hasLoadedData);
        // the tab may ask twice (when built and when shown): let the later answer land too
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // not the app's: the main screen's permission request
        while (shadowOf(main).peekNextStartedActivity() != null && shadowOf(main).peekNextStartedActivity().getComponent() == null) {
            shadowOf(main).getNextStartedActivity();
        }
    }

    /** The main screen's cart tab. */
    private ShoppingCartFragment tab() {
        // Keeps the last cart fragment in the manager's list and returns null when there is none.
        ShoppingCartFragment tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShoppingCartFragment) {
                tab = (ShoppingCartFragment) fragment;
            }
        }
        return tab;
    }

    private ExpandableListView list() {
        return ((PullToRefreshExpandableListView) cart.findViewById(R.id.plv_main)).getRefreshableView();
    }

    /** The check-all icon of the settle bar (the rows' icons have the same id). */
    private View checkAll() {
        // Scoping through settle_accounts first avoids the row icons, which share the btn_select
        // id and could be found before the bar's icon.
        return cart.findViewById(R.id.settle_accounts).findViewById(R.id.btn_select);
    }

    private String total() {
        return text(cart, R.id.tv_total);
    }

    /** The row on screen whose name (a store's or a product's) is the text. */
    private View row(String name) {
        // laid out tall enough to hold every row of these small carts
        return row(name, 4000);
    }

    /** The same, on a list laid out that tall: the rows below it are not bound. */
    private View row(String name, int height) {
        // Pending adapter updates are run first so the layout below binds the current data.
        shadowOf(Looper.getMainLooper()).idle();
        ExpandableListView list = list();
        // The list is never attached to a real window, so it gets its own measure and layout; only
        // rows that fit the height become children and can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, height);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Group rows carry store_name and child rows carry goods_name, so one scan finds
            // either a store or a product.
            for (int id : new int[]{R.id.goods_name, R.id.store_name}) {
                TextView label = (TextView) row.findViewById(id);
                if (label != null && label.getText().toString().equals(name)) {
                    return row;
                }
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static final String VITAMINS = "汤臣倍健 复合维生素 经典装";
    private static final String STRONG_VITAMINS = "汤臣倍健 复合维生素 加强装";

    /** Two of product 1's 标准装 put in through its page, one of product 2's 标准装 directly. */
    private Shopper fill(String phone) throws Exception {
        Shopper me = Shopper.logIn(shop.server, phone);
        ProductDetailsActivity page = open("1");
        page.findViewById(R.id.tv_join_cart).performClick();
        chooseSpec(0, 1);
        waitFor(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("200", me.addToCart("2", "21", 1).get("status").getAsString());
        return me;
    }

    /**
     * Each entry is specificationid x number in the server's store and line order, e.g. two of
     * spec 11 gives 11x2.
     */
    private List<String> serverSpecs(Shopper me) throws Exception {
        List<String> specs = new ArrayList<>();
        for (JsonElement store : me.cart().getAsJsonArray("datas")) {
            for (JsonElement line : store.getAsJsonObject().getAsJsonArray("products")) {
                specs.add(line.getAsJsonObject().get("specificationid").getAsString() + "x" + line.getAsJsonObject().get("number").getAsInt());
            }
        }
        return specs;
    }

    /**
     * Checks that the product page's cart button finishes the page, targets a singleTask main
     * screen and lands on a cart grouped by store.
     */
    @Test
    public void theCartTabListsWhatTheProductPageAddedByStore() throws Exception {
        fill("13900139001");
        ProductDetailsActivity page = open("1");
        page.findViewById(R.id.ll_to_cart).performClick();
        assertTrue(page.isFinishing());
        Intent toCart = shadowOf(page).getNextStartedActivity();
        // the running main screen gets the intent, and with it the tab to show
        ActivityInfo target = page.getPackageManager().getActivityInfo(toCart.getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, target.launchMode);
        cartTab(toCart);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.settle_accounts).getVisibility());
        assertEquals(2, list().getExpandableListAdapter().getGroupCount());
        row("健康生活旗舰店");
        row("丽人药妆专营店");
        View vitamins = row(VITAMINS);
        assertEquals("单价：¥168.00", text(vitamins, R.id.tv_price));
        assertEquals("规格:标准装", text(vitamins, R.id.specification));
        assertEquals("2", text(vitamins, R.id.tv_num));
        // Nothing is checked when the cart opens, so the total starts at zero.
        assertEquals("¥0.00", total());

        checkAll().performClick();
        // Two vitamins at 168 are 336, and the other store's line adds 39, giving 375.
        assertEquals("¥375.00", total());
    }

    @Test
    public void checkingItemsStoresAndQuantitiesMovesTheTotal() throws Exception {
        fill("13900139002");
        cartTab();
        // Checking one line counts its whole quantity: 2 x 168 = 336.
        row(VITAMINS).findViewById(R.id.btn_select).performClick();
        assertEquals("¥336.00", total());
        // Checking the store adds its single line at 39, giving 375.
        row("丽人药妆专营店").findViewById(R.id.btn_select).performClick();
        assertEquals("¥375.00", total());
        // The plus button raises the count to 3 and the total follows: 3 x 168 + 39 = 543.
        row(VITAMINS).findViewById(R.id.tv_plus).performClick();
        assertEquals("¥543.00", total());
        assertEquals("3", text(row(VITAMINS), R.id.tv_num));
        // At a count of 1 the minus button only shows a toast; the count stays at 1.
        row(STRONG_VITAMINS).findViewById(R.id.tv_reduce).performClick();
        assertEquals("已到最小购买数量", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(row(STRONG_VITAMINS), R.id.tv_num));
        // Unchecking the vitamins leaves only the other store's 39, and unchecking that store
        // leaves 0.
        row(VITAMINS).findViewById(R.id.btn_select).performClick();
        assertEquals("¥39.00", total());
        row("丽人药妆专营店").findViewById(R.id.btn_select).performClick();
        assertEquals("¥0.00", total());
    }

    @Test
    public void aStoreOfElevenLinesTotalsEachLineByItsOwnCount() throws Exception {
        Shopper me = Shopper.logIn(shop.server, "13900139007");
        // Eleven lines of one piece each, built from pairs of product id and spec id, all expected
        // to land in the same store as product 1.
        String[][] lines = {{"1", "11"}, {"1", "12"}, {"4", "41"}, {"4", "42"}, {"7", "71"}, {"7", "72"},
                {"10", "101"}, {"10", "102"}, {"13", "131"}, {"13", "132"}, {"16", "161"}};
        for (String[] line : lines) {
            assertEquals("200", me.addToCart(line[0], line[1], 1).get("status").getAsString());
        }
        assertEquals("200", me.addToCart("2", "21", 3).get("status").getAsString());
        cartTab();
        // on a short screen the lines not shown yet count by their number
        row("健康生活旗舰店", 400).findViewById(R.id.btn_select).performClick();
        assertEquals("¥2196.40", total());
        row("健康生活旗舰店", 400).findViewById(R.id.btn_select).performClick();
        assertEquals("¥0.00", total());
        // Laying the list out 4000 high binds every row; checking the store again must give the
        // same total as before.
        row(STRONG_VITAMINS);
        row("健康生活旗舰店").findViewById(R.id.btn_select).performClick();
        assertEquals("¥2196.40", total());
    }

    private void deleteMarked() {
        // The delete button asks first; only the dialog's 确定 view sends the deletion.
        cart.findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        TextView yes = (TextView) confirm.findViewById(R.id.tv_updata_yes);
        assertEquals("确定", yes.getText().toString());
        yes.performClick();
    }

    @Test
    public void deleteAndClearEmptyTheServersCart() throws Exception {
        Shopper me = fill("13900139003");
        cartTab();
        // Edit mode swaps the settle bar for the delete bar.
        cart.findViewById(R.id.tv_edit).performClick();
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_delete).getVisibility());
        // a store marked and then unmarked leaves its products unmarked as well
        row("健康生活旗舰店").findViewById(R.id.btn_select).performClick();
        row("健康生活旗舰店").findViewById(R.id.btn_select).performClick();
        row(STRONG_VITAMINS).findViewById(R.id.btn_select).performClick();
        deleteMarked();
        // The server deletes asynchronously, so the test polls until only product 1's line
        // remains.
        waitFor(() -> serverSpecs(me).size() == 1);
        assertEquals("[11x2]", serverSpecs(me).toString());
        assertEquals(1, list().getExpandableListAdapter().getGroupCount());

        // All-select marks every line and turns its own label into 取消.
        cart.findViewById(R.id.all_select).performClick();
        assertEquals("取消", text(cart, R.id.all_select));
        deleteMarked();
        waitFor(() -> serverSpecs(me).isEmpty());
        // Runs the tab's posted refresh so the emptied adapter is what gets counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list().getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void aLoginAfterTheTabWasBuiltChecksOutAndTheOrderLeavesTheRestInTheCart() throws Exception {
        Shopper me = fill("13900139004");
        // Gives the user a delivery address so the order screen has one to show.
        ShopServerRule.call(shop.server, "UserAddresslist/edit_address", "{\"userId\":\"" + me.info.getUserid()
                + "\",\"consignee\":\"张三\",\"phone\":\"13900001111\",\"city\":\"北京 北京 海淀区\",\"address\":\"中关村大街1号\"}");
        // logged out, the 我的 tab builds the cart tab beside it; the login comes after
        SpCache.clearAll();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.homeFragment.indicator.getChildAt(3).performClick();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_num)).setText("13900139004");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(login::isFinishing);
        // Once the login has finished, the cart tab already built beside the 我的 tab must reload
        // and show both stores.
        main.homeFragment.indicator.getChildAt(2).performClick();
        cart = tab().getView();
        waitFor(() -> list().getExpandableListAdapter().getGroupCount() == 2);
        // Drains every queued start so the next check sees only what the pay button starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the login screen and the permission request, started before
        }
        cart.findViewById(R.id.go_pay).performClick();
        // With nothing checked, the pay button starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        row(VITAMINS).findViewById(R.id.tv_plus).performClick();
        row(VITAMINS).findViewById(R.id.btn_select).performClick();
        cart.findViewById(R.id.go_pay).performClick();
        // The order intent carries only the checked line: spec 11 at its raised count of 3, as an
        // order_type 1 line of store 2.
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(HandinOrderAactivity.class.getName(), order.getComponent().getClassName());
        CreateOrderEntity entity = (CreateOrderEntity) order.getSerializableExtra("createOrderEntity");
        assertEquals("[{\"store_id\":\"2\",\"product\":[{\"spe_id\":\"11\",\"num\":\"3\",\"order_type\":\"1\"}]}]",
                JsonUtils.toJson(entity.getStoreInfo()));

        // the order screen, then the payment screen that places the order: the rest stays in the cart
        HandinOrderAactivity screen = Robolectric.buildActivity(HandinOrderAactivity.class, order).setup().get();
        // The order screen's total leaves 0.00 only after its server answer has been shown.
        waitFor(() -> !"总计:¥0.00".equals(Shopper.text(screen, R.id.tv_total)));
        screen.findViewById(R.id.commit_order).performClick();
        // The payment screen is built from the intent the commit button started, and placing the
        // order removes only the bought line from the cart.
        Robolectric.buildActivity(PaymentActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        waitFor(() -> serverSpecs(me).size() == 1);
        assertEquals("[21x1]", serverSpecs(me).toString());
        // The tab reloads on its own until only the remaining store is listed.
        waitFor(() -> list().getExpandableListAdapter().getGroupCount() == 1);
        row(STRONG_VITAMINS);
    }

    @Test
    public void aSaleItemKeepsItsPriceAndLimitInTheCart() throws Exception {
        Shopper.logIn(shop.server, "13900139006");
        ProductDetailsActivity page = open("6");
        page.findViewById(R.id.tv_join_cart).performClick();
        chooseSpec(0, 1);
        waitFor(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        // The second add hits the server's per-user limit of two for this sale spec.
        page.findViewById(R.id.tv_join_cart).performClick();
        waitFor(() -> "此活动规格每人限购2个".equals(ShadowToast.getTextOfLatestToast()));

        cartTab();
        View sale = row("汤臣倍健 乳清蛋白 加强装");
        // The cart shows the sale price, not a regular one.
        assertEquals("单价：¥159.00", text(sale, R.id.tv_price));
        sale.findViewById(R.id.tv_plus).performClick();
        // The plus button stops at the limit of 2 with a toast and leaves the count unchanged.
        assertEquals("此商品是活动商品,限购2个", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(row("汤臣倍健 乳清蛋白 加强装"), R.id.tv_num));
        checkAll().performClick();
        // 2 x 159 = 318.
        assertEquals("¥318.00", total());
        cart.findViewById(R.id.go_pay).performClick();
        CreateOrderEntity entity = (CreateOrderEntity) shadowOf(main).getNextStartedActivity().getSerializableExtra("createOrderEntity");
        // The sale line goes into the order as order_type 2, unlike the order_type 1 line of the
        // earlier order test.
        assertEquals("[{\"store_id\":\"1\",\"product\":[{\"spe_id\":\"61\",\"num\":\"2\",\"order_type\":\"2\"}]}]",
                JsonUtils.toJson(entity.getStoreInfo()));
    }

    @Test
    public void aLoggedOutOrReplacedLoginIsSentToLogIn() throws Exception {
        cartTab();
        // With no stored user the tab starts the login screen at once and shows its empty default
        // view.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_defualt).getVisibility());

        Shopper me = fill("13900139005");
        UserInfo stale = me.info;
        // The stored token no longer matches the one the server issued at login, so the next cart
        // load is answered as a login made elsewhere.
        stale.setToken("0000");
        SpCache.setUserInfo(JsonUtils.toJson(stale));
        cartTab();
        // the main screen's update offer may come after it: look among the dialogs shown
        Dialog relogin = null;
        // Keeps the last dialog that is still showing and carries the relogin title.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView title = (TextView) dialog.findViewById(R.id.tv_dialog_title);
            if (dialog.isShowing() && title != null && title.getText().toString().equals("检测到您的账号在别处登录，请重新登录")) {
                relogin = dialog;
            }
        }
        // Confirming the dialog sends the user to the login screen.
        relogin.findViewById(R.id.btn_sure).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
