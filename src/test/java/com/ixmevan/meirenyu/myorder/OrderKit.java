package com.ixmevan.meirenyu.myorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.MyOrDerActivity;
import com.ixmevan.meirenyu.activity.MyOrderdetailActivity;
import com.ixmevan.meirenyu.common.SpCache;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** The buyer of the seed orders, the order screens and the server's answers, for the tests. */
final class OrderKit {

    static final String USER_ID = "9001";
    static final String USER_TOKEN = "myorder-demo-usertoken";

    private OrderKit() {
    }

    /** Signs the seed buyer in, as a login would. */
    static void signIn() {
        SpCache.clearAll();
        SpCache.setUserInfo("{\"userid\":\"" + USER_ID + "\",\"usertoken\":\"" + USER_TOKEN
                + "\",\"token\":\"myorder-demo-token\",\"username\":\"美人鱼买家\"}");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- the server, through its routes

    static JsonObject ask(ShopServerRule shop, String route, String json) throws Exception {
        return ShopServerRule.call(shop.server, route, json);
    }

    /** The buyer's orders on the server in that state ("" for all), first page. */
    static List<JsonObject> serverOrders(ShopServerRule shop, String state) throws Exception {
        JsonObject answer = ask(shop, "Shop/ShopOrders/orderList", "{\"userToken\":\"" + USER_TOKEN
                + "\",\"userId\":\"" + USER_ID + "\",\"OrderState\":\"" + state + "\",\"pagenow\":0}");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement order : answer.getAsJsonArray("order_list")) {
            orders.add(order.getAsJsonObject());
        }
        return orders;
    }

    /** The order's detail on the server (order_info), or null when it is gone. */
    static JsonObject serverOrder(ShopServerRule shop, String orderno) throws Exception {
        JsonObject answer = ask(shop, "ShopOrders/orderinfoSearch", "{\"UserToken\":\"" + USER_TOKEN
                + "\",\"UserId\":\"" + USER_ID + "\",\"Id\":\"" + orderno + "\"}");
        return answer.has("order_info") ? answer.getAsJsonObject("order_info") : null;
    }

    static JsonArray serverRefunds(ShopServerRule shop) throws Exception {
        return ask(shop, "Refund/refund_list", "{\"buyer_id\":\"" + USER_ID + "\"}").getAsJsonArray("datas");
    }

    // ---- the my-orders screen

    /** Opens my orders at a tab (0 all … 4 done), as the user centre does, and waits for its list. */
    static MyOrDerActivity openOrders(int tab) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrDerActivity.class).putExtra("payState", tab);
        MyOrDerActivity screen = Robolectric.buildActivity(MyOrDerActivity.class, intent).setup().get();
        waitForList(screen, tab);
        return screen;
    }

    /** Taps a tab of the indicator and waits for its list. */
    static void selectTab(MyOrDerActivity screen, int tab) throws Exception {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.indicator)).getChildAt(0);
        tabs.getChildAt(tab).performClick();
        waitForList(screen, tab);
    }

    static Fragment page(FragmentActivity screen, int tab) {
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.order_viewpager + ":" + tab);
    }

    static PullToRefreshListView listView(FragmentActivity screen, int tab) {
        return (PullToRefreshListView) page(screen, tab).getView().findViewById(R.id.my_order_per);
    }

    private static void waitForList(final MyOrDerActivity screen, final int tab) throws Exception {
        waitFor(() -> page(screen, tab) != null && page(screen, tab).getView() != null
                && (listView(screen, tab).getRefreshableView().getAdapter() != null
                || page(screen, tab).getView().findViewById(R.id.no_order_page).getVisibility() == View.VISIBLE));
    }

    /** The rows of a tab's list, each made by its adapter (with its listeners). */
    static List<View> rows(FragmentActivity screen, int tab) {
        ListView list = listView(screen, tab).getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            rows.add(adapter.getView(i, null, list));
        }
        return rows;
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The texts of the column of rows at the view id. */
    static List<String> column(List<View> rows, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            texts.add(text(row, id));
        }
        return texts;
    }

    /** Pulls the list past its end (up = true) or its start, as a finger would. */
    static void pull(PullToRefreshListView view, boolean up) {
        ListView list = view.getRefreshableView();
        if (up) {
            list.setSelection(list.getCount() - 1);
        } else {
            list.setSelection(0);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        float step = up ? -40 : 40;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 15; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, y + 15 * step, 0));
    }

    // ---- the order detail

    /** Opens an order's detail as its row in my orders does. */
    static MyOrderdetailActivity openDetail(JsonObject listed) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderdetailActivity.class)
                .putExtra("orderState", listed.get("orderstate").getAsString())
                .putExtra("ID", listed.get("id").getAsString());
        MyOrderdetailActivity screen = Robolectric.buildActivity(MyOrderdetailActivity.class, intent).setup().get();
        waitFor(() -> text(screen, R.id.tv_detail_number).equals(listed.get("id").getAsString()));
        return screen;
    }

    static View productRow(MyOrderdetailActivity screen, int index) {
        return ((ViewGroup) screen.findViewById(R.id.ll_addView)).getChildAt(index);
    }

    // ---- dialogs

    /** The texts of the dialog shown last. */
    static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        if (dialog != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Taps a view of the dialog shown last. */
    static void tapInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** The activity the screen started last, created and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
