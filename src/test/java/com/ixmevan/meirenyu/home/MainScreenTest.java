/*
 * Robolectric tests of the main screen, run against a local shop server that the ShopServerRule
 * field supplies. launch() builds MainActivity and polls until the index page's recommend list
 * holds items. The helpers next and assertOpens take started intents off the activity's queue one
 * at a time, so each check consumes what it reads. shown walks the fragment tree for the page the
 * user sees. Several tests start their own seeded server, point AppUtils.SERVER_PROPERTY at it and
 * stop it in a finally block. Each test starts from a cleared SpCache and tab position 0, set in
 * freshStart.
 */
package com.ixmevan.meirenyu.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.BoutiqueRecommendActivity;
import com.ixmevan.meirenyu.activity.BrandActivity;
import com.ixmevan.meirenyu.activity.BrandSortsActivity;
import com.ixmevan.meirenyu.activity.CoupunCentreActivity;
import com.ixmevan.meirenyu.activity.DisCountActivity;
import com.ixmevan.meirenyu.activity.GroupBookingListActivity;
import com.ixmevan.meirenyu.activity.LimitedPurchaseActivity;
import com.ixmevan.meirenyu.activity.LuxuryProucetsActivity;
import com.ixmevan.meirenyu.activity.MainActivity;
import com.ixmevan.meirenyu.activity.MerchantActivity;
import com.ixmevan.meirenyu.activity.NewArrivalActivity;
import com.ixmevan.meirenyu.activity.PageFiveSecondaryActivity;
import com.ixmevan.meirenyu.activity.ProductDetailsActivity;
import com.ixmevan.meirenyu.activity.SecondSortsBrandActivity;
import com.ixmevan.meirenyu.activity.TrialCenterActivity;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.common.StoragePaths;
import com.ixmevan.meirenyu.fragment.NavigationFragment;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.service.UpdateDateService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen (bottom tabs, update check, back-twice exit) and its home tab (index page and
 * category pages). MainActivity is never destroyed here: its onDestroy ends the process.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The server the app talks to unless a test starts its own; the update test reads
     * shop.server.url() to build the download address it expects.
     */
    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void freshStart() {
        // Values an earlier test stored in SpCache would otherwise carry over into this one.
        SpCache.clearAll();
        // A static field outlives the activity of an earlier test; resetting it to 0 keeps each
        // launch on the first tab, whose index page holds the list that launch waits for.
        HomeFragment.currentPosition = 0;
        // Granted before any launch, so code that checks the storage permissions finds them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Launches the main screen and waits until the index page shows the server's data. */
    public static MainActivity launch() throws Exception {
        // setup() takes the activity through create, start, resume and visible, but the index data
        // comes from the server afterwards, so the list is still empty here.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // waitFor polls until the condition holds; the recommend list having items is the sign
        // that the index answer has been bound.
        waitFor(() -> recyclerCount(main, R.id.rv_recommend) > 0);
        return main;
    }

    /**
     * Used as a poll condition, so it must not throw before the page is inflated or its adapter
     * set.
     */
    private static int recyclerCount(MainActivity main, int id) {
        RecyclerView list = (RecyclerView) main.findViewById(id);
        // A missing view or adapter counts as zero items.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The next activity the screen started, leaving out system screens. */
    public static Intent next(MainActivity main) {
        // getNextStartedActivity removes the intent it returns, so the loop also throws away every
        // skipped one.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Intents with no component name are implicit ones aimed at the system, not a screen of
        // this app; null means the queue is empty.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(main).getNextStartedActivity();
        }
        return intent;
    }

    /**
     * Consumes exactly one app intent, so successive calls check successive screens in the order
     * they were started.
     */
    private static void assertOpens(MainActivity main, Class<?> screen) {
        Intent intent = next(main);
        assertNotNull("nothing opened, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * Returns the laid-out row, the one the user would tap, rather than a freshly bound copy.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Layout runs on the main looper; without idling, a row scrolled into view would have no
        // holder yet and the lookup would give null.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A ViewPager lays its pages side by side and scrolls to show one; with pages 1080 px wide and
     * no margin, scrollX 2160 shows the page whose left edge is 2160.
     */
    private static View currentBanner(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // No child aligns while a page change is still mid-scroll.
        throw new AssertionError("no page on screen");
    }

    @Test
    public void theHomeTabShowsTheServersIndexPage() throws Exception {
        MainActivity main = launch();
        // Four children of ll_points are expected from the seeded index data.
        assertEquals(4, ((ViewGroup) main.findViewById(R.id.ll_points)).getChildCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lvp_banner).getVisibility());
        RecyclerView recommend = (RecyclerView) main.findViewById(R.id.rv_recommend);
        assertEquals(9, recommend.getAdapter().getItemCount());
        assertEquals("汤臣倍健 复合维生素 经典装",
                ((TextView) row(recommend, 0).findViewById(R.id.re_list_item_title)).getText().toString());
        // every slot has three goods, the last one sold out
        RecyclerView limited = (RecyclerView) main.findViewById(R.id.rv_limited);
        assertEquals(3, limited.getAdapter().getItemCount());
        // The child count shows all three rows laid out at once, not just that the adapter holds
        // three.
        assertEquals(3, limited.getChildCount());
        assertEquals("马上抢", ((TextView) row(limited, 0).findViewById(R.id.btn_next)).getText().toString());
        assertEquals("已售完", ((TextView) row(limited, 2).findViewById(R.id.btn_next)).getText().toString());
        // the countdown shows the slot's time left and ticks down
        TextView countdown = (TextView) main.findViewById(R.id.tv_hh_mm_ss);
        String shown = countdown.getText().toString();
        // Two digits in each field, minutes and seconds within 00 to 59, and not yet run out.
        assertTrue(shown, shown.matches("\\d\\d:[0-5]\\d:[0-5]\\d") && !shown.equals("00:00:00"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Fixed-width HH:mm:ss strings sort like the times they show, so "01:59:59" is less than
        // "02:00:00"; one second of looper time must leave a smaller string.
        assertTrue(countdown.getText().toString().compareTo(shown) < 0);
    }

    @Test
    public void eachBottomTabSwitchesToItsFragment() throws Exception {
        MainActivity main = launch();
        ViewGroup tabs = main.homeFragment.indicator;
        List<Class<? extends Fragment>> expected = Arrays.asList(MainFragment.class, SortsFragment.class,
                ShoppingCartFragment.class, UserManagerFragment.class);
        // Going from the last tab down means every click moves away from the tab on screen, ending
        // with a move back to tab 0 where launch left it.
        for (int i = expected.size() - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, main.homeFragment.viewPager.getCurrentItem());
            assertTrue(tabs.getChildAt(i).isSelected());
            // Only a fragment whose page is the selected one and whose view exists counts as
            // shown.
            Fragment shown = shown(main, expected.get(i));
            assertNotNull(expected.get(i).getSimpleName() + " is not shown", shown);
            assertTrue(shown.getView().isShown());
        }
    }

    @Test
    public void itemsOfTheIndexPageOpenTheirScreens() throws Exception {
        MainActivity main = launch();
        RecyclerView recommend = (RecyclerView) main.findViewById(R.id.rv_recommend);
        row(recommend, 1).findViewById(R.id.ll_root).performClick();
        Intent product = next(main);
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        // Row 1 of the recommend list carries the seeded product id 9.
        assertEquals("9", product.getStringExtra("id"));

        // a banner links to a brand's goods or to a store
        ViewPager banners = ((com.jalredor.viewpager.LoopViewPagerContainer) main.findViewById(R.id.lvp_banner)).getLoopViewPager();
        currentBanner(banners).performClick();
        Intent brand = next(main);
        assertEquals(BrandSortsActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("1", brand.getStringExtra("linktype"));
        assertEquals("3", brand.getStringExtra("linkvalue"));
        // Passing false jumps without smooth scrolling, so after the idle scrollX already equals
        // the new page's left edge and currentBanner finds it.
        banners.setCurrentItem(banners.getCurrentItem() + 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        currentBanner(banners).performClick();
        Intent store = next(main);
        assertEquals(MerchantActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("1", store.getStringExtra("linkvalue"));
        // the third, a category's goods: 燕窝's four, the most sold first
        banners.setCurrentItem(banners.getCurrentItem() + 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        currentBanner(banners).performClick();
        // The category screen is built from the intent the banner started, so it reads the same
        // extras the real screen would get.
        BrandSortsActivity category = Robolectric.buildActivity(BrandSortsActivity.class, next(main)).setup().get();
        RecyclerView goods = (RecyclerView) category.findViewById(R.id.refresh_pv_main);
        // The goods arrive from the server after setup, so the test polls for the four rows.
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 4);
        assertEquals("燕窝", ((TextView) category.findViewById(R.id.tv_middle)).getText().toString());
        assertEquals("同仁堂 干燕窝 经典装", ((TextView) row(goods, 0).findViewById(R.id.title)).getText().toString());

        // a sold-out good opens nothing from its button, but its row opens it
        RecyclerView limited = (RecyclerView) main.findViewById(R.id.rv_limited);
        row(limited, 2).findViewById(R.id.btn_next).performClick();
        // Null means the sold-out button started no activity at all.
        assertNull(next(main));
        row(limited, 2).findViewById(R.id.ll_root).performClick();
        assertOpens(main, ProductDetailsActivity.class);
        main.findViewById(R.id.tv_limited_more).performClick();
        assertOpens(main, LimitedPurchaseActivity.class);

        // the entry grid opens the screens nothing else leads to
        int[] entries = {R.id.tv_entry_new_arrival, R.id.tv_entry_discount, R.id.tv_entry_boutique,
                R.id.tv_entry_brand, R.id.tv_entry_luxury, R.id.tv_entry_page_five, R.id.tv_entry_coupon_centre,
                R.id.tv_entry_group_booking, R.id.tv_entry_trial_centre};
        Class<?>[] screens = {NewArrivalActivity.class, DisCountActivity.class, BoutiqueRecommendActivity.class,
                BrandActivity.class, LuxuryProucetsActivity.class, PageFiveSecondaryActivity.class,
                CoupunCentreActivity.class, GroupBookingListActivity.class, TrialCenterActivity.class};
        // entries and screens are parallel arrays: the entry at index i must open the screen at
        // index i.
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertOpens(main, screens[i]);
        }
    }

    @Test
    public void aCategoryTabShowsItsPageAndOpensItsSpecials() throws Exception {
        final MainActivity main = launch();
        TabLayout tabs = shown(main, MainFragment.class).indicator;
        // Tab 3 of the home page's top tabs is a category page, loaded on selection.
        tabs.getTabAt(3).select();
        // The category page and its list appear only once its data is bound, so the lookup itself
        // is polled.
        waitFor(() -> currentList(main) != null && currentList(main).getAdapter() != null);
        RecyclerView list = currentList(main);
        assertEquals("药妆药理", tabs.getTabAt(3).getText().toString());

        // the round icons: the category's third-level categories
        GridView icons = (GridView) row(list, 1).findViewById(R.id.mg_brand);
        // The round icons grid is in row 1 of the category list; getView builds a cell to read and
        // tap.
        assertEquals(4, icons.getAdapter().getCount());
        View first = icons.getAdapter().getView(0, null, icons);
        assertEquals("面膜", ((TextView) first.findViewById(R.id.tv_brand_name)).getText().toString());
        first.performClick();
        Intent category = next(main);
        assertEquals(SecondSortsBrandActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("17", category.getStringExtra("categoryId"));

        // the last grid: the category's brands
        GridView brands = (GridView) row(list, 6).findViewById(R.id.mg_brand);
        assertEquals(1, brands.getAdapter().getCount());
        brands.getAdapter().getView(0, null, brands).findViewById(R.id.iv_item).performClick();
        Intent brand = next(main);
        assertEquals(SecondSortsBrandActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals(1, brand.getIntExtra("from_where", -1));
        assertEquals("3", brand.getStringExtra("id"));
    }

    /**
     * The screen that a special of a category tab of the home page opens (PromoListsTest reads
     * it): the special in grid row 2 (the left grid) or 3 (the right one) at cell, tapped.
     */
    public static <T extends android.app.Activity> T openSpecial(int tab, int gridRow, int cell, Class<T> screen) throws Exception {
        // Each call launches a fresh main screen, so the screen it returns comes from its own
        // activity.
        final MainActivity main = launch();
        shown(main, MainFragment.class).indicator.getTabAt(tab).select();
        waitFor(() -> currentList(main) != null && currentList(main).getAdapter() != null);
        // gridRow picks the list row holding the grid, cell the item inside it.
        GridView grid = (GridView) row(currentList(main), gridRow).findViewById(R.id.mg_brand);
        grid.getAdapter().getView(cell, null, grid).findViewById(R.id.iv_item).performClick();
        Intent intent = next(main);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The intent from the tap starts the screen, as the system would on a device.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The fragment of that class the user sees, or null. */
    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        // Starts from the activity's top-level fragments, which hold the bottom-tab pages.
        return shown(main.getSupportFragmentManager().getFragments(), type);
    }

    /** Looks through the given fragments and the pages that each one holds. */
    private static <T extends Fragment> T shown(List<Fragment> fragments, Class<T> type) {
        // A manager with no fragments may give null here; it is treated as none.
        if (fragments == null) {
            return null;
        }
        for (Fragment fragment : fragments) {
            // The list can hold empty slots for removed fragments, and a fragment that is not
            // added has no page to show.
            if (fragment == null || !fragment.isAdded()) {
                continue;
            }
            // Pages of a ViewPager are all added at once; only the selected one has the
            // user-visible hint set.
            if (type.isInstance(fragment) && fragment.getUserVisibleHint() && fragment.getView() != null) {
                return type.cast(fragment);
            }
            // Depth first: a page inside a tab's child fragments is found, and the first match in
            // list order wins.
            T page = shown(fragment.getChildFragmentManager().getFragments(), type);
            if (page != null) {
                return page;
            }
        }
        return null;
    }

    /** The list of the category page on screen. */
    private static RecyclerView currentList(MainActivity main) {
        // NavigationFragment is the category page; null until it is shown.
        NavigationFragment page = shown(main, NavigationFragment.class);
        return page == null ? null : findList(page.getView());
    }

    /**
     * Depth-first search of the view tree; returns the first RecyclerView met, or null.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    @Test
    public void aNewerVersionOnTheServerOffersTheUpdateAndItsYesDownloadsIt() throws Exception {
        MainActivity main = launch();
        // The update check runs after launch, so the dialog may show only later.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("1. 优化商品详情页加载速度\n2. 修复已知问题",
                ((TextView) dialog.findViewById(R.id.tv_updata_content)).getText().toString());
        dialog.findViewById(R.id.tv_updata_yes).performClick();
        assertFalse(dialog.isShowing());
        // Tapping yes starts a service, not an activity, so the service queue holds the download.
        Intent download = shadowOf(main).getNextStartedService();
        assertEquals(UpdateDateService.class.getName(), download.getComponent().getClassName());
        assertEquals(shop.server.url() + "/AppServer/download/meirenyu-1.1.apk", download.getStringExtra("url"));

        // the download reports its progress; at 100 the screen hands the package to the installer.
        // StoragePaths keeps the storage root of the first test in this JVM (a device has one root):
        // the installer's file provider is given the same one.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(
                StoragePaths.cacheDir.replace("/Android/data/com.ixmevan.meirenyu/cache", "")));
        // create() then startCommand with flags 0 and start id 1 runs the service the way the
        // system would for that intent.
        Robolectric.buildService(UpdateDateService.class, download).create().startCommand(0, 1);
        // Each poll takes one started activity off the queue, so any other activity started
        // meanwhile is discarded until the installer intent appears.
        waitFor(() -> {
            Intent install = shadowOf(main).getNextStartedActivity();
            return install != null && Intent.ACTION_VIEW.equals(install.getAction())
                    && "application/vnd.android.package-archive".equals(install.getType());
        });
    }

    @Test
    public void noUpdateIsOfferedWhenTheServersVersionIsNotNewer() throws Exception {
        // A server seeded with newest appcode 1, which must not count as newer than the installed
        // version.
        ShopServer same = ShopServer.start(ShopServerRule.seedWith(data ->
                data.getAsJsonObject("appVersion").getAsJsonObject("newest").addProperty("appcode", 1)));
        try {
            // launch() then sends every request to this server instead of the rule's.
            System.setProperty(AppUtils.SERVER_PROPERTY, same.url());
            launch();
            // the local server answers within milliseconds: a second is ample for the version answer
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // Null means no alert dialog was created during the whole run, not just that none is
            // showing.
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            // Stopped in finally so the server's port is freed even when an assertion fails.
            same.stop();
        }
    }

    @Test
    public void bannersWhoseTargetIsGoneAreLeftOutAndWithoutAnyTheCarouselHides() throws Exception {
        ShopServer plain = ShopServer.start(ShopServerRule.seedWith(data -> {
            JsonArray banners = data.getAsJsonArray("homeBanners");
            for (int i = 0; i < banners.size(); i++) {
                // 999 matches nothing in the seed, so every banner points at a target that is
                // gone.
                banners.get(i).getAsJsonObject().addProperty("linkvalue", "999");
            }
        }));
        try {
            System.setProperty(AppUtils.SERVER_PROPERTY, plain.url());
            MainActivity main = launch();
            assertEquals(View.GONE, main.findViewById(R.id.lvp_banner).getVisibility());
            assertEquals(0, ((ViewGroup) main.findViewById(R.id.ll_points)).getChildCount());
            // The limited list still loads, so the hidden carousel comes from the banners alone,
            // not from a failed index answer.
            assertEquals(3, recyclerCount(main, R.id.rv_limited));
        } finally {
            plain.stop();
        }
    }

    @Test
    public void whenTheLimitedSlotEndsTheNextSlotsGoodsAreShown() throws Exception {
        // the next slot starts in five seconds (on the same day)
        if (LocalTime.now().isAfter(LocalTime.of(23, 59, 40))) {
            // LocalTime wraps past midnight: 23:59:58 plus five seconds is 00:00:03, which would
            // read as earlier in the day; waiting 30 seconds moves past it.
            Thread.sleep(30000);
        }
        // Whole seconds, so the time sent as "HH:mm:ss" and the time the test sleeps until are the
        // same instant.
        final LocalTime nextStart = LocalTime.now().plusSeconds(5).withNano(0);
        ShopServer slots = ShopServer.start(ShopServerRule.seedWith(data -> {
            JsonArray list = data.getAsJsonObject("homeLimited").getAsJsonArray("slots");
            JsonArray two = new JsonArray();
            // Only the first slot is kept; the copied second slot becomes the next one.
            two.add(list.get(0));
            // A deep copy, so the new start touches only the object placed in the two-slot array.
            JsonObject next = list.get(1).deepCopy().getAsJsonObject();
            next.addProperty("start", nextStart.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
            two.add(next);
            data.getAsJsonObject("homeLimited").add("slots", two);
        }));
        try {
            System.setProperty(AppUtils.SERVER_PROPERTY, slots.url());
            final MainActivity main = launch();
            final RecyclerView limited = (RecyclerView) main.findViewById(R.id.rv_limited);
            // Before the switch the first row shows the current slot's first good.
            assertEquals("汤臣倍健 维生素C 经典装", ((TextView) row(limited, 0).findViewById(R.id.title)).getText().toString());
            // The app compares against the real clock, so real time must pass the start; max
            // guards a start already passed, and 200 ms is a margin.
            Thread.sleep(Math.max(0, Duration.between(LocalTime.now(), nextStart).toMillis()) + 200);
            // Advances the looper clock so the countdown ticks that end the slot and load the next
            // one run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            // The new slot's goods come from the server, so the first row is polled until it shows
            // them.
            waitFor(() -> "同仁堂 即食燕窝 加强装".equals(((TextView) row(limited, 0).findViewById(R.id.title)).getText().toString()));
        } finally {
            slots.stop();
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() throws Exception {
        MainActivity main = launch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        shadowOf(Looper.getMainLooper()).idle();
        // The first press only warns with a toast and keeps the screen open.
        assertEquals("再点一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // too late: the first press has expired
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // After 2.1 seconds this press counts as a first press again, so it only warns.
        main.dispatchKeyEvent(back);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        // This press follows the last within two seconds, so the screen finishes.
        main.dispatchKeyEvent(back);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
