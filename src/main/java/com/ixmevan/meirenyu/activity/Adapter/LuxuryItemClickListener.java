/*
 * Opens ProductDetailsActivity for the luxury product at the captured position. The id is read
 * from the adapter's goods list at tap time and passed as the "id" extra.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.Entity.LuxuryProucetsEntity;
import com.ixmevan.meirenyu.activity.ProductDetailsActivity;

final class LuxuryItemClickListener implements View.OnClickListener{

    private LuxuryItemAdapter adapter;
    private int position;

    LuxuryItemClickListener(LuxuryItemAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ProductDetailsActivity.class);
        // Looked up on click, so it reflects whatever goods holds at that moment; elements must be
        // GoodslistBean for the cast to succeed.
        String id = ((LuxuryProucetsEntity.DatasBean.ProductCommendBean.GoodslistBean) adapter.goods.get(position)).getId();
        intent.putExtra("id", id);
        adapter.context.startActivity(intent);
    }
}
