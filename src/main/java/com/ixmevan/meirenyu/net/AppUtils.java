package com.ixmevan.meirenyu.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ixmevan.meirenyu.Entity.ResponseMessage;
import com.ixmevan.meirenyu.common.StoragePaths;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.presenter.callback.DownloadCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * The app's shared helpers: HTTP requests, toasts, starting screens, version info.
 */
public final class AppUtils {

    /** The system property that points the app at its server, e.g. http://127.0.0.1:8080. */
    public static final String SERVER_PROPERTY = "meirenyu.server";

    private static final Pattern SERVER_ADDRESS = Pattern.compile("^http://203\\.0\\.113\\.\\d+");
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AppUtils() {
    }

    /**
     * The address a request really goes to: the server setting, when set, takes the place of the
     * literal server's scheme and host.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (url == null || server == null || server.isEmpty()) {
            return url;
        }
        return SERVER_ADDRESS.matcher(url).replaceFirst(server);
    }

    public static void get(String url, HttpCallback callback) {
        request(url, null, callback);
    }

    /**
     * POSTs the JSON body to the url.
     */
    public static void post(String url, String json, HttpCallback callback) {
        request(url, json, callback);
    }

    private static void request(final String url, final String json, final HttpCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String body = null;
                try {
                    HttpURLConnection connection = open(url);
                    if (json != null) {
                        connection.setRequestMethod("POST");
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        OutputStream out = connection.getOutputStream();
                        out.write(json.getBytes("UTF-8"));
                        out.close();
                    }
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        copy(connection.getInputStream(), bytes, 0, null);
                        body = bytes.toString("UTF-8");
                    }
                    connection.disconnect();
                } catch (IOException e) {
                    body = null;
                }
                final String response = body;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (response == null) {
                            callback.onError();
                        } else {
                            callback.onSuccess(response);
                        }
                    }
                });
            }
        });
    }

    /**
     * Downloads the new app version into the cache folder as missgo.apk, telling the callback its
     * progress (on the download's own thread).
     */
    public static void downloadFile(String url, DownloadCallback callback) {
        try {
            HttpURLConnection connection = open(url);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                callback.onError(ResponseMessage.obtainNetError());
                return;
            }
            File directory = new File(StoragePaths.cacheDir);
            directory.mkdirs();
            OutputStream out = new FileOutputStream(new File(directory, "missgo.apk"));
            copy(connection.getInputStream(), out, connection.getContentLength(), callback);
            out.close();
            connection.disconnect();
            callback.onComplete();
        } catch (IOException e) {
            callback.onError(ResponseMessage.obtainNetError());
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl(url)).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        return connection;
    }

    private static void copy(InputStream in, OutputStream out, int length, DownloadCallback callback) throws IOException {
        byte[] buffer = new byte[8192];
        long done = 0;
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            done += read;
            if (callback != null && length > 0) {
                callback.onProgress((float) done / length);
            }
        }
        in.close();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, false);
    }

    /**
     * Opens the screen cls; with finish set, the calling activity closes.
     */
    public static void startActivity(Context context, Class<?> cls, boolean finish) {
        context.startActivity(new Intent(context, cls));
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
