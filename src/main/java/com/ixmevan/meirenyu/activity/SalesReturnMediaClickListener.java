/*
 * Opens a tapped item of the selected media grid through the picture library, choosing which call
 * to make from the item's type string.
 */
package com.ixmevan.meirenyu.activity;

import android.text.TextUtils;

import com.ixmevan.meirenyu.photo.GridImageAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.u;

final class SalesReturnMediaClickListener implements GridImageAdapter.OnItemClickListener {
    private SalesReturnActivity activity;

    SalesReturnMediaClickListener(SalesReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        // Nothing happens while the selection is empty; position must index into selectedMedia.
        if (activity.selectedMedia.size() > 0) {
            LocalMedia media = activity.selectedMedia.get(position);
            String pictureType = media.a();

            // Type 1 is the default and also covers an empty type string: "video/mp4" gives 2,
            // "audio/mpeg" gives 3, and anything else stays 1.
            int mediaType = 1;
            if (!TextUtils.isEmpty(pictureType)) {
                if (pictureType.startsWith("video")) {
                    mediaType = 2;
                } else if (pictureType.startsWith("audio")) {
                    mediaType = 3;
                }
            }

            switch (mediaType) {
                case 1:
                    // Type 1 passes the position and the whole list, while types 2 and 3 pass only
                    // the item's b() value.
                    u.a(activity).a(position, activity.selectedMedia);
                    break;
                case 2:
                    u.a(activity).a(media.b());
                    break;
                case 3:
                    u.a(activity).b(media.b());
                    break;
                default:
            }
        }
    }
}
