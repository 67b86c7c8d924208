/*
 * Handles the add-to-collection reply. The only reaction is the relogin dialog, shown when the
 * parsed message is exactly "登录异常". Other replies give no feedback, and a failed request is only
 * logged.
 */
package com.ixmevan.meirenyu.fragment;

import android.util.Log;

import com.ixmevan.meirenyu.Entity.CommonResponseEntity;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.common.JsonUtils;

final class ProductDetailsCollectCallback implements HttpCallback {
  private ProductDetailsFragment productFragment;

  /**
   * 构造函数
   * @param productFragment 碎片实例
   */
  ProductDetailsCollectCallback(ProductDetailsFragment productFragment) {
    this.productFragment = productFragment;
  }

  @Override public void onError() {
    Log.e(productFragment.tag, "onError: ");
  }

  @Override public void onSuccess(Object data) {
    String result = (String) data;
    CommonResponseEntity addCollectionResponse = JsonUtils.fromJson(result, CommonResponseEntity.class);
    // Putting the literal first keeps a null message from throwing.
    if (addCollectionResponse != null && "登录异常".equals(addCollectionResponse.getMessage())) ProductDetailsFragment.showReloginDialog(
        productFragment);
  }
}
