/*
 * Static helpers used across the app: one modal loading dialog kept in a static field, an MD5 hex
 * digest, package lookups through PackageManager, cursor and rounding helpers, a Glide disk-cache
 * clear, and turning a Uri into a file path. getPath sends document URIs to getDocumentPath, and
 * both of them may end in getDataColumn, which reads the _data column from a ContentResolver
 * query.
 */
package com.ixmevan.meirenyu.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.ixmevan.meirenyu.MermaidApplication;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加载框及其他通用小工具
 */
public final class LoadingHelper {

    /**
     * The one dialog shown by showLoading; it holds its context until dismissLoading sets it back
     * to null.
     */
    private static Dialog loadingDialog;

    private LoadingHelper() {
    }

    /**
     * 显示加载框(模态，点击外部不消失)，同一时间只有一个
     */
    public static void showLoading(Context context) {
        // Closing any earlier dialog first keeps at most one loading dialog open, even if a second
        // screen calls this before the first one dismisses.
        dismissLoading();
        // A finishing activity can no longer show a window, so no dialog is built and the field
        // stays null.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        loadingDialog = new Dialog(context);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(new ProgressBar(context));
        // The transparent window background leaves only the spinner visible.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * 关闭加载框(如果正在显示)
     */
    public static void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the activity's window is already gone
            }
        }
        // The field is cleared even when the dialog was not showing, so a dialog that was never
        // shown is not kept.
        loadingDialog = null;
    }

    /**
     * MD5加密，返回32位小写十六进制字符串
     */
    public static String encrypt(String text) {
        try {
            // Hashes the UTF-8 bytes, so text that looks the same but has different encodings of a
            // character gives a different digest.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // The & 0xff turns a signed byte into 0–255, so byte -1 becomes 255 and prints as
                // "ff" rather than a negative number; 16 digest bytes give 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this is wrapped as unchecked
            // rather than passed on to callers.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWechatInstalled(Context context) {
        try {
            // Only the package's presence matters: the lookup throws NameNotFoundException when
            // the package is absent.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取应用的图标，找不到该应用时返回null
     */
    public static Drawable getAppIcon(String packageName, Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 将光标移到输入框文字的末尾
     */
    public static void moveCursorToEnd(EditText editText) {
        // Selecting an empty range at length places the caret after the last character; on empty
        // text that is position 0.
        editText.setSelection(editText.getText().length());
    }

    /**
     * 四舍五入保留scale位小数，例如 roundTo(2, 29.705) = 29.71
     */
    public static float roundTo(int scale, double value) {
        // BigDecimal.valueOf goes through the double's shortest decimal string, so 29.705 is
        // rounded as exactly 29.705 and not as the binary value just below it. Example: roundTo(1,
        // 2.25) gives 2.3. The float result can only approximate the rounded decimal.
        return BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 清除Glide的磁盘缓存；会访问磁盘，须在子线程调用(见ConfigLoadTask)
     */
    public static void loadConfig() {
        // Despite the name, the only work here is clearing Glide's disk cache through the
        // application context.
        Glide.get(MermaidApplication.getContext()).clearDiskCache();
    }

    /**
     * 根据Uri获取文件的绝对路径(file、content以及4.4以上的文档Uri)，取不到时返回null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Document URIs also have the content scheme, so they are checked first; the generic _data
        // query below would not resolve their document ids.
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            return getDocumentPath(context, uri);
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Turns a document id of the form "type:rest" into a path. For example, "primary:DCIM/a.jpg"
     * from external storage becomes the external storage directory plus "/DCIM/a.jpg". Ids on a
     * non-primary volume, unknown authorities and unknown media types give null.
     */
    @TargetApi(19)
    private static String getDocumentPath(Context context, Uri uri) {
        String docId = DocumentsContract.getDocumentId(uri);
        String[] split = docId.split(":");
        String authority = uri.getAuthority();
        if ("com.android.externalstorage.documents".equals(authority)) {
            if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        } else if ("com.android.providers.downloads.documents".equals(authority)) {
            // A "raw:" download id already holds the path; substring(4) drops that prefix.
            if (docId.startsWith("raw:")) {
                return docId.substring(4);
            }
            try {
                // Any other download id is taken as a numeric row id and appended to the public
                // downloads URI. A non-numeric id makes Long.valueOf throw, which gives null.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                return getDataColumn(context, contentUri, null, null);
            } catch (NumberFormatException e) {
                return null;
            }
        } else if ("com.android.providers.media.documents".equals(authority)) {
            Uri contentUri = null;
            // A media id such as "image:42" picks the image table and is then looked up by _id =
            // 42.
            if ("image".equals(split[0])) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(split[0])) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(split[0])) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }
            if (contentUri != null && split.length > 1) {
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        }
        return null;
    }

    /**
     * Returns the _data value of the first row of the query, or null when there is no cursor, no
     * row, no such column, or no permission to read it.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (IllegalArgumentException | SecurityException e) {
            // the provider has no _data column or does not let us read it
        } finally {
            // This runs in finally, so the cursor is closed both when a value is returned and when
            // an exception is swallowed.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
