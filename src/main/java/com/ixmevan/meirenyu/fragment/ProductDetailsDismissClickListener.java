package com.ixmevan.meirenyu.fragment;

import android.view.View;

final class ProductDetailsDismissClickListener implements View.OnClickListener {
  private ProductDetailsFragment productFragment;

  /**
   * 构造函数
   * @param productFragment 碎片实例
   */
  ProductDetailsDismissClickListener(ProductDetailsFragment productFragment) {
    this.productFragment = productFragment;
  }

  /**
   * Only closes the spec dialog. The quantity and the chosen spec stay as they are.
   */
  @Override public void onClick(View v) {
    productFragment.specDialog.dismiss();
  }
}
