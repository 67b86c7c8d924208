/*
 * Opens ProductDetailsActivity for the merchant product at the captured position. The id is read
 * from the adapter's data.getProduct_info() list when tapped and passed as the "id" extra.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.Entity.MerchantResponseEntiry;
import com.ixmevan.meirenyu.activity.ProductDetailsActivity;

final class  MerchantItemClickListener implements View.OnClickListener{

    private MerchantItemAdapter adapter;
    private int position;

    MerchantItemClickListener(MerchantItemAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Elements of product_info must be ProductInfoBean, and the position must still be in
        // range at tap time.
        String id = ((MerchantResponseEntiry.DatasBean.ProductInfoBean) adapter.data.getProduct_info().get(position)).getId();
        Intent intent = new Intent(adapter.context, ProductDetailsActivity.class);
        intent.putExtra("id", id);
        adapter.context.startActivity(intent);
    }
}
