/*
 * Fills the collection list from the server answer. A "200" status with at least one FavouriteInfo
 * entry builds a fresh CollectAdapter over the whole bean. An empty list shows a no-records toast,
 * and any other status toasts the server's message.
 */
package com.ixmevan.meirenyu.activity;

import com.ixmevan.meirenyu.Entity.MyCollectBean;
import com.ixmevan.meirenyu.activity.Adapter.CollectAdapter;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;

final class MyCollectCallback implements HttpCallback {

    private MyCollectActivity activity;

    MyCollectCallback(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError() {
        activity.listView.onRefreshComplete();
        AppUtils.showToast(activity, "网络异常");
    }

    @Override
    public final void onSuccess(Object response) {
        MyCollectBean myCollectBean = JsonUtils.fromJson((String) response, MyCollectBean.class);
        if ("200".equals(myCollectBean.status)) {
            if (myCollectBean.datas.FavouriteInfo.size() > 0) {
                CollectAdapter collectAdapter = new CollectAdapter(activity, myCollectBean);
                activity.listView.setAdapter(collectAdapter);
            } else {
                AppUtils.showToast(activity, "暂无任何收藏记录");
            }
        } else {
            AppUtils.showToast(activity, myCollectBean.message);
        }
        // Ending the pull-to-refresh here and again in onError stops the refresh indicator
        // whichever branch ran.
        activity.listView.onRefreshComplete();
    }
}
