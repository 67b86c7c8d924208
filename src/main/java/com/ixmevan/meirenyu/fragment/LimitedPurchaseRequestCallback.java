/*
 * Receives the limited-purchase request result. A failure shows a fixed short failure toast. A
 * success passes the raw response string unchanged to the fragment's handleResponse.
 */
package com.ixmevan.meirenyu.fragment;

import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.lljjcoder.citylist.Toast.ToastUtils;

final class LimitedPurchaseRequestCallback implements HttpCallback {
  private limitedPurchaseFragment limitedFragment;

  /**
   * 构造函数
   * @param limitedFragment 碎片实例
   */
  LimitedPurchaseRequestCallback(limitedPurchaseFragment limitedFragment) {
    this.limitedFragment = limitedFragment;
  }

  @Override public void onError() {
    ToastUtils.showShortToast(limitedFragment.getActivity(),"请求失败");
  }

  @Override public void onSuccess(Object data) {
    String limitedResponse = (String) data;
    limitedFragment.handleResponse(limitedResponse);
  }
}
