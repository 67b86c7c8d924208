/*
 * Starts a merchant or brand listing screen for a page-five grid tile, routing as for the single
 * banner but also passing the image id for today_recommend tiles.
 */
package com.ixmevan.meirenyu.home.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ixmevan.meirenyu.activity.BrandSortsActivity;
import com.ixmevan.meirenyu.activity.MerchantActivity;

final class PageFiveImageClickListener implements View.OnClickListener {
    private PageFiveImageHolder1 holder;

    PageFiveImageClickListener(PageFiveImageHolder1 pageFiveImageHolder1) {
        holder=pageFiveImageHolder1;
    }

    @Override
    public final void onClick(View v) {
        // Clearing type here also makes it non-null before the today_recommend check below, and
        // leaves the holder's type and link type empty afterwards.
        if (TextUtils.isEmpty(holder.type)||TextUtils.isEmpty(holder.linkValue)){
            holder.type="";
            holder.linkType="";
        }
        Intent intent;
        if (holder.linkType != null
                && holder.linkType.equals("2")){
            intent = new Intent(holder.context, MerchantActivity.class);
        }else{
            intent = new Intent(holder.context, BrandSortsActivity.class);
        }
        // Only this type adds the imgid extra.
        if (holder.type.equals("today_recommend")){
            intent.putExtra("imgid",holder.imgId);
        }
        intent.putExtra("type", holder.type);
        intent.putExtra("pageindex", holder.pageIndex);
        intent.putExtra("linktype", holder.linkType);
        intent.putExtra("linkvalue", holder.linkValue);

        holder.context.startActivity(intent);
    }
}
