/*
 * Handles clicks on one store's check icon in the shopping cart, reading and writing the adapter's
 * package-private state for a fixed group position. In edit mode it toggles the store's delete
 * flag, copies it to each product of that store, and shows 取消 on the check-all text once every
 * store is marked. Otherwise it toggles the store's checked flag, keeps the check-all entity and
 * icon in step, checks or unchecks each product, and moves the running total by price times the
 * row's saved count. Both branches queue a refresh and collapse then expand the group so its rows
 * rebind.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.view.View;
import android.widget.ImageView;

import com.ixmevan.meirenyu.Entity.ShoppingCartEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.common.LoadingHelper;

import java.util.List;

final class GroupCheckListener implements View.OnClickListener {
    private ShoppingCartAdapter adapter;
    private int groupPosition;

    GroupCheckListener(ShoppingCartAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View v) {
        //删除状态下，切换店铺的删除状态，所有店铺都删除时显示取消
        if (adapter.editMode) {
            ShoppingCartEntity.DatasBean item = adapter.cartEntity.getDatas().get(this.groupPosition);
            ShoppingCartEntity.DatasBean.StoreinfoBean storeinfo2 = adapter.cartEntity.getDatas().get(this.groupPosition).getStoreinfo();
            storeinfo2.setDelete(!storeinfo2.isDelete());
            for (int i = 0; i < item.getProducts().size(); i++) {
                ShoppingCartEntity.DatasBean.ProductsBean productsBean = item.getProducts().get(i);
                productsBean.setDelete(storeinfo2.isDelete());
            }

            // Only the marking direction updates the text; unmarking a store leaves the check-all
            // text as it is.
            if (storeinfo2.isDelete()) {
                int k = 0;
                for (int j = 0; j < adapter.cartEntity.getDatas().size(); j++) {
                    if (adapter.cartEntity.getDatas().get(j).getStoreinfo().isDelete()) {
                        k++;
                    }
                    // k can equal the store count only on the last pass and only when every store
                    // is marked, e.g. 3 marked out of 3.
                    if (k == adapter.cartEntity.getDatas().size()) {
                        adapter.checkAllText.setText("取消");
                    }
                }

            }
            adapter.refreshHandler.obtainMessage().sendToTarget();
            // Collapsing and expanding the group forces its child rows to be rebuilt with the new
            // delete flags.
            adapter.listView.collapseGroup(groupPosition);
            adapter.listView.expandGroup(groupPosition);
        }

        else {
            ShoppingCartEntity.DatasBean.StoreinfoBean storeinfo2 = adapter.cartEntity.getDatas().get(this.groupPosition).getStoreinfo();
            //切换店铺的选中状态，取消时同时取消全选
            if (storeinfo2.isChecked()) {
                ((ImageView) v).setBackgroundResource(R.drawable.btn_unelect);
                // Unchecking any store means the cart is no longer fully selected, so check-all is
                // cleared along with it.
                adapter.fragment.getCheckedEntity().setChecked(false);
                adapter.allSelectIcon.setBackgroundResource(R.drawable.btn_unelect);
                storeinfo2.setChecked(!storeinfo2.isChecked());
            } else {
                ((ImageView) v).setBackgroundResource(R.drawable.btn_elect);
                storeinfo2.setChecked(!storeinfo2.isChecked());
                //如果全部选中将全选勾处以选中状态
                int k = 0;
                // The count is taken after the toggle, so this store is included; check-all turns
                // on only when the count equals the number of stores.
                for (int i = 0; i < adapter.cartEntity.getDatas().size(); i++) {
                    if (adapter.cartEntity.getDatas().get(i).getStoreinfo().isChecked()) {
                        k++;
                    }
                }
                if (k == adapter.cartEntity.getDatas().size()) {
                    adapter.fragment.getCheckedEntity().setChecked(true);
                    adapter.allSelectIcon.setBackgroundResource(R.drawable.btn_elect);
                }
            }

            //设置当前选中店铺的下属商品选中状态、、选中的时候如果当前商品没被勾选总价加上商品实际的价格*数量
            boolean isChecked = storeinfo2.isChecked();
            List<ShoppingCartEntity.DatasBean.ProductsBean> products = adapter.cartEntity.getDatas().get(this.groupPosition).getProducts();
            boolean listViewRefreshFlag = false;
            // Only products whose flag actually changes move the total, so checking a store whose
            // products are partly checked adds just the unchecked ones.
            for (int i = 0; i < products.size(); i++) {
                // The count saved when the row was bound; a row never bound uses the product's number.
                Integer saved = adapter.selectedCounts.get(groupPosition + "," + i);
                int count = saved != null ? saved : products.get(i).getNumber();
                if (isChecked) {
                    if (!products.get(i).isChecked()) {
                        products.get(i).setChecked(true);
                        // Adds nowprice times the count, e.g. "9.90" × 3 adds 29.70.
                        adapter.totalPrice += Float.valueOf(products.get(i).getNowprice()) * count;
                        listViewRefreshFlag = true;
                    }
                } else {
                    if (products.get(i).isChecked()) {
                        products.get(i).setChecked(false);
                        // The subtraction is skipped when the total is already zero or below.
                        if (adapter.totalPrice > 0) {
                            adapter.totalPrice -= Float.valueOf(products.get(i).getNowprice()) * count;
                            adapter.totalPrice = LoadingHelper.roundTo(2, adapter.totalPrice);
                        }
                        listViewRefreshFlag = true;
                    }
                }
            }
            if (listViewRefreshFlag) {
                //强制刷新分组
                adapter.listView.collapseGroup(groupPosition);
                adapter.listView.expandGroup(groupPosition);
            }

            // Shown with two decimals, e.g. a total of 29.7 reads ¥29.70.
            adapter.totalPriceView.setText("¥" + String.format("%.2f", adapter.totalPrice));
            adapter.refreshHandler.obtainMessage().sendToTarget();
            adapter.listView.collapseGroup(groupPosition);
            adapter.listView.expandGroup(groupPosition);
        }
    }
}
