/*
 * Drives the About screen: it shows the app icon and version name and opens the terms screen on
 * request. The check-update button asks UpdateDownloader to check, then prepares a download
 * notification and a local broadcast receiver. The result arrives in showUpdateDialog, which opens
 * a dialog only when the newest version code is higher than the installed one. The receiver turns
 * "UPDATE_APK" broadcasts into notification progress, opens the installer at 100 percent and
 * unregisters itself. onDestroy unregisters it if the download never finished.
 */
package com.ixmevan.meirenyu.activity;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmevan.meirenyu.Entity.UpdateResultBean;
import com.ixmevan.meirenyu.MermaidApplication;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.common.LoadingHelper;
import com.ixmevan.meirenyu.common.StoragePaths;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.presenter.impl.UpdateDownloader;
import com.ixmevan.meirenyu.presenter.view.UpdateResultView;

import java.io.File;

/**
 * 关于我们
 */

public class AboutActivity extends FragmentActivity implements View.OnClickListener, UpdateResultView {

    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.iv_about_imageView)
    ImageView ivAboutImageView;
    @BindView(R.id.server_clause)
    TextView serverClause;
    @BindView(R.id.version_name)
    TextView versionName;
    @BindView(R.id.check_update)
    TextView checkUpdate;
    AlertDialog updateDialog;
    private ImageView ivLeft;
    private UpdateDownloader updateDownloader;
    /**
     * The three notification fields are set only in onViewClicked and read only by the receiver
     * registered in that same method, so they exist before any broadcast is handled.
     */
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private Notification notification;
    /**
     * At most one receiver is registered at a time; it is set back to null once a download
     * completes.
     */
    private UpDateBroadcastReceiver updateReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);

        ivLeft = (ImageView) findViewById(R.id.iv_left);
        tvMiddle.setText("关于我们");
        ivAboutImageView.setImageDrawable(LoadingHelper.getAppIcon(getPackageName(), this));
        versionName.setText(AppUtils.getVersionName(this));
        // This activity is handed over as the UpdateResultView whose showUpdateDialog receives the
        // check result.
        updateDownloader = new UpdateDownloader(this);

        ivLeft.setOnClickListener(this);
        serverClause.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is still registered if the download never finished; unregistering stops the
        // local broadcast manager from holding this destroyed activity.
        if (updateReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.server_clause:
                Intent intent = new Intent(AboutActivity.this, ServerCluaseActivity.class);
                startActivity(intent);
                break;

        }
    }

    @OnClick(R.id.check_update)
    public void onViewClicked() {
        updateDownloader.checkUpdate();
        // Dropping the earlier receiver stops repeated clicks from stacking receivers that would
        // each update the notification.
        if (updateReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        }
        updateReceiver = new UpDateBroadcastReceiver();
        notificationManager = (NotificationManager) MermaidApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new android.support.v7.app.NotificationCompat.Builder(MermaidApplication.getInstance()).setSmallIcon(R.drawable.logo).setContentInfo("下载中...")
                .setContentTitle("正在下载");
        notification = notificationBuilder.build();
        // Only local broadcasts with action "UPDATE_APK" reach the receiver; their "state" extra
        // picks the branch.
        IntentFilter intentFilter = new IntentFilter("UPDATE_APK");
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, intentFilter);
    }

    @Override
    public final void showUpdateDialog(UpdateResultBean updateResultBean) {
        // The dialog opens only for a strictly higher code: installed 12 against newest 13 opens
        // it, and 13 against 13 does nothing.
        int localAPPVersion = AppUtils.getVersionCode(this);
        int recentAPPVersion = updateResultBean.getDatas().getNewest().getAppcode();
        if (localAPPVersion < recentAPPVersion) {
            RelativeLayout view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_updata_dialog, null);
            updateDialog = new AlertDialog.Builder(this).create();
            updateDialog.show();
            updateDialog.setCanceledOnTouchOutside(false);
            // The content is set after show(), so the inflated layout replaces the dialog's
            // built-in alert content.
            updateDialog.getWindow().setContentView(view);
            updateDialog.getWindow().setGravity(Gravity.CENTER);
            TextView content = (TextView) view.findViewById(R.id.tv_updata_content);
            TextView yes = (TextView) view.findViewById(R.id.tv_updata_yes);
            TextView no = (TextView) view.findViewById(R.id.tv_updata_no);
            content.setText(updateResultBean.getDatas().getNewest().getDescription());
            // The yes button carries the whole result as its tag, so the shared listener can read
            // the newest record when it handles the click.
            yes.setTag(updateResultBean);
            yes.setOnClickListener(clickListener);
            no.setOnClickListener(clickListener);

        }

    }

    /**
     * One listener serves both buttons; it is built during field initialisation, before onCreate
     * runs.
     */
    private View.OnClickListener clickListener = new AboutUpdateClickListener(this);

    /**
     * 更新广播
     */
    public class UpDateBroadcastReceiver extends BroadcastReceiver {

        private AboutActivity activity;

        public UpDateBroadcastReceiver() {
            this.activity = AboutActivity.this;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A switch on a null String throws NullPointerException, so every broadcast must carry
            // a "state" extra.
            String action = intent.getStringExtra("state");

            switch (action) {

                case "ACTION_UPDATE_PROGRESS":
                    // Progress is a percentage out of 100 and defaults to 0 when the extra is
                    // missing; notification id 0 is reused, so each update replaces the same
                    // entry.
                    notificationBuilder.setProgress(100, intent.getIntExtra("progress", 0), false);
                    notification = notificationBuilder.build();
                    notificationManager.notify(0, notification);
                    // Only exactly 100 triggers the install: a broadcast carrying 99 just moves
                    // the bar.
                    if (intent.getIntExtra("progress", 0) == 100) {
                        Intent intent1 = new Intent();
                        intent1.setAction(Intent.ACTION_VIEW);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Build.VERSION.SDK_INT >= 24) {
                            Uri authority = FileProvider.getUriForFile(
                                    activity, activity.getPackageName() + ".openfileprovider", new File(StoragePaths.cacheDir, "missgo.apk"));
                            intent1.setDataAndType(authority, "application/vnd.android.package-archive");
                            intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            intent1.setDataAndType(Uri.fromFile(new File(StoragePaths.cacheDir, "missgo.apk")),
                                    "application/vnd.android.package-archive");
                        }
                        activity.startActivity(intent1);

                        notificationBuilder.setContentInfo("下载完成");
                        notification = notificationBuilder.build();
                        notificationManager.notify(0, notification);
                        // Unregistering here means later broadcasts are ignored and onDestroy has
                        // nothing left to release.
                        if (updateReceiver != null) {
                            LocalBroadcastManager.getInstance(activity).unregisterReceiver(updateReceiver);
                            updateReceiver = null;
                        }
                    }

                    break;
                case "ACTION_UPDATE_ERROR":
                    // On error only a toast is shown; the receiver stays registered and the
                    // notification keeps its last progress.
                    AppUtils.showToast(activity, "更新下载失败");
                    break;
            }
        }
    }
}
