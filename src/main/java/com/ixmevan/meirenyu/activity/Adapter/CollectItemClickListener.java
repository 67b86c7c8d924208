/*
 * Opens ProductDetailsActivity for the tapped favourite and passes its id under the extra key
 * "id". The list and position are captured when CollectAdapter binds the row, and the adapter
 * supplies the context used to start the activity.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.Entity.MyCollectBean;
import com.ixmevan.meirenyu.activity.ProductDetailsActivity;

import java.util.List;

final class CollectItemClickListener implements View.OnClickListener{

    private CollectAdapter adapter;
    private List list;
    private int position;

    CollectItemClickListener(CollectAdapter adapter, List list, int position){
        this.adapter = adapter;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ProductDetailsActivity.class);
        // Elements must be FavouriteInfoBean or the cast fails, and the position must still be in
        // range when the row is tapped.
        intent.putExtra("id", ((MyCollectBean.DatasBean.FavouriteInfoBean) list.get(position)).id);
        adapter.context.startActivity(intent);
    }
}
