/*
 * Opens ProductDetailsActivity for one limited-purchase product, passing its id as the "id" extra.
 * The product bean itself is captured rather than a position, so the id stays tied to the bean the
 * row was bound with; the adapter only supplies the context.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.Entity.LimitedPurchaseEntity;
import com.ixmevan.meirenyu.activity.ProductDetailsActivity;

final class LimitedGoodClickListener2 implements View.OnClickListener{

    private LimiedGoodAdapter adapter;
    private LimitedPurchaseEntity.DatasBean.ProductBean bean;

    LimitedGoodClickListener2(LimiedGoodAdapter adapter, LimitedPurchaseEntity.DatasBean.ProductBean bean){
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ProductDetailsActivity.class);
        intent.putExtra("id", bean.getId());
        adapter.context.startActivity(intent);
    }

}
