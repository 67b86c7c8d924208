/*
 * Tests the daily sign-in screen against the local shop server. open waits until the sign-in day
 * count reads an expected value, which marks that the server's answer has been applied; signIn
 * clicks the button and waits for a given toast. The tests cover a first sign-in redrawing the
 * calendar, a second sign-in on the same day from a screen loaded before the first, and the button
 * sending a logged-out user to login.
 */
package com.ixmevan.meirenyu.user;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.LoginActivity;
import com.ixmevan.meirenyu.activity.SiginActivity;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.view.CalendarCard;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void loggedOut() {
        // Every test starts logged out; those that need a user log one in themselves, before
        // opening the screen.
        SpCache.clearAll();
    }

    @After
    public void letClicksThrough() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(SiginActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static SiginActivity open(String days) throws Exception {
        SiginActivity screen = Robolectric.setupActivity(SiginActivity.class);
        waitFor(() -> text(screen, R.id.tv_sigin_data).equals(days));
        return screen;
    }

    private static void signIn(SiginActivity screen, String says) throws Exception {
        // Resetting first keeps waitFor from matching a toast with the same text left over from an
        // earlier click.
        ShadowToast.reset();
        screen.findViewById(R.id.tv_btn_sigin).performClick();
        waitFor(() -> says.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void signingInTodayMarksTheCalendar() throws Exception {
        Accounts.logIn(shop.server, "13900000041");
        SiginActivity screen = open("您已签到0天");
        assertEquals("签到中心", text(screen, R.id.tv_middle));
        assertEquals("签到", text(screen, R.id.tv_btn_sigin));
        assertEquals("0", text(screen, R.id.tv_aggregate_score));
        // Before signing in, the total score reads 0 and the day score 1; afterwards the total
        // becomes 1.
        assertEquals("1", text(screen, R.id.tv_day_aggregate_score));
        ViewGroup calendar = (ViewGroup) screen.findViewById(R.id.ll_calendar);
        // The month calendar is added as the last child of ll_calendar once the server's data
        // arrives.
        assertTrue(calendar.getChildAt(calendar.getChildCount() - 1) instanceof CalendarCard);

        signIn(screen, "签到成功");
        waitFor(() -> text(screen, R.id.tv_sigin_data).equals("您已签到1天"));
        assertEquals("已签过", text(screen, R.id.tv_btn_sigin));
        assertEquals("1", text(screen, R.id.tv_aggregate_score));
        // the calendar drawn again takes the old one's place
        int cards = 0;
        for (int i = 0; i < calendar.getChildCount(); i++) {
            cards += calendar.getChildAt(i) instanceof CalendarCard ? 1 : 0;
        }
        assertEquals(1, cards);

        SiginActivity later = open("您已签到1天");
        // A freshly opened screen gets the signed state from the server, not from the screen that
        // signed in.
        assertEquals("已签过", text(later, R.id.tv_btn_sigin));
    }

    @Test
    public void aSecondSignInTheSameDayIsRefused() throws Exception {
        Accounts.logIn(shop.server, "13900000042");
        SiginActivity first = open("您已签到0天");
        // Both screens load before any sign-in, so the second one still offers the button.
        SiginActivity second = open("您已签到0天");
        signIn(first, "签到成功");
        shadowOf(Looper.getMainLooper()).idle();
        // the second screen still shows today unsigned; the server says no
        signIn(second, "今天已经签到过了");
        assertEquals("签到", text(second, R.id.tv_btn_sigin));
        // A new screen still counts 1 day, so the refused attempt added nothing.
        open("您已签到1天");
    }

    @Test
    public void loggedOutTheButtonAsksForTheLogin() throws Exception {
        SiginActivity screen = Robolectric.setupActivity(SiginActivity.class);
        // Logged out, the screen draws the calendar but shows no count; a calendar child marks
        // that loading is done.
        waitFor(() -> ((ViewGroup) screen.findViewById(R.id.ll_calendar)).getChildCount() > 0);
        assertEquals("签到天数", text(screen, R.id.tv_sigin_data));
        screen.findViewById(R.id.tv_btn_sigin).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // No toast appears: the click goes straight to login without calling the server.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
