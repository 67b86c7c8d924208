/*
 * Checks that the help and service-terms web screens load pages from the local shop server, and
 * that the user tab's service-phone item reports a network error once that server is gone. Each
 * loaded URL is read from the WebView shadow and fetched again through Accounts.fetch, so the
 * served page's title can be checked. The last test hosts UserManagerFragment in a plain
 * FragmentActivity and stops the server before the click.
 */
package com.ixmevan.meirenyu.user;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.CommonWebActivity;
import com.ixmevan.meirenyu.activity.ServerCluaseActivity;
import com.ixmevan.meirenyu.home.UserManagerFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @After
    public void letClicksThrough() {
        // Runs what is still queued on the main looper, so click handling posted by one test is
        // not left for the next.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String page(String url) throws Exception {
        return new String(Accounts.fetch(url, null), StandardCharsets.UTF_8);
    }

    @Test
    public void theHelpPageComesFromTheServer() throws Exception {
        CommonWebActivity help = Robolectric.setupActivity(CommonWebActivity.class);
        WebView web = (WebView) help.findViewById(R.id.wv_soft_permisson);
        // The title is set only once the help address has come back from the server, so the URL is
        // read after the wait.
        waitFor(() -> ((TextView) help.findViewById(R.id.tv_middle)).getText().toString().equals("帮助"));
        String url = shadowOf(web).getLastLoadedUrl();
        // Only the prefix is checked; the path of the help page is whatever the server hands out.
        assertTrue(url, url.startsWith(shop.server.url() + "/"));
        assertTrue(page(url).contains("<title>帮助中心</title>"));
        help.findViewById(R.id.iv_left).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void theServiceTermsPageComesFromTheServer() throws Exception {
        ServerCluaseActivity terms = Robolectric.setupActivity(ServerCluaseActivity.class);
        assertEquals("服务条款", ((TextView) terms.findViewById(R.id.tv_middle)).getText().toString());
        String url = shadowOf((WebView) terms.findViewById(R.id.wv_soft_permisson)).getLastLoadedUrl();
        // The terms page needs no server round trip: its URL is the server root plus a fixed path,
        // known right after setup.
        assertEquals(shop.server.url() + "/ShopServer/Public/htm/servers.htm", url);
        assertTrue(page(url).contains("<title>服务条款</title>"));
    }

    @Test
    public void withoutTheServerTheServicePhoneIsANetworkError() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new UserManagerFragment()).commitNow();
        // Drains whatever the fragment started when it was attached, so the final assertNull only
        // sees what the click starts.
        shadowOf(host).getNextStartedActivity();
        // The server is stopped before the click, so the phone request fails and the toast comes
        // from the error path.
        shop.server.stop();
        ((GridView) host.findViewById(R.id.gv_servicec)).performItemClick(null, 7, 0);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("网络出错", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
