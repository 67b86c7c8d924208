/*
 * Shows the signed-in user's cart as an expandable list of stores with their products, with
 * pull-to-refresh, select-all, an edit mode for deleting items and checkout. request posts the
 * stored user ID and token to the cart endpoint; onCartLoaded turns a cart response into a new
 * ShoppingCartAdapter and expands each store. Deletion first trims the adapter's list locally in
 * deleteSelectedProducts, then posts the removed cart IDs, and onDeleteResult handles the reply.
 * checkedEntity holds the select-all state, and a refresh_shopping_cart broadcast reloads the cart
 * while the view exists.
 */
package com.ixmevan.meirenyu.home;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixmevan.meirenyu.Entity.AddressBean;
import com.ixmevan.meirenyu.Entity.CheckedEntity;
import com.ixmevan.meirenyu.Entity.CreateOrderEntity;
import com.ixmevan.meirenyu.Entity.DeleteRequest;
import com.ixmevan.meirenyu.Entity.ShoppingCartEntity;
import com.ixmevan.meirenyu.Entity.UserCheckEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.Adapter.ShoppingCartAdapter;
import com.ixmevan.meirenyu.activity.HandinOrderAactivity;
import com.ixmevan.meirenyu.activity.LoginActivity;
import com.ixmevan.meirenyu.common.DialogUtils;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.fragment.BaseFragment;
import com.ixmevan.meirenyu.net.AppUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartFragment extends BaseFragment implements View.OnClickListener {

    ExpandableListView listView;
    PullToRefreshExpandableListView refreshView;
    LinearLayout emptyLayout;
    private LinearLayout deleteLayout;
    private TextView editButton;
    TextView totalPriceView;
    RelativeLayout settleLayout;
    ShoppingCartAdapter cartAdapter;
    /**
     * Last parsed cart; deleteSelectedProducts writes the trimmed store list back into it.
     */
    ShoppingCartEntity cartEntity;
    private CartChangeReceiver cartReceiver;
    TextView selectAllButton;
    private TextView deleteButton;
    private TextView payButton;
    /**
     * False until the first onResume, which lets that first resume skip the reload.
     */
    private boolean hasResumed;
    ImageView selectButton;
    /**
     * Select-all state, toggled by the select icon and exposed to other classes through
     * getCheckedEntity.
     */
    CheckedEntity checkedEntity;
    private UserInfo userInfo;
    Dialog reloginDialog;

    public ShoppingCartFragment()
    {
        this.getClass().getSimpleName();
    }

    //解析购物车数据并刷新界面
    void onCartLoaded(String response) {
        if (!TextUtils.isEmpty(response)) {
            cartEntity = JsonUtils.fromJson(response, ShoppingCartEntity.class);
            // Status 200 means success and 210 means the account signed in elsewhere; any other
            // status, or a null parse result, clears the adapter's data and shows the empty
            // layout.
            if (cartEntity != null && "200".equals(cartEntity.getStatus())) {
                ShoppingCartEntity entity = cartEntity;
                // A successful but empty cart shows the empty layout instead of the list.
                if (entity.getDatas().size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    settleLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    settleLayout.setVisibility(View.VISIBLE);
                }
                // A fresh adapter is built for each successful load, then handed the price view,
                // select icon, select-all text and this fragment.
                cartAdapter = new ShoppingCartAdapter(entity, getActivity(), listView);
                listView.setAdapter(cartAdapter);
                if (cartEntity != null) {
                    // Expands each store so its products show without a tap; group i is datas
                    // index i.
                    for (int i = 0; i < cartEntity.getDatas().size(); i++) {
                        listView.expandGroup(i);
                    }
                }
                cartAdapter.setTotalPriceView(totalPriceView);
                cartAdapter.setAllSelectIcon(selectButton);
                cartAdapter.setCheckAllText(selectAllButton);
                cartAdapter.setFragment(this);
                settleLayout.setVisibility(View.VISIBLE);
            } else if (cartEntity != null && "210".equals(cartEntity.getStatus())) {
                //账号在别处登录
                reloginDialog = DialogUtils.createTipDialog(getActivity(), new ShoppingCartReloginListener(this),
                        "检测到您的账号在别处登录，请重新登录", null);
                reloginDialog.show();
            } else {
                if (cartAdapter != null) {
                    cartAdapter.setCartEntity(null);
                    cartAdapter.notifyDataSetChanged();
                }
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // A null or empty response is treated as a failed load.
            Toast.makeText(getActivity(), "获取商品信息失败", Toast.LENGTH_SHORT).show();
            emptyLayout.setVisibility(View.VISIBLE);
        }
        // Reached on every path, so the loading state and the pull-to-refresh spinner always end.
        hasLoadedData = true;
        stopLoading();
        refreshView.onRefreshComplete();
    }

    //处理删除结果
    void onDeleteResult(String response) {
        // The reply is parsed with AddressBean only to read its status.
        AddressBean result = JsonUtils.fromJson(response, AddressBean.class);
        if (result != null && result.status.equals("200")) {
            // The local list was trimmed before the request went out, so success only rebinds it.
            cartAdapter.setCartEntity(cartEntity);
            cartAdapter.notifyDataSetChanged();
            for (int i = 0; i < cartEntity.getDatas().size(); i++) {
                // Each group is collapsed and expanded again so every remaining store is shown
                // open.
                listView.collapseGroup(i);
                listView.expandGroup(i);
            }
        } else {
            AppUtils.showToast(getActivity(), "删除失败");
            //重新拉取购物车，恢复本地已移除的商品
            request();
        }
    }

    //从本地列表中移除标记删除的商品和店铺，并通知服务器
    void deleteSelectedProducts() {
        if (cartAdapter != null) {
            // Needs stored user info; its ID and token go into the request body.
            UserInfo info = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
            ArrayList<DeleteRequest.ProductInfoBean> productInfos = new ArrayList<>();
            ArrayList<Integer> deletedStores = new ArrayList<>();
            DeleteRequest.UserInfoBean userInfoBean = new DeleteRequest.UserInfoBean(info.getUserid(), info.getToken());
            // This is the adapter's own list, so the removals below change what the list shows
            // directly.
            List<ShoppingCartEntity.DatasBean> datas = cartAdapter.getCartEntity().getDatas();
            for (int i = 0; i < datas.size(); i++) {
                ShoppingCartEntity.DatasBean store = datas.get(i);
                List<ShoppingCartEntity.DatasBean.ProductsBean> products = store.getProducts();
                ShoppingCartEntity.DatasBean.StoreinfoBean storeinfo = store.getStoreinfo();
                List<ShoppingCartEntity.DatasBean.ProductsBean> deletedProducts = new ArrayList<>();
                for (int j = 0; j < products.size(); j++) {
                    ShoppingCartEntity.DatasBean.ProductsBean product = products.get(j);
                    if (product.isDelete()) {
                        // Each product flagged for deletion is sent as its cart ID with the value
                        // "0".
                        productInfos.add(new DeleteRequest.ProductInfoBean(product.getCart_id(), "0"));
                        deletedProducts.add(product);
                    }
                    // Removal waits until the store's last product has been visited, so the index
                    // loop over products never shifts under itself; a store with no products
                    // removes nothing.
                    if (j == products.size() - 1) {
                        for (int k = 0; k < deletedProducts.size(); k++) {
                            products.remove(deletedProducts.get(k));
                        }
                    }
                }
                // Flagged stores are recorded by index and removed only after the whole list has
                // been walked, for the same reason.
                if (storeinfo.isDelete()) {
                    deletedStores.add(Integer.valueOf(i));
                }
                if (i == datas.size() - 1) {
                    int size = deletedStores.size();
                    int removed = 0;
                    // Indices were recorded in ascending order, so with stores 1 and 3 flagged the
                    // loop removes index 1 and then index 3 - 1 = 2, which is the original store
                    // 3.
                    for (int k = 0; k < size; k++) {
                        //每移除一个店铺，后面的下标前移一位
                        datas.remove(deletedStores.get(k).intValue() - removed);
                        removed++;
                    }
                }
            }
            // Writes the trimmed list back into the fragment's cart so a successful reply rebinds
            // the same data.
            cartEntity.setDatas(datas);
            cartAdapter.notifyDataSetChanged();
            DeleteRequest deleteRequest = new DeleteRequest(userInfoBean, productInfos);
            String url = "https://203.0.113.10/AppServer/index.php/" + "Cart/edit_cart";
            // The body carries the user's ID and token plus one entry per removed product.
            AppUtils.post(url, JsonUtils.toJson(deleteRequest), new ShoppingCartDataCallback(this));
        }
    }

    public final CheckedEntity getCheckedEntity()
    {
        return checkedEntity;
    }

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_shoppingcart;
    }

    @Override
    public void init() {
        // With no stored user the login screen is opened, but setup below still runs.
        if (TextUtils.isEmpty(SpCache.getUserInfo())) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
        checkedEntity = new CheckedEntity();
        userInfo = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
        //为所需控件进行绑定
        refreshView = (PullToRefreshExpandableListView) getmRootView().findViewById(R.id.plv_main);
        getmRootView().findViewById(R.id.content_container);
        emptyLayout = (LinearLayout) getmRootView().findViewById(R.id.ll_defualt);
        deleteLayout = (LinearLayout) getmRootView().findViewById(R.id.ll_delete);
        settleLayout = (RelativeLayout) getmRootView().findViewById(R.id.settle_accounts);
        totalPriceView = (TextView) getmRootView().findViewById(R.id.tv_total);
        selectAllButton = (TextView) getmRootView().findViewById(R.id.all_select);
        deleteButton = (TextView) getmRootView().findViewById(R.id.tv_delete);
        payButton = (TextView) getmRootView().findViewById(R.id.go_pay);
        selectButton = (ImageView) getmRootView().findViewById(R.id.btn_select);
        editButton = (TextView) getmRootView().findViewById(R.id.tv_edit);
        //点击事件绑定
        editButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
        // Keeps the select icon responsive to taps.
        selectButton.setClickable(true);

        emptyLayout.setVisibility(View.GONE);
        listView = refreshView.getRefreshableView();
        // Removes the default arrow from each group.
        listView.setGroupIndicator(null);//清除自带箭头
        //设置下拉刷新的模式,只从顶部下拉
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

//      添加刷新监听回调。
        refreshView.setOnRefreshListener(new ShoppingCartRefreshListener(ShoppingCartFragment.this));
       //下面的点击事件是对每一个Group进行点击的
        listView.setOnGroupClickListener(new ShoppingCartGroupClickListener(ShoppingCartFragment.this));
        // Group and child taps are handled by listener classes that hold this fragment.
        listView.setOnChildClickListener(new ShoppingCartChildClickListener(ShoppingCartFragment.this));

        // Registered here and unregistered in onDestroyView, so broadcasts only arrive while the
        // view exists.
        cartReceiver = new CartChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("refresh_shopping_cart");
        getActivity().registerReceiver(cartReceiver, filter);
    }

    @Override
    public void onClick(View v) {
            // Each tap is matched by identity against the views bound in init.
            if (v == selectButton) {
                if (cartAdapter == null) {
                    return;
                }
                // The icon is set to the opposite of the stored state; selectAll receives the
                // value from before the flip below.
                if (checkedEntity.isChecked()) {
                    selectButton.setBackgroundResource(R.drawable.btn_unelect);
                } else {
                    selectButton.setBackgroundResource(R.drawable.btn_elect);
                }
                cartAdapter.selectAll(checkedEntity.isChecked());
                checkedEntity.setChecked(!checkedEntity.isChecked());
            } else if (v == editButton) {
                // The edit button's label is the mode flag: 编辑 enters delete mode and shows the
                // delete bar, any other label leaves it and clears the delete marks.
                if (editButton.getText().toString().equals("编辑")) {
                    editButton.setText("取消");
                    checkedEntity.setChecked(false);
                    selectButton.setBackgroundResource(R.drawable.btn_unelect);
                    deleteLayout.setVisibility(View.VISIBLE);
                    if (cartAdapter != null) {
                        cartAdapter.setEditMode(true);
                        cartAdapter.selectAll(true);
                    }
                } else {
                    editButton.setText("编辑");
                    deleteLayout.setVisibility(View.GONE);
                    if (cartAdapter != null) {
                        cartAdapter.setEditMode(false);
                        cartAdapter.clearDeleteState();
                    }
                }
            } else if (v == selectAllButton) {
                // A label containing 全 marks every item for deletion and becomes 取消; any other
                // label clears the marks and goes back to 全选.
                if (selectAllButton.getText().toString().contains("全")) {
                    selectAllButton.setText("取消");
                    if (cartAdapter != null) cartAdapter.markAllForDelete();
                } else {
                    selectAllButton.setText("全选");
                    if (cartAdapter != null) cartAdapter.clearDeleteState();
                }
            } else if (v == deleteButton) {
                // The confirm view's tap is handed to ShoppingCartClearClickListener.
                Dialog dialog = DialogUtils.showConfirmDialog(getActivity(), "确定要删除这些商品么？");
                TextView yes = (TextView) dialog.findViewById(R.id.tv_updata_yes);
                yes.setText("确定");
                yes.setOnClickListener(new ShoppingCartClearClickListener(ShoppingCartFragment.this));
            } else if (v == payButton) {
                if (cartAdapter == null) {
                    return;
                }
                // Uses the adapter's entity, which shadows the field of the same name.
                ShoppingCartEntity cartEntity = cartAdapter.getCartEntity();
                if (cartEntity == null) return;
                        //跳转到确认订单界面
                        Intent intent = new Intent(getActivity(), HandinOrderAactivity.class);
                        List<CreateOrderEntity.StoreInfoBean> store = new ArrayList<>();
                        int selectedCount = 0;
                        // Built from userInfo as last read in init or request, so it must be
                        // non-null here.
                        CreateOrderEntity.UserInfoBean userInfoBean = new CreateOrderEntity.UserInfoBean(userInfo.getUserid(), userInfo.getUsertoken());
                        for (int i = 0; i < cartEntity.getDatas().size(); i++) {
                            //获得对应商铺中被选中的商品数目
                            List<ShoppingCartEntity.DatasBean.ProductsBean> listProducts = cartEntity.getDatas().get(i).getProducts();
                            List<CreateOrderEntity.StoreInfoBean.ProductBean> productBeen = new ArrayList<>();
                            int count = 0;
                            for (int j = 0; j < listProducts.size(); j++) {
                                if (listProducts.get(j).isChecked()) {
                                    // Each checked product becomes a line of specification ID,
                                    // quantity as text, and "2" when getOvertime returns 2,
                                    // otherwise "1".
                                    CreateOrderEntity.StoreInfoBean.ProductBean productBean = new CreateOrderEntity.StoreInfoBean.ProductBean(listProducts.get(j).getSpecificationid(),listProducts.get(j).getNumber()+"",listProducts.get(j).getOvertime() == 2 ? "2" : "1");
                                    productBeen.add(productBean);
                                    count++;
                                    selectedCount++;
                                }
                            }
                            // Stores with no checked product are left out of the order.
                            if (count != 0) {
                                CreateOrderEntity.StoreInfoBean storeInfoBean = new CreateOrderEntity.StoreInfoBean(cartEntity.getDatas().get(i).getStoreinfo().getStoreid(), productBeen);
                                store.add(storeInfoBean);
                            }

                        }
                        // No screen is started when no product in any store is checked.
                        if (selectedCount != 0) {
                            CreateOrderEntity entity = new CreateOrderEntity(userInfoBean, store);
                            intent.putExtra("createOrderEntity", entity);
                            startActivity(intent);
                        }
            }
    }
    /**
     * Placed in the total on each resume and after each cart-change broadcast.
     */
    String defaultTotal = "¥0.00";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflates the cart layout into the inherited mRootView.
        mRootView = inflater.inflate(R.layout.fragment_shoppingcart, container, false);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in init.
        getActivity().unregisterReceiver(cartReceiver);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The first resume skips the reload; every later one, such as coming back from checkout or
        // login, fetches the cart again.
        if (hasResumed) {
            request();
        }
        hasResumed = true;
        // Resets the select icon and total on every resume.
        selectButton.setBackgroundResource(R.drawable.btn_unelect);
        totalPriceView.setText(defaultTotal);
    }

    @Override
    protected void request() {
        // With no stored user the entity is still posted, just without a token or ID.
        final UserCheckEntity userCheckEntity = new UserCheckEntity();
        userInfo = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
        if (userInfo != null){
            userCheckEntity.setToken(userInfo.getToken());
            userCheckEntity.setUid(userInfo.getUserid());
        }
        String url = "https://203.0.113.10/AppServer/index.php/" + "Cart/get_cart";
        AppUtils.post(url, JsonUtils.toJson(userCheckEntity), new ShoppingCartCallback(ShoppingCartFragment.this));
    }

    private final class CartChangeReceiver extends BroadcastReceiver {
        /**
         * Points at the enclosing instance; the calls below go through it.
         */
        private ShoppingCartFragment fragment = ShoppingCartFragment.this;

        public void onReceive(Context context, Intent intent)
        {
           // Reloads the cart, then clears the select-all state and total the same way onResume
           // does.
           fragment.request();
            //重置状态
            fragment.selectButton.setBackgroundResource(R.drawable.btn_unelect);
            if (fragment.checkedEntity != null) {
                fragment.checkedEntity.setChecked(false);
            }
            fragment.totalPriceView.setText(fragment.defaultTotal);
        }

    }
}
