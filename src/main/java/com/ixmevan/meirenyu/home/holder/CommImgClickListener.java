/*
 * Launches a listing screen from a tappable image and reuses the holder's fields as intent data:
 * imgUrl is sent as the type, subTitle as the link type, link as the link value and extra as the
 * page index.
 */
package com.ixmevan.meirenyu.home.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ixmevan.meirenyu.activity.BrandSortsActivity;
import com.ixmevan.meirenyu.activity.MerchantActivity;
import com.ixmevan.meirenyu.activity.ThirdLevelActivity;

final class CommImgClickListener implements View.OnClickListener {
    private CommImgHolder holder;

    CommImgClickListener(CommImgHolder commImgHolder) {
        this.holder = commImgHolder;
    }

    @Override
    public final void onClick(View v) {
        // Taps do nothing unless the holder's clickable flag is set.
        if (holder.clickable) {
            // Blanking writes back into the holder, so it keeps the empty values afterwards; it
            // also makes imgUrl non-null before the equals call below, which sends such taps to
            // BrandSortsActivity.
            if (TextUtils.isEmpty(holder.imgUrl)||TextUtils.isEmpty(holder.link)){
                holder.imgUrl="";
                holder.subTitle="";
            }
            Intent intent;
            if (holder.subTitle != null
                    && holder.subTitle.equals("2")){
                intent = new Intent(holder.context, MerchantActivity.class);
            }else{
                if (holder.imgUrl.equals("second_banners")){
                    intent=new Intent(holder.context, ThirdLevelActivity.class);
                }else{
                    intent = new Intent(holder.context, BrandSortsActivity.class);
                }

            }
            intent.putExtra("type", holder.imgUrl);
            intent.putExtra("pageindex", holder.extra);
            intent.putExtra("linktype", holder.subTitle);
            intent.putExtra("linkvalue", holder.link);
            holder.context.startActivity(intent);
        }

    }
}
