/*
 * Binds one image tile of the page-five grid, where count is the tile's position and selects both
 * the tile's aspect ratio and which banner it shows: positions 2 and 3 take banners from a
 * today-hot section, positions 5 to 7 from a today-recommend section. Routing data arrives through
 * the setters and is read by PageFiveImageClickListener on tap, which also uses imgId.
 */
package com.ixmevan.meirenyu.home.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixmevan.meirenyu.Entity.PageFiveEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

public class PageFiveImageHolder1 extends RecyclerView.ViewHolder {
    private String logTag=getClass().getSimpleName();

    private ImageView imageView;
    Context context;
    /**
     * Package-visible so the click listener can read them; imgId is only sent for the
     * today_recommend type.
     */
    String type,linkType,linkValue,pageIndex,imgId;

    public PageFiveImageHolder1(View itemView, Context context) {
        super(itemView);
        imageView=(ImageView)itemView.findViewById(R.id.iv_item);
        this.context=context;
    }

    // Full width; height = widthSize * ratioWidth / ratioHeight
    private static void resizeView(View view, double ratioWidth, int ratioHeight, int widthSize) {
        // The ratio is computed in float, e.g. widthSize 540 with 11/10 gives 594 and with 1/1
        // gives 540.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (widthSize * ((float) ratioWidth / ratioHeight)));
        view.setLayoutParams(params);
    }

    public final void bindData(Object body, int count) {
        Log.e(logTag,"bindData: "+(body==null?null:body.getClass()));
        int screenWidth = AppUtils.getScreenWidth(context);
        // Counts below 4 get the 11:10 tile and all others a square tile, both based on half the
        // screen width.
        if (count<4){
            resizeView(imageView,11,10,screenWidth/2);
        }else{
            resizeView(imageView,1,1,screenWidth/2);
        }

        // Positions 2-3 show today-hot banners, 5-7 today-recommend banners
        if (body!=null){
            // Each count expects body to be the matching bean type and its banner list to hold the
            // indexed entry; any other count loads no image.
            if(count==2){
                Glide.with(context).load(((PageFiveEntity.DatasBean.TodayHotBean)body).getBanner_list().get(0).getImgurl()).apply(AppUtils.getImageOptions()).into(imageView);
            }else if (count==3){
                Glide.with(context).load(((PageFiveEntity.DatasBean.TodayHotBean)body).getBanner_list().get(1).getImgurl()).apply(AppUtils.getImageOptions()).into(imageView);
            }else if (count==5){
                Glide.with(context).load(((PageFiveEntity.DatasBean.TodayRecommendBean)body).getBanner_list().get(0).getImgurl()).apply(AppUtils.getImageOptions()).into(imageView);
            }else if (count==6){
                Glide.with(context).load(((PageFiveEntity.DatasBean.TodayRecommendBean)body).getBanner_list().get(1).getImgurl()).apply(AppUtils.getImageOptions()).into(imageView);
            }else if (count==7){
                Glide.with(context).load(((PageFiveEntity.DatasBean.TodayRecommendBean)body).getBanner_list().get(2).getImgurl()).apply(AppUtils.getImageOptions()).into(imageView);
            }
        }
        imageView.setOnClickListener(new PageFiveImageClickListener(this));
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

    public final void setImgId(String imgId) {
        this.imgId = imgId;
    }
}
