/*
 * Handles the reply to a coupon receive request. On status "200" the fragment reloads its coupon
 * list with the stored keyword; otherwise the server message is toasted. A network failure shows a
 * fixed network hint.
 */
package com.ixmevan.meirenyu.fragment;

import com.ixmevan.meirenyu.Entity.CoupunCentreBean;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.common.JsonUtils;

final class CoupunCentreLoadCallback implements HttpCallback {
  private CoupunCentreFragment coupunFragment;
  private String keyword;

  /**
   * 构造函数
   * @param fragment 碎片实例
   */
  CoupunCentreLoadCallback(CoupunCentreFragment fragment, String keyword) {
    this.coupunFragment = fragment;
    this.keyword = keyword;
  }

  @Override public void onError() {
    AppUtils.showToast(coupunFragment.mContext, "请检查网络");
  }

  @Override public void onSuccess(Object data) {
    String response = (String) data;
    CoupunCentreBean coupunCentreBean = JsonUtils.fromJson(response, CoupunCentreBean.class);

    // Comparing against the literal first means a missing status goes to the toast branch instead
    // of throwing.
    if ("200".equals(coupunCentreBean.status)) coupunFragment.loadCoupons(keyword);
    else AppUtils.showToast(coupunFragment.mContext, coupunCentreBean.message);
  }
}
