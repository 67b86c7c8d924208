/*
 * Tests the about screen's update path against the shop server. A check-update tap offers a newer
 * version in a dialog, and accepting it starts UpdateDateService with the apk's url. Running that
 * service by hand writes the apk to the cache directory, posts progress broadcasts, updates a
 * notification and starts the installer. A local receiver is registered before each test and
 * removed after it, and it records the progress values in told. A second test raises the installed
 * versionCode so that no offer appears, then checks the toast shown after a failed download.
 */
package com.ixmevan.meirenyu.user;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.AboutActivity;
import com.ixmevan.meirenyu.activity.ServerCluaseActivity;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.common.StoragePaths;
import com.ixmevan.meirenyu.service.UpdateDateService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void storage() {
        SpCache.clearAll();
        DeviceStorage.keepTheAppsExternalStorage();
    }

    @After
    public void letClicksThrough() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(AboutActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The progress each "UPDATE_APK" broadcast told. */
    private final List<Integer> told = new ArrayList<>();
    /**
     * Only intents whose "state" extra is "ACTION_UPDATE_PROGRESS" are counted, and other states
     * on the same action are ignored. A missing progress extra is recorded as -1.
     */
    private final BroadcastReceiver progress = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_UPDATE_PROGRESS".equals(intent.getStringExtra("state"))) {
                told.add(intent.getIntExtra("progress", -1));
            }
        }
    };

    @Before
    public void listen() {
        // The receiver is registered with LocalBroadcastManager, so told fills only from
        // broadcasts sent through that same local manager.
        LocalBroadcastManager.getInstance(app).registerReceiver(progress, new IntentFilter("UPDATE_APK"));
    }

    @After
    public void stopListening() {
        // Unregistering stops this test's receiver from staying registered into the next test.
        LocalBroadcastManager.getInstance(app).unregisterReceiver(progress);
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedWithProgressAndInstalled() throws Exception {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        assertEquals("关于我们", text(about, R.id.tv_middle));
        assertEquals("1.0", text(about, R.id.version_name));

        about.findViewById(R.id.check_update).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("1. 优化商品详情页加载速度\n2. 修复已知问题",
                ((TextView) offer.findViewById(R.id.tv_updata_content)).getText().toString());
        offer.findViewById(R.id.tv_updata_yes).performClick();
        // Accepting closes the dialog at once, before the download runs.
        assertFalse(offer.isShowing());
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(UpdateDateService.class.getName(), download.getComponent().getClassName());
        String url = download.getStringExtra("url");
        // The url is built from the running server's address, so the download goes to the same
        // local server.
        assertEquals(shop.server.url() + "/AppServer/download/meirenyu-1.1.apk", url);

        // Robolectric does not run a started service by itself. handleIntent runs the service's
        // work on the test thread, so the download has finished when this line returns.
        Robolectric.buildIntentService(UpdateDateService.class, download).create().handleIntent();
        // Idling the main looper delivers the queued local broadcasts, so told holds every
        // progress value sent.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last value is checked, and it must be 100. Any values before it are not
        // checked.
        assertEquals(100, (int) told.get(told.size() - 1));
        File apk = new File(StoragePaths.cacheDir, "missgo.apk");
        // The saved file must match, byte for byte, what Accounts.fetch returns for the same url.
        assertArrayEquals(Accounts.fetch(url, null), Files.readAllBytes(apk.toPath()));
        // The test reads the notification posted with id 0, and expects its info text to mark the
        // download as complete and its progress to be 100.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("下载完成", shown.extras.getCharSequence(Notification.EXTRA_INFO_TEXT).toString());
        assertEquals(100, shown.extras.getInt(Notification.EXTRA_PROGRESS));
        // The installer intent is started from the about activity and points at missgo.apk with
        // the package-archive type.
        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("/missgo.apk"));
    }

    @Test
    public void theSameVersionOffersNothingAndAFailedDownloadSaysSo() throws Exception {
        // With the installed versionCode set to 2, the check finds nothing newer to offer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        about.findViewById(R.id.check_update).performClick();
        // When no dialog is expected there is nothing to wait for. The test therefore sleeps half
        // a second for the check to complete, then idles the looper before asserting that no
        // dialog appeared.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        // The url names a file that the test expects the server to lack, so the download fails and
        // the failure toast appears.
        Intent missing = new Intent(app, UpdateDateService.class).putExtra("url", shop.server.url() + "/AppServer/download/none.apk");
        Robolectric.buildIntentService(UpdateDateService.class, missing).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("更新下载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServiceTermsOpenFromAbout() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        about.findViewById(R.id.server_clause).performClick();
        assertEquals(ServerCluaseActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}
