/*
 * Shares the ShoppingCartAdapter's editMode, totalPrice and totalPriceView fields with the
 * increase and decrease listeners. The amount added to or removed from the total is the unit price
 * times the quantity shown in the count view at tap time, so that view must hold a plain integer.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.view.View;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.ShoppingCartEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.common.LoadingHelper;

final class CartCheckClickListener implements View.OnClickListener {

    // Toggles the product's check state and updates the total price;
    // in edit mode the click is passed to the adapter instead.

    private final ShoppingCartAdapter adapter;
    private final int groupPosition;
    private final int itemPosition;
    private final ShoppingCartEntity.DatasBean.ProductsBean product;
    private final TextView countView;

    CartCheckClickListener(ShoppingCartAdapter adapter, int groupPosition, int itemPosition,
                           ShoppingCartEntity.DatasBean.ProductsBean product, TextView countView) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.itemPosition = itemPosition;
        this.product = product;
        this.countView = countView;
    }

    @Override
    public void onClick(View v) {
        if (adapter.editMode) {
            ShoppingCartAdapter.toggleProductDelete(adapter, groupPosition, itemPosition);
            return;
        }
        // The flag is flipped only after the branch is chosen, so this branch turns a checked
        // product into an unchecked one and the else branch does the reverse.
        if (product.isChecked()) {
            product.setChecked(!product.isChecked());
            ShoppingCartAdapter.uncheckStore(adapter, groupPosition, itemPosition);
            v.setBackgroundResource(R.drawable.btn_unelect);
            // Subtraction is skipped when the total is already 0 or less. For example, unit price
            // "19.90" with count "2" removes 39.80 from the total.
            if (adapter.totalPrice > 0.0f) {
                adapter.totalPrice -= Float.valueOf(product.getNowprice()) * Integer.valueOf(countView.getText().toString());
                adapter.totalPrice = LoadingHelper.roundTo(2, adapter.totalPrice);
            }
        } else {
            product.setChecked(!product.isChecked());
            ShoppingCartAdapter.updateCheckedState(adapter, groupPosition, itemPosition);
            v.setBackgroundResource(R.drawable.btn_elect);
            // The add path does no rounding, but the label below formats to two decimals, so 39.8
            // shows as ¥39.80.
            adapter.totalPrice += Float.valueOf(product.getNowprice()) * Integer.valueOf(countView.getText().toString());
        }
        adapter.totalPriceView.setText("¥" + String.format("%.2f", adapter.totalPrice));
    }
}
