/*
 * Opens the brand hall activity against the ShopServerRule server and checks its section titles,
 * its brand list and where its images lead. Rows are created and bound straight from the adapter
 * by row, so any position can be read and clicked without the list laying it out. Each tap's
 * intent is taken from the activity's shadow instead of being started.
 */
package com.ixmevan.meirenyu.sorts;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.BrandActivity;
import com.ixmevan.meirenyu.activity.BrandSortsActivity;
import com.ixmevan.meirenyu.activity.MerchantActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The brand hall, as the home page's entry grid opens it, filled from the server's brands. */
@RunWith(RobolectricTestRunner.class)
public class BrandHallTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    /** Row position of the list, created and bound as the list would. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Uses the position's own view type, because positions hold different layouts. Creating
        // and then binding a holder does what the list does for a shown row, but the holder is
        // never attached to the list.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theHallShowsTheHotBrandsAndOpensThem() throws Exception {
        BrandActivity hall = Robolectric.setupActivity(BrandActivity.class);
        TextView title = (TextView) hall.findViewById(R.id.tv_middle);
        // The title becoming "品牌馆" is taken as the sign that the server's answer has been handled.
        waitFor(() -> "品牌馆".equals(title.getText().toString()));
        RecyclerView list = ((PullToRefreshRecyclerView) hall.findViewById(R.id.refresh_pv_main)).getRefreshableView();
        // Positions 0 and 2 are section titles; position 1 holds the brand list, and position 4
        // holds the second activity banner.
        assertEquals("热门品牌", text(row(list, 0), R.id.tv_title));
        assertEquals("品牌活动", text(row(list, 2), R.id.tv_title));

        // every brand, the one whose products sold most (美的, 4269) first; a tap lists its products
        RecyclerView brands = (RecyclerView) row(list, 1).itemView.findViewById(R.id.recy);
        // Six brands; tapping the first opens BrandSortsActivity with linktype "1" and linkvalue
        // "6".
        assertEquals(6, brands.getAdapter().getItemCount());
        row(brands, 0).itemView.findViewById(R.id.iv_item).performClick();
        Intent brand = shadowOf(hall).getNextStartedActivity();
        assertEquals(BrandSortsActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("1", brand.getStringExtra("linktype"));
        assertEquals("6", brand.getStringExtra("linkvalue"));

        // the second act banner links a store
        row(list, 4).itemView.findViewById(R.id.iv_item).performClick();
        Intent store = shadowOf(hall).getNextStartedActivity();
        assertEquals(MerchantActivity.class.getName(), store.getComponent().getClassName());
        // The banner at position 4 leads to MerchantActivity for store "3".
        assertEquals("3", store.getStringExtra("linkvalue"));
    }
}
