/*
 * Opens the after-sales detail screen for one entry of the two-level list held by
 * AfterAndSalesAdapter, passing that entry's sid as the "sid" extra. The group and child indices
 * are fixed when the listener is built, so the adapter's data must still hold both when the tap
 * arrives.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.activity.AfterSalesDetailActivity;

final class AfterSalesClickListener implements View.OnClickListener {

    private AfterAndSalesAdapter adapter;
    private int parentPosition;
    private int childPosition;

    AfterSalesClickListener(AfterAndSalesAdapter adapter, int parentPosition, int childPosition) {
        this.adapter = adapter;
        this.parentPosition = parentPosition;
        this.childPosition = childPosition;
    }

    @Override public void onClick(View v) {
        Intent intent = new Intent(adapter.context, AfterSalesDetailActivity.class);
        intent.putExtra("sid",adapter.data.datas.get(parentPosition).message.get(childPosition).sid);
        adapter.context.startActivity(intent);
    }
}
