/*
 * Opens ProductDetailsActivity for one merchant product. The bean is captured when the row binds,
 * and its id becomes the "id" extra. The context is reached through the view holder's adapter
 * field, so that field must be set before any tap.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.Entity.MerchantResponseEntiry;
import com.ixmevan.meirenyu.activity.ProductDetailsActivity;

final class MerchantProductClickListener implements View.OnClickListener {


    private MerchantAdapter.MerchantViewHolder holder;
    private MerchantResponseEntiry.DatasBean.ProductInfoBean bean;

    MerchantProductClickListener(MerchantAdapter.MerchantViewHolder holder, MerchantResponseEntiry.DatasBean.ProductInfoBean bean){
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        String id = bean.getId();
        //启动商品详情页面，并获取当前商品的ID
        Intent intent = new Intent(holder.adapter.context, ProductDetailsActivity.class);
        intent.putExtra("id", id);
        holder.adapter.context.startActivity(intent);
    }
}
