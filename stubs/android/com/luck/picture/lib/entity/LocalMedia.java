/*
 * Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves, written from the
 * app's calls: one picked file. Serializable, as the app reads the picked list from its result
 * intent with getSerializableExtra("extra_result_media").
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String path;
    private final String pictureType;

    /**
     * @param path        the file's path on the device
     * @param pictureType its MIME type, e.g. "image/jpeg", "video/mp4", "audio/mpeg"
     */
    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    /** The MIME type. */
    public String a() {
        return pictureType;
    }

    /** The file's path. */
    public String b() {
        return path;
    }
}
