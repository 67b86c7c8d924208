package com.ixmevan.meirenyu.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.common.Validator;
import com.ixmevan.meirenyu.net.AppUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String PHONE = "13800138000";

    @Rule
    public ShopServerRule shop = new ShopServerRule();

    @Before
    public void loggedOut() {
        SpCache.clearAll();
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Requests a code on the register (1) or reset (0) screen, then submits it with password. */
    private RegisterAndUpdatePasswordActivity submitWithCode(int mode, String password, boolean rightCode) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterAndUpdatePasswordActivity.class)
                .putExtra("register_or_update_password", mode);
        final RegisterAndUpdatePasswordActivity screen = Robolectric.buildActivity(RegisterAndUpdatePasswordActivity.class, intent).setup().get();
        type(screen, R.id.et_phone_num, PHONE);
        screen.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> shop.server.codeFor(PHONE) != null);
        String code = shop.server.codeFor(PHONE);
        type(screen, R.id.et_verification_code, rightCode ? code : (code.equals("000000") ? "111111" : "000000"));
        type(screen, R.id.et_in_password, password);
        ShadowToast.reset();
        screen.findViewById(R.id.tv_next_intent).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return screen;
    }

    private LoginActivity login(String phone, String password) throws Exception {
        LoginActivity screen = Robolectric.setupActivity(LoginActivity.class);
        type(screen, R.id.et_num, phone);
        type(screen, R.id.et_password, password);
        ShadowToast.reset();
        screen.findViewById(R.id.tv_login).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return screen;
    }

    @Test
    public void registerThenLogIn() throws Exception {
        RegisterAndUpdatePasswordActivity register = submitWithCode(1, "pass1357", true);
        assertEquals("注册完成", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());

        LoginActivity login = login(PHONE, "pass1357");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertTrue(AppUtils.isLogin(login));
        UserInfo user = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
        assertNotNull(user.getUsertoken());
        assertNotNull(user.getUserid());
    }

    @Test
    public void aWrongCodeOrPasswordIsRefused() throws Exception {
        RegisterAndUpdatePasswordActivity register = submitWithCode(1, "pass1357", false);
        assertFalse(register.isFinishing());
        submitWithCode(1, "pass1357", true);

        LoginActivity login = login(PHONE, "wrong999");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(AppUtils.isLogin(login));
    }

    @Test
    public void theLoginScreenChecksItsFieldsBeforeAsking() throws Exception {
        LoginActivity screen = Robolectric.setupActivity(LoginActivity.class);
        type(screen, R.id.et_num, PHONE);
        screen.findViewById(R.id.tv_login).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_num, "12345");
        type(screen, R.id.et_password, "pass1357");
        screen.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetPasswordWithACode() throws Exception {
        submitWithCode(1, "pass1357", true);
        RegisterAndUpdatePasswordActivity reset = submitWithCode(0, "newpass2468", true);
        assertEquals("修改密码", ((TextView) reset.findViewById(R.id.tv_middle)).getText().toString());
        assertEquals("密码修改完成", ShadowToast.getTextOfLatestToast());
        login(PHONE, "pass1357");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        login(PHONE, "newpass2468");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatSignIn() throws Exception {
        LoginActivity screen = Robolectric.setupActivity(LoginActivity.class);
        screen.findViewById(R.id.login_with_wx).performClick();
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Butter Knife's debounced clicks take another only after the main looper has run
        shadowOf(android.os.Looper.getMainLooper()).idle();

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(screen.getPackageManager()).installPackage(wechat);
        screen.findViewById(R.id.login_with_wx).performClick();
        Intent waiting = shadowOf(screen).getNextStartedActivity();
        assertEquals(WxLoginFailedActivity.class.getName(), waiting.getComponent().getClassName());
        WxLoginFailedActivity result = Robolectric.buildActivity(WxLoginFailedActivity.class, waiting).setup().get();

        waitFor(() -> AppUtils.isLogin(screen));
        assertTrue(screen.isFinishing());
        waitFor(result::isFinishing);
    }

    @Test
    public void aFailedWeChatSignInOffersThePhoneLogin() {
        WxLoginFailedActivity result = Robolectric.setupActivity(WxLoginFailedActivity.class);
        LoginActivity screen = Robolectric.setupActivity(LoginActivity.class);
        screen.onCancel(null, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, result.findViewById(R.id.next_step).getVisibility());
        result.findViewById(R.id.next_step).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void validatorRules() {
        assertTrue(Validator.isPhoneNumber("13800138000"));
        assertFalse(Validator.isPhoneNumber("23800138000"));
        assertFalse(Validator.isPhoneNumber("1380013800"));
        assertTrue(Validator.isSixDigitCode("012345"));
        assertFalse(Validator.isSixDigitCode("01234a"));
        assertTrue(Validator.hasSequentialDigits("ab123456"));
        assertTrue(Validator.hasSequentialDigits("1123456"));
        assertFalse(Validator.hasSequentialDigits("12345x6789"));
        assertFalse(Validator.hasSequentialDigits("135792"));
    }
}
