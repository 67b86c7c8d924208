/*
 * Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves, written from the
 * app's calls: its file helper.
 */
package com.luck.picture.lib.f;

import android.content.Context;

import java.io.File;

public class b {

    /** Deletes the picker's cache folder (copies it made of picked files) and what is in it. */
    public static void a(Context context) {
        delete(new File(context.getCacheDir(), "picture_selector"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
