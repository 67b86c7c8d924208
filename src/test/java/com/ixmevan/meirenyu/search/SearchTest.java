/*
 * Exercises the search screen against the ShopServerRule server. Text set in the search box brings
 * product and store results into two ListViews, opening a result adds it to the history tags, and
 * an empty box brings back the default view. Each test gets a fresh SearchActivity over an emptied
 * SpCache, with Butter Knife's click debouncing switched back on first. Rows are built straight
 * from each list's adapter, and waitFor polls until the server's answer has filled them.
 */
package com.ixmevan.meirenyu.search;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.MerchantActivity;
import com.ixmevan.meirenyu.activity.ProductDetailsActivity;
import com.ixmevan.meirenyu.activity.SearchActivity;
import com.ixmevan.meirenyu.common.SpCache;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private SearchActivity screen;
    private ListView products;
    private ListView stores;

    /**
     * Butter Knife takes a click only once the main looper has run after the one before; a test
     * that ended right after a click leaves it waiting for a looper that was reset since.
     */
    @Before
    public void clicksAreTakenAgain() throws Exception {
        // The field is static, so it is set with a null target once accessibility checks are
        // switched off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Before
    public void openSearch() {
        SpCache.clearAll();
        // The activity is created only after the cache is cleared, so the history starts empty, as
        // the history test asserts first.
        screen = Robolectric.setupActivity(SearchActivity.class);
        products = (ListView) screen.findViewById(R.id.lv_product);
        stores = (ListView) screen.findViewById(R.id.lv_store);
    }

    /**
     * Only the text is set; no key or button is pressed, and results still arrive, as the tests
     * wait for them.
     */
    private void type(String text) {
        ((EditText) screen.findViewById(R.id.main_sgou)).setText(text);
    }

    /** The row of a result list, as the list would show it. */
    private static TextView row(ListView list, int position) {
        // With a null convertView the adapter inflates a fresh row on each call, so rows can be
        // read and clicked whether or not the list shows them.
        return (TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.name);
    }

    private static List<String> names(ListView list) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            result.add(row(list, i).getText().toString());
        }
        return result;
    }

    /** The search history as its tags show it. */
    private List<String> history() {
        // Every child of tl_history is cast to TextView; a child of any other type would fail the
        // cast.
        ViewGroup tags = (ViewGroup) screen.findViewById(R.id.tl_history);
        List<String> result = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            result.add(((TextView) tags.getChildAt(i)).getText().toString());
        }
        return result;
    }

    private View emptyState() {
        return screen.findViewById(R.id.ll_dfsj_over);
    }

    @Test
    public void aSearchFindsProductsAndStoresAndOpensThem() throws Exception {
        type("美");
        // "美" yields 8 products, all starting with "美的 ", and a single store.
        waitFor(() -> products.getAdapter().getCount() > 0);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_default).getVisibility());
        List<String> found = names(products);
        assertEquals(8, found.size());
        for (String name : found) {
            assertTrue(name, name.startsWith("美的 "));
        }
        assertEquals(Arrays.asList("美人鱼自营店"), names(stores));

        row(stores, 0).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(MerchantActivity.class.getName(), store.getComponent().getClassName());
        // A store result opens MerchantActivity with from_where 1 and the store id "1" as
        // linkvalue.
        assertEquals(1, store.getIntExtra("from_where", -1));
        assertEquals("1", store.getStringExtra("linkvalue"));

        // several words narrow the search
        type("飞利浦 牙刷");
        // "飞利浦 牙刷" yields exactly two products and no store; the first opens product "33".
        waitFor(() -> products.getAdapter().getCount() == 2);
        assertEquals(0, stores.getAdapter().getCount());
        row(products, 0).performClick();
        Intent product = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("33", product.getStringExtra("id"));
    }

    @Test
    public void theHistoryKeepsEachOpenedResultOnceInOrderAndIsCleared() throws Exception {
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_default).getVisibility());
        assertEquals(0, history().size());

        type("同仁堂");
        waitFor(() -> products.getAdapter().getCount() == 8);
        // Three opens of two results: first, second, first. The history below holds each once,
        // asserted as second then first.
        row(products, 0).performClick();
        row(products, 1).performClick();
        row(products, 0).performClick();
        String first = row(products, 0).getText().toString();
        String second = row(products, 1).getText().toString();

        // back to an empty box: the history again, the results gone
        type("");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_default).getVisibility());
        assertEquals(0, products.getAdapter().getCount());
        assertEquals(Arrays.asList(second, first), history());
        // the empty box's own search (it finds nothing) lands before the next one is sent
        Thread.sleep(300);
        // Idling runs what was queued during the sleep, so the empty box's answer is handled
        // before the tag's search.
        shadowOf(Looper.getMainLooper()).idle();

        // a tag searches its text again
        ((ViewGroup) screen.findViewById(R.id.tl_history)).getChildAt(1).performClick();
        assertEquals(first, ((EditText) screen.findViewById(R.id.main_sgou)).getText().toString());
        waitFor(() -> products.getAdapter().getCount() == 1);
        assertEquals(first, row(products, 0).getText().toString());

        type("");
        // The history is cleared with the box empty, and idling lets the click finish before both
        // the tags and SpCache's stored history are checked.
        screen.findViewById(R.id.iv_clear_history).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, history().size());
        assertEquals("", SpCache.getSearchHistory());
    }

    @Test
    public void aSearchThatFindsNothingShowsTheEmptyState() throws Exception {
        type("口红");
        // The null check lets the wait continue while ll_dfsj_over cannot be found yet.
        waitFor(() -> emptyState() != null && emptyState().getVisibility() == View.VISIBLE);
        assertEquals(0, products.getAdapter().getCount());
        assertEquals(0, stores.getAdapter().getCount());
        // Clearing the box hides the empty state and shows the default view at once, with no wait.
        type("");
        assertEquals(View.GONE, emptyState().getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_default).getVisibility());

        // a search with the empty box finds nothing too, and its loading ends
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking search_bar with an empty box still searches: the empty state comes back, and
        // the loading view must end GONE.
        screen.findViewById(R.id.search_bar).performClick();
        waitFor(() -> emptyState().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_dfsj_loading).getVisibility());
    }
}
