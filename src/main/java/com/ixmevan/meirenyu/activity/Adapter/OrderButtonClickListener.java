/*
 * Drives the main action button of an order row, choosing the action from the button's current
 * label, which OrderListAdapter.getView sets from the order state. Paying re-submits the order's
 * products to the server with RePaidCallback, and deleting opens a confirm dialog wired to
 * DeleteConfirmClickListener. Reminding only shows a tip dialog, and confirming receipt posts a
 * state change that OrderConfirmCallback handles. Requests use the userInfo the adapter parsed
 * when it was built, and tip dialogs are stored in the adapter's shared dialog field.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.AddFavouriteEntity;
import com.ixmevan.meirenyu.Entity.CreateOrderEntity;
import com.ixmevan.meirenyu.Entity.MyOrderBean;
import com.ixmevan.meirenyu.Entity.RePaidEntity;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.LoginActivity;
import com.ixmevan.meirenyu.common.DialogUtils;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.LoadingHelper;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;

import java.util.ArrayList;
import java.util.List;

final class OrderButtonClickListener implements View.OnClickListener {

    private OrderListAdapter adapter;
    private int position;
    private List list;

    OrderButtonClickListener(OrderListAdapter adapter, int position, List list){
        this.adapter = adapter;
        this.position = position;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        // The label text is the dispatch key, so any label changed in getView must be changed in
        // the matching case too; a label with no case, such as 已完成, does nothing.
        String text = ((TextView) v).getText().toString();
        switch (text){
            case "去支付"://前往支付
                //请求服务器获取支付凭证
                LoadingHelper.showLoading(adapter.context);
                // With no cached user info, the user is sent to login and the loading indicator is
                // closed; within this case, that is the only branch that closes it.
                if (TextUtils.isEmpty(SpCache.getUserInfo())){
                    adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
                    LoadingHelper.dismissLoading();
                }else {
                    // The credentials come from the userInfo parsed at adapter construction, not
                    // from the cache value just checked.
                    CreateOrderEntity.UserInfoBean requestInfo = new CreateOrderEntity.UserInfoBean(adapter.userInfo.getUserid(), adapter.userInfo.getUsertoken());
                    RePaidEntity rePaidEntity = new RePaidEntity();
                    ArrayList<RePaidEntity.OrderInfoBean> orderInfoList = new ArrayList<>();
                    MyOrderBean.OrderListBean bean = adapter.orderBean.order_list.get(position);
                    // Builds one OrderInfoBean per product, each pairing the order id with that
                    // product's orderno and title; an order with three products sends three
                    // entries.
                    for (int i=0; i <bean.product.size(); i++){
                        // OrderInfoBean is an inner class, so it is created through the
                        // rePaidEntity instance.
                        orderInfoList.add(rePaidEntity.new OrderInfoBean(bean.id, bean.product.get(i).orderno, bean.product.get(i).title));
                    }
                    rePaidEntity.setUserInfo(requestInfo);
                    rePaidEntity.setOrderInfo(orderInfoList);

                    AppUtils.post("https://203.0.113.10/AppServer/index.php/" + "ShopOrders/re_order", JsonUtils.toJson(rePaidEntity), new RePaidCallback(adapter, position));
                }
                break;
            case "删除订单"://弹出对话框，通过对话框的确定按钮删除订单信息
                // The yes button of the returned dialog is relabelled and given the delete
                // handler; the order id comes from the list captured at bind time.
                Dialog dialog = DialogUtils.showConfirmDialog(adapter.context, "确认删除订单？");
                TextView viewById = (TextView) dialog.findViewById(R.id.tv_updata_yes);
                viewById.setText("确定");
                viewById.setOnClickListener(new DeleteConfirmClickListener(adapter, ((MyOrderBean.OrderListBean)list.get(position)).id, position));
                break;

            case "提醒发货"://提醒卖家发货
                //弹出对话框通知用户已提醒卖家发货
                adapter.dialog = DialogUtils.createTipDialog(adapter.context, new TipDialogListener(adapter), "已提醒卖家发货", "提醒成功");
                adapter.dialog.show();
                break;
            case "确认收货"://确认收货，更改订单状态为已完成
                //确认收货访问网络
                LoadingHelper.showLoading(adapter.context);
                //创建请求实体
                AddFavouriteEntity addFavouriteEntity = new AddFavouriteEntity(adapter.userInfo.getUserid(),adapter.userInfo.getUsertoken(), adapter.orderBean.order_list.get(position).id, "10");

                AppUtils.post("https://203.0.113.10/AppServer/index.php/" + "ShopOrders/orderState", JsonUtils.toJson(addFavouriteEntity), new OrderConfirmCallback(adapter, position));
                break;
            default:break;
        }
    }
}
