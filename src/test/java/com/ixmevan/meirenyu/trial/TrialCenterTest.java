/*
 * Checks the trial centre screen, signed out, against the shop server's data. Its outer list holds
 * two rows: a strip of free trials on top and a list of paid trials below. A tap in either row
 * opens TrailFreeActivity with the product id and the trail_for_what flag that the trial pages in
 * TrialApplyTest expect. Inner rows are reached through Shopper.item and read through itemText.
 */
package com.ixmevan.meirenyu.trial;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.TrailFreeActivity;
import com.ixmevan.meirenyu.activity.TrialCenterActivity;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.group.Shopper;

import org.junit.After;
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
public class TrialCenterTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /** Butter Knife takes a click again once the main looper has run after the last one. */
    @After
    public void endOfTest() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCentreListsTheFreeAndThePaidTrials() throws Exception {
        // This class has no @Before method, so the cache is cleared here to run the screen signed
        // out.
        SpCache.clearAll();
        TrialCenterActivity screen = Robolectric.setupActivity(TrialCenterActivity.class);
        // The pull-to-refresh view wraps the list. getRefreshableView returns the inner
        // RecyclerView, and the test waits for that list's adapter to be set.
        RecyclerView rows = ((PullToRefreshRecyclerView) screen.findViewById(R.id.refresh_pv_trial)).getRefreshableView();
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(2, rows.getAdapter().getItemCount());

        // free trials in the strip on top, at the goods' price
        RecyclerView free = Shopper.item(rows, 0).findViewById(R.id.title_recyclerView);
        assertEquals(3, free.getAdapter().getItemCount());
        assertEquals("薇诺娜 面膜 加强装", itemText(free, 0, R.id.tv_title_trial));
        // A free trial shows the goods' full price, ￥168.00, while a paid row below shows its
        // trial price.
        assertEquals("￥168.00", itemText(free, 0, R.id.tv_price_trial));
        Shopper.item(free, 1).findViewById(R.id.ll_root).performClick();
        // Tapping the second free row opens product 17 with the flag set to 1. The default of -1
        // in the check below makes a missing extra fail.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(TrailFreeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("17", opened.getStringExtra("id"));
        assertEquals(1, opened.getIntExtra("trail_for_what", -1));

        // paid trials below, at the trial's price
        RecyclerView paid = Shopper.item(rows, 1).findViewById(R.id.info_recyclerView);
        assertEquals(2, paid.getAdapter().getItemCount());
        assertEquals("同仁堂 即食燕窝 经典装", itemText(paid, 0, R.id.item_tv_trial_title));
        assertEquals("￥9.90", itemText(paid, 0, R.id.item_tv_trial_price));
        Shopper.item(paid, 1).findViewById(R.id.item_trial_btn).performClick();
        opened = shadowOf(screen).getNextStartedActivity();
        assertEquals("24", opened.getStringExtra("id"));
        // The button on a paid row sends the flag 0, which selects the paid trial page.
        assertEquals(0, opened.getIntExtra("trail_for_what", -1));
    }
}
