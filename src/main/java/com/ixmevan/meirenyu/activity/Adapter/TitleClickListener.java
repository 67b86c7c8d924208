/*
 * Moves the selection in SortsTitleAdapter to a fixed position. It sets that flag, clears every
 * other flag, asks the list to redraw, and then reports the position to the adapter's listener, so
 * the flags are already updated when the callback runs.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.view.View;

final class TitleClickListener implements View.OnClickListener{

    private int position;
    private SortsTitleAdapter adapter;

    TitleClickListener(SortsTitleAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public final void onClick(View view) {
        adapter.titles.get(position).isShow = true;
        for (int i = 0; i < adapter.titles.size(); i++) {
            if (i != position) {
                adapter.titles.get(i).isShow = false;
            }
        }
        adapter.notifyDataSetChanged();
        adapter.listener.onTitleSelected(position);
    }
}
