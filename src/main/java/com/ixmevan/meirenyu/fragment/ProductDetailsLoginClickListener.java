/*
 * Handles the relogin dialog's buttons by view id. A click on btn_sure closes the dialog and opens
 * LoginActivity; a click on any other view id does nothing, so the same listener can sit on
 * several views.
 */
package com.ixmevan.meirenyu.fragment;

import android.content.Intent;
import android.view.View;

import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.LoginActivity;

final class ProductDetailsLoginClickListener implements View.OnClickListener {
  private ProductDetailsFragment productFragment;

  /**
   * 构造函数
   * @param productFragment 碎片实例
   */
  ProductDetailsLoginClickListener(ProductDetailsFragment productFragment) {
    this.productFragment = productFragment;
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_sure:
        // 去登录按钮, 着登录页面, 开始登录
        productFragment.loginDialog.dismiss();
        productFragment.startActivity(new Intent(productFragment.getActivity(), LoginActivity.class));
        break;
    }
  }
}
