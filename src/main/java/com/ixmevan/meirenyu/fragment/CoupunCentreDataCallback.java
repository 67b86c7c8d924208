/*
 * Handles the coupon list reply. A failed request or an empty body shows the empty state. A parsed
 * body with status "200" and at least one coupon gets a new adapter, which is wired to the list,
 * and the no-data page is hidden. Each path ends the pull-to-refresh spinner. This instance is
 * handed to the adapter listener so its fragment and keyword are reused when a coupon is received.
 */
package com.ixmevan.meirenyu.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.ixmevan.meirenyu.Entity.CoupunCentreBean;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.CoupunCentreAdapter;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.common.JsonUtils;

final class CoupunCentreDataCallback implements HttpCallback {
  /**
   * Both fields are read by CoupunCentreAdapterListener, so they stay package-visible.
   */
  final CoupunCentreFragment coupunFragment;
  final String keyword;

  /**
   * 构造函数
   * @param fragment 碎片实例
   */
  CoupunCentreDataCallback(CoupunCentreFragment fragment, String keyword) {
    this.coupunFragment = fragment;
    this.keyword = keyword;
  }

  @Override public void onError() {
    coupunFragment.listView.onRefreshComplete();
    coupunFragment.showEmpty();
  }

  @Override public void onSuccess(Object data) {
    String response = (String) data;
    if (TextUtils.isEmpty(response)) {
      coupunFragment.showEmpty();
      coupunFragment.listView.onRefreshComplete();
    } else {
      CoupunCentreBean coupunCentreBean = JsonUtils.fromJson(response, CoupunCentreBean.class);
      // A "200" reply with zero coupons falls to the else branch and shows the no-data page, the
      // same as a non-"200" status.
      if ("200".equals(coupunCentreBean.status) && coupunCentreBean.datas.size() > 0) {

        coupunFragment.adapter =
            new CoupunCentreAdapter(coupunFragment.getActivity(), coupunCentreBean,
                new CoupunCentreAdapterListener(this, coupunCentreBean));
        ((ListView) coupunFragment.listView.getRefreshableView()).setDividerHeight((int) coupunFragment.getResources()
            .getDimension(R.dimen.m10dp));
        coupunFragment.listView.setAdapter(coupunFragment.adapter);
        coupunFragment.noDataPage.setVisibility(View.GONE);
        coupunFragment.stopLoading();
      } else coupunFragment.noDataPage.setVisibility(View.VISIBLE);

      coupunFragment.listView.onRefreshComplete();
    }
  }
}
