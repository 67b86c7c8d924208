/*
 * Confirms the spec dialog for a product. The typed quantity is parsed and checked against a
 * chosen spec and a non-zero count. It is then shown in the spec and price labels before the
 * dialog closes. Finally the action for the mode runs: 1 adds to the cart, 2 buys now, and any
 * other mode only closes the dialog.
 */
package com.ixmevan.meirenyu.fragment;

import android.view.View;
import android.widget.EditText;

import com.ixmevan.meirenyu.net.AppUtils;

final class ProductDetailsConfirmListener implements View.OnClickListener {
  private ProductDetailsFragment productFragment;
  private int mode;
  private EditText quantityInput;

  /**
   * 构造函数
   * @param productFragment 碎片实例
   * @param quantity 数量输入框
   * @param mode 商品模式
   */
  ProductDetailsConfirmListener(ProductDetailsFragment productFragment,
      EditText quantity, int mode) {
    this.productFragment = productFragment;
    this.quantityInput = quantity;
    this.mode = mode;
  }

  @Override public void onClick(View v) {
    // Blank or non-numeric text in the box only shows the quantity hint.
    // reduceCount is set even when the checks below fail.
    try {
      productFragment.quantity = Integer.valueOf(quantityInput.getText().toString().trim());
    } catch (NumberFormatException e) {
      AppUtils.showToast(productFragment.getActivity(), "请选择数量");
      return;
    }
    productFragment.reduceCount = productFragment.quantity;
    // ProductDetailsSpecSelectListener sets chosenFlag to the selected spec's price string. The
    // value "0" is treated here as no spec chosen.
    if (productFragment.chosenFlag.equals("0")) {
      AppUtils.showToast(productFragment.getActivity(), "请选择规格");
    } else if (productFragment.quantity == 0) {
      AppUtils.showToast(productFragment.getActivity(), "请选择数量");
    } else {
      productFragment.tvSpecifications.setText("规格数量:" + productFragment.selectSpecHint + "x" + productFragment.quantity);
      productFragment.tvPrice.setText("¥" + productFragment.chosenFlag);
      productFragment.specDialog.dismiss();
      switch (mode) {
        case 1:
          productFragment.addToCart();
          break;

        case 2:
          productFragment.buyNow();
          break;

        default:
          break;
      }
    }
  }
}
