package com.ixmevan.meirenyu.promo;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixmevan.meirenyu.activity.ProductDetailsActivity;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the promotion tests read and do on a screen. */
final class Screen {

    private Screen() {
    }

    /** The texts of the visible text views under root, in layout order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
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

    /** The first visible text view under root showing text, or null. */
    static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the screen shows text. */
    static void waitForText(Activity activity, String text) throws Exception {
        waitFor(() -> withText(activity.getWindow().getDecorView(), text) != null);
    }

    /** Taps the row (the nearest view with a click listener) that shows text. */
    static void tap(View root, String text) {
        View view = withText(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The id of the product page the activity opened last. */
    static String openedProduct(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a screen was opened", next);
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("id");
    }

    /** A finger pulling the list down from its top until it refreshes. */
    static void pullDown(View pullToRefresh) {
        long time = SystemClock.uptimeMillis();
        float x = pullToRefresh.getWidth() / 2f;
        float[] ys = {10, 60, 900, 900};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(time, time + i * 50, actions[i], x, ys[i], 0);
            pullToRefresh.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The seed product with this title: its id. */
    static String productId(String title) throws Exception {
        try (Reader reader = Files.newBufferedReader(Paths.get(ShopServer.DATA_FILE), StandardCharsets.UTF_8)) {
            for (JsonElement product : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("products")) {
                JsonObject object = product.getAsJsonObject();
                if (object.get("title").getAsString().equals(title)) {
                    return object.get("id").getAsString();
                }
            }
        }
        throw new AssertionError("no product " + title);
    }
}
