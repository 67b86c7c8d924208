package com.ixmevan.meirenyu.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixmevan.meirenyu.MermaidApplication;
import com.ixmevan.meirenyu.R;

import java.io.File;

/**
 * 对话框工具类，以及设置页清除缓存用到的文件操作
 */
public final class DialogUtils {

    /** The confirm dialog opened by showConfirmDialog; dismissDialog closes it. */
    private static Dialog confirmDialog;

    private DialogUtils() {
    }

    /**
     * Tip dialog with one button (btn_sure). The first text is the title, the second the message;
     * a null or empty text is left out. The listener gets the btn_sure clicks. The dialog is not
     * shown: the caller shows it.
     */
    public static Dialog createTipDialog(Context context, View.OnClickListener listener, String title, String message) {
        Dialog dialog = createDialog(context, R.layout.dialog_common);
        setText((TextView) dialog.findViewById(R.id.tv_dialog_title), title);
        setText((TextView) dialog.findViewById(R.id.tv_dialog_message), message);
        dialog.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        dialog.findViewById(R.id.btn_sure).setOnClickListener(listener);
        return dialog;
    }

    /**
     * Confirm dialog with a message and two buttons, btn_cancel and btn_sure. The listener gets the
     * clicks of both buttons. The dialog is not shown: the caller shows it.
     */
    public static Dialog createConfirmDialog(Context context, View.OnClickListener listener, String message) {
        Dialog dialog = createDialog(context, R.layout.dialog_common);
        dialog.findViewById(R.id.tv_dialog_title).setVisibility(View.GONE);
        setText((TextView) dialog.findViewById(R.id.tv_dialog_message), message);
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(listener);
        dialog.findViewById(R.id.btn_sure).setOnClickListener(listener);
        return dialog;
    }

    /**
     * Shows a confirm dialog with the message (layout_updata_dialog). tv_updata_no closes it; the
     * caller sets the text and the listener of tv_updata_yes. dismissDialog closes it.
     */
    public static Dialog showConfirmDialog(Context context, String message) {
        dismissDialog();
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_updata_dialog, null);
        confirmDialog = new AlertDialog.Builder(context).create();
        confirmDialog.show();
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.getWindow().setContentView(view);
        confirmDialog.getWindow().setGravity(Gravity.CENTER);
        TextView content = (TextView) view.findViewById(R.id.tv_updata_content);
        TextView no = (TextView) view.findViewById(R.id.tv_updata_no);
        content.setText(message);
        no.setText("取消");
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        return confirmDialog;
    }

    /**
     * Closes the dialog of showConfirmDialog if it is showing.
     */
    public static void dismissDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            try {
                confirmDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the activity's window is already gone
            }
        }
        confirmDialog = null;
    }

    private static Dialog createDialog(Context context, int layoutId) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutInflater.from(context).inflate(layoutId, null));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private static void setText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
        }
    }

    /**
     * 清除本应用内部缓存(/data/data/包名/cache)
     */
    public static void clearInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    /**
     * 清除外部缓存(/mnt/sdcard/android/data/包名/cache)
     */
    public static void clearExternalCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * 清除本应用所有数据库(/data/data/包名/databases)
     */
    public static void clearDatabases(Context context) {
        for (String name : context.databaseList()) {
            context.deleteDatabase(name);
        }
    }

    /**
     * 清除本应用SharedPreference(/data/data/包名/shared_prefs)
     */
    public static void clearSharedPreferences(Context context) {
        deleteContents(new File(context.getFilesDir().getParentFile(), "shared_prefs"));
    }

    /**
     * 清除/data/data/包名/files下的内容
     */
    public static void clearFiles(Context context) {
        deleteContents(context.getFilesDir());
    }

    /**
     * 清除Glide的内存缓存，须在主线程调用
     */
    public static void clearMemoryCache() {
        Glide.get(MermaidApplication.getContext()).clearMemory();
    }

    /**
     * 清除Glide的磁盘缓存，在子线程中进行
     */
    public static void clearDiskCache() {
        new Thread(new ConfigLoadTask()).start();
    }

    /**
     * 删除一个文件，不存在时什么也不做
     */
    public static void deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * 删除目录及其下所有内容
     */
    public static void deleteDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File dir = new File(path);
        deleteContents(dir);
        dir.delete();
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
