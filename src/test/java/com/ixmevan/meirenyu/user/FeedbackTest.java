/*
 * Drives the feedback screen against a local shop server that the ShopServerRule field provides,
 * with a fresh user logged in before each test so the screen and the server agree on the user id.
 * One test types a message, submits it, checks the thank-you dialog and the server's record for
 * that user, then confirms the dialog and sees the form emptied. The other test checks that empty
 * and over-long text only raise a toast, and that nothing reaches the server.
 */
package com.ixmevan.meirenyu.user;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.FeedBackActivity;
import com.ixmevan.meirenyu.common.SpCache;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    private UserInfo user;

    @Before
    public void loggedIn() throws Exception {
        // SpCache is emptied before the login, so the user the screen reads is the one logged in
        // here.
        SpCache.clearAll();
        user = Accounts.logIn(shop.server, "13900000031");
    }

    private static String text(FeedBackActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void feedbackIsSentAndThanked() throws Exception {
        FeedBackActivity feedback = Robolectric.setupActivity(FeedBackActivity.class);
        assertEquals("意见反馈", text(feedback, R.id.tv_middle));
        ((EditText) feedback.findViewById(R.id.et_feed_back)).setText("希望多上一些面膜");
        // The counter shows the typed length in characters: "希望多上一些面膜" is 8 characters, so it
        // reads "8".
        assertEquals("8", text(feedback, R.id.tv_max));
        feedback.findViewById(R.id.tv_submit).performClick();
        // Submitting goes through the server off the main thread, so the test polls until the
        // dialog exists instead of asserting at once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertEquals("感谢您对我们商城的支持与信任,我们会第一时间对商城进行功能完善!",
                ((TextView) thanks.findViewById(R.id.tv_dialog_title)).getText().toString());
        // The server holds exactly one entry under this user's id, with the text as typed.
        assertEquals(Collections.singletonList("希望多上一些面膜"), shop.server.feedbackFrom(user.getUserid()));
        thanks.findViewById(R.id.btn_sure).performClick();
        // Confirming the dialog clears the field, and the counter follows it back to "0".
        assertEquals("", text(feedback, R.id.et_feed_back));
        assertEquals("0", text(feedback, R.id.tv_max));
    }

    @Test
    public void emptyOrTooLongFeedbackIsNotSent() throws Exception {
        FeedBackActivity feedback = Robolectric.setupActivity(FeedBackActivity.class);
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        // 201 copies of one character; the counter still shows the full count, but submitting is
        // refused.
        char[] tooLong = new char[201];
        Arrays.fill(tooLong, '好');
        ((EditText) feedback.findViewById(R.id.et_feed_back)).setText(new String(tooLong));
        assertEquals("201", text(feedback, R.id.tv_max));
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("超出最大字数", ShadowToast.getTextOfLatestToast());

        // The sleep and idle give any late request or dialog the chance to show up before the test
        // asserts that none did.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Collections.emptyList(), shop.server.feedbackFrom(user.getUserid()));
    }
}
