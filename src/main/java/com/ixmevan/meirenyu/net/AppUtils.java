/*
 * Static helpers shared across the app. GET and POST both go through request, which does the
 * network work on a cached thread pool and hands the body back on the main thread through
 * mainHandler. open applies serverUrl and the timeouts for every connection, including the one in
 * downloadFile, which also uses copy but blocks its caller. The class also shows toasts, starts
 * activities, reads version and screen data, builds Glide options and formats prices and dates. It
 * keeps browse footprints in SQLite through a DatabaseHelper that is created lazily.
 */
package com.ixmevan.meirenyu.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.bumptech.glide.request.RequestOptions;
import com.ixmevan.meirenyu.Entity.ResponseMessage;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.MermaidApplication;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.common.StoragePaths;
import com.ixmevan.meirenyu.db.DatabaseHelper;
import com.ixmevan.meirenyu.db.ProductInfo;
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
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * The app's shared helpers: HTTP requests, toasts, starting screens, version info.
 */
public final class AppUtils {

    /** The system property that points the app at its server, e.g. http://127.0.0.1:8080. */
    public static final String SERVER_PROPERTY = "meirenyu.server";

    /**
     * Matches the scheme and host at the start of the server URLs written in the code; serverUrl
     * swaps out only this prefix and keeps the path.
     */
    private static final Pattern SERVER_ADDRESS = Pattern.compile("^https://203\\.0\\.113\\.\\d+");
    /**
     * Each request runs on a pooled worker thread; idle threads are reused and the pool has no
     * upper limit.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Callbacks are posted here so that they run on the main thread and can touch views.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 0 means not yet known; getScreenWidth fills it on first use.
     */
    private static int screenWidth;
    private static DatabaseHelper databaseHelper;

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
        // A null body makes request leave the default GET method and send no body.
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
                HttpURLConnection connection = null;
                try {
                    connection = open(url);
                    // Only a non-null json turns the request into a POST; setDoOutput must come
                    // before getOutputStream.
                    if (json != null) {
                        connection.setRequestMethod("POST");
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                        OutputStream out = connection.getOutputStream();
                        try {
                            // Encoded as UTF-8 to match the charset in the Content-Type header.
                            out.write(json.getBytes("UTF-8"));
                        } finally {
                            out.close();
                        }
                    }
                    // Any status other than 200, including other 2xx codes, leaves body null and
                    // is reported through onError.
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        // Passing length 0 and no callback means no progress is reported.
                        copy(connection.getInputStream(), bytes, 0, null);
                        body = bytes.toString("UTF-8");
                    }
                } catch (IOException e) {
                    // Timeouts and connection failures end the same way as a bad status: onError
                    // on the main thread.
                    body = null;
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // The value is copied to a final local so the main-thread Runnable can capture it.
                final String response = body;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null callback is allowed, which makes the request fire-and-forget.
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
        // Connects and reads on the calling thread, so callers must run it off the main thread;
        // every callback also fires on that thread.
        HttpURLConnection connection = null;
        try {
            connection = open(url);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                callback.onError(ResponseMessage.obtainNetError());
                return;
            }
            File directory = new File(StoragePaths.cacheDir);
            // The result of mkdirs is not checked; if the folder can't be made, the
            // FileOutputStream throws an IOException, which is reported as a net error.
            directory.mkdirs();
            // Any earlier file of the same name is overwritten.
            OutputStream out = new FileOutputStream(new File(directory, "missgo.apk"));
            try {
                // getContentLength is -1 when the server sends no length, and then no progress is
                // reported.
                copy(connection.getInputStream(), out, connection.getContentLength(), callback);
            } finally {
                out.close();
            }
            // Called only after the file is closed, so the APK is complete when onComplete runs.
            callback.onComplete();
        } catch (IOException e) {
            callback.onError(ResponseMessage.obtainNetError());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl(url)).openConnection();
        // 10 s to connect and 20 s for each read, not a limit on the whole request.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        return connection;
    }

    private static void copy(InputStream in, OutputStream out, int length, DownloadCallback callback) throws IOException {
        byte[] buffer = new byte[8192];
        long done = 0;
        int read;
        try {
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // For example, with length 100000, after three full 8192-byte reads done is 24576
                // and progress is 0.24576.
                if (callback != null && length > 0) {
                    callback.onProgress((float) done / length);
                }
            }
        } finally {
            // Only the input is closed here; the caller owns and closes the output.
            in.close();
        }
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
        // finish is applied only when the context is an Activity; with any other context the flag
        // has no effect.
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // If the package info can't be read, the result is 0 here and "" for the name.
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

    /**
     * Opens the screen cls with one String extra.
     */
    public static void startActivity(Context context, Class<?> cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    /**
     * Remembers the activity's screen width for getScreenWidth.
     */
    public static void initScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Overwrites any cached width, so calling it again picks up a changed display.
        screenWidth = metrics.widthPixels;
    }

    public static int getScreenWidth(Context context) {
        // Falls back to the resources' metrics when initScreenSize never ran; after the first
        // value is stored it is kept.
        if (screenWidth == 0) {
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the system has no status_bar_height dimension.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Glide options for product, banner and other pictures: a placeholder while loading or when
     * the picture can't be had.
     */
    public static RequestOptions getImageOptions() {
        return new RequestOptions().placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder);
    }

    /**
     * Glide options for a user's head picture.
     */
    public static RequestOptions getAvatarOptions() {
        return new RequestOptions().placeholder(R.drawable.avatar_placeholder).error(R.drawable.avatar_placeholder);
    }

    /**
     * A price with two decimals, e.g. 12.5 gives "12.50".
     */
    public static String formatPrice(double price) {
        // DecimalFormat rounds half-even by default (0.125 gives "0.12") and uses the default
        // locale's decimal separator.
        return new DecimalFormat("0.00").format(price);
    }

    /**
     * The number in text, or fallback when the text is no number.
     */
    public static double parseDouble(String text, double fallback) {
        try {
            // null text throws NullPointerException, which is caught with NumberFormatException
            // and gives the fallback.
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    /**
     * A validity period from two times in seconds since 1970, e.g. "2017.12.01-2017.12.31".
     */
    public static String formatDateRange(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        // The cast applies before the multiplication, so fractional seconds are dropped;
        // unreadable text gives 0, the epoch, formatted in the device's time zone.
        return format.format(new Date((long) parseDouble(start, 0) * 1000)) + "-"
                + format.format(new Date((long) parseDouble(end, 0) * 1000));
    }

    /**
     * Milliseconds since 1970 of a time written "yyyy-MM-dd HH:mm:ss"; 0 when it can't be read.
     */
    public static long toTimestamp(String time) {
        try {
            // Read in the device's time zone; text that doesn't fit the pattern, or null, gives 0.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Whether a user is logged in: SpCache holds a user with a user token.
     */
    public static boolean isLogin(Context context) {
        String json = SpCache.getUserInfo();
        // Checks for null or empty text first, so nothing is parsed when no user is stored.
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        UserInfo user = JsonUtils.fromJson(json, UserInfo.class);
        // Unparsable JSON, which gives null here, or an empty token both count as logged out.
        return user != null && !TextUtils.isEmpty(user.getUsertoken());
    }

    public static void initDb(Context context) {
        // Created once and with the application context, so the static field keeps no Activity
        // alive.
        if (databaseHelper == null) {
            databaseHelper = new DatabaseHelper(context.getApplicationContext());
        }
    }

    /**
     * Records a product the user looked at as the newest footprint, once per product.
     */
    public static void saveBrowseRecord(String productId, String title, String price, String imageUrl) {
        // Makes sure the helper exists even when initDb was never called.
        initDb(MermaidApplication.getContext());
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // Removes the product's earlier row first, so each product id has one row at most.
        db.delete("person", "uid = ?", new String[]{productId});
        ContentValues values = new ContentValues();
        values.put("uid", productId);
        values.put("title", title);
        values.put("price", price);
        values.put("url", imageUrl);
        db.insert("person", null, values);
    }

    /**
     * The footprints, oldest first.
     */
    public static ArrayList<ProductInfo> getFootprints() {
        initDb(MermaidApplication.getContext());
        ArrayList<ProductInfo> footprints = new ArrayList<>();
        // Columns are read by index below in this projection order; rows are sorted by id.
        Cursor cursor = databaseHelper.getReadableDatabase().query("person", new String[]{"uid", "title", "price", "url"},
                null, null, null, null, "id");
        while (cursor.moveToNext()) {
            ProductInfo info = new ProductInfo();
            info.setProductId(cursor.getString(0));
            info.setTitle(cursor.getString(1));
            info.setPrice(cursor.getString(2));
            info.setImgUrl(cursor.getString(3));
            footprints.add(info);
        }
        cursor.close();
        return footprints;
    }
}
