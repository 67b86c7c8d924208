/*
 * Fixed file paths on external storage, each computed once when the class first loads, from
 * Environment.getExternalStorageDirectory(); the cache path sits under the app's Android/data
 * folder.
 */
package com.ixmevan.meirenyu.common;

import android.os.Environment;

public final class StoragePaths {

    public static final String cacheDir = Environment.getExternalStorageDirectory() + "/Android/data/com.ixmevan.meirenyu/cache";

    public static final String iconPath;

    public static final String shareImage;

    static{
        shareImage = new StringBuilder().append(Environment.getExternalStorageDirectory()).append("/pic1.jpg").toString();

        iconPath = Environment.getExternalStorageDirectory() + "/icon.jpg";
    }

}
