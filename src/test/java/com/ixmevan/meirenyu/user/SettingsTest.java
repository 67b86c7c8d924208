/*
 * Covers the settings screen for a logged-in user: the cache size it shows and the clearing of
 * that cache, the logout confirmation, and the rows that open feedback, about and the share sheet.
 * The sizes come from the PackageStats that appSizes registers with Robolectric's package manager,
 * so each test calls it before building the screen. Cache clearing and leaving the screen are
 * driven through an ActivityController, so the intent sent on destroy can be read.
 */
package com.ixmevan.meirenyu.user;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.AboutActivity;
import com.ixmevan.meirenyu.activity.FeedBackActivity;
import com.ixmevan.meirenyu.activity.LoginActivity;
import com.ixmevan.meirenyu.activity.MainActivity;
import com.ixmevan.meirenyu.activity.SettingActivity;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.common.StoragePaths;
import com.ixmevan.meirenyu.home.UserManagerFragment;
import com.ixmevan.meirenyu.net.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void loggedIn() throws Exception {
        SpCache.clearAll();
        DeviceStorage.keepTheAppsExternalStorage();
        Accounts.logIn(shop.server, "13900000021");
    }

    @After
    public void letClicksThrough() {
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The sizes the system measures for the app. */
    private static void appSizes(long cacheBytes, long dataBytes) throws Exception {
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        String name = RuntimeEnvironment.getApplication().getPackageName();
        PackageStats stats = new PackageStats(name);
        stats.cacheSize = cacheBytes;
        stats.dataSize = dataBytes;
        // Registers the package together with these stats, so the size query the screen makes
        // returns exactly these numbers.
        shadowOf(packages).addPackage(packages.getPackageInfo(name, 0), stats);
    }

    private static String text(SettingActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void clearingTheCacheShowsItsSizeThenNothing() throws Exception {
        // 3 MB of cache and 100 KB of data show as "3.00Mb", so only the cache size is displayed.
        appSizes(3 * 1024 * 1024, 100 * 1024);
        File cached = new File(StoragePaths.cacheDir, "pic1.jpg");
        // A real file in the cache folder, to prove that clearing removes files as well as
        // resetting the number shown.
        cached.createNewFile();
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        // The size arrives through the main looper after setup, so it is read only after idling.
        idle();
        assertEquals("设置", text(settings, R.id.tv_middle));
        assertEquals("3.00Mb", text(settings, R.id.cache_size));

        settings.findViewById(R.id.rl_clean_cache).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Moves the looper clock 3 seconds ahead, so the delayed end of clearing runs and the
        // progress dialog closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("0.00kb", text(settings, R.id.cache_size));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(cached.exists());
        // Clearing the cache also logs the user out.
        assertFalse(AppUtils.isLogin(settings));
        // leaving the screen goes back to the first tab
        controller.pause().stop().destroy();
        Intent main = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getIntExtra("index", -1));

        appSizes(512 * 1024, 20 * 1024 * 1024);
        SettingActivity again = Robolectric.setupActivity(SettingActivity.class);
        idle();
        // 512 KB of cache is below 1 MB, so it is shown in kb; the 20 MB of data is not added to
        // it.
        assertEquals("512.00kb", text(again, R.id.cache_size));
    }

    @Test
    public void logoutAsksFirstThenForgetsTheUser() throws Exception {
        appSizes(0, 0);
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        settings.findViewById(R.id.tv_exit).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您好!是否确定退出登录", ((TextView) ask.findViewById(R.id.tv_dialog_message)).getText().toString());
        ask.findViewById(R.id.btn_cancel).performClick();
        assertFalse(ask.isShowing());
        // Cancelling only closes the dialog; the user stays logged in.
        assertTrue(AppUtils.isLogin(settings));

        settings.findViewById(R.id.tv_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        // Confirming logs out, finishes the screen and sends MainActivity to tab 0, just as
        // leaving after a cache clear does.
        assertFalse(AppUtils.isLogin(settings));
        assertTrue(settings.isFinishing());
        Intent main = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getIntExtra("index", -1));

        // the user tab shows the logged-out state
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new UserManagerFragment()).commitNow();
        assertEquals("未登录", ((TextView) host.findViewById(R.id.user_name)).getText().toString());
        // Attached while logged out, the user tab starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void itOpensFeedbackAndAboutAndSharesTheApp() throws Exception {
        appSizes(0, 0);
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        settings.findViewById(R.id.rl_feedback).performClick();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.rl_about).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.rl_share_app).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.ll_wechat).performClick();
        // Neither WeChat target is wired up; each click only toasts why sharing is not possible.
        assertEquals("无法分享到微信好友：未接入微信分享", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.ll_wechat_people).performClick();
        assertEquals("无法分享到微信朋友圈：未接入微信分享", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.tv_share_cancle).performClick();
        assertFalse(share.isShowing());
    }
}
