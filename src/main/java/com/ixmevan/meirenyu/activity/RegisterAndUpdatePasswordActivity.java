/*
 * Drives one screen used for both account registration and password change. initData picks the
 * mode from an int intent extra and labels the title and submit button. onClick then reads that
 * button label back to choose the mode for each request. Requesting a code validates the phone,
 * allows one send per minute, starts a countdown on the shared Handler and issues a GET.
 * Submitting validates the code and password and sends a second GET built from the phone, code and
 * password. onDestroy removes any pending countdown callback from the handler.
 */
package com.ixmevan.meirenyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.base.BaseActivity;
import com.ixmevan.meirenyu.common.LoadingHelper;
import com.ixmevan.meirenyu.common.Validator;
import com.ixmevan.meirenyu.net.AppUtils;

public class RegisterAndUpdatePasswordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Package-private, unlike the other views, so code elsewhere in this package can reach it.
     */
    TextView getCodeButton;
    private TextView                     nextButton;
    private TextView                     serverClauseView;
    private TextView                     titleView;
    private ImageView                    backButton;
    private EditText                     phoneInput;
    private EditText                     passwordInput;
    private EditText                     codeInput;
    /**
     * Intent extra key read in initData. The value 1 selects register mode; any other value,
     * including the default -1 when the extra is absent, selects password change.
     */
    private String                       modeExtraKey           = "register_or_update_password";
    /**
     * 日志tag
     */
    private String                       logTag                 = this.getClass().getSimpleName();
    /**
     * 获取验证码倒计时：设置为59s
     */
    int                                  countdownSeconds       = 59;
    /**
     * Handler on which countdownRunnable is posted. Its pending callbacks are removed in
     * resetCountdown and onDestroy.
     */
    Handler                              handler                = new Handler();
    /**
     * 上次请求发送验证码时间
     */
    private long                         lastSendTime           = 0;
    /**
     * 修改密码类型
     */
    private String                       repasswordType         = "repassword";
    /**
     * 注册类型
     */
    private String                       registerType           = "register";

    /**
     * 验证码倒计时任务
     */
    private Runnable countdownRunnable =new VerifyCodeCountdownTask(this);



    /**
     * Adds nothing to the base class. View lookup and mode setup live in the initView and initData
     * overrides.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onDestroy() {
        // Removing the pending countdown callback keeps the handler from running it after the
        // activity is destroyed.
        handler.removeCallbacks(countdownRunnable);
        super.onDestroy();
    }

    /**
     * Cancels any pending run of the given runnable and sets the counter back to 59, so each new
     * countdown starts from the top. The caller passes the countdownRunnable field.
     */
    void resetCountdown(Runnable countdownRunnable) {
        handler.removeCallbacks(countdownRunnable);
        countdownSeconds = 59;
    }

    /**
     * 注册与更改密码提交
     */
    private void submitRegistration(final String url) {
        // The checks run in a fixed order, and the first failure shows a toast and stops: code
        // present, code six digits, password present, password free of sequential digits. The url
        // argument is the mode string, not an address, and it is only compared with registerType
        // below.
        if (TextUtils.isEmpty(codeInput.getText().toString().trim())) {
            Toast.makeText(this, "请先获取验证码", Toast.LENGTH_SHORT).show();

        } else {
            if (!Validator.isSixDigitCode(codeInput.getText().toString().trim())) {
                Toast.makeText(this, "请输入正确的验证码", Toast.LENGTH_SHORT).show();

            } else {
                if (TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
                    Toast.makeText(this, R.string.login_notice2, Toast.LENGTH_SHORT).show();
                } else {
                    if (Validator.hasSequentialDigits(passwordInput.getText().toString().trim())) {
                        Toast.makeText(this, "密码过于简单", Toast.LENGTH_SHORT).show();

                    } else {
                        // Builds the path tail. For phone P and code 123456 this gives
                        // P/checkcode/123456/password/ followed by the lowercased
                        // LoadingHelper.encrypt result of the trimmed password. The phone is used
                        // as typed; it is checked only in requestVerifyCode.
                        final String httpUrl = phoneInput.getText().toString().trim()
                                + "/checkcode/"
                                + codeInput.getText().toString().trim()
                                + "/password/"
                                + LoadingHelper.encrypt(passwordInput.getText().toString().trim())
                                                 .toLowerCase();

                        String HttpUrl;
                        // Any mode other than registerType, including repasswordType, goes to the
                        // rereg endpoint.
                        if (url.equals(registerType)) {
                            // 注册
                            HttpUrl = "https://203.0.113.10/AppServer/index.php/Shop/Reg/reg/phone/" + httpUrl;
                        } else {
                            // 修改密码
                            HttpUrl = "https://203.0.113.10/AppServer/index.php/Shop/Reg/rereg/phone/" + httpUrl;

                        }
                        Log.e(logTag, "register: " + url);
                        // The response is handled by RegisterSubmitResponseCallback, which
                        // receives this activity and the mode string.
                        AppUtils.get(HttpUrl, new RegisterSubmitResponseCallback(this, url));
                    }
                }
            }

        }
    }

    /**
     * 点击获取验证码
     */
    private void requestVerifyCode(final String type) {
        // An empty field and a number failing Validator.isPhoneNumber both end in the same
        // avaliable_num toast.
        if (!TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
            // 验证手机号是否合规
            if (Validator.isPhoneNumber(phoneInput.getText().toString().trim())) {
                // A new request is refused within 60 000 ms of the last one. lastSendTime starts
                // at 0, so the first tap always passes. A tap 30 s after a send is refused; a tap
                // 61 s after a send goes through.
                if ((System.currentTimeMillis() - lastSendTime) < 1000 * 60) {
                    Toast.makeText(this, "请求已发送，请耐心等待", Toast.LENGTH_SHORT).show();
                } else {
                    // The countdown is restarted and lastSendTime is stamped before the network
                    // call, so the one-minute limit applies even if the request fails.
                    resetCountdown(countdownRunnable);
                    getCodeButton.setText(countdownSeconds + "秒后重新发送");
                    handler.postDelayed(countdownRunnable, 1000);
                    lastSendTime = System.currentTimeMillis();

                    String url = "https://203.0.113.10/AppServer/index.php/";
                    // Register mode uses the verify endpoint and every other type uses repassword.
                    // In both cases the trimmed phone is appended.
                    if (type.equals(registerType)) {
                        url += "Shop/Reg/verify/phone/";
                    } else {
                        url += "Shop/Reg/repassword/phone/";
                    }
                    url += phoneInput.getText().toString().trim();
                    AppUtils.get(url, new RegisterVerifyResponseCallback(this));
                }
            } else {
                Toast.makeText(this, R.string.avaliable_num, Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, R.string.avaliable_num, Toast.LENGTH_SHORT).show();
        }
    }




    @Override
    public final int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public final void initView() {

        nextButton = (TextView) findViewById(R.id.tv_next_intent);
        serverClauseView = (TextView) findViewById(R.id.server_clause);
        getCodeButton = (TextView) findViewById(R.id.tv_get_code);
        titleView = (TextView) findViewById(R.id.tv_middle);
        backButton = (ImageView) findViewById(R.id.iv_left);
        phoneInput = (EditText) findViewById(R.id.et_phone_num);
        passwordInput = (EditText) findViewById(R.id.et_in_password);
        codeInput = (EditText) findViewById(R.id.et_verification_code);
        getCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        serverClauseView.setOnClickListener(this);

    }

    @Override
    public final void initData() {
        // -1 is the fallback when the extra is missing, and it lands in the password-change
        // branch.
        int type = getIntent().getIntExtra(modeExtraKey, -1);
        if (type == 1) {
            titleView.setText(R.string.register);
            nextButton.setText(R.string.register);
        } else {
            titleView.setText(R.string.update_password);
            nextButton.setText(R.string.update_password);

        }

    }


    @Override
    public void onClick(View v) {

        if (v == getCodeButton) {
            // The mode is read back from the submit button's text, not from the intent. Only text
            // equal to the literal 注册 selects register. If the R.string.register label set in
            // initData differs from that literal, both actions run in password-change mode.
            if (nextButton.getText().toString().equals("注册")) {
                requestVerifyCode(registerType);
            } else {
                requestVerifyCode(repasswordType);
            }

        } else if (v == nextButton) {
            if (nextButton.getText().toString().equals("注册")) {
                submitRegistration(registerType);


            } else {
                submitRegistration(repasswordType);
            }
        } else if (v == backButton) {
            finish();
        } else if (v == serverClauseView) {
            Intent intent = new Intent(this, ServerCluaseActivity.class);
            startActivity(intent);
        }

    }

}
