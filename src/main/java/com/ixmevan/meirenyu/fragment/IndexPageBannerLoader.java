/*
 * Banner image loader for the index page. For each pager item, Glide loads the item's image URL
 * into the item's child ImageView. It uses the fragment's activity as context and the app's shared
 * image options.
 */
package com.ixmevan.meirenyu.fragment;

import android.view.View;
import android.widget.ImageView;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;
import com.jalredor.viewpager.bean.PagerItem;
import com.jalredor.viewpager.loader.ViewLoader;

final class IndexPageBannerLoader extends ViewLoader {
    private IndexPageFragment fragment;

    IndexPageBannerLoader(IndexPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void displayImage(View view, Object adViewBean) {
        // The item is cast to PagerItem, so the banner must be given PagerItem objects.
        Glide.with(fragment.getActivity())
                .load((((PagerItem) adViewBean).imageUrl).toString())
                .apply(AppUtils.getImageOptions())
                .into((ImageView) view.findViewById(R.id.id_item_view_child));
    }
}
