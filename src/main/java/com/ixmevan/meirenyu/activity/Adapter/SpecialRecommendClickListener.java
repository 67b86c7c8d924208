/*
 * Opens ProductDetailsActivity for the recommended good at a fixed position. It reads the good's
 * id from SpecialRecommedAdapter's goods list at click time and passes it as the "id" extra,
 * starting the screen from the adapter's context.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.activity.ProductDetailsActivity;

final class SpecialRecommendClickListener implements View.OnClickListener{

    private SpecialRecommedAdapter adapter;
    private int position;

    SpecialRecommendClickListener(SpecialRecommedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public void onClick(View view) {
        String id = adapter.goods.get(position).getId();
        Intent intent = new Intent(adapter.context, ProductDetailsActivity.class);
        intent.putExtra("id",id);
        adapter.context.startActivity(intent);
    }
}
