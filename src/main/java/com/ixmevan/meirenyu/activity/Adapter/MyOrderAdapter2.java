/*
 * Shows the user's orders as rows, each with its products in a nested grid, plus creation time,
 * store name, item count, total price and a state-dependent action button. The adapter holds the
 * order response, the logged-in user read from SpCache, the context and the current dialog. Its
 * package-private fields let ConfirmReceiptListener, ConfirmReceiptCallback2,
 * DialogDismissListener and OrderDetailListener read and update that shared state. Confirming
 * receipt changes an order's state in place and then triggers a redraw.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmevan.meirenyu.Entity.MyOrderBean;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;

import java.util.List;

/**
 * Function:全部订单的adapter
 */
@SuppressWarnings("ALL")
public final class MyOrderAdapter2 extends BaseAdapter {
    Context context;
    final
    UserInfo userInfo;
    MyOrderBean order;
    /**
     * Same list object as order.order_list, so clear and addOrders change what getCount and
     * getView see.
     */
    private List<MyOrderBean.OrderListBean> orders;

    // 弹出的对话框
    Dialog dialog;

    public MyOrderAdapter2(Context context, MyOrderBean order) {
        this.context = context;
        this.order = order;
        this.orders = order.order_list;
        // The user id and token are parsed once at construction; ConfirmReceiptListener reads them
        // for every request.
        userInfo = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
    }

    /**
     * 清空Adapter  方便刷新
     */
    public final void clear() {
        orders.clear();
    }

    /**
     * Appends to the shared list; callers must call notifyDataSetChanged themselves, as neither
     * this method nor clear does.
     */
    public final void addOrders(List<MyOrderBean.OrderListBean> orders) {
        this.orders.addAll(orders);
    }

    @Override
    public final int getCount() {
        // Zero when the response has no order list.
        return (order.order_list == null ? 0 : order.order_list.size());
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View orderView;
        if (convertView == null) {
            orderView = View.inflate(context, R.layout.item_order_all, null);
        } else {
            orderView = convertView;
        }
        // This order's product list feeds the nested grid, the item count and, through its first
        // entry, the store name, so it must hold at least one product.
        List<MyOrderBean.OrderListBean.ProductBean> products = order.order_list.get(position).product;
        // The holder is fetched or created through the view tag; further down, realprice goes
        // through AppUtils.parseDouble with a 0.0 fallback argument and AppUtils.formatPrice, then
        // gets a ¥ prefix.
        OrderHolder holder = OrderHolder.getHolder(orderView);
        // 设置商品
        BrandCategoryAdapter categoryAdapter = new BrandCategoryAdapter(products, context, position);
        // A new BrandCategoryAdapter is built on every bind for this row's products and position.
        holder.productGrid.setAdapter(categoryAdapter);
        // 设置订单创建时间
        holder.timeView.setText(order.order_list.get(position).createtime);
        // 设置订单所属的店铺
        holder.storeNameView.setText(products.get(0).store_title);
        // 设置订单的总数  --- 共count件
        holder.totalNumberView.setText("共" + products.size() + "件");
        // 设置订单的总价  --- ¥totalPrice
        holder.totalPriceView.setText(("¥" + AppUtils.formatPrice(AppUtils.parseDouble(order.order_list.get(position).realprice, 0.0))));
        // 设置订单状态栏 ---  已完成 OR 待收货
        // 设置 确认收货 OR 已完成按钮
        if (order.order_list.get(position).orderstate.equals("4")) {
            // State "4" counts as completed here and both labels read 已完成; any other state shows
            // 待收货 with a 确认收货 button.
            holder.stateView.setText("已完成");
            holder.evaluateView.setText("已完成");
        } else {
            holder.stateView.setText("待收货");
            holder.evaluateView.setText("确认收货");
        }
        // A fresh listener bound to this position is set on each bind, replacing the one left from
        // the view's previous row.
        holder.evaluateView.setOnClickListener(new ConfirmReceiptListener(this, position));
        // 隐藏 删除订单按钮
        holder.deleteView.setVisibility(View.GONE);
        // 设置查看订单的详细信息
        holder.blanketView.setOnClickListener(new OrderDetailListener(this, position));
        return orderView;
    }

    /**
     * 自定义ViewHolder(提高效率)
     */
    final static class OrderHolder {
        TextView    timeView;
        TextView    stateView;
        TextView    totalNumberView;
        TextView    totalPriceView;
        TextView    deleteView;
        TextView    logisticsView;
        TextView    evaluateView;
        TextView    storeNameView;    // 商家名称
        GridView    productGrid;
        // 盖在gridView上面，挡住gv事件，使之不能获取焦点（这样的话，你能点击gv之外的任何位置，包括父里上面的一些控件）
        ImageView   blanketView;

        /**
         * Looks up every child once per inflated row view.
         */
        private OrderHolder(View orderView) {
            timeView = (TextView) orderView.findViewById(R.id.tv_order_time);
            stateView = (TextView) orderView.findViewById(R.id.tv_order_state);
            totalNumberView = (TextView) orderView.findViewById(R.id.tv_order_totalnumber);
            totalPriceView = (TextView) orderView.findViewById(R.id.tv_order_totalprice);
            deleteView = (TextView) orderView.findViewById(R.id.tv_order_delect);
            logisticsView = (TextView) orderView.findViewById(R.id.tv_order_logistics);
            evaluateView = (TextView) orderView.findViewById(R.id.tv_order_evaluate);
            orderView.findViewById(R.id.ll_bottom);
            storeNameView = (TextView) orderView.findViewById(R.id.store_name);
            productGrid = (GridView) orderView.findViewById(R.id.gv_products);
            blanketView = (ImageView) orderView.findViewById(R.id.blanket);
        }

        /**
         * Returns the holder stored in the view's tag, creating and storing one on first use, so a
         * recycled view reuses its lookups.
         */
        public static OrderHolder getHolder(View orderView) {
            OrderHolder holder = (OrderHolder) orderView.getTag();
            if (holder == null) {
                holder = new OrderHolder(orderView);
                orderView.setTag(holder);
            }
            return holder;
        }
    }
}
