package com.ixmevan.meirenyu.sorts;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.BrandSortsActivity;
import com.ixmevan.meirenyu.activity.MainActivity;
import com.ixmevan.meirenyu.activity.MerchantActivity;
import com.ixmevan.meirenyu.activity.ProductDetailsActivity;
import com.ixmevan.meirenyu.activity.SecondSortsBrandActivity;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.home.HomeFragment;
import com.ixmevan.meirenyu.net.AppUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Butter Knife takes a click only once the main looper has run after the one before; a test
     * that ended right after a click leaves it waiting for a looper that was reset since.
     */
    @Before
    public void clicksAreTakenAgain() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Before
    public void freshStart() {
        SpCache.clearAll();
    }

    // ---- helpers: what a person sees and does

    /** The texts of the views with this id in each row the list or grid shows. */
    private static List<String> texts(AbsListView list, int id) {
        List<String> result = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            TextView text = (TextView) row.findViewById(id);
            result.add(text == null ? null : text.getText().toString());
        }
        return result;
    }

    /** The titles of the product rows a RecyclerView shows, in order. */
    private static List<String> titles(RecyclerView list) {
        List<String> result = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            result.add(((TextView) holder.itemView.findViewById(R.id.title)).getText().toString());
        }
        return result;
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A finger drag across the view: from near its bottom to near its top (up) or the reverse. */
    private static void pull(View view, boolean up) {
        float x = view.getWidth() / 2f;
        float from = view.getHeight() * (up ? 0.9f : 0.1f);
        float to = view.getHeight() * (up ? 0.1f : 0.9f);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, to, 0));
    }

    /**
     * Scrolls the list to its end and pulls the refresh layout up; then runs the main looper, its
     * clock included, until the layout has let the list back into its place: at once when it asks
     * for no more, or once the answer to its request has been handled.
     */
    private static void pullUp(View layout, RecyclerView list) throws Exception {
        list.scrollBy(0, 1000000);
        pull(layout, true);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getTranslationY() == 0;
        });
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- the category tab

    @Test
    public void theCategoryTabShowsTheServersCategoriesAndBrands() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        HomeFragment home = main.homeFragment;
        ((View) home.indicator.getChildAt(1)).performClick();
        final ListView titleList = (ListView) main.findViewById(R.id.sortsTitle);
        waitFor(() -> titleList.getAdapter() != null);
        assertEquals(Arrays.asList("品牌", "营养保健", "滋补养生", "药妆药理", "保健器械", "个人护理", "家电家居", "隐形眼镜"),
                texts(titleList, R.id.fragment_sorts_title));

        // the brand grid: one cell per brand; a tap opens the brand's products
        GridView grid = (GridView) main.findViewById(R.id.gv_GridView);
        assertEquals(7, grid.getAdapter().getCount());
        grid.getAdapter().getView(2, null, grid).findViewById(R.id.ll_root).performClick();
        Intent brand = shadowOf(main).getNextStartedActivity();
        assertEquals(SecondSortsBrandActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("3", brand.getStringExtra("categoryId"));
        assertEquals(1, brand.getIntExtra("from_where", -1));

        // a category title shows its sub-categories; a tap opens the sub-category's products
        titleList.getAdapter().getView(1, null, titleList).findViewById(R.id.fragment_sorts_title).performClick();
        assertEquals(Arrays.asList("维生素", "蛋白粉"), texts(grid, R.id.item_tv_desc));
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.ll_root).performClick();
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals("2", category.getStringExtra("categoryId"));

        SecondSortsBrandActivity products = open(SecondSortsBrandActivity.class, category);
        RecyclerView list = ((PullToRefreshRecyclerView) products.findViewById(R.id.refresh_pv_main)).getRefreshableView();
        waitFor(() -> count(list) > 0);
        // 维生素: 复合维生素 and 维生素C, the most sold first
        assertEquals(Arrays.asList("汤臣倍健 维生素C 加强装", "汤臣倍健 维生素C 经典装",
                "汤臣倍健 复合维生素 经典装", "汤臣倍健 复合维生素 加强装"), titles(list));
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.ll_item).performClick();
        Intent details = shadowOf(products).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("4", details.getStringExtra("id"));
    }

    @Test
    public void aBrandsProductsSortAndStopAtTheLastPage() throws Exception {
        SecondSortsBrandActivity screen = open(SecondSortsBrandActivity.class,
                intent(SecondSortsBrandActivity.class).putExtra("categoryId", "3").putExtra("from_where", 1));
        PullToRefreshRecyclerView refresh =
                (PullToRefreshRecyclerView) screen.findViewById(R.id.refresh_pv_main);
        RecyclerView list = refresh.getRefreshableView();
        waitFor(() -> count(list) == 8);
        assertEquals("薇诺娜 护手霜 加强装", titles(list).get(0));

        // 价格低-高: the same brand from page 0 again, the cheapest first
        screen.findViewById(R.id.ll_high).performClick();
        waitFor(() -> count(list) == 8 && titles(list).get(0).equals("薇诺娜 精华 经典装"));
        assertEquals("薇诺娜 精华 加强装", titles(list).get(7));

        // a pull up that fails is asked for again by the next pull
        System.setProperty(AppUtils.SERVER_PROPERTY, "http://127.0.0.1:1");
        list.scrollBy(0, 100000);
        pull(refresh, true);
        waitFor(() -> "数据请求失败".equals(ShadowToast.getTextOfLatestToast()));
        // so is one whose answer is no JSON (a web page), and the pull ends
        System.setProperty(AppUtils.SERVER_PROPERTY, shop.server.url() + "/ShopServer/Public/htm/servers.htm?");
        list.scrollBy(0, 100000);
        pull(refresh, true);
        waitFor(() -> refresh.getScrollY() == 0);
        System.setProperty(AppUtils.SERVER_PROPERTY, shop.server.url());
        idle();

        // the brand has 8 products, one page: a pull up finds no more, and a second asks no more
        ShadowToast.reset();
        list.scrollBy(0, 100000);
        pull(refresh, true);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("无更多产品", ShadowToast.getTextOfLatestToast());
        idle();
        list.scrollBy(0, 100000);
        pull(refresh, true);
        assertEquals("没有更多商品", ShadowToast.getTextOfLatestToast());
        assertEquals(8, count(list));

        // another sort starts over: its next page is asked for again
        screen.findViewById(R.id.ll_hot).performClick();
        waitFor(() -> count(list) == 8 && titles(list).get(0).equals("薇诺娜 护手霜 加强装"));
        ShadowToast.reset();
        list.scrollBy(0, 100000);
        pull(refresh, true);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("无更多产品", ShadowToast.getTextOfLatestToast());

        // a category without products shows the empty page
        SecondSortsBrandActivity empty = open(SecondSortsBrandActivity.class,
                intent(SecondSortsBrandActivity.class).putExtra("categoryId", "999"));
        waitFor(() -> empty.findViewById(R.id.no_goods_page).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aHomePageLinkListsItsBrandOrEveryProduct() throws Exception {
        // a hot brand as the home page links it: brand 2's products, titled with the brand
        BrandSortsActivity brand = open(BrandSortsActivity.class, intent(BrandSortsActivity.class)
                .putExtra("type", "hot_brand").putExtra("pageindex", "1")
                .putExtra("linktype", "1").putExtra("linkvalue", "2"));
        RecyclerView brandList = (RecyclerView) brand.findViewById(R.id.refresh_pv_main);
        waitFor(() -> count(brandList) == 8);
        assertEquals("同仁堂", ((TextView) brand.findViewById(R.id.tv_middle)).getText().toString());
        assertTrue(titles(brandList).get(0).startsWith("同仁堂"));

        // a banner that links nowhere lists every product, a page at a time, to the last
        BrandSortsActivity all = open(BrandSortsActivity.class, intent(BrandSortsActivity.class)
                .putExtra("type", "banners").putExtra("pageindex", "1"));
        RecyclerView allList = (RecyclerView) all.findViewById(R.id.refresh_pv_main);
        waitFor(() -> count(allList) == 10);
        View allRefresh = all.findViewById(R.id.sr_layout);
        for (int expected : new int[] {20, 30, 40, 50, 50}) {
            pullUp(allRefresh, allList);
            assertEquals(expected, count(allList));
        }
        assertEquals(50, new HashSet<>(titles(allList)).size());
    }

    @Test
    public void aStoresPageLoadsMorePagesAndStopsAtTheLast() throws Exception {
        // a store as a search result opens it: store 2 has 16 products, 10 a page
        MerchantActivity store = open(MerchantActivity.class, intent(MerchantActivity.class)
                .putExtra("from_where", 1).putExtra("linkvalue", "2"));
        RecyclerView list = (RecyclerView) store.findViewById(R.id.refresh_pv_main);
        View refresh = store.findViewById(R.id.sr_layout);
        waitFor(() -> count(list) == 10);
        assertEquals("健康生活旗舰店", ((TextView) store.findViewById(R.id.tv_middle)).getText().toString());

        pullUp(refresh, list);
        assertEquals(16, count(list));
        // page 2 is empty: the list stays as it is, and later pulls ask no more
        pullUp(refresh, list);
        pullUp(refresh, list);
        List<String> names = titles(list);
        assertEquals(16, names.size());
        assertEquals(16, new HashSet<>(names).size());

        // 价格低-高 starts again from the first page, cheapest first
        store.findViewById(R.id.ll_high).performClick();
        waitFor(() -> count(list) == 10 && titles(list).get(0).equals("汤臣倍健 维生素C 加强装"));

        // the home page's link to the store: the same store through its list of links
        MerchantActivity linked = open(MerchantActivity.class, intent(MerchantActivity.class)
                .putExtra("type", "banners").putExtra("pageindex", "1")
                .putExtra("linktype", "2").putExtra("linkvalue", "3"));
        RecyclerView linkedList = (RecyclerView) linked.findViewById(R.id.refresh_pv_main);
        waitFor(() -> count(linkedList) == 10);
        assertEquals("丽人药妆专营店", ((TextView) linked.findViewById(R.id.tv_middle)).getText().toString());
    }
}
