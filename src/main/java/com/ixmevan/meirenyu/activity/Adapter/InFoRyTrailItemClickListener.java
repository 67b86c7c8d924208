/*
 * Sends the same extras as InFoRyTrailClickListener: the shop id of the pay-list entry at the
 * stored position, read from the adapter's trialCenter at tap time, and a trail_for_what of 0.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.activity.TrailFreeActivity;

final class InFoRyTrailItemClickListener implements View.OnClickListener {

    private final InFoRyAdapter adapter;
    private final int position;

    InFoRyTrailItemClickListener(InFoRyAdapter adapter, int position) {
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
