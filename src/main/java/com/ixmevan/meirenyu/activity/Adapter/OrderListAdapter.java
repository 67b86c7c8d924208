/*
 * Renders a user's orders as list rows. Each row shows the order time, the first product's store,
 * a grid of the order's products, the item count and the total price, and the order state decides
 * which buttons appear and what the main button says. Row listeners read back into this adapter's
 * package-visible context, orderBean, userInfo and dialog fields. Network callbacks change an
 * order's state in orderBean and call notifyDataSetChanged to redraw. The user info is parsed
 * once, when the adapter is built.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.MyOrderBean;
import com.ixmevan.meirenyu.Entity.OrderNOEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.activity.PaymentActivity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;

import java.util.List;

public final class OrderListAdapter extends BaseAdapter{

    /**
     * This is the same list object as orderBean.order_list, so clearOrders and addOrders change
     * what getView and getCount read.
     */
    private List<MyOrderBean.OrderListBean> orders;
    Context context;
    MyOrderBean orderBean;
    /**
     * Parsed from the cached JSON at construction; every request made by the row listeners uses
     * these credentials.
     */
    final UserInfo userInfo;
    /**
     * Holds the last tip dialog shown by a listener or callback.
     */
    Dialog dialog;

    public OrderListAdapter(Context context, MyOrderBean orderBean){
        getClass().getSimpleName();
        userInfo = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
        this.context = context;
        this.orderBean = orderBean;
        orders = orderBean.order_list;
    }

    //跳转到支付页面
    void startPayment(int position, OrderNOEntity entity){
        Intent intent = new Intent(context, PaymentActivity.class);
        entity.getDatas().setTotalPrice(orderBean.order_list.get(position).realprice);
        intent.putExtra("pay_from_where", 1);
        intent.putExtra("payinfo", entity);
        context.startActivity(intent);
    }

    public void clearOrders(){
        // Requires order_list to be non-null; this also empties orderBean.order_list.
        orders.clear();
    }

    public void addOrders(List<MyOrderBean.OrderListBean> other){
        // Appends to the shared list but does not notify, so the list view redraws only after
        // notifyDataSetChanged.
        orders.addAll(other);
    }

    @Override
    public int getCount() {
        // A null order list gives zero rows instead of an exception.
        return orderBean.order_list == null ? 0 : orderBean.order_list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null){
            convertView = View.inflate(context, R.layout.item_order_all, null);
        }

        List<MyOrderBean.OrderListBean> orderList = orderBean.order_list;
        // The holder lives in the view's tag, so recycled rows reuse it.
        OrderViewHolder viewHolder = (OrderViewHolder) convertView.getTag();
        if (viewHolder == null){
            viewHolder = new OrderViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        //获取当前的商品信息集合
        List<MyOrderBean.OrderListBean.ProductBean> products = orderList.get(position).product;

        viewHolder.time.setText(orderList.get(position).createtime);
        // Every order must have at least one product, because the store name is taken from the
        // first one.
        viewHolder.storeName.setText(products.get(0).store_title);
        // A new grid adapter is built on each bind and is given the row position as well as the
        // products.
        viewHolder.productGrid.setAdapter(new BrandCategoryAdapter(products, context, position));
        // Example: an order with three products shows 共3件.
        viewHolder.totalNumber.setText("共"+products.size()+"件");
        // realprice is a string; it is parsed with 0.00 as the default argument and then formatted
        // behind ¥.
        viewHolder.totalPrice.setText("¥" + AppUtils.formatPrice(AppUtils.parseDouble(orderList.get(position).realprice, 0.00)));

        //获取当前的订单状态
        String string = orderList.get(position).orderstate;
        // The button visibility, the state text and the main button background are reset first,
        // because a recycled row may still carry the settings of another state.
        viewHolder.evaluateButton.setBackgroundResource(R.drawable.bg_evaluate_order);
        viewHolder.state.setText("");
        viewHolder.deleteButton.setVisibility(View.GONE);
        viewHolder.logisticsButton.setVisibility(View.GONE);
        viewHolder.evaluateButton.setVisibility(View.GONE);
        //设置按钮功能和订单状态
        if ("1".equals(string)){//订单状态为未支付
            viewHolder.state.setText("未支付");
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
            viewHolder.evaluateButton.setVisibility(View.VISIBLE);
            viewHolder.logisticsButton.setVisibility(View.GONE);
            viewHolder.evaluateButton.setText("去支付");

        }else if ("2".equals(string)){//订单状态为待发货
            viewHolder.state.setText("待发货");
            viewHolder.evaluateButton.setVisibility(View.VISIBLE);
            viewHolder.deleteButton.setVisibility(View.GONE);
            viewHolder.logisticsButton.setVisibility(View.GONE);
            viewHolder.evaluateButton.setText("提醒发货");

        }else if ("3".equals(string)){//订单状态为配送中
            viewHolder.deleteButton.setVisibility(View.GONE);
            viewHolder.state.setText("配送中");
            viewHolder.evaluateButton.setVisibility(View.VISIBLE);
            viewHolder.logisticsButton.setVisibility(View.VISIBLE);
            viewHolder.evaluateButton.setText("确认收货");
        }else if ("4".equals(string)){//订单状态为已完成
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
            viewHolder.state.setText("已完成");
            viewHolder.evaluateButton.setVisibility(View.VISIBLE);
            viewHolder.logisticsButton.setVisibility(View.GONE);
            viewHolder.evaluateButton.setText("已完成");
            viewHolder.evaluateButton.setBackgroundResource(R.drawable.bg_gray_order_2);

        }else if ("5".equals(string)){
        }

        //给当前条目的内容设置监听
        viewHolder.blanket.setOnClickListener(new OrderItemClickListener(this, position));

        //给删除按钮设置监听
        viewHolder.deleteButton.setOnClickListener(new OrderDeleteClickListener(this, orderList, position));

        //给订单按钮设置监听
        viewHolder.evaluateButton.setOnClickListener(new OrderButtonClickListener(this, position, orderList));

        return convertView;
    }

    /**
     * Caches the row's views and is built once per inflated row.
     */
    static final class OrderViewHolder{

        TextView time;
        TextView state;
        TextView totalNumber;
        TextView totalPrice;
        TextView deleteButton;
        TextView logisticsButton;
        TextView evaluateButton;
        TextView storeName;
        GridView productGrid;
        ImageView blanket;

        public OrderViewHolder(View rootview){
            time = (TextView) rootview.findViewById(R.id.tv_order_time);
            state = (TextView) rootview.findViewById(R.id.tv_order_state);
            totalNumber = (TextView) rootview.findViewById(R.id.tv_order_totalnumber);
            totalPrice = (TextView) rootview.findViewById(R.id.tv_order_totalprice);
            deleteButton = (TextView) rootview.findViewById(R.id.tv_order_delect);
            logisticsButton = (TextView) rootview.findViewById(R.id.tv_order_logistics);
            evaluateButton = (TextView) rootview.findViewById(R.id.tv_order_evaluate);
            rootview.findViewById(R.id.ll_bottom);
            storeName = (TextView) rootview.findViewById(R.id.store_name);
            productGrid = (GridView) rootview.findViewById(R.id.gv_products);
            blanket = (ImageView) rootview.findViewById(R.id.blanket);
        }
    }
}
