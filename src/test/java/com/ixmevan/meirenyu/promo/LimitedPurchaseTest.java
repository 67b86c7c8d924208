/*
 * Checks the limited-time sale screen, made of one tab and one pager page per time slot. Before
 * each test the activity is opened, and the test waits until page 0 counts down to its end and
 * page 1 to its start, with both showing rows. Pages are looked up by the tag the pager's fragment
 * adapter gives them. Rows are the RecyclerView's attached children, so the tall screen set in
 * Config decides how many can be seen. The tests check which rows can be bought, the tab states
 * with their two-hour spacing, and that the next slot's counter drops by one per second of looper
 * time.
 */
package com.ixmevan.meirenyu.promo;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.LimitedPurchaseActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static com.ixmevan.meirenyu.promo.Screen.openedProduct;
import static com.ixmevan.meirenyu.promo.Screen.productId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The limited-time sale: a tab for the running slot and for each of the next ones. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp-xhdpi")
public class LimitedPurchaseTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private LimitedPurchaseActivity screen;

    @Before
    public void openTheSale() throws Exception {
        screen = Robolectric.setupActivity(LimitedPurchaseActivity.class);
        // Both pages load from the server, so the wait covers their counters and their rows.
        waitFor(() -> counter(0).startsWith("距结束") && counter(1).startsWith("距开始")
                && rows(0).size() > 0 && rows(1).size() > 0);
    }

    /** The page of the slot at position. */
    private View slot(int position) {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages. A page whose fragment has no view yet gives null here.
        return screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_index + ":" + position).getView();
    }

    private String counter(int position) {
        View slot = slot(position);
        // Empty until the page has a view, so the wait in openTheSale keeps polling.
        return slot == null ? "" : ((TextView) slot.findViewById(R.id.tv_counter)).getText().toString();
    }

    private List<View> rows(int position) {
        List<View> rows = new ArrayList<>();
        if (slot(position) != null) {
            RecyclerView list = (RecyclerView) slot(position).findViewById(R.id.cy_main);
            // Only children attached to the list are counted, not every item in its adapter.
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theRunningSlotSellsWhatIsLeft() throws Exception {
        List<View> rows = rows(0);
        // The running slot shows three products, and each row's button text follows its remaining
        // count. The test needs at least one sold-out row and one buyable row among them.
        assertEquals(3, rows.size());
        View soldOut = null;
        View buyable = null;
        for (View row : rows) {
            boolean none = text(row, R.id.remains).equals("仅剩0件");
            assertEquals(none ? "已售完" : "马上抢", text(row, R.id.btn_next));
            if (none) {
                soldOut = row;
            } else {
                buyable = row;
            }
        }
        soldOut.findViewById(R.id.btn_next).performClick();
        assertNull("a sold-out product opens nothing", shadowOf(screen).getNextStartedActivity());
        buyable.findViewById(R.id.btn_next).performClick();
        // The buyable row opens the page of the product whose title it shows.
        assertEquals(productId(text(buyable, R.id.title)), openedProduct(screen));
    }

    @Test
    public void slotsAfterTheRunningOneHaveNotStarted() throws Exception {
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.brand_tab);
        List<String> states = new ArrayList<>();
        LocalTime previous = null;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            states.add(text(tab, R.id.purchase_state));
            // Each tab's start time must be the one before plus two hours; LocalTime wraps past
            // midnight.
            LocalTime start = LocalTime.parse(text(tab, R.id.tv_time));
            if (previous != null) {
                assertEquals("each slot starts two hours after the one before", previous.plusHours(2), start);
            }
            previous = start;
        }
        // Five tabs: the running slot, the next one about to start, and three not started.
        assertEquals(Arrays.asList("抢购中", "即将开始", "未开始", "未开始", "未开始"), states);

        for (View row : rows(1)) {
            assertEquals("未开始", text(row, R.id.btn_next));
        }
        // the next slot's start is less than a slot away, and the counter runs down each second
        String before = counter(1);
        // "距开始 00:35:10" gives 35 × 60 + 10 = 2110 seconds, which must lie above 0 and at most
        // 7200.
        int left = LocalTime.parse(before.substring("距开始 ".length())).toSecondOfDay();
        assertTrue(before, left > 0 && left <= 2 * 3600);
        // One second of main-looper time must take exactly one second off the counter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(left - 1, LocalTime.parse(counter(1).substring("距开始 ".length())).toSecondOfDay());
    }
}
