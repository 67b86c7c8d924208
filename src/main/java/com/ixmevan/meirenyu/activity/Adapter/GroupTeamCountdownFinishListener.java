/*
 * Handles a team countdown reaching its end. It sets the flag on the single activeBean the adapter
 * shares across rows, then asks the adapter to cancel the countdown for this position only.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import com.ixmevan.meirenyu.countdown.CountdownHandler;

final class GroupTeamCountdownFinishListener implements CountdownHandler.CountdownFinishListener {

    // Called when the countdown at this position finishes.

    private final GroupTeamAdapter adapter;
    private final int position;

    GroupTeamCountdownFinishListener(GroupTeamAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onFinish(boolean isEnd) {
        adapter.activeBean.setToZero(true);
        GroupTeamAdapter.cancelCountDown(adapter, position);
    }
}
