/*
 * Handles the minus button of a cart row. It reads the quantity from the count view, lowers it by
 * one and writes the new value into the adapter's selectedCounts map, the count view and the
 * product. When the product is checked, one unit price is taken off the adapter's shared total and
 * the total label is refreshed.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.view.View;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.ShoppingCartEntity;
import com.ixmevan.meirenyu.net.AppUtils;

final class CartDecreaseListener implements View.OnClickListener {

    private final ShoppingCartAdapter adapter;
    private final TextView countView;
    private final int groupPosition;
    private final int itemPosition;
    private final ShoppingCartEntity.DatasBean.ProductsBean product;

    CartDecreaseListener(ShoppingCartAdapter adapter, TextView countView,
                         int groupPosition, int itemPosition,
                         ShoppingCartEntity.DatasBean.ProductsBean product) {
        this.adapter = adapter;
        this.countView = countView;
        this.groupPosition = groupPosition;
        this.itemPosition = itemPosition;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        Integer productCount = Integer.valueOf(countView.getText().toString());
        // A quantity of 1 is the floor: the tap only shows a toast and changes nothing. A value of
        // 0 or less falls through both branches and also does nothing.
        if (productCount == 1) {
            AppUtils.showToast(adapter.context, "已到最小购买数量");
        } else if (productCount > 0) {
            Integer productCount2 = productCount - 1;
            // Uses the same "group,item" key format as the increase listener, so both listeners
            // update one map entry per row.
            adapter.selectedCounts.put(groupPosition + "," + itemPosition, productCount2);
            countView.setText(productCount2 + "");
            product.setNumber(productCount2);
            if (product.isChecked()) {
                adapter.totalPrice -= Float.valueOf(product.getNowprice());
                adapter.totalPriceView.setText("¥" + String.format("%.2f", adapter.totalPrice));
            }
        }
    }
}
