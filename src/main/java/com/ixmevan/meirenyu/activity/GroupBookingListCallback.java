/*
 * Handles the group-booking list request. Responses go straight to the activity's showGroupList,
 * while a failure shows the empty state on page 1, stops the refresh and steps the page back.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.view.loading.LoadingState;

final class GroupBookingListCallback implements HttpCallback {
    private GroupBookingListActivity activity;
    GroupBookingListCallback(GroupBookingListActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(Object response) {
        activity.showGroupList((String) response);

    }

    @Override
    public void onError() {
        if (activity.currentPage == 1) {
            activity.loadingView.setState(LoadingState.STATE_EMPTY);
        }
        activity.refreshPvMain.onRefreshComplete();
        // Page 1 is the first page here and is never rolled back; a failed page 3 returns
        // currentPage to 2.
        if (activity.currentPage > 1) {
            activity.currentPage--;
        }
    }
}
