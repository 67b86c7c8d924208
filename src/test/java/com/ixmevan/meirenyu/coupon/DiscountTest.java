/*
 * Robolectric test of the discount screen's pager, where each tab holds a pull-to-refresh
 * RecyclerView of discounted goods. For each tab the test waits until the toolbar shows that tab's
 * title and the tab's list has an adapter. It then reads the rows through list, row and titles,
 * which bind rows without laying them out. It also checks that tapping a row opens the product
 * page with the product's id.
 */
package com.ixmevan.meirenyu.coupon;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.DisCountActivity;
import com.ixmevan.meirenyu.activity.ProductDetailsActivity;
import com.ixmevan.meirenyu.fragment.BaseFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The discount screen: its first tab the server's deepest discounts, the others a category's. */
@RunWith(RobolectricTestRunner.class)
public class DiscountTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /**
     * Only works once the tab's fragment has created its root view. Otherwise getmRootView is
     * expected to give nothing and the lookup fails.
     */
    private static RecyclerView list(ViewPager pager, int position) {
        BaseFragment page = (BaseFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        return ((PullToRefreshRecyclerView) page.getmRootView().findViewById(R.id.refresh_pv_main)).getRefreshableView();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // View type 0 is assumed for every row. The holder is created apart from the list and
        // bound by hand, so its views show the data at that position without a layout pass.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    /**
     * count must not exceed the adapter's item count, since each index is bound.
     */
    private static List<String> titles(RecyclerView list, int count) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            titles.add(((TextView) row(list, i).itemView.findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void eachTabShowsItsDiscountedGoodsAndOpensThem() throws Exception {
        DisCountActivity screen = Robolectric.setupActivity(DisCountActivity.class);
        TextView title = (TextView) screen.findViewById(R.id.tv_middle);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.vp_index);
        // The title and the list's data are checked together because they arrive separately.
        // Waiting on one alone could read an empty or stale list.
        waitFor(() -> "折扣专区".equals(title.getText().toString()) && list(pager, 0).getAdapter() != null);
        RecyclerView all = list(pager, 0);
        // all are discounted alike: the ten best sold
        assertEquals(10, all.getAdapter().getItemCount());
        assertEquals(Arrays.asList("汤臣倍健 植物蛋白 加强装", "美的 空气净化器 加强装", "美的 破壁机 经典装"), titles(all, 3));
        RecyclerView.ViewHolder first = row(all, 0);
        // The first row shows both the now and the old price, each formatted with a yuan sign and
        // two decimals.
        assertEquals("¥39.00", ((TextView) first.itemView.findViewById(R.id.now_price)).getText().toString());
        assertEquals("¥50.70", ((TextView) first.itemView.findViewById(R.id.old_price)).getText().toString());
        first.itemView.findViewById(R.id.ll_item).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The product id goes to the details screen as a String extra under "id".
        assertEquals("8", details.getStringExtra("id"));

        // the third tab, 滋补养生: that category's goods, the best sold first
        pager.setCurrentItem(2);
        waitFor(() -> "滋补养生".equals(title.getText().toString()) && list(pager, 2).getAdapter() != null);
        RecyclerView tonics = list(pager, 2);
        assertEquals(8, tonics.getAdapter().getItemCount());
        assertEquals(Arrays.asList("同仁堂 阿胶块 加强装", "同仁堂 干燕窝 经典装"), titles(tonics, 2));

        // the last tab, 隐形眼镜: the category it names
        pager.setCurrentItem(6);
        waitFor(() -> "隐形眼镜".equals(title.getText().toString()) && list(pager, 6).getAdapter() != null);
        assertEquals(Arrays.asList("博士伦 日抛 清透装", "博士伦 月抛 舒适装"), titles(list(pager, 6), 2));
    }
}
