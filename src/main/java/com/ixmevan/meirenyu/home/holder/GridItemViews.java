/*
 * Holds one grid cell's image and layout views; the constructor assigns neither.
 */
package com.ixmevan.meirenyu.home.holder;

import android.widget.ImageView;
import android.widget.RelativeLayout;

class GridItemViews {

    ImageView imageView;
    RelativeLayout layout;

    GridItemViews(GridViewHolder.BrandGridAdapter brandGridAdapter) {

    }
}
