/*
 * Handles the add-to-cart reply for the product details fragment. Status "200" increments
 * boughtCount and toasts success. The message "登录异常" opens the relogin dialog. Any other message
 * is toasted as it is. A failed request or an unparsed body shows a fixed failure toast.
 */
package com.ixmevan.meirenyu.fragment;

import android.util.Log;
import android.widget.Toast;

import com.ixmevan.meirenyu.Entity.CommonResponseEntity;
import com.ixmevan.meirenyu.net.AppUtils;
import com.ixmevan.meirenyu.net.callback.HttpCallback;
import com.ixmevan.meirenyu.common.JsonUtils;

final class ProductDetailsAddCartCallback implements HttpCallback {
  private ProductDetailsFragment productFragment;

  /**
   * 构造函数
   * @param productFragment 碎片实例
   */
  ProductDetailsAddCartCallback(ProductDetailsFragment productFragment) {
    this.productFragment = productFragment;
  }

  @Override public void onError() {
    Log.e(productFragment.tag, "onError: ");
    AppUtils.showToast(productFragment.getActivity(), "加入失败");
  }

  @Override public void onSuccess(Object data) {
    String result = (String) data;
    CommonResponseEntity commonResponse = JsonUtils.fromJson(result, CommonResponseEntity.class);
    if (commonResponse != null) {
      // The status is checked first, so a "200" reply never reaches the message comparisons below.
      if (commonResponse.getStatus().equals("200")) {
        productFragment.boughtCount++;
        AppUtils.showToast(productFragment.getActivity(), "加入成功");
      } else if (commonResponse.getMessage().equals("登录异常")) {
        ProductDetailsFragment.showReloginDialog(productFragment);
      } else {
        Toast.makeText(productFragment.getActivity(), commonResponse.getMessage(), Toast.LENGTH_SHORT).show();
      }
    } else AppUtils.showToast(productFragment.getActivity(), "加入失败");
  }
}
