/*
 * Robolectric tests of the user tab (UserManagerFragment), each hosted in a bare FragmentActivity
 * and judged by the screen it starts or the text it shows. Every test begins from
 * SpCache.clearAll(), and logs in through Accounts.logIn against the server held by the
 * ShopServerRule field. Started screens are read off the host's shadow one at a time, so each
 * click's intent must be taken before the next click.
 */
package com.ixmevan.meirenyu.user;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;
import android.widget.TextView;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.AddressActivity;
import com.ixmevan.meirenyu.activity.AfterAndSalesActivity;
import com.ixmevan.meirenyu.activity.CommonWebActivity;
import com.ixmevan.meirenyu.activity.CouponActivity;
import com.ixmevan.meirenyu.activity.GroupBookingOrderListActivity;
import com.ixmevan.meirenyu.activity.LoginActivity;
import com.ixmevan.meirenyu.activity.MyCollectActivity;
import com.ixmevan.meirenyu.activity.MyFootprintActivity;
import com.ixmevan.meirenyu.activity.MyOrDerActivity;
import com.ixmevan.meirenyu.activity.PeronalInfoActivity;
import com.ixmevan.meirenyu.activity.PersonageTryActivity;
import com.ixmevan.meirenyu.activity.SettingActivity;
import com.ixmevan.meirenyu.activity.SiginActivity;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.home.UserManagerFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void loggedOut() {
        // Runs before every test; the first test's opening checks expect nothing logged in.
        SpCache.clearAll();
    }

    /** The user tab, in the activity that holds it. */
    private static FragmentActivity userTab() {
        // setup() takes the host through create, start and resume before the fragment is added.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow() makes the fragment's views exist when this returns, so findViewById works at
        // once.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new UserManagerFragment()).commitNow();
        return host;
    }

    private static String startedScreen(FragmentActivity host) {
        // getNextStartedActivity() removes the intent from the queue, so a second call sees the
        // next one, or null.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        // An explicit intent gives its class name, an implicit one its action.
        return next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void loggedOutItAsksForTheLoginAndLoggedInItShowsTheUser() throws Exception {
        FragmentActivity host = userTab();
        assertEquals(LoginActivity.class.getName(), startedScreen(host));
        assertEquals("未登录", ((TextView) host.findViewById(R.id.user_name)).getText().toString());

        Accounts.logIn(shop.server, "13900000001");
        // A fresh tab is built after logging in, and every check that follows reads this new host.
        host = userTab();
        // Null here means the logged-in tab started no login screen.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        assertEquals("用户0001", ((TextView) host.findViewById(R.id.user_name)).getText().toString());
        // a new nickname saved elsewhere reaches the tab by its broadcast
        host.sendBroadcast(new Intent("set_head").putExtra("mark", 1).putExtra("nickname", "小美人鱼"));
        // Idling the main looper delivers the broadcast before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小美人鱼", ((TextView) host.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        Accounts.logIn(shop.server, "13900000002");
        FragmentActivity host = userTab();
        // rows and rowScreens pair by index, e.g. R.id.ll_wait_for_pay at index 3 expects
        // MyOrDerActivity.
        int[] rows = {R.id.rl_edit, R.id.iv_setting, R.id.my_order, R.id.ll_wait_for_pay, R.id.ll_after_sales};
        Class<?>[] rowScreens = {PeronalInfoActivity.class, SettingActivity.class, MyOrDerActivity.class,
                MyOrDerActivity.class, AfterAndSalesActivity.class};
        for (int i = 0; i < rows.length; i++) {
            host.findViewById(rows[i]).performClick();
            assertEquals(rowScreens[i].getName(), startedScreen(host));
        }

        GridView grid = (GridView) host.findViewById(R.id.gv_servicec);
        // Nine cells: positions 0 to 6 pair with gridScreens, 7 dials customer service, 8 opens
        // CommonWebActivity.
        assertEquals(9, grid.getAdapter().getCount());
        @SuppressWarnings("unchecked")
        Class<? extends android.app.Activity>[] gridScreens = new Class[]{GroupBookingOrderListActivity.class, CouponActivity.class, PersonageTryActivity.class,
                SiginActivity.class, MyFootprintActivity.class, MyCollectActivity.class, AddressActivity.class};
        for (int i = 0; i < gridScreens.length; i++) {
            // Only the position matters to the checks, so the view is null and the id 0.
            grid.performItemClick(null, i, 0);
            Intent next = shadowOf(host).getNextStartedActivity();
            assertEquals(gridScreens[i].getName(), next.getComponent().getClassName());
            // These two screens are also built from the intent received, and must not finish
            // during setup.
            if (gridScreens[i] == MyFootprintActivity.class || gridScreens[i] == MyCollectActivity.class) {
                ActivityController<?> opened = Robolectric.buildActivity(gridScreens[i], next).setup();
                assertEquals(false, opened.get().isFinishing());
            }
        }
        // customer service: the service phone from the server, dialled
        grid.performItemClick(null, 7, 0);
        // The dial intent arrives later than the others, so the test waits; peek leaves it queued
        // for the next line to take.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getData().toString());
        // The number dialled is also kept in SpCache.
        assertEquals("400-800-1234", SpCache.getPhone());
        grid.performItemClick(null, 8, 0);
        assertEquals(CommonWebActivity.class.getName(), startedScreen(host));
    }
}
