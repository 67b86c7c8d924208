/*
 * Robolectric tests of the team-buy list screen, opened signed out before each test. The Before
 * method clears the cache and waits until the list has an adapter. The tests then drive paging and
 * sorting through the pull-to-refresh view, and check that opening a product asks for sign-in
 * first. They use Shopper.item and itemText to read bound rows, and Shopper.pull to trigger a
 * load. The After method drains the main looper so that a later click is taken.
 */
package com.ixmevan.meirenyu.group;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.GroupBookingListActivity;
import com.ixmevan.meirenyu.activity.LoginActivity;
import com.ixmevan.meirenyu.activity.ProductDetailsActivity;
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
public class GroupBookingListTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /** Butter Knife takes a click again once the main looper has run after the last one. */
    @After
    public void endOfTest() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Set by openTheList before each test and shared by its helpers and assertions.
     */
    private GroupBookingListActivity screen;
    private PullToRefreshRecyclerView refresh;
    private RecyclerView list;

    @Before
    public void openTheList() throws Exception {
        SpCache.clearAll();
        screen = Robolectric.setupActivity(GroupBookingListActivity.class);
        refresh = screen.findViewById(R.id.refresh_pv_main);
        list = refresh.getRefreshableView();
        waitFor(() -> list.getAdapter() != null);
    }

    @Test
    public void theTeamBuysPageByPageUntilTheLast() throws Exception {
        // the best sellers first, at the team price beside the normal one
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("美的 破壁机 经典装", itemText(list, 0, R.id.title));
        assertEquals("¥69.90", itemText(list, 0, R.id.now_price));
        assertEquals("¥99.00", itemText(list, 0, R.id.old_price));

        // The pull passed true is expected to append the next page: 10 rows become 12, so that
        // page held only 2.
        Shopper.pull(refresh, true);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // the last page was short: a further pull asks for nothing more
        Shopper.pull(refresh, true);
        // No condition can be awaited when nothing should change. The test sleeps, drains the
        // looper and checks that the count is still 12.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void sortingByPriceStartsAgainFromTheFirstPage() throws Exception {
        // Each sort change should reload from page one, so the count stays 10 instead of adding to
        // the rows already shown.
        screen.findViewById(R.id.ll_high).performClick();
        waitFor(() -> list.getAdapter().getItemCount() > 0 && itemText(list, 0, R.id.now_price).equals("¥29.90"));
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("¥39.90", itemText(list, 1, R.id.now_price));
        // Drains the looper between the two clicks, as the After method does, so the second click
        // is not ignored.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.ll_low).performClick();
        waitFor(() -> list.getAdapter().getItemCount() > 0 && itemText(list, 0, R.id.now_price).equals("¥239.00"));
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void aTeamBuyOpensItsProductPageOnceSignedIn() throws Exception {
        // The same row view is clicked twice, once signed out and once signed in.
        View item = Shopper.item(list, 0);
        item.findViewById(R.id.ll_item).performClick();
        // getNextStartedActivity takes the intent off the queue. The later call therefore sees
        // only the product page's intent.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        Shopper.signIn(shop.server, "13800000001", "张三");
        item.findViewById(R.id.ll_item).performClick();
        Intent product = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("43", product.getStringExtra("id"));
    }
}
