/*
 * Checks the trial-orders screen against the local shop server that ShopServerRule provides, once
 * signed in and once signed out. Each test starts from an emptied SpCache. The signed-in case
 * calls signIn before the activity is set up: signIn asks the server's WeChat login endpoint for a
 * user and stores that user's id and token in SpCache. Outcomes are read by polling with waitFor
 * until the empty page or a toast appears.
 */
package com.ixmevan.meirenyu.promo;

import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.PersonageTryActivity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;

/** My trials (试用订单): the signed-in user's trial applications, by their state. */
@RunWith(RobolectricTestRunner.class)
public class PersonageTryTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void signedOut() {
        // With the cache cleared before every test, no user is stored unless signIn puts one back,
        // and the signed-out test relies on that.
        SpCache.clearAll();
    }

    /** Signs a user in through the server's WeChat login, as the login screen keeps it. */
    private void signIn() throws Exception {
        String answer;
        // The "\\A" delimiter makes scanner.next() return the whole response body as a single
        // token.
        try (InputStream in = new URL(shop.server.url() + "/ShopServer/index.php/Reg/wx_login/wx_openid/promo-test").openStream();
             Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            answer = scanner.next();
        }
        // The user's fields sit under datas.userinfo in the login reply; if either object is
        // absent, a null is dereferenced and the test fails here.
        JsonObject userinfo = JsonParser.parseString(answer).getAsJsonObject()
                .getAsJsonObject("datas").getAsJsonObject("userinfo");
        UserInfo user = new UserInfo();
        user.setUserid(userinfo.get("id").getAsString());
        user.setUsertoken(userinfo.get("usertoken").getAsString());
        // Only id and token are set on the UserInfo, and it is stored as JSON in SpCache before
        // any screen is created.
        SpCache.setUserInfo(JsonUtils.toJson(user));
    }

    @Test
    public void aUserWithoutTrialsSeesTheEmptyPage() throws Exception {
        signIn();
        PersonageTryActivity screen = Robolectric.setupActivity(PersonageTryActivity.class);
        // A signed-in user with no trials gets no_order_page shown, and the null toast check
        // confirms that no error or login message appeared alongside it.
        waitFor(() -> screen.findViewById(R.id.no_order_page).getVisibility() == View.VISIBLE);
        assertEquals(null, ShadowToast.getLatestToast());
    }

    @Test
    public void aSignedOutUserIsRefused() throws Exception {
        // No signIn here, so SpCache holds no user and the screen can only answer with the
        // session-expired toast.
        Robolectric.setupActivity(PersonageTryActivity.class);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
