/*
 * Drives the trial application flow under Robolectric against the shop server that the
 * ShopServerRule holds. A signed-in shopper opens a trial page the way the trial centre does, taps
 * apply, reaches the order screen and submits it. The test then follows each started activity and
 * re-reads the page to see the remaining count. SpCache is cleared before every test, so each test
 * must sign in through Shopper before it can apply. The helpers chain together: trialPage builds
 * the page, apply clicks through to submission, and start turns each captured intent into a
 * running activity once it has checked that the intent targets the expected class.
 */
package com.ixmevan.meirenyu.trial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.CommitTrailActivity;
import com.ixmevan.meirenyu.activity.HandinOrderAactivity;
import com.ixmevan.meirenyu.activity.PaymentActivity;
import com.ixmevan.meirenyu.activity.TrailFreeActivity;
import com.ixmevan.meirenyu.activity.TrailNoticeActivity;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.fragment.TrailFreeFragment;
import com.ixmevan.meirenyu.fragment.TrailValuableFragment;
import com.ixmevan.meirenyu.group.Shopper;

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

import java.time.Duration;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrialApplyTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /** Butter Knife takes a click again once the main looper has run after the last one. */
    @After
    public void endOfTest() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void signedOut() {
        // Clearing the cache keeps a sign-in from an earlier test out of this one, so every test
        // begins signed out.
        SpCache.clearAll();
    }

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The title of the tip dialog on screen, or null. */
    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog can still be the latest one, so isShowing is checked. A missing title
        // view also gives null, which lets waitFor keep checking until the expected title is on
        // screen.
        TextView title = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(R.id.tv_dialog_title);
        return title == null ? null : title.getText().toString();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // A null intent means the screen under test started nothing. Failing here names the
        // expected class, instead of failing on getComponent in the next line.
        assertNotNull(type.getSimpleName() + " not started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so its views can be queried
        // as soon as this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A trial's page as the trial centre opens it: free (1) or paid (0). */
    private static <T extends Fragment> T trialPage(String productId, int free, Class<T> type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrailFreeActivity.class)
                .putExtra("id", productId).putExtra("trail_for_what", free);
        TrailFreeActivity page = Robolectric.buildActivity(TrailFreeActivity.class, intent).setup().get();
        // The fragment list is checked for null as well as for being empty. The looper is then
        // idled so that pending fragment work finishes before the search through the list.
        waitFor(() -> page.getSupportFragmentManager().getFragments() != null
                && !page.getSupportFragmentManager().getFragments().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Reached when no attached fragment is of the requested type.
        throw new AssertionError("no trial page");
    }

    /** Applies from a free trial's page: the apply screen with the address, then submitting it. */
    private static CommitTrailActivity apply(TrailFreeFragment page) throws Exception {
        page.getView().findViewById(R.id.try_for_free).performClick();
        // getNextStartedActivity consumes the intent, so each screen this page starts can be
        // picked up only once.
        CommitTrailActivity commit = start(CommitTrailActivity.class, shadowOf(page.getActivity()).getNextStartedActivity());
        // The consignee line gains its "收货人：" prefix once the address is shown. Only after that
        // does the code check that a free trial totals ¥0.00 and submit.
        waitFor(() -> text(commit.getWindow().getDecorView(), R.id.user_name).startsWith("收货人："));
        assertEquals("总计:¥0.00", text(commit.getWindow().getDecorView(), R.id.tv_total));
        commit.findViewById(R.id.commit_order).performClick();
        return commit;
    }

    @Test
    public void applyingForAFreeTrialMakesATrialOrderOnce() throws Exception {
        // Signs in with a phone number and a display name on the rule's server. Every later
        // request in this test goes out as this shopper.
        Shopper.signIn(shop.server, "13800000031", "陈试用");
        TrailFreeFragment page = trialPage("18", 1, TrailFreeFragment.class);
        assertEquals("薇诺娜 面膜 加强装", text(page.getView(), R.id.goods_name));
        // The limit reads 10 before the application and 9 after it, so one accepted application
        // uses exactly one place.
        assertEquals("10", text(page.getView(), R.id.limited_num));
        assertTrue(text(page.getView(), R.id.tv_counter).startsWith("剩余"));

        CommitTrailActivity commit = apply(page);
        // The test waits for the next screen's intent to appear rather than reading it at once,
        // because submission does not start it on the same call.
        waitFor(() -> shadowOf(commit).peekNextStartedActivity() != null);
        start(TrailNoticeActivity.class, shadowOf(commit).getNextStartedActivity());
        // A newly built page is used, so the count comes from the server again and not from the
        // views of the earlier page.
        assertEquals("9", text(trialPage("18", 1, TrailFreeFragment.class).getView(), R.id.limited_num));

        // a second application is refused, with the server's reason
        CommitTrailActivity again = apply(trialPage("18", 1, TrailFreeFragment.class));
        waitFor(() -> "您已申请过该试用".equals(dialogTitle()));
        // A refused application shows only the dialog and starts no further screen.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void anEndedOrFullTrialTakesNoApplication() throws Exception {
        Shopper first = Shopper.signIn(shop.server, "13800000031", "陈试用");
        TrailFreeFragment ended = trialPage("33", 1, TrailFreeFragment.class);
        // Moving the looper clock forward two seconds lets timed updates of tv_counter run before
        // its text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("已结束", text(ended.getView(), R.id.tv_counter));
        ended.getView().findViewById(R.id.try_for_free).performClick();
        assertEquals("活动时间已过", ShadowToast.getTextOfLatestToast());
        // An order placed directly through Shopper, without the page, is refused as well. The
        // refusal comes back in the response's "message" field.
        assertEquals("该试用活动已结束", first.order(shop.server, "331", "4", null, null, null).get("message").getAsString());

        // the trial of product 17 has a single place
        assertEquals("200", first.order(shop.server, "171", "4", null, null, null).get("status").getAsString());
        Shopper.signIn(shop.server, "13800000032", "林试用");
        apply(trialPage("17", 1, TrailFreeFragment.class));
        waitFor(() -> "试用名额已满".equals(dialogTitle()));
    }

    @Test
    public void aPaidTrialIsOrderedAtTheTrialPrice() throws Exception {
        Shopper shopper = Shopper.signIn(shop.server, "13800000031", "陈试用");
        TrailValuableFragment page = trialPage("9", 0, TrailValuableFragment.class);
        assertEquals("¥9.90", text(page.getView(), R.id.price));
        assertEquals("¥59.00", text(page.getView(), R.id.old_price));
        assertEquals("还剩20份", text(page.getView(), R.id.remians_num));

        page.getView().findViewById(R.id.try_right_now).performClick();
        // A paid trial leads to HandinOrderAactivity and not to CommitTrailActivity, and the total
        // equals the trial price of ¥9.90 rather than the old price.
        HandinOrderAactivity order = start(HandinOrderAactivity.class, shadowOf(page.getActivity()).getNextStartedActivity());
        waitFor(() -> text(order.getWindow().getDecorView(), R.id.user_name).startsWith("收货人："));
        assertEquals("总计:¥9.90", text(order.getWindow().getDecorView(), R.id.tv_total));
        order.findViewById(R.id.commit_order).performClick();
        start(PaymentActivity.class, shadowOf(order).getNextStartedActivity());
        // Each check builds a fresh page and reads the count again, until it has fallen from 20 to
        // 19 after the order.
        waitFor(() -> "还剩19份".equals(text(trialPage("9", 0, TrailValuableFragment.class).getView(), R.id.remians_num)));
        // The same shopper ordering the paid trial a second time gets the same already-applied
        // refusal that the free trial gives.
        JsonObject again = shopper.order(shop.server, "91", "4", null, null, null);
        assertEquals("您已申请过该试用", again.get("message").getAsString());
    }
}
