/*
 * Drives each promotion list activity against the ShopServerRule server and checks which rows it
 * shows, their order, and which product or store each tap opens. Screens are started directly with
 * an optional "id" extra, or through MainScreenTest.openSpecial as the home page would start them.
 * Rows are found by their text with the Screen helpers, and each tap's intent is read back from
 * the activity's Robolectric shadow rather than launched. Every test runs on a fixed 360x640 dp
 * xhdpi configuration. aFailedRequestOffersARetry changes the server system property and restores
 * it before retrying.
 */
package com.ixmevan.meirenyu.promo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.BoutiqueRecommendActivity;
import com.ixmevan.meirenyu.activity.BrandSortsActivity;
import com.ixmevan.meirenyu.activity.HighQualityGoodsActivity;
import com.ixmevan.meirenyu.activity.HotRankActivity;
import com.ixmevan.meirenyu.activity.LuxuryProucetsActivity;
import com.ixmevan.meirenyu.activity.MerchantActivity;
import com.ixmevan.meirenyu.activity.NewArrivalActivity;
import com.ixmevan.meirenyu.activity.PageFiveSecondaryActivity;
import com.ixmevan.meirenyu.activity.SpecialSelectActivity;
import com.ixmevan.meirenyu.activity.ThirdLevelActivity;
import com.ixmevan.meirenyu.home.MainScreenTest;
import com.ixmevan.meirenyu.net.AppUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static com.ixmevan.meirenyu.promo.Screen.openedProduct;
import static com.ixmevan.meirenyu.promo.Screen.pullDown;
import static com.ixmevan.meirenyu.promo.Screen.tap;
import static com.ixmevan.meirenyu.promo.Screen.texts;
import static com.ixmevan.meirenyu.promo.Screen.waitForText;
import static com.ixmevan.meirenyu.promo.Screen.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The promotion lists, each started as the home page starts it, filled from the server's products. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PromoListsTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Puts "id" on the intent only when one is given; setup() drives the activity through creation
     * and resume, so its views exist when it is returned.
     */
    private static <T extends Activity> T start(Class<T> screen, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (id != null) {
            intent.putExtra("id", id);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static RecyclerView list(Activity screen) {
        // The adapters sit on the RecyclerView that the pull-to-refresh wrapper holds, not on the
        // wrapper itself.
        return ((PullToRefreshRecyclerView) screen.findViewById(R.id.refresh_pv_main)).getRefreshableView();
    }

    /** The list inside row position of the screen's list. */
    private static RecyclerView inner(Activity screen, int position, int id) {
        // Only a row that has been laid out has a view holder; for any other position this
        // dereferences null. That is why the page-five test scrolls and idles before reaching row
        // 5.
        return (RecyclerView) list(screen).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Each expected text is searched only after the previous match, so the expected texts must
     * appear in this order, with other texts allowed between them.
     */
    private static void assertInOrder(List<String> texts, String... expected) {
        int next = 0;
        for (String text : expected) {
            // Example: texts [a, x, b] with expected a, b. a is found at 0, so next becomes 1. b
            // is found at index 1 of the sublist [x, b], so next becomes 1 + 1 + 1 = 3.
            int at = texts.subList(next, texts.size()).indexOf(text);
            assertTrue(text + " after the one before it in " + texts, at >= 0);
            next += at + 1;
        }
    }

    @Test
    public void newArrivalsListTheNewestProducts() throws Exception {
        NewArrivalActivity screen = start(NewArrivalActivity.class, null);
        waitForText(screen, "薇诺娜 护手霜 经典装");
        View content = screen.findViewById(R.id.lv_new_products);
        // Twelve rows although the seed has more products; the null check below confirms that the
        // 13th newest is not among them.
        assertEquals(12, ((ListView) content).getAdapter().getCount());
        assertInOrder(texts(content), "薇诺娜 护手霜 经典装", "美的 空气净化器 经典装", "同仁堂 干燕窝 经典装",
                "飞利浦 电动牙刷 经典装");
        assertNull("the 13th newest is left out", withText(content, "薇诺娜 精华 加强装"));
        tap(content, "同仁堂 干燕窝 经典装");
        // openedProduct confirms a ProductDetailsActivity intent was started and returns its "id"
        // extra.
        assertEquals("11", openedProduct(screen));
    }

    @Test
    public void aFailedRequestOffersARetry() throws Exception {
        // Points the app at port 1 on the loopback address, so the first load fails with the
        // "获取数据失败" toast and the ll_dfsj_over view.
        System.setProperty(AppUtils.SERVER_PROPERTY, "http://127.0.0.1:1");
        NewArrivalActivity screen = start(NewArrivalActivity.class, null);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_dfsj_over).getVisibility());

        // The property is restored before the retry click, so the retry reaches the test server;
        // afterwards both the failure view and the loading view must be GONE.
        System.setProperty(AppUtils.SERVER_PROPERTY, shop.server.url());
        screen.findViewById(R.id.net_error_container).performClick();
        waitForText(screen, "薇诺娜 护手霜 经典装");
        assertEquals(View.GONE, screen.findViewById(R.id.ll_dfsj_over).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_dfsj_loading).getVisibility());
    }

    @Test
    public void hotRankingListsEachSubCategoryOfItsTabByItsSales() throws Exception {
        // 药妆药理's ranking, the first special of the tab
        HotRankActivity screen = MainScreenTest.openSpecial(3, 2, 0, HotRankActivity.class);
        waitForText(screen, "身体护理");
        // Two rows, one per sub-category, each with its own rank_list; the first sub-category's
        // list holds 4 products.
        assertEquals(2, list(screen).getAdapter().getItemCount());
        assertInOrder(texts(list(screen)), "身体护理", "2097人已买", "薇诺娜 护手霜 加强装", "薇诺娜 身体乳 加强装",
                "面部护理", "1580人已买");
        assertEquals(4, inner(screen, 0, R.id.rank_list).getAdapter().getItemCount());
        tap(list(screen), "薇诺娜 身体乳 加强装");
        assertEquals("22", openedProduct(screen));
    }

    @Test
    public void highQualityShowsItsSessionAndRefreshes() throws Exception {
        // 药妆药理's high-quality goods, the second special of the tab
        HighQualityGoodsActivity screen = MainScreenTest.openSpecial(3, 2, 1, HighQualityGoodsActivity.class);
        waitForText(screen, "薇诺娜 护手霜 加强装");
        assertInOrder(texts(list(screen)), "薇诺娜 护手霜 加强装", "\"护手霜，精选原料，品质之选。\"", "¥88.00", "¥114.40",
                "薇诺娜 面膜 经典装");
        assertEquals(8, inner(screen, 1, R.id.recy).getAdapter().getItemCount());

        // The pull must first show "正在刷新..."; the wait then lasts until that text goes, and idling
        // the looper lets the new data bind before rows are counted.
        pullDown(screen.findViewById(R.id.refresh_pv_main));
        assertTrue(texts(screen.findViewById(R.id.refresh_pv_main)).contains("正在刷新..."));
        waitFor(() -> withText(screen.findViewById(R.id.refresh_pv_main), "正在刷新...") == null);
        shadowOf(Looper.getMainLooper()).idle();
        // Still 8 after the refresh, so the new answer replaced the list rather than being
        // appended to it.
        assertEquals("a refresh replaces the list", 8, inner(screen, 1, R.id.recy).getAdapter().getItemCount());
        tap(list(screen), "薇诺娜 面膜 经典装");
        assertEquals("17", openedProduct(screen));
    }

    @Test
    public void specialSelectionListsItsCategoryBestSellers() throws Exception {
        // 滋补养生's 燕窝专场, the first special of the right grid
        SpecialSelectActivity screen = MainScreenTest.openSpecial(2, 3, 0, SpecialSelectActivity.class);
        waitForText(screen, "同仁堂 干燕窝 经典装");
        assertInOrder(texts(list(screen)), "同仁堂 干燕窝 经典装", "商城价：¥518.70", "同仁堂 即食燕窝 经典装", "同仁堂 干燕窝 加强装");
        assertEquals(4, inner(screen, 1, R.id.recy).getAdapter().getItemCount());
        tap(list(screen), "同仁堂 即食燕窝 经典装");
        assertEquals("9", openedProduct(screen));
    }

    @Test
    public void luxuryListsTheDearestFirst() throws Exception {
        LuxuryProucetsActivity screen = start(LuxuryProucetsActivity.class, null);
        waitForText(screen, "薇诺娜 面膜 经典装");
        assertEquals("轻奢好物", Screen.texts(screen.findViewById(R.id.tv_middle)).get(0));
        assertInOrder(texts(list(screen)), "品质生活", "高端精选", "薇诺娜 面膜 经典装", "¥399.00", "飞利浦 电动牙刷 加强装");
        // Row 2 holds the goods list and row 1 the banners, so these positions must match the
        // adapter's row layout.
        RecyclerView goods = inner(screen, 2, R.id.recy);
        assertEquals(9, goods.getAdapter().getItemCount());
        tap(goods, "飞利浦 电动牙刷 加强装");
        assertEquals("34", openedProduct(screen));

        // the second banner links a third-level category: 干燕窝's goods, titled with it
        list(screen).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_item).performClick();
        // The intent the banner started is replayed into ThirdLevelActivity, so the next screen
        // reads exactly the extras the banner put there.
        ThirdLevelActivity third = Robolectric.buildActivity(ThirdLevelActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        waitForText(third, "同仁堂 干燕窝 经典装");
        assertEquals("干燕窝", Screen.texts(third.findViewById(R.id.tv_middle)).get(0));
        assertInOrder(texts(list(third)), "同仁堂 干燕窝 经典装", "同仁堂 干燕窝 加强装");
    }

    @Test
    public void boutiqueShowsEachCategoryBestAndTheBestSellers() throws Exception {
        BoutiqueRecommendActivity screen = start(BoutiqueRecommendActivity.class, null);
        waitForText(screen, "人气推荐");
        assertEquals("精品推荐", Screen.texts(screen.findViewById(R.id.tv_middle)).get(0));
        // Rows 1 and 2 each hold a rcy_special list, with 7 and 8 items respectively.
        assertEquals(7, inner(screen, 1, R.id.rcy_special).getAdapter().getItemCount());
        assertEquals(8, inner(screen, 2, R.id.rcy_special).getAdapter().getItemCount());
        // The same two products appear under both "各类热销" and "人气推荐", and assertInOrder checks each
        // occurrence in turn.
        assertInOrder(texts(list(screen)), "各类热销", "汤臣倍健 植物蛋白 加强装", "美的 空气净化器 加强装", "人气推荐",
                "汤臣倍健 植物蛋白 加强装", "美的 空气净化器 加强装", "美的 破壁机 经典装");
        tap(list(screen), "美的 破壁机 经典装");
        assertEquals("43", openedProduct(screen));
    }

    @Test
    public void pageFiveLinksTheBestSellingBrandsAndStores() throws Exception {
        PageFiveSecondaryActivity screen = start(PageFiveSecondaryActivity.class, null);
        waitForText(screen, "今日热门品牌");
        assertEquals("品牌特卖", Screen.texts(screen.findViewById(R.id.tv_middle)).get(0));
        // Row 2's image must start BrandSortsActivity with pageindex "5", type "today_hot",
        // linktype "1" and linkvalue "6".
        list(screen).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_item).performClick();
        Intent brand = shadowOf(screen).getNextStartedActivity();
        assertEquals(BrandSortsActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals(Arrays.asList("5", "today_hot", "1", "6"), Arrays.asList(brand.getStringExtra("pageindex"),
                brand.getStringExtra("type"), brand.getStringExtra("linktype"), brand.getStringExtra("linkvalue")));

        // Row 5 is not laid out at first; scrolling to it and idling the main looper creates its
        // view holder, without which the next line dereferences null.
        list(screen).scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        list(screen).findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.iv_item).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(MerchantActivity.class.getName(), store.getComponent().getClassName());
        // A store link carries linktype "2", where the brand link above carries "1".
        assertEquals(Arrays.asList("today_recommend", "2", "3"), Arrays.asList(store.getStringExtra("type"),
                store.getStringExtra("linktype"), store.getStringExtra("linkvalue")));
    }
}
