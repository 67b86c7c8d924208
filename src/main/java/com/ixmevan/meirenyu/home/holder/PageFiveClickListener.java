/*
 * Starts a merchant or brand listing screen for a page-five banner, reading type, link type, link
 * value and page index from the holder at click time.
 */
package com.ixmevan.meirenyu.home.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ixmevan.meirenyu.activity.BrandSortsActivity;
import com.ixmevan.meirenyu.activity.MerchantActivity;

final class PageFiveClickListener implements View.OnClickListener {
    private PageFiveImageHolder holder;

    PageFiveClickListener(PageFiveImageHolder holder) {
        this.holder = holder;
    }
    @Override
    public final void onClick(View v) {
        // A missing type or link value clears type and link type in the holder itself, which
        // routes to BrandSortsActivity with empty extras.
        if (TextUtils.isEmpty(holder.type)||TextUtils.isEmpty(holder.linkValue)){
            holder.type="";
            holder.linkType="";
        }
        Intent intent;
        // Only link type "2" opens MerchantActivity.
        if (holder.linkType != null
                && holder.linkType.equals("2")){
            intent = new Intent(holder.context, MerchantActivity.class);
        }else{
            intent = new Intent(holder.context, BrandSortsActivity.class);
        }
        intent.putExtra("type", holder.type);
        intent.putExtra("pageindex", holder.pageIndex);
        intent.putExtra("linktype", holder.linkType);
        intent.putExtra("linkvalue", holder.linkValue);

        holder.context.startActivity(intent);
    }
}
