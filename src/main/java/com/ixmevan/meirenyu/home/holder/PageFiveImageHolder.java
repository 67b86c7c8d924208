/*
 * Binds a page-five banner image into a row half the screen width tall and wires a click listener;
 * the routing fields are set separately through the setters and are read by PageFiveClickListener
 * when tapped.
 */
package com.ixmevan.meirenyu.home.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixmevan.meirenyu.Entity.PageFiveEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

public class PageFiveImageHolder extends RecyclerView.ViewHolder {

    private ImageView imageView;
    Context context;
    /**
     * Package-visible so PageFiveClickListener can read them and blank type and linkType.
     */
    String type,linkType,linkValue,pageIndex;

    public PageFiveImageHolder(View itemView, Context context) {
        super(itemView);
        imageView=(ImageView)itemView.findViewById(R.id.iv_item);
        this.context=context;
    }

    public final void bindData(PageFiveEntity.DatasBean.BannersBean body) {
        int screenWidth = AppUtils.getScreenWidth(context);
        // Height is half the screen width, e.g. a 1080-pixel-wide screen gives rows 540 pixels
        // tall.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWidth / 2));
        // A null body skips the image load but the row is still resized and wired for clicks.
        if (body!=null){
            Glide.with(context).load(body.getImgurl()).apply(AppUtils.getImageOptions()).into(imageView);
        }
        imageView.setOnClickListener(new PageFiveClickListener(this));
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public final void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public final void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }
}
