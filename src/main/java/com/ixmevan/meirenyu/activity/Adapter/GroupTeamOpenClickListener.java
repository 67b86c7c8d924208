package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.activity.OpenGroupActivity;

final class GroupTeamOpenClickListener implements View.OnClickListener {

    // Opens OpenGroupActivity unless the adapter's check for this position returns true.

    private final GroupTeamAdapter adapter;
    private final int position;
    private final GroupTeamAdapter.GroupTeamViewHolder viewHolder;

    GroupTeamOpenClickListener(GroupTeamAdapter adapter, int position, GroupTeamAdapter.GroupTeamViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The check also receives the view holder; a true result stops the click before any intent
        // is built.
        if (GroupTeamAdapter.isJoinBlocked(adapter, position, viewHolder)) {
            return;
        }

        Intent intent = new Intent(adapter.context, OpenGroupActivity.class);
        // productDetails and activeBean go in as extras, so their types must be Serializable or
        // Parcelable.
        intent.putExtra("responsedata", adapter.productDetails);
        intent.putExtra("position", position);
        intent.putExtra("imgurl", adapter.productDetails.getDatas().getImgurl());
        intent.putExtra("active", adapter.activeBean);
        // The row's own countdown: an earlier binding's one stops when the row is bound again.
        intent.putExtra("remainSecond", viewHolder.countDown.getRemaining());
        adapter.context.startActivity(intent);
    }
}
