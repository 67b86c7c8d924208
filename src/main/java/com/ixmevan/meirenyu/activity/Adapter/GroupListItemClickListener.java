/*
 * Bound to one product when the row is built, so a tap always uses that row's product. Both target
 * activities are started through the adapter's context, and the login check runs on every tap.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ixmevan.meirenyu.Entity.GroupBookingListEntity;
import com.ixmevan.meirenyu.activity.LoginActivity;
import com.ixmevan.meirenyu.activity.ProductDetailsActivity;
import com.ixmevan.meirenyu.common.SpCache;

final class GroupListItemClickListener implements View.OnClickListener {

    // Opens login when no user info is stored, otherwise the product details.

    private final GroupListItemAdpter adapter;
    private final GroupBookingListEntity.DatasBean.ProductsBean product;

    GroupListItemClickListener(GroupListItemAdpter adapter, GroupBookingListEntity.DatasBean.ProductsBean product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty treats both null and an empty string as no stored user.
        if (TextUtils.isEmpty(SpCache.getUserInfo())) {
            adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
        } else {
            String pid = product.getId();
            Intent intent = new Intent(adapter.context, ProductDetailsActivity.class);
            intent.putExtra("id", pid);
            // Adds active 2 to the product id. The hot and limited-purchase listeners here start
            // the same screen with only the id.
            intent.putExtra("active", 2);
            adapter.context.startActivity(intent);
        }
    }
}
