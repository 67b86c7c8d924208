/*
 * Hosts the home fragment, prepares the shared cache directory and runs the in-app update flow. On
 * API 23 and later it first checks storage permissions. An UpdateDownloader is started in onCreate
 * and reports back through showUpdateDialog, because this activity is the UpdateResultView given
 * to it. Download progress arrives as local broadcasts on the UPDATE_APK action. The inner
 * receiver turns them into a progress notification and, at 100, into an install intent for the APK
 * in the cache directory. The receiver shares the notification builder, manager and notification
 * fields that onCreate sets up right after registering it.
 */
package com.ixmevan.meirenyu.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.UpdateResultBean;
import com.ixmevan.meirenyu.MermaidApplication;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.common.StoragePaths;
import com.ixmevan.meirenyu.home.HomeFragment;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.presenter.impl.UpdateDownloader;
import com.ixmevan.meirenyu.presenter.view.UpdateResultView;
import com.jaeger.library.StatusBarUtil;

import java.io.File;

public class MainActivity extends FragmentActivity implements UpdateResultView{
    /**
     * Runtime simple class name, used as the log tag.
     */
    private String tag=this.getClass().getSimpleName();
    /**
     * Public so onNewIntent, and code holding this activity, can drive the fragment's page and
     * indicator.
     */
    public HomeFragment homeFragment;
    private UpDateBroadcastReceiver updateReceiver;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private Notification notification;
    boolean checkedFlag;
    private UpdateDownloader presenter;

    /**
     * Points at the most recent update dialog; each showUpdateDialog call that passes the version
     * check makes a new one.
     */
    AlertDialog updateDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Puts a new HomeFragment into main_home under the tag home on every onCreate, including
        // after the activity is recreated.
        homeFragment =new HomeFragment();
        getSupportFragmentManager().beginTransaction()//
                .replace(R.id.main_home, homeFragment, "home")//
                .commit();

        // The directory is created only when the permissions are already held or not needed; the
        // branch that requests permission does not create it here.
        File getCacheDir=new File(StoragePaths.cacheDir);
        if (Build.VERSION.SDK_INT>=23){//6.0 时申请读取权限
            Log.e(tag, "createCacheDir: " );
            int selfpermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int reader = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (selfpermission != PackageManager.PERMISSION_GRANTED||reader != PackageManager.PERMISSION_GRANTED) {
                Log.e(tag, "createCacheDir: 222" );

                // If either permission is missing, both are requested together under request code
                // 300.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, 300);
            }else{
                Log.e(tag, "createCacheDir: 111" );
                if (!getCacheDir.exists()){
                    Log.e(tag, "createCacheDir: 333" );
                    getCacheDir.mkdirs();
                }
            }
        } else {

            // Below API 23 storage permissions are granted at install time, so the directory can
            // be made directly.
            if (!getCacheDir.exists()){
                getCacheDir.mkdirs();
            }
        }



        //版本更新
        presenter = new UpdateDownloader(this);
        presenter.checkUpdate();
        updateReceiver = new UpDateBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter("UPDATE_APK");
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app's
        // process reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, intentFilter);

        //创建notification的消息
        notificationManager = (NotificationManager) MermaidApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses the application context. The same builder is reused for every progress update, so
        // the icon and title stay set between updates.
        notificationBuilder = new android.support.v7.app.NotificationCompat.Builder(MermaidApplication.getInstance())
                .setSmallIcon(R.drawable.logo)
                .setContentInfo("下载中...")
                .setContentTitle("正在下载");
        notification = notificationBuilder.build();

        //沉浸式状态栏
        StatusBarUtil.setColor(this, getResources().getColor(R.color.pink),0);

    }
    //下载APK
    public class UpDateBroadcastReceiver extends BroadcastReceiver {

        /**
         * Outer activity captured at construction and used as the context for the error toast.
         */
        private MainActivity mainActivity;

        public UpDateBroadcastReceiver() {
            mainActivity = MainActivity.this;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Senders must include a state extra, because switching on a null String throws
            // NullPointerException.
            String state = intent.getStringExtra("state");
            switch (state) {
                case "ACTION_UPDATE_PROGRESS":
                    // Progress uses a 0 to 100 scale and a missing extra reads as 0. Notification
                    // id 0 is reused, so each update replaces the previous one.
                    notificationBuilder.setProgress(100, intent.getIntExtra("progress", 0), false);
                    notification = notificationBuilder.build();
                    notificationManager.notify(0, notification);
                    // Only exactly 100 starts installation; for example, 99 only moves the bar.
                    if (intent.getIntExtra("progress", 0) == 100) {
                        Intent installIntent = new Intent();
                        installIntent.setAction("android.intent.action.VIEW");
                        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        //兼容7.0
                        if (Build.VERSION.SDK_INT >= 24) {
                            // From API 24 a file Uri passed to another app raises
                            // FileUriExposedException. The APK is therefore shared through the
                            // FileProvider whose authority is the package name plus
                            // .openfileprovider.
                            Uri apkUri = FileProvider.getUriForFile(MainActivity.this, MainActivity.this.getPackageName() + ".openfileprovider", new File(StoragePaths.cacheDir,"missgo.apk"));
                            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                            //添加这一句表示对目标应用临时授权该Uri所代表的文件
                            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            // Older versions accept a plain file Uri for the same missgo.apk path.
                            installIntent.setDataAndType(Uri.fromFile(new File(StoragePaths.cacheDir,"missgo.apk")), "application/vnd.android.package-archive");
                        }

                        startActivity(installIntent);

                        //改变notification的状态
                        notificationBuilder.setContentInfo("下载完成");
                        notification = notificationBuilder.build();
                        notificationManager.notify(0, notification);

                        // Once unregistered, later progress or error broadcasts are no longer
                        // handled.
                        if (updateReceiver != null) {
                            LocalBroadcastManager.getInstance(MainActivity.this).unregisterReceiver(updateReceiver);
                        }
                    }
                    break;
                // On error only a toast is shown; the notification keeps its last state.
                case "ACTION_UPDATE_ERROR":
                    AppUtils.showToast(mainActivity, "更新下载失败");
                    break;
            }
        }

    }

    @Override
    public final void showUpdateDialog(UpdateResultBean result) {
        // A result without data is ignored and no dialog appears.
        if (result.getDatas() != null) {

            // Shown only when the installed version code is strictly lower. For example, installed
            // 12 against newest 13 shows the dialog; 13 against 13 does not.
            if (AppUtils.getVersionCode(this) < result.getDatas().getNewest().getAppcode()) {
                RelativeLayout updataView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_updata_dialog, null);
                updateDialog = new AlertDialog.Builder(this).create();
                // show() comes before replacing the window content, because the dialog installs
                // its own layout when first shown and would overwrite a view set earlier.
                updateDialog.show();
                updateDialog.setCanceledOnTouchOutside(false);
                updateDialog.getWindow().setContentView(updataView);
                updateDialog.getWindow().setGravity(Gravity.CENTER);
                //设置获取内容后的控件
                TextView tvContent = (TextView) updataView.findViewById(R.id.tv_updata_content);
                TextView update_yes = (TextView) updataView.findViewById(R.id.tv_updata_yes);
                TextView update_no = (TextView) updataView.findViewById(R.id.tv_updata_no);
                tvContent.setText(result.getDatas().getNewest().getDescription());
                // The whole result rides on the yes button as its tag; both buttons share one
                // listener.
                update_yes.setTag(result);
                update_yes.setOnClickListener(clickListener);
                update_no.setOnClickListener(clickListener);
            }
        }
    }

    /**
     * Created when the activity object is constructed, before onCreate, with this activity passed
     * in.
     */
    private View.OnClickListener clickListener = new MainUpdateClick(this);



    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.exit(0);
        if (updateReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // An intent without an index extra leaves the page alone. A value such as 2 moves both the
        // pager and its indicator to page 2.
        int position = intent.getIntExtra("index", -1);
        if (position != -1) {
            homeFragment.setCurrentPage(position);
            homeFragment.indicator.setIndicator(position);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppUtils.showToast(this, "再点一次退出应用");
            // The back key is consumed by returning true, so the activity is not finished here;
            // message 1 is handed to the exit handler instead.
            handler.obtainMessage(1).sendToTarget();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Built when the activity is constructed and given this activity.
     */
    Handler handler = new MainExitHandler(this);


}
