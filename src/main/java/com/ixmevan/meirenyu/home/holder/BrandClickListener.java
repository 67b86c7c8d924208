/*
 * Routes a tap on a hot brand entry to a merchant or brand listing screen, chosen by the link type
 * of the brand at the stored position, and passes the holder's page index and the brand's link
 * fields as extras.
 */
package com.ixmevan.meirenyu.home.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ixmevan.meirenyu.activity.BrandSortsActivity;
import com.ixmevan.meirenyu.activity.MerchantActivity;

final class BrandClickListener implements View.OnClickListener {
    private BrandRecyleViewHolder.BrandAdapterHolder adapter;
    private int position;

    BrandClickListener(BrandRecyleViewHolder.BrandAdapterHolder adapterholder, int position) {
        this.adapter = adapterholder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        String linktype=adapter.brands.get(position).getLinktype();
        String linkvalue=adapter.brands.get(position).getLinkvalue();
        Intent intent;
        // Only linktype "2" opens MerchantActivity; null or any other value opens
        // BrandSortsActivity.
        if (linktype != null
                && linktype.equals("2")) {
            intent = new Intent(adapter.holder.context, MerchantActivity.class);
            // Blanking linktype when linkvalue is empty happens after the activity is chosen, so
            // it only changes the extra; e.g. "2" with an empty linkvalue still opens
            // MerchantActivity, with linktype "".
            if (TextUtils.isEmpty(linkvalue)) {
                linktype = "";
            }
        } else {
            intent = new Intent(adapter.holder.context, BrandSortsActivity.class);
            if (TextUtils.isEmpty(linkvalue)){
                linktype="";
            }
        }
        intent.putExtra("type", "hot_brand");
        intent.putExtra("pageindex", adapter.holder.pageIndex);
        intent.putExtra("linktype", linktype);
        intent.putExtra("linkvalue", linkvalue);

        adapter.holder.context.startActivity(intent);
    }
}
