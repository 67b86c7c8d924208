/*
 * Settings screen that shows the app's cache size, clears cached data, opens the feedback and
 * about screens, confirms logout and offers a bottom share sheet for WeChat. onCreate binds the
 * views and registers this activity as click listener for five of them. It also starts an
 * asynchronous size query, whose observer writes the result into cacheSize on the UI thread.
 * Listener classes are given this activity to reach the static shareApp and setReturnToMain
 * helpers. Once returnToMain is set, onDestroy opens MainActivity as the screen closes.
 */
package com.ixmevan.meirenyu.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.onekeyshare.OnekeyShare;
import com.ixmevan.meirenyu.common.DialogUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.common.StoragePaths;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SettingActivity extends FragmentActivity implements View.OnClickListener {
    private PackageManager packageManager;
    /**
     * Filled by CacheSizeObserver on the callback thread and read inside the Runnable it posts;
     * only cacheBytes drives the displayed size.
     */
    private long dataBytes;
    private long cacheBytes;
    /**
     * Receives the delayed message sent after cache clearing and is built with this activity.
     */
    private Handler cacheHandler = new SettingCacheHandler(this);

    // platform 1 shares to WeChat friends, anything else to WeChat Moments
    static void shareApp(SettingActivity activity, int platform) {
        OnekeyShare share = new OnekeyShare();
        if (platform == 1) {
            share.setPlatform(Wechat.NAME);
        } else {
            share.setPlatform(WechatMoments.NAME);
        }
        share.disableSSOWhenAuthorize();
        share.setTitle("missgo商城");
        share.setTitleUrl("http://www.shop.example/yx/yoursex_v1.9.6.apk");
        share.setText("missgo商城,女性站式保健商城,为女性打造一站式线上保健商城");
        share.setImagePath(StoragePaths.shareImage);
        share.setUrl("http://android.myapp.com/myapp/detail.htm?apkName=com.ixmevan.meirenyu");
        share.show(activity);
    }

    /**
     * Starts the package size lookup for packageName; the result arrives later in
     * CacheSizeObserver, not as a return value. A null name does nothing, leaving cacheSize with
     * its layout text. A reflection failure is printed and rethrown so that the catch in onCreate
     * logs it.
     */
    private void queryPackageSize(String packageName) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (packageName != null) {
            packageManager = getPackageManager();
            try {
                // getPackageSizeInfo is a hidden API, so it is reached through reflection
                Method method = packageManager.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
                method.invoke(packageManager, packageName, new CacheSizeObserver());
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * Sets returnToMain so that onDestroy launches MainActivity with index 0, and returns true to
     * its caller.
     */
    static boolean setReturnToMain(SettingActivity activity, boolean value) {
        activity.returnToMain = true;
        return true;
    }

    /**
     * Receives the asynchronous result of getPackageSizeInfo; as an inner class it writes the
     * outer activity's byte fields and its cacheSize view.
     */
    final class CacheSizeObserver extends IPackageStatsObserver.Stub {
        @Override
        public final void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {
            cacheBytes = pStats.cacheSize;
            dataBytes = pStats.dataSize;
            long codeSize = pStats.codeSize;
            // The system calls this on a binder thread; the size is shown on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Sizes under 1024 KB show in kilobytes and others in megabytes: 524288 bytes
                    // gives 512.00kb, while 2097152 bytes is 2048 KB and so shows 2.00Mb.
                    if (Float.valueOf(cacheBytes) / 1024 < 1024) { // Display kb
                        cacheSize.setText(String.format("%.2f", Float.valueOf(cacheBytes) / 1024) + "kb");
                    } else { // Display Mb
                        cacheSize.setText(String.format("%.2f", Float.valueOf(cacheBytes) / 1024 / 1024) + "Mb");
                    }
                }
            });
        }
    }


    @BindView(R.id.cache_size)
    TextView cacheSize;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.rl_clean_cache)
    RelativeLayout rlCleanCache;
    /**
     * Kept in fields so the listener classes created in onClick, which receive this activity, can
     * reach the open dialog.
     */
    Dialog exitDialog;
    Dialog shareDialog;
    private ImageView backButton;
    private TextView exitButton;
    private RelativeLayout feedbackLayout;
    private RelativeLayout aboutLayout;
    private RelativeLayout shareLayout;
    /**
     * Set through setReturnToMain and checked in onDestroy.
     */
    boolean returnToMain;
    /**
     * Used as the log tag when the size query fails.
     */
    private String className = getClass().getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binds cacheSize, tvMiddle and rlCleanCache, plus the clean-cache click; it must come
        // before tvMiddle.setText, which would otherwise hit a null field.
        ButterKnife.bind(this);

        exitButton = findViewById(R.id.tv_exit);
        backButton = findViewById(R.id.iv_left);
        feedbackLayout = findViewById(R.id.rl_feedback);
        aboutLayout = findViewById(R.id.rl_about);
        shareLayout = findViewById(R.id.rl_share_app);
        tvMiddle.setText("设置");

        exitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);

        // Size query failures are only logged, so the screen still opens and shows the layout's
        // cache text.
        try {
            queryPackageSize(getPackageName());
        } catch (Exception e) {
            Log.i(className, e.toString());
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; MainActivity receives the extra "index" set to 0.
        if (returnToMain) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("index", 0);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_exit:
                // What a confirmation does is decided in SettingDialogClickListener, which
                // receives this activity.
                exitDialog = DialogUtils.createConfirmDialog(this, new SettingDialogClickListener(this), "您好!是否确定退出登录");
                exitDialog.show();
                break;
            case R.id.rl_feedback:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.rl_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.rl_share_app:
                // A fresh share sheet is built on each tap of the share row, and its two rows and
                // cancel button get listener objects holding this activity.
                shareDialog = new Dialog(this, R.style.BoDialog);
                View inflate = View.inflate(this, R.layout.dialog_share_bottom, null);
                LinearLayout llWechat = inflate.findViewById(R.id.ll_wechat);
                LinearLayout llWechatPeople = inflate.findViewById(R.id.ll_wechat_people);
                TextView btnCancle = inflate.findViewById(R.id.tv_share_cancle);
                llWechat.setOnClickListener(new SettingPickOneClickListener(this));
                llWechatPeople.setOnClickListener(new SettingPickTwoClickListener(this));
                btnCancle.setOnClickListener(new SettingDismissClickListener(this));
                shareDialog.setContentView(inflate);
                Window dialogWindow = shareDialog.getWindow();
                WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
                // x is 0 and y is set to the display height to place the sheet at the bottom, from
                // where it appears with dialogWindowAnim.
                attributes.x = 0;
                attributes.y = getWindowManager().getDefaultDisplay().getHeight();
                dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
                dialogWindow.setAttributes(attributes);
                // Width and height are changed after setAttributes, so they take effect through
                // the onWindowAttributesChanged call below.
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                shareDialog.onWindowAttributesChanged(attributes);
                shareDialog.show();
                break;
        }
    }

    @OnClick(R.id.rl_clean_cache)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_clean_cache:
                // Shows a loading indicator while the clears run on the main thread; cacheHandler
                // gets message 0 three seconds later.
                LoadingHelper.showLoading(this);
                String[] cacheDirs = new String[]{
                        StoragePaths.cacheDir
                };
                // Each storage helper takes this activity as its context, except the memory and
                // disk cache clears.
                DialogUtils.clearInternalCache(this);
                DialogUtils.clearExternalCache(this);
                DialogUtils.clearDatabases(this);
                DialogUtils.clearSharedPreferences(this);
                DialogUtils.clearMemoryCache();
                DialogUtils.clearDiskCache();
                DialogUtils.clearFiles(this);
                SpCache.clearAll();
                // Deletes each path in cacheDirs; with its single entry the loop body runs once.
                for (int i = 0; i <= 0; i++) {
                    DialogUtils.deleteDirectory(cacheDirs[i]);
                }
                // The 3000 ms delay keeps the loading view up; what follows is handled in
                // SettingCacheHandler.
                cacheHandler.sendEmptyMessageDelayed(0, 3000);
                break;
        }
    }
}
