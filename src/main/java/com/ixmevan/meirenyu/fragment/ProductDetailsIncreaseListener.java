/*
 * Raises the quantity in the product spec dialog by one, guarded by the fragment's static
 * isBeyondLimit check. It then shows the total for the selected spec.
 */
package com.ixmevan.meirenyu.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

final class ProductDetailsIncreaseListener implements View.OnClickListener {
  private ProductDetailsFragment productFragment;
  private EditText quantityInput;
  private TextView priceView;

  /**
   * 构造函数
   * @param productFragment 碎片实例
   * @param quantityInput 数量输入框
   * @param priceView 价格显示框
   */
  ProductDetailsIncreaseListener(ProductDetailsFragment productFragment,
      EditText quantityInput, TextView priceView) {
    this.productFragment = productFragment;
    this.quantityInput = quantityInput;
    this.priceView = priceView;
  }

  @Override public void onClick(View v) {
    // Nothing changes while isBeyondLimit reports true.
    if (!ProductDetailsFragment.isBeyondLimit(productFragment)) {
      productFragment.quantity++;
      quantityInput.setText(productFragment.quantity + "");
      // The total reads the quantity back from the box that was just set. For example, price
      // "12.5" with quantity 2 shows "¥25.00". The price string must parse as a double.
      priceView.setText("¥" + String.format("%.2f", Double.valueOf(Double.valueOf(productFragment.data.getDatas().getSpecifications().get(productFragment.specIndex).getPrice()) * Integer
          .valueOf(quantityInput.getText().toString()))));
    }
  }
}
