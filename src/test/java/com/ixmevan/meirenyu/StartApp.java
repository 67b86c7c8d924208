package com.ixmevan.meirenyu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmevan.meirenyu.welcomeact.AdvertisingActivity;
import com.ixmevan.meirenyu.welcomeact.GuideActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (see the README): starts the shop-server stand-in, launches the launcher
 * activity, follows each screen it opens, prints the texts on each screen and writes the last one
 * to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.setupActivity(AdvertisingActivity.class);
        while (true) {
            System.out.println("== " + activity.getClass().getSimpleName());
            printTexts(activity.getWindow().getDecorView());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null && activity instanceof GuideActivity) {
                // a person pages to the last guide page and taps its enter button
                ViewPager pages = (ViewPager) activity.findViewById(R.id.guide_vp);
                pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
                for (int i = 0; i < pages.getChildCount(); i++) {
                    View enter = pages.getChildAt(i).findViewById(R.id.open_right_now);
                    if (enter.getVisibility() == View.VISIBLE) {
                        enter.performClick();
                    }
                }
                next = shadowOf(activity).getNextStartedActivity();
            }
            while (next != null && next.getComponent() == null) {
                // a system screen, such as the permission request: not the app's
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to target/screen.png");
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
