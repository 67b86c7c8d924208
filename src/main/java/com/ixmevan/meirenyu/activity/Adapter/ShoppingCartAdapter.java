/*
 * Feeds an ExpandableListView of the shopping cart, with each store entry of cartEntity.getDatas()
 * as a group and its products as children. Rows work in a selection mode, where checked flags
 * drive the running totalPrice, or an edit mode, where delete flags mark items for removal; either
 * flag lights the same check icon. The owning screen must supply the fragment, check-all icon,
 * check-all text and total-price view through setters before clicks or selectAll reach them,
 * because the helpers here and the per-row listener classes write to them directly. Changes show
 * up by posting to refreshHandler and by collapsing then expanding groups so their rows rebind.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.ShoppingCartEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.home.ShoppingCartFragment;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

public final class ShoppingCartAdapter extends BaseExpandableListAdapter {
    private final String TAG = this.getClass().getSimpleName();
    Context context;
    ShoppingCartEntity cartEntity;
    ExpandableListView listView;
    ShoppingCartFragment fragment;
    TextView totalPriceView;
    /**
     * Running sum of nowprice times count over checked products, shown in totalPriceView;
     * selectAll rebuilds it from zero and the group listener adjusts it in place.
     */
    float totalPrice;
    //编辑模式
    boolean editMode;

    ImageView allSelectIcon;
    //全选按钮
    TextView checkAllText;
    //记录商品的数量
    HashMap<String, Integer> selectedCounts = new HashMap<>();

    /**
     * Each obtainMessage().sendToTarget() on this handler queues one later notifyDataSetChanged
     * through CartRefreshHandler.
     */
    Handler refreshHandler;

    public ShoppingCartAdapter(ShoppingCartEntity datas, Context context, ExpandableListView listView) {
        this.refreshHandler = new CartRefreshHandler(this);
        this.cartEntity = datas;
        this.context = context;
        this.listView = listView;
    }

    /**
     * 切换商品的删除状态，同步店铺和全选的状态
     */
    static void toggleProductDelete(ShoppingCartAdapter adapter, int groupPosition, int childPosition) {
        // Stays true unless some product of this store is still unmarked, in which case the
        // store-wide count is skipped.
        boolean allProductsDeleted = true;
        int deletedStores = 0;
        ShoppingCartEntity.DatasBean storeInfo = adapter.cartEntity.getDatas().get(groupPosition);
        ShoppingCartEntity.DatasBean.ProductsBean productsBean = storeInfo.getProducts().get(childPosition);
        productsBean.setDelete(!productsBean.isDelete());
        if (productsBean.isDelete()) {
            int deletedProducts = 0;
            for (int j = 0; j < storeInfo.getProducts().size(); j++) {
                if (storeInfo.getProducts().get(j).isDelete()) {
                    deletedProducts++;
                }
            }
            // E.g. a store with 3 products, 2 already marked: marking the third makes the count 3,
            // so the store is marked and every store is then counted.
            if (deletedProducts == storeInfo.getProducts().size()) {
                storeInfo.getStoreinfo().setDelete(true);
            } else {
                allProductsDeleted = false;
            }
            if (allProductsDeleted) {
                for (int j = 0; j < adapter.cartEntity.getDatas().size(); j++) {
                    if (adapter.cartEntity.getDatas().get(j).getStoreinfo().isDelete()) {
                        deletedStores++;
                    }
                }
                if (deletedStores == adapter.cartEntity.getDatas().size()) {
                    adapter.checkAllText.setText("取消");
                }
            }
        } else {
            // Unmarking any product means neither its store nor the whole cart is fully marked, so
            // the store flag is cleared and the text returns to 全选.
            storeInfo.getStoreinfo().setDelete(false);
            adapter.checkAllText.setText("全选");
        }
        adapter.refreshHandler.obtainMessage().sendToTarget();
        // Collapsing and expanding forces the group's rows to redraw their icons from the new
        // flags.
        adapter.listView.collapseGroup(groupPosition);
        adapter.listView.expandGroup(groupPosition);
    }

    /**
     * 取消店铺和全选的选中状态
     */
    static void uncheckStore(ShoppingCartAdapter adapter, int groupPosition, int childPosition) {
        // Clears only the store flag, the check-all entity and its icon; product flags and
        // totalPrice are not touched here.
        adapter.cartEntity.getDatas().get(groupPosition).getStoreinfo().setChecked(false);
        adapter.fragment.getCheckedEntity().setChecked(false);
        adapter.allSelectIcon.setBackgroundResource(R.drawable.btn_unelect);
        adapter.refreshHandler.obtainMessage().sendToTarget();
    }

    /**
     * 店铺的商品全部选中时选中店铺，所有店铺都选中时选中全选
     */
    static void updateCheckedState(ShoppingCartAdapter adapter, int groupPosition, int childPosition) {
        // Only ever sets flags to true: a store is checked once all its products are, e.g. 2 of 2,
        // and check-all is set once every store is checked; uncheckStore covers the opposite
        // direction.
        int checkedStores = 0;
        List<ShoppingCartEntity.DatasBean.ProductsBean> products = adapter.cartEntity.getDatas().get(groupPosition).getProducts();
        ShoppingCartEntity.DatasBean.StoreinfoBean storeinfo2 = adapter.cartEntity.getDatas().get(groupPosition).getStoreinfo();
        int checkedProducts = 0;
        for (int j = 0; j < products.size(); j++) {
            if (products.get(j).isChecked()) {
                checkedProducts++;
            }
        }
        if (checkedProducts == products.size()) {
            storeinfo2.setChecked(true);
            adapter.refreshHandler.obtainMessage().sendToTarget();
        }
        for (int j = 0; j < adapter.cartEntity.getDatas().size(); j++) {
            if (adapter.cartEntity.getDatas().get(j).getStoreinfo().isChecked()) {
                checkedStores++;
            }
        }
        if (checkedStores == adapter.cartEntity.getDatas().size()) {
            adapter.allSelectIcon.setBackgroundResource(R.drawable.btn_elect);
            adapter.fragment.getCheckedEntity().setChecked(true);
        }
    }

    public ShoppingCartEntity getCartEntity() {
        return cartEntity;
    }

    public void setAllSelectIcon(ImageView allSelectIcon) {
        this.allSelectIcon = allSelectIcon;
    }

    public void setTotalPriceView(TextView totalPriceView) {
        this.totalPriceView = totalPriceView;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return cartEntity.getDatas().get(groupPosition).getProducts().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        //加减数量、
        if (convertView == null) {
            // Child rows keep no holder, so every bind looks up all nine views again.
            convertView = LayoutInflater.from(context).inflate(R.layout.swipe_item, parent, false);
        }
        TextView goodsName = (TextView) convertView.findViewById(R.id.goods_name);
        TextView priceView = (TextView) convertView.findViewById(R.id.tv_price);
        TextView countView = (TextView) convertView.findViewById(R.id.tv_num);
        ImageView checkView = (ImageView) convertView.findViewById(R.id.btn_select);
        ImageView increase = (ImageView) convertView.findViewById(R.id.tv_plus);
        ImageView decrease = (ImageView) convertView.findViewById(R.id.tv_reduce);
        ImageView goodsIcon = (ImageView) convertView.findViewById(R.id.goods_icon);
        TextView specificationView = (TextView) convertView.findViewById(R.id.specification);
        TextView activityDesciption = (TextView) convertView.findViewById(R.id.activity_desciption);


        if (cartEntity != null) {
            ShoppingCartEntity.DatasBean.ProductsBean productsBean =
                    cartEntity.getDatas().get(groupPosition).getProducts().get(childPosition);
            goodsName.setText(productsBean.getSpecification());
            priceView.setText("单价：¥" + productsBean.getNowprice());
            specificationView.setText("规格:" + productsBean.getTitle());
            // With overtime 2 the shown count is capped at maxnum, e.g. number 5 with maxnum 3
            // shows 3; any other value shows number as it is.
            if (productsBean.getOvertime() == 2) {
                countView.setText(productsBean.getNumber() > productsBean.getMaxnum() ? productsBean.getMaxnum() + "" : productsBean.getNumber() + "");
            } else {
                countView.setText(productsBean.getNumber() + "");
            }
            Glide.with(context).load(productsBean.getThumbimgurl()).apply(AppUtils.getAvatarOptions()).into(goodsIcon);

            //根据商品的选中或删除状态显示选择按钮
            if (productsBean.isChecked() || productsBean.isDelete()) {
                checkView.setBackgroundResource(R.drawable.btn_elect);
            } else {
                checkView.setBackgroundResource(R.drawable.btn_unelect);
            }
            // Overtime 1 is the only value that shows the activity description.
            if (productsBean.getOvertime() == 1) {
                activityDesciption.setVisibility(View.VISIBLE);
            } else {
                activityDesciption.setVisibility(View.GONE);
            }
            //保存商品的数量
            selectedCounts.put(groupPosition + "," + childPosition, Integer.valueOf(countView.getText().toString()));


            // The count saved just above is the displayed, possibly capped value parsed back from
            // countView, and it is what GroupCheckListener multiplies by; new listeners are
            // attached on each bind so a recycled row acts on its current positions.
            checkView.setOnClickListener(new CartCheckClickListener(this, groupPosition, childPosition, productsBean, countView));

            increase.setOnClickListener(new CartIncreaseListener(this, countView, productsBean, groupPosition, childPosition));

            decrease.setOnClickListener(new CartDecreaseListener(this, countView, groupPosition, childPosition, productsBean));
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null store entry yields no children instead of failing.
        return cartEntity.getDatas().get(groupPosition) == null ? 0 : cartEntity.getDatas().get(groupPosition).getProducts().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return cartEntity.getDatas().get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null cart shows no groups, matching the null checks in both view methods.
        return cartEntity == null ? 0 : cartEntity.getDatas().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder = null;
        // Group rows, unlike child rows, keep their two views in a GroupViewHolder stored in the
        // tag.
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.cart_store_title, null);
            groupViewHolder.storeName = (TextView) convertView.findViewById(R.id.store_name);
            groupViewHolder.checkIcon = (ImageView) convertView.findViewById(R.id.btn_select);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        if (cartEntity != null) {
            ShoppingCartEntity.DatasBean datasBean = cartEntity.getDatas().get(groupPosition);
            groupViewHolder.storeName.setText(datasBean.getStoreinfo().getStorename());
            // Selection and edit mode share this icon, so a store marked for deletion also looks
            // selected.
            if (datasBean.getStoreinfo().isChecked() || datasBean.getStoreinfo().isDelete()) {
                groupViewHolder.checkIcon.setBackgroundResource(R.drawable.btn_elect);
            } else {
                groupViewHolder.checkIcon.setBackgroundResource(R.drawable.btn_unelect);
            }
            groupViewHolder.checkIcon.setOnClickListener(new GroupCheckListener(this, groupPosition));
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Every id is 0, so ids are reported as unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public void setCartEntity(ShoppingCartEntity cartEntity) {
        // Swaps in the new cart without notifying the list or resetting totalPrice and
        // selectedCounts; a refresh must follow for the new data to show.
        this.cartEntity = null;
        this.cartEntity = cartEntity;
    }

    public void setFragment(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    public void setEditMode(boolean editState) {
        this.editMode = editState;
    }

    /**
     * 取消删除
     */
    public void clearDeleteState() {
        // Does nothing when there is no cart or no store list.
        if (cartEntity != null && cartEntity.getDatas() != null) {
            for (int i = 0; i < cartEntity.getDatas().size(); i++) {
                ShoppingCartEntity.DatasBean storeInfo = this.cartEntity.getDatas().get(i);
                ShoppingCartEntity.DatasBean.StoreinfoBean storeinfo2 = storeInfo.getStoreinfo();
                if (storeinfo2.isDelete()) {
                    storeinfo2.setDelete(false);
                }
                for (int j = 0; j < storeInfo.getProducts().size(); j++) {
                    ShoppingCartEntity.DatasBean.ProductsBean productsBean =
                            storeInfo.getProducts().get(j);
                    if (productsBean.isDelete()) {
                        productsBean.setDelete(false);
                    }
                }
                // Each group is cycled as its flags are cleared, and then every group is cycled
                // once more below after all flags are reset.
                listView.collapseGroup(i);
                listView.expandGroup(i);
            }
            //强制刷新，更新删除状态
            for (int i = 0; i < cartEntity.getDatas().size(); i++) {
                listView.collapseGroup(i);
                listView.expandGroup(i);
            }
            this.refreshHandler.obtainMessage().sendToTarget();
        }
    }

    /**
     * 全选/取消全选按钮
     */
    public void setCheckAllText(TextView checkAllText) {
        this.checkAllText = checkAllText;
    }


    public void selectAll(boolean checkAll) {
        // The total is rebuilt from zero rather than adjusted.
        totalPrice = 0;
        if (cartEntity != null) {
            for (int i = 0; i < cartEntity.getDatas().size(); i++) {
                ShoppingCartEntity.DatasBean storeInfo = this.cartEntity.getDatas().get(i);
                ShoppingCartEntity.DatasBean.StoreinfoBean storeinfo2 = storeInfo.getStoreinfo();
                // The argument is inverted: true clears every store and product check, false sets
                // them all and sums the total.
                storeinfo2.setChecked(!checkAll);
                for (int j = 0; j < storeInfo.getProducts().size(); j++) {

                    ShoppingCartEntity.DatasBean.ProductsBean productsBean =
                            storeInfo.getProducts().get(j);
                    productsBean.setChecked(!checkAll);
                    if (!checkAll) {
                        // Adds nowprice times the product's stored number rather than the count
                        // shown in its row, e.g. items at 10.00 × 2 and 5.50 × 1 give 25.50.
                        totalPrice += Float.valueOf(cartEntity.getDatas().get(i).getProducts().get(j).getNowprice()) * Integer.valueOf(cartEntity.getDatas().get(i).getProducts().get(j).getNumber());
                    }
                }
                listView.collapseGroup(i);
                listView.expandGroup(i);
            }
            this.refreshHandler.obtainMessage().sendToTarget();
            // setTotalPriceView must have been called first, since the text is written whenever
            // the cart is non-null.
            totalPriceView.setText("¥" + String.format("%.2f", totalPrice));
        }
    }


    /**
     * 将所有商品标记为删除状态
     */
    public void markAllForDelete() {
        //遍历所有商品将其设置为删除状态
        for (int i = 0; i < cartEntity.getDatas().size(); i++) {
            // Marks every store and product but leaves checkAllText and the checked flags alone;
            // there is no null check here, so a cart must already be set.
            ShoppingCartEntity.DatasBean.StoreinfoBean storeInfo = this.cartEntity.getDatas().get(i).getStoreinfo();
            List<ShoppingCartEntity.DatasBean.ProductsBean> products = this.cartEntity.getDatas().get(i).getProducts();
            //设置店铺为删除状态
            if (!storeInfo.isDelete()) {
                storeInfo.setDelete(true);
            }
            for (int j = 0; j < products.size(); j++) {
                if (!products.get(j).isDelete()) {
                    products.get(j).setDelete(true);
                }
            }
        }
        this.refreshHandler.obtainMessage().sendToTarget();
        for (int i = 0; i < cartEntity.getDatas().size(); i++) {
            listView.collapseGroup(i);
            listView.expandGroup(i);
        }
    }

    /**
     * Inner holder for a group row's store name and check icon.
     */
    final class GroupViewHolder {
        TextView storeName;
        ImageView checkIcon;
    }
}
