/*
 * Opens product details for a tapped cart item, finding it through the group and child indexes in
 * the fragment's parsed cart data.
 */
package com.ixmevan.meirenyu.home;

import android.view.View;
import android.widget.ExpandableListView;

import com.ixmevan.meirenyu.Entity.ShoppingCartEntity;
import com.ixmevan.meirenyu.activity.ProductDetailsActivity;
import com.ixmevan.meirenyu.net.AppUtils;

final class ShoppingCartChildClickListener implements ExpandableListView.OnChildClickListener {
    private ShoppingCartFragment cartFragment;

    ShoppingCartChildClickListener(ShoppingCartFragment fragment) {
        this.cartFragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The list positions index straight into getDatas() and getProducts(), so the adapter must
        // show items in the same order. For example, group 1, child 0 is the first product of the
        // second group.
        ShoppingCartEntity.DatasBean group = cartFragment.cartEntity.getDatas().get(groupPosition);
        ShoppingCartEntity.DatasBean.ProductsBean childBean = group.getProducts().get(childPosition);
        // The product's shopid is what the details screen receives under the "id" extra.
        String goodsId = childBean.getShopid();
        AppUtils.startActivity(
                cartFragment.getActivity(),
                ProductDetailsActivity.class,
                "id",
                goodsId);
        // Returning true marks the click as consumed, so the list does no default handling for it.
        return true;
    }
}
