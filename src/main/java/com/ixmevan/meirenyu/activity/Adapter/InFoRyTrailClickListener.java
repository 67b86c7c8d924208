/*
 * Starts TrailFreeActivity with the shop id of the pay-list entry at the stored position and a
 * trail_for_what of 0. The shop id is read from the adapter's trialCenter data at tap time, so
 * that data must still contain the position.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.activity.TrailFreeActivity;

final class InFoRyTrailClickListener implements View.OnClickListener {

    // Opens TrailFreeActivity for the tapped item.

    private final InFoRyAdapter adapter;
    private final int position;

    InFoRyTrailClickListener(InFoRyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, TrailFreeActivity.class);
        intent.putExtra("id", adapter.trialCenter.getDatas().getPay_list().get(position).getShopid());
        intent.putExtra("trail_for_what", 0);
        adapter.context.startActivity(intent);
    }
}
