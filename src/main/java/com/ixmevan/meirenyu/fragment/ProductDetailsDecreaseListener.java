/*
 * Lowers the quantity in the product spec dialog by one. It then recomputes the total as the
 * selected spec's price times the new quantity, formatted to two decimals.
 */
package com.ixmevan.meirenyu.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

final class ProductDetailsDecreaseListener implements View.OnClickListener {
  private ProductDetailsFragment productFragment;
  private EditText quantityInput;
  private TextView priceView;

  /**
   * 构造函数
   * @param productFragment 碎片实例
   * @param quantityInput 数量输入框
   * @param priceView 价格显示框
   */
  ProductDetailsDecreaseListener(ProductDetailsFragment productFragment,
      EditText quantityInput, TextView priceView) {
    this.productFragment = productFragment;
    this.quantityInput = quantityInput;
    this.priceView = priceView;
  }

  @Override public void onClick(View v) {
    // At zero the click is ignored, so this button never takes the count below zero. For example,
    // price "9.90" with quantity 3 becomes 2 and shows "¥19.80".
    if (productFragment.quantity > 0) {
      productFragment.quantity--;
      quantityInput.setText(productFragment.quantity + "");
      priceView.setText("¥" + String.format("%.2f", Double.valueOf(Double.valueOf(productFragment.data.getDatas().getSpecifications().get(productFragment.specIndex).getPrice())
          * Integer.valueOf(quantityInput.getText().toString()))));
    }
  }
}
