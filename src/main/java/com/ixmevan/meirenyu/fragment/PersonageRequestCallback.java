/*
 * Handles the personage order reply. A parsed "200" reply with orders sets a new PersonageAdapter
 * on the recycler view. A "200" reply with an empty order list shows the no-order page. Any other
 * status toasts the server message. A network failure toasts a fixed hint, and every path ends the
 * refresh spinner.
 */
package com.ixmevan.meirenyu.fragment;

import android.view.View;

import com.ixmevan.meirenyu.Entity.PersonageBean;
import com.ixmevan.meirenyu.activity.Adapter.PersonageAdapter;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.common.JsonUtils;

final class PersonageRequestCallback implements HttpCallback {
  private PersonageFragment personageFragment;

  /**
   * 构造函数
   * @param personageFragment 碎片实例
   */
  PersonageRequestCallback(PersonageFragment personageFragment) {
    this.personageFragment = personageFragment;
  }

  @Override public void onError() {
    AppUtils.showToast(personageFragment.getActivity(), "网络异常");
    personageFragment.refreshView.onRefreshComplete();
  }

  @Override public void onSuccess(Object data) {
    String response = (String) data;
    PersonageBean personageBean = JsonUtils.fromJson(response, PersonageBean.class);

    // The adapter is replaced rather than updated on each successful load.
    if ("200".equals(personageBean.getStatus()) && personageBean.getDatas().getOrder_list().size()
        > 0) {
      PersonageAdapter personageAdapter =
          new PersonageAdapter(personageFragment.getActivity(), personageBean);
      personageFragment.recyclerView.setAdapter(personageAdapter);
    } else if ("200".equals(personageBean.getStatus())
        && personageBean.getDatas().getOrder_list().size() == 0) {
      personageFragment.noOrderPage.setVisibility(View.VISIBLE);
    } else
      AppUtils.showToast(personageFragment.getActivity(), personageBean.getMessage());

    // This sits after all three branches so the spinner stops whatever the outcome.
    personageFragment.refreshView.onRefreshComplete();
  }
}
