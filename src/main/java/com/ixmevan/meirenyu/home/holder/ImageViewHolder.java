/*
 * Displays one banner image in a RecyclerView row: bindData sizes the view from the screen width
 * and loads the banner's image URL with Glide.
 */
package com.ixmevan.meirenyu.home.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixmevan.meirenyu.Entity.NavigationEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    private ImageView imageView;
    private Context context;

    public ImageViewHolder(View itemView,  Context context) {
        super(itemView);
        this.imageView=(ImageView) itemView.findViewById(R.id.iv_item);

        this.context=context;
    }


    /**
     * @param bannerBean which contains the information about this holder
     */
    public final void bindData(NavigationEntity.DatasBean.BannerBean bannerBean) {
        int screenWidth = AppUtils.getScreenWidth(context);
        // Height is six sevenths of half the screen width: a 1080 px screen gives 540 × 6/7 ≈
        // 462.9, truncated to 462 px. The width matches the parent.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) ((screenWidth / 2) * (6 / 7.0f))));
        // A null banner still gets sized but loads nothing, so a recycled view keeps its previous
        // image.
        if (bannerBean != null) {
            Glide.with(context).load(bannerBean.getImgurl()).apply(AppUtils.getImageOptions()).into(imageView);
        }
    }
}
