/*
 * Checks two list screens under Robolectric: product comments, which loads in pages from the
 * server, and footprints, which lists the products opened through Shopper.open. For comments, the
 * test pulls up from the end of the list with touch events dispatched by hand, as a finger would.
 * It then counts the adapter's items and checks the toast given when nothing is left. For
 * footprints, the test reads row titles straight from the adapter and checks their order and that
 * each title appears only once.
 */
package com.ixmevan.meirenyu.product;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.MyFootprintActivity;
import com.ixmevan.meirenyu.activity.ProductCommentsActivity;
import com.ixmevan.meirenyu.common.SpCache;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static com.ixmevan.meirenyu.product.Shopper.open;
import static com.ixmevan.meirenyu.product.Shopper.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentsAndFootprintsTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void loggedOut() {
        // No user is stored, so both screens run signed out.
        SpCache.clearAll();
    }

    /** A finger pulling the list up from its last row, as far as a refresh needs. */
    private static void pullUp(PullToRefreshRecyclerView view) {
        RecyclerView list = view.getRefreshableView();
        // The drag starts from the last row, so the list is scrolled there and the layout is
        // settled first.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The touch goes down 10 px above the bottom edge and moves 40 px up every 20 ms for ten
        // steps, 400 px in all. It lifts at 220 ms.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() - 10f;
        long start = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 20, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 220, MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    @Test
    public void commentsComeTenAPageAndStopAtTheLast() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductCommentsActivity.class)
                .putExtra("shoptoken", "shop20170202100000000001");
        ProductCommentsActivity screen = Robolectric.buildActivity(ProductCommentsActivity.class, intent).setup().get();
        PullToRefreshRecyclerView refresh = (PullToRefreshRecyclerView) screen.findViewById(R.id.recy_main);
        RecyclerView list = refresh.getRefreshableView();
        waitFor(() -> list.getAdapter() != null);
        // The first page holds ten comments and the server has twelve, so one pull brings the last
        // two and a second pull finds none.
        assertEquals(10, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder newest = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(newest, 0);
        assertEquals("糖糖", text(newest.itemView, R.id.user_name));
        assertEquals("商品规格:标准装", text(newest.itemView, R.id.product_specification));

        pullUp(refresh);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // Clearing toasts first means the one checked next comes from the second pull.
        ShadowToast.reset();
        pullUp(refresh);
        assertEquals("没有更多商品", ShadowToast.getTextOfLatestToast());
        // After the looper runs, the count is still 12: the empty answer adds nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void footprintsListTheViewedProductsNewestFirstOnceEach() throws Exception {
        // Product 4 is opened twice and must appear once, at the top, as the latest viewed.
        open("4");
        open("5");
        open("4");
        MyFootprintActivity footprints = Robolectric.setupActivity(MyFootprintActivity.class);
        ListView list = ((PullToRefreshListView) footprints.findViewById(R.id.mPullToRefReshListView)).getRefreshableView();
        // the records stay in the app's database for as long as the process lives: earlier
        // tests' products may follow these two
        List<String> titles = new ArrayList<>();
        // Only item rows are read; the ListView's header and footer views are skipped at both
        // ends.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            titles.add(text(list.getAdapter().getView(i, null, list), R.id.item_tv_collect_title));
        }
        assertEquals(Arrays.asList("汤臣倍健 维生素C 加强装", "汤臣倍健 乳清蛋白 经典装"), titles.subList(0, 2));
        // No title appears twice anywhere in the list, older records included.
        assertEquals(titles.size(), new HashSet<>(titles).size());
    }
}
