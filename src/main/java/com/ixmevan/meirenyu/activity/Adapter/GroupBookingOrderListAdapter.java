/*
 * Lists the user's group-buy orders and ties each row's state button to an order action. The user
 * is parsed once from the cached user info, and its id and token go into every request built here.
 * The package-private methods post JSON requests, show dialogs or open other screens for one row.
 * Their callbacks get this adapter and the row position. onBindViewHolder hands listener objects
 * built from this adapter to each row's item, logistics text and state button. Only the first
 * product of an order is shown or used.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.AddFavouriteEntity;
import com.ixmevan.meirenyu.Entity.CreateOrderEntity;
import com.ixmevan.meirenyu.Entity.DeleteOroderRequest;
import com.ixmevan.meirenyu.Entity.GroupBookingListBean;
import com.ixmevan.meirenyu.Entity.OrderNOEntity;
import com.ixmevan.meirenyu.Entity.RePaidEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.LoginActivity;
import com.ixmevan.meirenyu.activity.OpenGroupSuccessOrFailedActivity;
import com.ixmevan.meirenyu.activity.PaymentActivity;
import com.ixmevan.meirenyu.common.DialogUtils;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团订单列表展示
 */

public class GroupBookingOrderListAdapter extends RecyclerView.Adapter {

    List<GroupBookingListBean.OrderListBean> orders;

    final Context context;

    String tag = getClass().getSimpleName();

    /**
     * Final and parsed only at construction, so every request uses the id and token that were
     * cached at that moment.
     */
    final UserInfo user;

    /**
     * Replaced on each showTipDialog call, so only the latest tip dialog is kept.
     */
    Dialog dialog;

    public GroupBookingOrderListAdapter(Context context, List<GroupBookingListBean.OrderListBean> orders) {
        this.context = context;
        this.orders = orders;
        user = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
    }

    //    重新下单，未登录时跳转到登录页
    void rePay(int position) {
        // Loading is shown before the login check, so the not-logged-in branch must dismiss it
        // itself after starting the login screen.
        LoadingHelper.showLoading(context);
        if (TextUtils.isEmpty(SpCache.getUserInfo())) {
            context.startActivity(new Intent(context, LoginActivity.class));
            LoadingHelper.dismissLoading();
        } else {
            // The request pairs the user's id and token with a single order entry. That entry
            // holds the order id plus the first product's order number and title.
            CreateOrderEntity.UserInfoBean userInfo = new CreateOrderEntity.UserInfoBean(user.getUserid(),
                    user.getUsertoken());
            RePaidEntity entity = new RePaidEntity();
            ArrayList<RePaidEntity.OrderInfoBean> list = new ArrayList<>();
            GroupBookingListBean.OrderListBean order = orders.get(position);
            // OrderInfoBean is an inner class, so it is created through the RePaidEntity instance
            // that owns it.
            list.add(entity.new OrderInfoBean(order.getId(),
                    ((GroupBookingListBean.OrderListBean.ProductBean) order.getProduct().get(0)).getOrderno(),
                    ((GroupBookingListBean.OrderListBean.ProductBean) order.getProduct().get(0)).getTitle()));
            entity.setUserInfo(userInfo);
            entity.setOrderInfo(list);
            // The callback gets this adapter and the position so the reply can be matched to this
            // row. Nothing on this branch dismisses the loading shown above.
            AppUtils.post("https://203.0.113.10/AppServer/index.php/" + "ShopOrders/re_order",
                    JsonUtils.toJson(entity), new CreateOrderCallback(this, position));
        }
    }

    //    跳转到支付页面
    void goPay(int position, OrderNOEntity entity) {
        Intent intent = new Intent(context, PaymentActivity.class);
        // This changes the passed entity in place: its total becomes this row's real price and its
        // order type is set to "3" before it goes into the intent. The entity and its datas must
        // be non-null.
        entity.getDatas().setTotalPrice(orders.get(position).getRealprice());
        entity.getDatas().setOrder_type("3");
        intent.putExtra("pay_from_where", 1);
        // The extra keys pay_from_where and payinfo are the names the payment screen has to read
        // back.
        intent.putExtra("payinfo", entity);
        context.startActivity(intent);
    }

    //    查看拼团结果
    void openGroupDetail(GroupBookingListBean.OrderListBean.ProductBean bean) {
        Intent intent = new Intent(context, OpenGroupSuccessOrFailedActivity.class);
        // The first product's order number is the only extra sent.
        intent.putExtra("orderno", bean.getOrderno());
        context.startActivity(intent);
    }

    void showDeleteDialog(String orderId, int position) {
        // This reuses the shared confirm dialog. The confirm view is found by id, relabelled, and
        // given a listener that carries the order id and position.
        TextView confirmView = (TextView) DialogUtils.showConfirmDialog(context, "确认删除订单？")
                .findViewById(R.id.tv_updata_yes);
        confirmView.setText("确定");
        confirmView.setOnClickListener(new GroupOrderConfirmClickListener(this, orderId, position));
    }

    void showTipDialog(String first, String second) {
        // The listener gets this adapter, and the dialog is stored in the field before it is
        // shown.
        dialog = DialogUtils.createTipDialog(context, new DialogConfirmClickListener(this), first, second);
        dialog.show();
    }

    //    修改订单状态
    void updateOrderState(int position) {
        // Posts a state change with the fixed value "10" for the order at this position, using
        // AddFavouriteEntity as the request body. The callback receives the position.
        LoadingHelper.showLoading(context);
        AddFavouriteEntity entity = new AddFavouriteEntity(user.getUserid(), user.getUsertoken(),
                orders.get(position).getId(), "10");
        AppUtils.post("https://203.0.113.10/AppServer/index.php/" + "ShopOrders/orderState",
                JsonUtils.toJson(entity), new ConfirmReceiptCallback(this, position));
    }

    void deleteOrder(String orderId, int position) {
        // Unlike rePay and updateOrderState, deletion shows no loading indicator.
        DeleteOroderRequest request = new DeleteOroderRequest(orderId, user.getUsertoken(), user.getUserid());
        AppUtils.post("https://203.0.113.10/AppServer/index.php/" + "ShopOrders/orderDelete",
                JsonUtils.toJson(request), new DeleteOrderCallback(this, position));
    }

    /**
     * Both methods change the list given to the constructor and do not notify the RecyclerView.
     * clearOrders needs that list to be non-null.
     */
    public final void clearOrders() {
        orders.clear();
    }

    public final void addOrders(List<GroupBookingListBean.OrderListBean> list) {
        orders.addAll(list);
    }


    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        OrderViewHolder holderBack = (OrderViewHolder) holder;
        // Only the first product is bound, so every order needs at least one product and a
        // non-null team-buy info.
        GroupBookingListBean.OrderListBean.ProductBean bean = (GroupBookingListBean.OrderListBean.ProductBean) orders.get(position).getProduct().get(0);


        Glide.with(context).load(bean.getImgurl()).apply(AppUtils.getImageOptions()).into(holderBack.productImage);
//        商品名是一样的
        holderBack.goodsName.setText(bean.getTitle());
        holderBack.goodsDescription.setText(bean.getTeambuy_info().getSpecification());
        holderBack.num.setText("X" + bean.getNum());
        holderBack.orderTime.setText(bean.getTeambuy_info().getCreatetime());
        holderBack.totalNumber.setText("共" + bean.getNum() + "件");
//        注意价格模型的不一样
        holderBack.totalPrice.setText("¥" + orders.get(position).getRealprice());
//        一定要注意切换status_id的不一样
        String status = bean.getTeambuy_info().getStatus_id();
        // The background is reset on every bind, so a recycled row never keeps a different one.
        holderBack.stateButton.setBackgroundResource(R.drawable.bg_evaluate_order);
        // A status not listed here changes nothing, so the state text, button label and
        // visibilities from the holder's previous binding stay. Statuses "21" and "5" hide the
        // bottom bar, which is why they never set a button label.
        switch (status) {
//            待支付
            case "1":
                holderBack.orderState.setText("待支付");
                holderBack.stateButton.setText("去支付");
                holderBack.bottomLayout.setVisibility(View.VISIBLE);
                holderBack.logisticsView.setVisibility(View.GONE);
                break;
//          拼团中
            case "21":
                holderBack.orderState.setText("拼团中");
                holderBack.bottomLayout.setVisibility(View.GONE);
                holderBack.logisticsView.setVisibility(View.GONE);
                break;
//            拼团失败
            case "22":
                holderBack.orderState.setText("拼团失败");
                holderBack.stateButton.setText("删除订单");
                holderBack.bottomLayout.setVisibility(View.VISIBLE);
                holderBack.logisticsView.setVisibility(View.GONE);
                break;
//            支付成功
            case "2":
                holderBack.orderState.setText("拼团成功,待发货");
                holderBack.stateButton.setText("提醒发货");
                holderBack.bottomLayout.setVisibility(View.VISIBLE);
                holderBack.logisticsView.setVisibility(View.GONE);
                break;
//            待收货
            case "3":
                holderBack.orderState.setText("待收货");
                holderBack.stateButton.setText("确认收货");
                // Only statuses "3" and "5" show the logistics text; every other listed status
                // hides it.
                holderBack.logisticsView.setVisibility(View.VISIBLE);
                holderBack.bottomLayout.setVisibility(View.VISIBLE);
                break;
//            确定收货
            case "4":
                holderBack.orderState.setText("已完成");
                holderBack.stateButton.setText("删除订单");
                holderBack.bottomLayout.setVisibility(View.VISIBLE);
                holderBack.logisticsView.setVisibility(View.GONE);
                break;
            case "5":
                holderBack.orderState.setText("已退款");
                holderBack.bottomLayout.setVisibility(View.GONE);
                holderBack.logisticsView.setVisibility(View.VISIBLE);
                break;
        }

        // Listeners are rebuilt on every bind so a recycled holder acts on the order it now shows.
        // The item gets the product bean, the state button gets the position, and the logistics
        // text gets only this adapter.
        holderBack.itemLayout.setOnClickListener(new GroupOrderProductClickListener(this, bean));

        holderBack.logisticsView.setOnClickListener(new GroupOrderEmptyClickListener(this));
        holderBack.stateButton.setOnClickListener(new GroupOrderActionClickListener(this, position));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, so the layout's own params
        // are kept.
        View view = LayoutInflater.from(context).inflate(R.layout.group_order_item, parent, false);
        return new OrderViewHolder(view);
    }

    final class OrderViewHolder extends RecyclerView.ViewHolder {

        TextView orderTime;
        TextView orderState;
        TextView totalNumber;
        TextView totalPrice;
        TextView stateButton;
        ImageView productImage;
        TextView goodsDescription;
        TextView goodsName;
        TextView logisticsView;
        TextView num;
        LinearLayout bottomLayout;
        LinearLayout itemLayout;


        /**
         * Every row view is found once, when the holder is created, so binding only sets values.
         */
        public OrderViewHolder(View itemView) {
            super(itemView);
            orderTime = (TextView) itemView.findViewById(R.id.tv_order_time);
            orderState = (TextView) itemView.findViewById(R.id.tv_order_state);
            totalNumber = (TextView) itemView.findViewById(R.id.tv_order_totalnumber);
            totalPrice = (TextView) itemView.findViewById(R.id.tv_order_totalprice);
            stateButton = (TextView) itemView.findViewById(R.id.tv_state);
            productImage = (ImageView) itemView.findViewById(R.id.product_profile);
            goodsDescription = (TextView) itemView.findViewById(R.id.goods_description);
            goodsName = (TextView) itemView.findViewById(R.id.goods_name);
            logisticsView = (TextView) itemView.findViewById(R.id.tv_order_logistics);
            num = (TextView) itemView.findViewById(R.id.num);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.ll_bottom);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_order_item);
        }
    }


}
