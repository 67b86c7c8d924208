/*
 * Lists the user's orders, one row per order, with a product grid, store name, item count, paid
 * price and an evaluation button. The constructor registers a receiver for the "comment_refresh"
 * broadcast, which marks an order as evaluated and redraws; the owner must call
 * unregisterCommentReceiver when done. Row taps hand off to the order detail, delete confirmation
 * and comment listeners, which share this adapter's context, orders and userInfo.
 */
package com.ixmevan.meirenyu.activity.Adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.ixmevan.meirenyu.Entity.MyOrderBean;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.net.AppUtils;

import java.util.List;

public final class OrderListAdapter2 extends BaseAdapter implements AdapterView.OnItemClickListener {
    private final String TAG = this.getClass().getSimpleName();
    final Context context;
    List<MyOrderBean.OrderListBean> orders;
    /**
     * Parsed once from the cached user info when the adapter is created; the delete request reads
     * the token and user id from it.
     */
    final UserInfo userInfo = JsonUtils.fromJson(SpCache.getUserInfo(), UserInfo.class);
    /**
     * Guards against a second unregisterReceiver call, which Android rejects with
     * IllegalArgumentException.
     */
    private boolean receiverUnregistered;
    private CommentRefreshReceiver commentReceiver;

    public OrderListAdapter2(Context context, List<MyOrderBean.OrderListBean> orders) {
        commentReceiver = new CommentRefreshReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("comment_refresh");
        context.registerReceiver(commentReceiver, filter);
        this.context = context;
        this.orders = orders;
    }

    final class CommentRefreshReceiver extends BroadcastReceiver {
        private OrderListAdapter2 adapter = OrderListAdapter2.this;

        @Override
        public final void onReceive(Context context, Intent intent) {
            // A missing extra gives -1, which the bounds check rejects along with any out-of-range
            // index.
            int position = intent.getIntExtra("position", -1);
            if (adapter.orders == null || position < 0 || position >= adapter.orders.size()) {
                return;
            }
            // "1" is the value getView treats as evaluated.
            adapter.orders.get(position).evaluation_state = "1";
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * clearOrders and addOrders change the list in place without notifying, so the caller must
     * call notifyDataSetChanged afterwards.
     */
    public final void clearOrders(){
        orders.clear();
    }

    public final void addOrders(List<MyOrderBean.OrderListBean> list){
        orders.addAll(list);
    }

    public final void unregisterCommentReceiver(){
        if (commentReceiver!=null&&!receiverUnregistered){
            context.unregisterReceiver(commentReceiver);
            receiverUnregistered = true;
        }
    }

    @Override
    public final int getCount() {
        return orders == null ? 0 : orders.size();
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
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_all, null);
        }
        List<MyOrderBean.OrderListBean.ProductBean> product = orders.get(position).product;
        MyOrderAdapter2.OrderHolder holder = MyOrderAdapter2.OrderHolder.getHolder(convertView);
        holder.productGrid.setAdapter(new BrandCategoryAdapter(product, context, position));
        holder.timeView.setText(orders.get(position).createtime);
        // Each order needs at least one product, because the store name comes from the first one.
        holder.storeNameView.setText(product.get(0).store_title);
        holder.totalNumberView.setText("共" + product.size() + "件");
        holder.totalPriceView.setText("¥" + AppUtils.formatPrice(AppUtils.parseDouble(orders.get(position).realprice, 0.0)));
        holder.productGrid.setOnItemClickListener(this);
        String evaluation_state = orders.get(position).evaluation_state;//是否已评价，1:已评价
        // evaluation_state must be non-null. "1" switches the label and style and makes the
        // evaluate button unclickable.
        if (evaluation_state.equals("1")) {
            holder.stateView.setText("交易完成");
            holder.evaluateView.setText("已评价");
            holder.evaluateView.setBackgroundResource(R.drawable.bg_gray_order_2);
        } else {
            holder.evaluateView.setText("评价");
            holder.stateView.setText("等待卖家评价");
            holder.evaluateView.setBackgroundResource(R.drawable.bg_evaluate_order);
        }
        holder.logisticsView.setVisibility(View.GONE);

        // Listeners are rebuilt on every bind, so a recycled view carries the position it now
        // shows.
        holder.blanketView.setOnClickListener(new OrderDetailClickListener(OrderListAdapter2.this, position));
        holder.deleteView.setOnClickListener(new CancelOrderClickListener(OrderListAdapter2.this, position));
        if (evaluation_state.equals("1")) {
            holder.evaluateView.setClickable(false);
        } else {
            holder.evaluateView.setOnClickListener(new CommentClickListener(OrderListAdapter2.this, position));
        }

        return convertView;
    }

    /**
     * Registered on every product grid but empty, so tapping a grid item has no effect.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
