package com.ixmevan.meirenyu.user;

import com.ixmevan.meirenyu.common.StoragePaths;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Paths;

/**
 * A device's external storage stays where it is, but Robolectric gives each test its own; the app
 * (StoragePaths) and FileProvider keep the first one they see. Each test puts it back there.
 */
final class DeviceStorage {

    private DeviceStorage() {
    }

    static void keepTheAppsExternalStorage() {
        String root = StoragePaths.cacheDir.substring(0, StoragePaths.cacheDir.indexOf("/Android/data/"));
        new File(StoragePaths.cacheDir).mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(root));
    }
}
