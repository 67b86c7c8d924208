/*
 * When the grid's add-photo slot is used, builds a request on the picture library object from
 * u.a(activity), passing the activity's theme id, maximum count and current selection.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.photo.GridImageAdapter;
import com.luck.picture.lib.t;
import com.luck.picture.lib.u;

final class SalesReturnPictureSelectListener implements GridImageAdapter.OnAddPhotoListener {

    private SalesReturnActivity activity;

    SalesReturnPictureSelectListener(SalesReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAddPhoto() {
        u selector = u.a(activity);
        // The remaining settings are fixed literals, so only pictureThemeId, maxSelectNum and
        // selectedMedia vary between calls.
        new t(selector, 1)
                .a(activity.pictureThemeId)
                .c(activity.maxSelectNum)
                .d(1)
                .e(4)
                .b(2)
                .e(true)
                .g(3)
                .c(true)
                .b(true)
                .f(2)
                .a(160, 160)
                .a(false)
                .d(false)
                .a(activity.selectedMedia)
                .h(188);
    }
}
