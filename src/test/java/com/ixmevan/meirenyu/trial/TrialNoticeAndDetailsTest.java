/*
 * Covers the screens that follow an application. The notice's next-step button opens
 * PersonageTryActivity. TrailDetailsActivity, given the order number from a direct order, shows
 * the goods, consignee, phone, address, store and application time, and links back to the
 * product's trial page.
 */
package com.ixmevan.meirenyu.trial;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.PersonageTryActivity;
import com.ixmevan.meirenyu.activity.TrailDetailsActivity;
import com.ixmevan.meirenyu.activity.TrailFreeActivity;
import com.ixmevan.meirenyu.activity.TrailNoticeActivity;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.group.Shopper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrialNoticeAndDetailsTest {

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

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theNoticeLeadsToMyTrials() {
        // Needs no sign-in: the notice screen is built without extras and only its button is
        // checked.
        TrailNoticeActivity notice = Robolectric.setupActivity(TrailNoticeActivity.class);
        notice.findViewById(R.id.next_step).performClick();
        assertEquals(PersonageTryActivity.class.getName(),
                shadowOf(notice).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myTrialsDetailShowsTheApplication() throws Exception {
        Shopper shopper = Shopper.signIn(shop.server, "13800000041", "周试用");
        // The order number comes from the "datas" object of the server's reply. It is passed to
        // the detail screen as the "orderno" extra.
        String orderNo = shopper.order(shop.server, "181", "4", null, null, null)
                .getAsJsonObject("datas").get("OrderNo").getAsString();

        TrailDetailsActivity detail = Robolectric.buildActivity(TrailDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrailDetailsActivity.class).putExtra("orderno", orderNo))
                .setup().get();
        // The test waits for the goods name to become non-empty before reading any field, because
        // the detail screen is not filled by the time setup returns.
        waitFor(() -> text(detail, R.id.goods_name).length() > 0);
        assertEquals("薇诺娜 面膜 加强装", text(detail, R.id.goods_name));
        // The consignee and phone match the name and number given at sign-in.
        assertEquals("周试用", text(detail, R.id.consignee));
        assertEquals("13800000041", text(detail, R.id.phone_num));
        assertEquals("广东省深圳市南山区 科技园1号", text(detail, R.id.place_of_receipt));
        assertEquals("美人鱼自营店", text(detail, R.id.store_name));
        // Only the label and the first two digits of the year are checked, because the time is
        // when the order was placed.
        assertTrue(text(detail, R.id.init_apply_time).startsWith("申请时间:20"));

        detail.findViewById(R.id.shop_details).performClick();
        Intent product = shadowOf(detail).getNextStartedActivity();
        assertEquals(TrailFreeActivity.class.getName(), product.getComponent().getClassName());
        // The link carries id 18, the product whose name the detail shows. There is no
        // trail_for_what extra to check here.
        assertEquals("18", product.getStringExtra("id"));
    }
}
