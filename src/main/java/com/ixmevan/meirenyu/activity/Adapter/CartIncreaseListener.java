/*
 * Handles the plus button of a cart row and mirrors the decrease listener. It raises the quantity
 * read from the count view by one and stores it in the adapter's selectedCounts, the product and
 * the view. A checked product adds one unit price to the shared total, so a total of 20.00 plus
 * price "9.90" shows ¥29.90.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.view.View;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.ShoppingCartEntity;
import com.ixmevan.meirenyu.net.AppUtils;

final class CartIncreaseListener implements View.OnClickListener {

    private final ShoppingCartAdapter adapter;
    private final TextView countView;
    private final ShoppingCartEntity.DatasBean.ProductsBean product;
    private final int groupPosition;
    private final int itemPosition;

    CartIncreaseListener(ShoppingCartAdapter adapter, TextView countView,
                         ShoppingCartEntity.DatasBean.ProductsBean product,
                         int groupPosition, int itemPosition) {
        this.adapter = adapter;
        this.countView = countView;
        this.product = product;
        this.groupPosition = groupPosition;
        this.itemPosition = itemPosition;
    }

    @Override
    public void onClick(View v) {
        // The count view must hold a plain integer, because Integer.valueOf throws on any other
        // text.
        Integer productCount = Integer.valueOf(countView.getText().toString());
        int limitCount = product.getMaxnum();
        // The purchase limit applies only when activeid is 1. With maxnum 2 and a shown count of
        // 2, the tap is blocked with a toast. Other products have no upper bound here.
        if (product.getActiveid() == 1 && productCount >= limitCount) {
            AppUtils.showToast(adapter.context, "此商品是活动商品,限购" + limitCount + "个");
            return;
        }
        Integer productCount2 = productCount + 1;
        // Counts are keyed by "groupPosition,itemPosition", e.g. group 2, item 13 gives "2,13".
        adapter.selectedCounts.put(groupPosition + "," + itemPosition, productCount2);
        product.setNumber(productCount2);
        countView.setText(productCount2 + "");
        if (product.isChecked()) {
            adapter.totalPrice += Float.valueOf(product.getNowprice());
            adapter.totalPriceView.setText("¥" + String.format("%.2f", adapter.totalPrice));
        }
    }
}
