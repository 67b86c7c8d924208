/*
 * Opens TrailFreeActivity for the free-trial entry at a fixed position, passing its shopid as "id"
 * and trail_for_what as 1. The list is read from TitleRyAdapter's data at click time.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.activity.TrailFreeActivity;

final class TrialClickListener implements View.OnClickListener{

    private TitleRyAdapter adapter;
    private int position;

    TrialClickListener(TitleRyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, TrailFreeActivity.class);
        intent.putExtra("id",adapter.data.getDatas().getFree_list().get(position).getShopid());
        intent.putExtra("trail_for_what",1);
        adapter.context.startActivity(intent);
    }
}
