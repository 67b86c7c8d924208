/*
 * Forwards each click to the adapter's addPictureListener, which must be non-null when the click
 * happens.
 */
package com.ixmevan.meirenyu.photo;

import android.view.View;

final class PhotoAddClickListener implements View.OnClickListener {
    private GridImageAdapter adapter;

    PhotoAddClickListener(GridImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        adapter.addPictureListener.onAddPhoto();
    }
}
