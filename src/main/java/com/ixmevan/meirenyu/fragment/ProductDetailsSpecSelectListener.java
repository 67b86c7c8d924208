/*
 * Handles a tap on one spec tag in the product spec dialog. It resets the quantity from that
 * spec's stock and moves the highlight from the previously selected tag to this one. It copies the
 * spec's shop id, token, id, price, per-user limit and activity type into the fragment. It then
 * updates the price and stock labels and selectSpecHint. ProductDetailsConfirmListener later reads
 * chosenFlag and selectSpecHint for its check and label text.
 */
package com.ixmevan.meirenyu.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.ProductDetailsEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.custom.TagsLayout;

import java.util.List;

final class ProductDetailsSpecSelectListener implements View.OnClickListener {
  private ProductDetailsFragment productFragment;
  private EditText quantityInput;
  private TagsLayout tagsLayout;
  private TextView priceView;
  private List<ProductDetailsEntity.DatasBean.SpecificationsBean> specList;
  /**
   * This is the position of the spec in specList. It is stored as specIndex, which the next tap
   * uses to find this tag among tagsLayout's children.
   */
  private int index;
  private TextView priceLabel;
  private TextView stockLabel;

  /**
   * 构造函数
   * @param productFragment 碎片实例
   * @param quantityInput 数量输入框
   * @param tagsLayout 规格栏
   * @param priceView 被点击的规格标签
   * @param specList 规格列表
   * @param index 当前标签下标
   * @param priceLabel 价格标签
   * @param stockLabel 库存标签
   */
  ProductDetailsSpecSelectListener(ProductDetailsFragment productFragment,
      EditText quantityInput, TagsLayout tagsLayout, TextView priceView,
      List<ProductDetailsEntity.DatasBean.SpecificationsBean> specList,
      int index, TextView priceLabel, TextView stockLabel) {
    this.productFragment = productFragment;
    this.quantityInput = quantityInput;
    this.tagsLayout = tagsLayout;
    this.priceView = priceView;
    this.specList = specList;
    this.index = index;
    this.priceLabel = priceLabel;
    this.stockLabel = stockLabel;
  }

  @Override public void onClick(View v) {
    // 根据所选规格的库存重置数量
    if (Integer.valueOf(specList.get(index).getInventory()) == 0) {
      productFragment.quantity = 0;
    } else {
      productFragment.quantity = 1;
    }
    quantityInput.setText(productFragment.quantity + "");

    // 点击哪个就给它一个颜色，把之前点击的变为原来的background;
    tagsLayout.getChildAt(productFragment.specIndex).setBackgroundResource(R.drawable.corner_stroke_gray_3);
    // 点击按钮的背景为选中的颜色;
    priceView.setBackgroundResource(R.drawable.corner_bg_red_10);
    // 选中的按钮对应的店铺、规格与价格
    productFragment.shopId = specList.get(index).getShopid();
    productFragment.shopToken = specList.get(index).getShoptoken();
    productFragment.specId = specList.get(index).getId();
    productFragment.chosenFlag = specList.get(index).getPrice();
    productFragment.limitPerUser = specList.get(index).getMaxnum();
    // activeid is parsed from a string, so a non-numeric value throws NumberFormatException before
    // specIndex is updated.
    productFragment.activityType = Integer.valueOf(specList.get(index).getActiveid());
    productFragment.specIndex = index;
    // 并且给同级的TextView改价
    priceLabel.setText("¥" + productFragment.chosenFlag);
    stockLabel.setText("库存:" + specList.get(index).getInventory());
    // 最后更新全局的规格
    productFragment.selectSpecHint = priceView.getText().toString();
  }
}
