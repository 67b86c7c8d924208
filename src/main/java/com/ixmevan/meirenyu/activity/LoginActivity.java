/*
 * Login screen with two routes. The first sends the phone number and password in the path of a GET
 * request, with the password passed through LoadingHelper.encrypt and lowercased. The second is
 * WeChat authorization through ShareSDK, after which the returned openid is sent to the server.
 * saveUser and saveUserAndRefresh turn a LoginResponseEntity into a UserInfo stored as JSON in
 * SpCache; the latter also broadcasts "refresh_shopping_cart". Register and forgot-password both
 * open RegisterAndUpdatePasswordActivity, told apart only by an int extra.
 */
package com.ixmevan.meirenyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixmevan.meirenyu.Entity.LoginResponseEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.common.Validator;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener {
    private EditText etPhone;
    private EditText etPassword;
    private TextView tvRegister;
    private TextView tvLogin;
    private TextView tvForgetPassword, tvMiddle;
    /**
     * Key of the int extra that onClick sends: 0 from forgot password, 1 from register.
     */
    private String extraKey = "register_or_update_password";
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.show_password)
    ImageView showPassword;
    /**
     * True while the password shows as plain text; it flips only when the field is non-empty.
     */
    private boolean passwordVisible;
    private ImageView ivBack;
    @BindView(R.id.login_with_wx)
    ImageView loginWithWx;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Copies the token and user fields from the response into a new UserInfo, saves it as JSON
     * through SpCache, then broadcasts "refresh_shopping_cart" without a connect_result extra. A
     * null getDatas() or userinfo throws NullPointerException.
     */
    static void saveUserAndRefresh(LoginActivity activity, LoginResponseEntity entity) {
        UserInfo info = new UserInfo();
        info.setToken(entity.getDatas().token);
        info.setUserid(entity.getDatas().userinfo.id);
        info.setUsertoken(entity.getDatas().userinfo.getUsertoken());
        info.setBirthdate(entity.getDatas().userinfo.getBirthdate());
        info.setSex(entity.getDatas().userinfo.getSex());
        info.setUsericon(entity.getDatas().userinfo.getUserphoto());
        info.setUsername(entity.getDatas().userinfo.getUsername());
        SpCache.setUserInfo(JsonUtils.toJson(info));
        activity.sendBroadcast(new Intent("refresh_shopping_cart"));
    }

    /**
     * Stores the user the same way as saveUserAndRefresh but sends no broadcast.
     */
    static void saveUser(LoginActivity activity, LoginResponseEntity entity) {
        UserInfo info = new UserInfo();
        info.setToken(entity.getDatas().token);
        info.setUserid(entity.getDatas().userinfo.id);
        info.setUsertoken(entity.getDatas().userinfo.getUsertoken());
        info.setBirthdate(entity.getDatas().userinfo.getBirthdate());
        info.setSex(entity.getDatas().userinfo.getSex());
        info.setUsericon(entity.getDatas().userinfo.getUserphoto());
        info.setUsername(entity.getDatas().userinfo.getUsername());
        SpCache.setUserInfo(JsonUtils.toJson(info));
    }

    @Override
    public final void initView() {
        tvRegister = (TextView) findViewById(R.id.tv_register);
        tvMiddle = (TextView) findViewById(R.id.tv_middle);
        tvForgetPassword = (TextView) findViewById(R.id.tv_forget_password);
        etPhone = (EditText) findViewById(R.id.et_num);
        etPassword = (EditText) findViewById(R.id.et_password);
        ivBack = (ImageView) findViewById(R.id.iv_left);
        tvLogin = (TextView) findViewById(R.id.tv_login);
        tvMiddle.setText("登录");
        tvForgetPassword.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    public final void initData() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onClick(View v) {
        // One intent serves both screen switches; only the extra differs.
        Intent i = new Intent(this, RegisterAndUpdatePasswordActivity.class);
        if (v == tvForgetPassword) {
            i.putExtra(extraKey, 0);
            startActivity(i);
        } else if (v == tvRegister) {
            i.putExtra(extraKey, 1);
            startActivity(i);
        } else if (v == tvLogin) {
            // The password is checked first, so when both fields are empty the password message
            // wins. A password of only spaces is refused, but any other password is encrypted
            // exactly as typed, spaces included. The phone must also pass Validator.isPhoneNumber.
            if (!TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                if (!TextUtils.isEmpty(etPhone.getText().toString()) && Validator.isPhoneNumber(etPhone.getText().toString())) {
                    String url = "https://203.0.113.10/api/index.php/Shop/Reg/login/phone/" + etPhone.getText().toString() + "/password/" + (LoadingHelper.encrypt(etPassword.getText().toString())).toLowerCase();
                    AppUtils.get(url, new LoginCallback(this));
                } else {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
            }
        } else if (v == ivBack) {
            // The back arrow opens MainActivity on index 0 and closes this screen.
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("index", 0);
            startActivity(intent);
            finish();
        }
    }

    @OnClick({R.id.show_password, R.id.login_with_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.show_password:
                // With an empty field the toggle does nothing: neither the icon nor
                // passwordVisible changes.
                if (!TextUtils.isEmpty(etPassword.getText().toString())) {
                    if (passwordVisible) {
                        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        showPassword.setBackgroundResource(R.drawable.login_in_password_close);
                    } else {
                        etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        showPassword.setBackgroundResource(R.drawable.login_in_password_open);
                    }
                    passwordVisible = !passwordVisible;
                }
                break;
            case R.id.login_with_wx:
                // Without the WeChat client installed, only a toast is shown.
                if (LoadingHelper.isWechatInstalled(this)) {
                    Platform platform = ShareSDK.getPlatform(this, Wechat.NAME);
                    if (platform != null) {
                        platform.SSOSetting(false);
                        platform.setPlatformActionListener(this);
                        platform.authorize();
                        // WxLoginFailedActivity is started right after authorize is requested, not
                        // from the result callbacks.
                        startActivity(new Intent(this, WxLoginFailedActivity.class));
                    }
                } else {
                    Toast.makeText(this, "请安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
        // Takes the openid that ShareSDK stored for the platform and sends it to the server.
        // finish only schedules this screen to close, so the request below still runs with this
        // activity as its callback context.
        String openId = platform.getDb().getUserId();
        finish();
        String url = "https://203.0.113.10/api/index.php/Reg/wx_login/wx_openid/" + openId;
        AppUtils.get(url, new LoginResponseCallback(this));
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        broadcastResult(0);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        broadcastResult(0);
    }

    /**
     * Sends the same action as saveUserAndRefresh, but with a connect_result int extra added.
     */
    final void broadcastResult(int result) {
        Intent intent = new Intent("refresh_shopping_cart");
        intent.putExtra("connect_result", result);
        sendBroadcast(intent);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; MainActivity is still started on
        // index 0, so the back key ends where the back arrow does.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("index", 0);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the password every time the screen comes to the front, e.g. on return from the
        // register screen.
        etPassword.setText(null);
    }
}
