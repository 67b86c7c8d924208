/*
 * When the product countdown ends, the hosting ProductDetailsActivity reloads the product and the
 * fragment's countdown handler has its pending work removed.
 */
package com.ixmevan.meirenyu.fragment;

import com.ixmevan.meirenyu.activity.ProductDetailsActivity;
import com.ixmevan.meirenyu.countdown.CountdownHandler;

final class ProductDetailsCountdownListener implements CountdownHandler.CountdownFinishListener {
  private ProductDetailsFragment productFragment;

  /**
   * 构造函数
   * @param productFragment 碎片实例
   */
  ProductDetailsCountdownListener(ProductDetailsFragment productFragment) {
    this.productFragment = productFragment;
  }

  @Override public void onFinish(boolean finished) {
    // 倒计时结束后重新加载商品并移除倒计时
    ((ProductDetailsActivity) productFragment.getActivity()).loadProduct();
    productFragment.countdown.removeCallbacksAndMessages(null);
  }
}
