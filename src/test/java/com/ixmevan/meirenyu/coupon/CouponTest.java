/*
 * Robolectric tests for the coupon centre and the "my coupons" screens, run against the shop
 * server that the rule provides. Each test starts with a shopper signed in. The JVM default time
 * zone is switched to Asia/Shanghai for the test and restored afterwards, so the dates the screens
 * render come out the same on any machine. The helper page switches a pager tab and hands back
 * that tab's list adapter once it is loaded, and row finds a row by its title text. A test changes
 * state on the server either through the screens or through shopper and useCoupon, then checks
 * what the screens show.
 */
package com.ixmevan.meirenyu.coupon;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.CouponActivity;
import com.ixmevan.meirenyu.activity.CoupunCentreActivity;
import com.ixmevan.meirenyu.activity.LoginActivity;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.fragment.BaseFragment;
import com.ixmevan.meirenyu.order.Shopper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import shopserver.CouponApi;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private Shopper shopper;
    /**
     * Default zone from before the test, saved by signedIn and restored by zoneBack.
     */
    private TimeZone zone;

    /** Signed in on a phone that keeps China's time, as the shop's dates are. */
    @Before
    public void signedIn() throws Exception {
        // The default zone is JVM-wide, so it has to be saved before the override for zoneBack to
        // undo it. Otherwise later tests in the same JVM would run in Shanghai time.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // The test at the bottom of this file calls clearAll to sign the app out. It is called
        // here, before signing in, so that nothing left by an earlier test carries over.
        SpCache.clearAll();
        shopper = Shopper.signIn(shop, "13800138004");
    }

    @After
    public void zoneBack() {
        TimeZone.setDefault(zone);
    }

    /** The list of the pager's page, once it shows a list it had not shown before. */
    private static ListAdapter page(ViewPager pager, int position, int listId, ListAdapter before) throws Exception {
        // Switching the tab and then draining the main looper lets the pager attach the fragment,
        // so that its root view exists before it is looked up.
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        BaseFragment fragment = (BaseFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        ListView list = ((PullToRefreshListView) fragment.getmRootView().findViewById(listId)).getRefreshableView();
        // Passing the adapter the caller already holds as before makes the wait last until the
        // list has a new adapter. With null, the first adapter that appears is taken.
        waitFor(() -> list.getAdapter() != null && list.getAdapter() != before);
        return list.getAdapter();
    }

    private static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row of the list whose title is title. */
    private static View row(ListAdapter list, int titleId, String title) {
        for (int i = 0; i < list.getCount(); i++) {
            // Passing a null convertView makes the adapter build a fresh row every time. The row
            // is never attached to the list, but its click listeners are the adapter's own, so
            // clicking it acts as a tap on the list would.
            View row = list.getView(i, null, null);
            if (shown(row, titleId).equals(title)) {
                return row;
            }
        }
        // Fails the test and names the missing title. The loop never returns null.
        throw new AssertionError("no " + title);
    }

    @Test
    public void aCouponClaimedInTheCentreIsAmongMine() throws Exception {
        CoupunCentreActivity centre = Robolectric.setupActivity(CoupunCentreActivity.class);
        ViewPager pager = centre.findViewById(R.id.vp_coupun_centre);
        ListAdapter coupons = page(pager, 0, R.id.ptr_coupun_centre, null);
        // the expired new-year coupon is not offered
        assertEquals(7, coupons.getCount());
        View general = row(coupons, R.id.tv_coupun_centre_title, "全场通用券");
        assertEquals("满100可用", shown(general, R.id.tv_coupun_centre_info));
        general.findViewById(R.id.iv_check).performClick();
        // The list is looked up again because coupons is the adapter from before the claim. The
        // claim is expected to replace it.
        ListView list = ((PullToRefreshListView) ((BaseFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0))
                .getmRootView().findViewById(R.id.ptr_coupun_centre)).getRefreshableView();
        waitFor(() -> list.getAdapter() != coupons);
        // A claimed coupon's check button loses its click listener, so the row cannot be claimed
        // twice.
        assertFalse(row(list.getAdapter(), R.id.tv_coupun_centre_title, "全场通用券").findViewById(R.id.iv_check).hasOnClickListeners());

        CouponActivity mine = Robolectric.setupActivity(CouponActivity.class);
        // Tab 0 of "my coupons" holds the usable coupons. The coupon just claimed should be the
        // only one there.
        ListAdapter usable = page(mine.findViewById(R.id.viewpager), 0, R.id.ptr_coupon, null);
        assertEquals(1, usable.getCount());
        View coupon = usable.getView(0, null, null);
        assertEquals("全场通用券", shown(coupon, R.id.tv_coupun_title));
        assertEquals("10", shown(coupon, R.id.tv_coupun_price));
        assertEquals("满100可用", shown(coupon, R.id.tv_coupun_desc));
        // The validity range uses dot-separated dates. Its days depend on the time zone set in
        // signedIn.
        assertEquals("2018.01.01-2039.12.31", shown(coupon, R.id.tv_coupun_data));
    }

    @Test
    public void aCouponIsClaimedOnceAndOnlySignedIn() throws Exception {
        CoupunCentreActivity centre = Robolectric.setupActivity(CoupunCentreActivity.class);
        // Tab 1 of the centre's pager, which lists the shop coupon.
        ListAdapter coupons = page(centre.findViewById(R.id.vp_coupun_centre), 1, R.id.ptr_coupun_centre, null);
        View shopCoupon = row(coupons, R.id.tv_coupun_centre_title, "自营店铺券");
        // claimed meanwhile on another screen
        shopper.claimCoupon("2");
        // Clearing earlier toasts makes the wait below see only the toast that answers this click.
        ShadowToast.reset();
        shopCoupon.findViewById(R.id.iv_check).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("您已领取过该优惠券", ShadowToast.getTextOfLatestToast());

        // With the cache cleared the app counts as signed out. Tapping the same row then opens the
        // login screen instead of asking the server.
        SpCache.clearAll();
        row(coupons, R.id.tv_coupun_centre_title, "自营店铺券").findViewById(R.id.iv_check).performClick();
        Intent login = shadowOf(centre).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void usedAndExpiredCouponsShowApart() throws Exception {
        // Three coupons are claimed. An address is added because useCoupon orders to the first
        // address in the user's list.
        shopper.claimCoupon("1");
        shopper.claimCoupon("5");
        shopper.claimCoupon("6");
        shopper.addAddress("张三", "13900001111", "北京 北京 海淀区", "中关村大街1号");
        // Uses coupon 6 on spec 31, so it should move to the used tab.
        useCoupon("6", "31");
        // The difference between a fixed Shanghai instant and now, in whole seconds. Moving the
        // server's clock by that much puts it past the end of the general coupon's validity, so
        // that coupon is counted as expired.
        long seconds = ZonedDateTime.of(2040, 6, 1, 0, 0, 0, 0, ZoneId.of("Asia/Shanghai")).toEpochSecond()
                - System.currentTimeMillis() / 1000;
        CouponApi.advanceClock(shop.server, seconds);

        CouponActivity mine = Robolectric.setupActivity(CouponActivity.class);
        ViewPager pager = mine.findViewById(R.id.viewpager);
        // Tabs 0, 1 and 2 are usable, used and expired, and each should hold exactly one of the
        // three claimed coupons.
        ListAdapter usable = page(pager, 0, R.id.ptr_coupon, null);
        assertEquals(1, usable.getCount());
        assertEquals("健康生活旗舰店(器械专享券)", shown(usable.getView(0, null, null), R.id.tv_coupun_title));
        ListAdapter used = page(pager, 1, R.id.ptr_coupon, null);
        assertEquals(1, used.getCount());
        assertEquals("美人鱼自营店(个护小额券)", shown(used.getView(0, null, null), R.id.tv_coupun_title));
        ListAdapter expired = page(pager, 2, R.id.ptr_coupon, null);
        assertEquals(1, expired.getCount());
        assertEquals("全场通用券", shown(expired.getView(0, null, null), R.id.tv_coupun_title));
        assertTrue(shown(expired.getView(0, null, null), R.id.tv_coupun_data).endsWith("2039.12.31"));
    }

    /** Orders one of the spec with the coupon, as the payment screen places an order. */
    private void useCoupon(String couponId, String specId) throws Exception {
        // Builds the order body the payment screen would send. It has userInfo (id, token, first
        // address) and a storeInfo array with one store. That store carries coupon_id and one
        // product of quantity 1. It fails if the address list is empty, because get(0) throws, or
        // if the status is not "200".
        JsonObject list = new JsonObject();
        list.addProperty("user_id", shopper.user.getUserid());
        String addressId = Shopper.call(shop, "UserAddresslist/addresslist", list).getAsJsonObject("datas")
                .getAsJsonArray("addresslist").get(0).getAsJsonObject().get("id").getAsString();
        JsonObject user = new JsonObject();
        user.addProperty("user_id", shopper.user.getUserid());
        user.addProperty("user_token", shopper.user.getUsertoken());
        user.addProperty("address_id", addressId);
        JsonObject product = new JsonObject();
        product.addProperty("spe_id", specId);
        product.addProperty("num", "1");
        product.addProperty("order_type", "1");
        JsonArray products = new JsonArray();
        products.add(product);
        JsonObject store = new JsonObject();
        store.addProperty("coupon_id", couponId);
        store.add("product", products);
        JsonArray stores = new JsonArray();
        stores.add(store);
        JsonObject order = new JsonObject();
        order.add("userInfo", user);
        order.add("storeInfo", stores);
        assertEquals("200", Shopper.call(shop, "ShopOrders/InputOrder", order).get("status").getAsString());
    }
}
