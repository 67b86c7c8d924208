/*
 * Robolectric tests of the comment screen for finished orders. One test opens it from the evaluate
 * button of an order row, rates and fills in only the first product, and submits. It then checks
 * the stored comments, the updated list row and that the screen closes. The other test starts the
 * screen from a hand-built intent and submits with no input. It then submits the same order again
 * and expects the repeat to be refused. Shared helpers wait for the loaded list, bind an item by
 * scrolling to it, and tap a rating star by computing a touch point.
 */
package com.ixmevan.meirenyu.myorder;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.CommentsActivity;
import com.ixmevan.meirenyu.activity.MyOrDerActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static com.ixmevan.meirenyu.myorder.OrderKit.dialogTexts;
import static com.ixmevan.meirenyu.myorder.OrderKit.next;
import static com.ixmevan.meirenyu.myorder.OrderKit.openOrders;
import static com.ixmevan.meirenyu.myorder.OrderKit.rows;
import static com.ixmevan.meirenyu.myorder.OrderKit.serverOrder;
import static com.ixmevan.meirenyu.myorder.OrderKit.serverOrders;
import static com.ixmevan.meirenyu.myorder.OrderKit.tapInDialog;
import static com.ixmevan.meirenyu.myorder.OrderKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void signedIn() {
        OrderKit.signIn();
    }

    /**
     * The method waits for the adapter and then idles 100 ms. This lets view holders bind before
     * item() or a commit click relies on them.
     */
    private static RecyclerView commentList(CommentsActivity screen) throws Exception {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.lv_comments);
        waitFor(() -> list.getAdapter() != null);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that has no bound holder.
     * Scrolling there and idling first means the holder exists.
     */
    private static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the star (1 to 5) of a rating bar. */
    private static void rate(View bar, int stars) {
        // Each star is taken to be 28 dp wide, and density converts that to pixels. Example: at
        // density 1.5 a star is 42 px, so stars = 3 gives x = paddingLeft + 2.5 × 42 = paddingLeft
        // + 105, the middle of the third star.
        float star = 28 * bar.getResources().getDisplayMetrics().density;
        float x = bar.getPaddingLeft() + (stars - 0.5f) * star;
        long time = SystemClock.uptimeMillis();
        // A down and an up at the same middle point form one tap. Aiming at the centre keeps the
        // tap off the boundary between two stars.
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, 5, 0));
    }

    /**
     * The method reads the order back from the server. Each product there carries the comment
     * stored for it.
     */
    private static JsonArray commentedProducts(ShopServerRule shop, String orderno) throws Exception {
        return serverOrder(shop, orderno).getAsJsonArray("product");
    }

    @Test
    public void commentOnAFinishedOrder() throws Exception {
        MyOrDerActivity orders = openOrders(4);
        // Index 1 of the server's state "4" orders must be the same order as row 1 of tab 4,
        // because the test clicks that row and then checks this order number.
        String orderno = serverOrders(shop, "4").get(1).get("id").getAsString();
        rows(orders, 4).get(1).findViewById(R.id.tv_order_evaluate).performClick();
        CommentsActivity screen = next(orders, CommentsActivity.class);
        RecyclerView list = commentList(screen);
        // The order chosen has three products, and the screen shows one item for each.
        assertEquals(3, list.getAdapter().getItemCount());

        View first = item(list, 0);
        rate(first.findViewById(R.id.rb_comment_star), 3);
        ((EditText) first.findViewById(R.id.et_comment_content)).setText("包装完好，味道不错");
        screen.findViewById(R.id.commit_comments).performClick();
        waitFor(() -> dialogTexts().contains("评论成功"));

        JsonArray products = commentedProducts(shop, orderno);
        JsonObject comment = products.get(0).getAsJsonObject().getAsJsonObject("comment");
        assertEquals(3, comment.get("star").getAsInt());
        assertEquals("包装完好，味道不错", comment.get("contents").getAsString());
        // The second product was never touched, yet it is stored with 5 stars, the value the
        // screen sends for a product it was not given a rating for.
        assertEquals(5, products.get(1).getAsJsonObject().getAsJsonObject("comment").get("star").getAsInt());
        // After a successful submit the server marks the whole order as evaluated with "1".
        assertEquals("1", serverOrders(shop, "4").get(1).get("evaluation_state").getAsString());
        // the list hears of it and shows the order as commented
        OrderKit.idle();
        assertEquals("已评价", text(rows(orders, 4).get(1), R.id.tv_order_evaluate));

        // Dismissing the success dialog with its confirm button finishes the comment screen.
        tapInDialog(R.id.btn_sure);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyCommentIsSentAndAnOrderIsCommentedOnce() throws Exception {
        String orderno = serverOrders(shop, "4").get(0).get("id").getAsString();
        // The order id goes under "ID" and the list position under "positon", as the screen reads
        // them. The same intent is reused below, so both screens comment on one order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentsActivity.class)
                .putExtra("ID", orderno).putExtra("positon", 0);
        CommentsActivity screen = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
        commentList(screen);
        screen.findViewById(R.id.commit_comments).performClick();
        waitFor(() -> dialogTexts().contains("评论成功"));
        JsonObject comment = commentedProducts(shop, orderno).get(0).getAsJsonObject().getAsJsonObject("comment");
        // With nothing typed or tapped, the product is stored with empty contents and 5 stars.
        assertEquals("", comment.get("contents").getAsString());
        assertEquals(5, comment.get("star").getAsInt());

        CommentsActivity again = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
        commentList(again);
        again.findViewById(R.id.commit_comments).performClick();
        // The second submit for an already commented order brings up both the server's refusal
        // message and the failure dialog.
        waitFor(() -> dialogTexts().contains("无法重复提交,您已评价过"));
        assertTrue(dialogTexts().contains("评论失败"));
    }
}
