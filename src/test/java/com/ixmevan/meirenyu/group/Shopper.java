package com.ixmevan.meirenyu.group;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.ixmevan.meirenyu.Entity.AlterAddressEntity;
import com.ixmevan.meirenyu.Entity.OrderInfosEntity;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * A user of the shop for the group-buying and trial tests: registered, signed in (the user info
 * the login screen keeps) and with a delivery address, all through the server's routes; and the
 * gestures and reads those screens need.
 */
public final class Shopper {

    public final UserInfo info;

    private Shopper(UserInfo info) {
        this.info = info;
    }

    /** Registers the phone, logs in, adds an address and makes this user the app's user. */
    public static Shopper signIn(ShopServer server, String phone, String consignee) throws Exception {
        String password = "0123456789abcdef0123456789abcdef";
        call(server, "Reg/verify/phone/" + phone, null);
        call(server, "Reg/reg/phone/" + phone + "/checkcode/" + server.codeFor(phone) + "/password/" + password, null);
        JsonObject datas = call(server, "Reg/login/phone/" + phone + "/password/" + password, null).getAsJsonObject("datas");
        JsonObject userinfo = datas.getAsJsonObject("userinfo");
        UserInfo info = new UserInfo();
        info.setToken(datas.get("token").getAsString());
        info.setUserid(userinfo.get("id").getAsString());
        info.setUsertoken(userinfo.get("usertoken").getAsString());
        info.setUsername(userinfo.get("username").getAsString());
        AlterAddressEntity address = new AlterAddressEntity();
        address.setUserId(info.getUserid());
        address.setConsignee(consignee);
        address.setPhone(phone);
        address.setCity("广东省深圳市南山区");
        address.setAddress("科技园1号");
        address.setIsDefault("0");
        call(server, "UserAddresslist/edit_address", JsonUtils.toJson(address));
        Shopper shopper = new Shopper(info);
        shopper.use();
        return shopper;
    }

    /**
     * Places an order of one piece of the spec as the app's order screens do
     * (ShopOrders/InputOrder), to the user's address; team fields for order_type 3. The answer.
     */
    public JsonObject order(ShopServer server, String specId, String orderType, String teamProductId, String captain,
                            String teamId) throws Exception {
        JsonObject addresses = call(server, "UserAddresslist/addresslist", "{\"user_id\":\"" + info.getUserid() + "\"}");
        String addressId = addresses.getAsJsonObject("datas").getAsJsonArray("addresslist").get(0).getAsJsonObject()
                .get("id").getAsString();
        List<OrderInfosEntity.StoreInfoBean.ProductBean> products = new ArrayList<>();
        products.add(new OrderInfosEntity.StoreInfoBean.ProductBean(specId, "1", orderType, captain, "", teamProductId, teamId));
        List<OrderInfosEntity.StoreInfoBean> stores = new ArrayList<>();
        stores.add(new OrderInfosEntity.StoreInfoBean("", "", "0", "0.00", "0", products));
        OrderInfosEntity order = new OrderInfosEntity(
                new OrderInfosEntity.UserInfoBean(info.getUserid(), info.getUsertoken(), addressId), stores);
        return call(server, "Shop/ShopOrders/InputOrder/", JsonUtils.toJson(order));
    }

    /** Pays the order as the payment screen and Alipay's paid answer do (PayOrderByAlipay, then timelyback). */
    public static void pay(ShopServer server, String orderNo, String price) throws Exception {
        call(server, "Shop/ShopOrders/PayOrderByAlipay", "{\"orderNo\":\"" + orderNo + "\",\"price\":\"" + price + "\"}");
        call(server, "ShopOrders/timelyback", "{\"PayState\":\"Y\",\"MergeOrder\":\"" + orderNo + "\"}");
    }

    /** Makes this user the app's signed-in user. */
    public void use() {
        SpCache.setUserInfo(JsonUtils.toJson(info));
    }

    /** Calls Controller/action/... on the server (POST when body is given); the answer. */
    public static JsonObject call(ShopServer server, String path, String body) throws Exception {
        return ShopServerRule.call(server, path, body);
    }

    /** The text of the view with this id inside the item at position of the list, bound for reading. */
    public static String itemText(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** The item view at position of the list, bound (its click listeners set). */
    public static View item(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** A finger pulling the pull-to-refresh view from its bottom edge (up) or its top edge (down). */
    public static void pull(View view, boolean up) {
        if (up && view instanceof PullToRefreshRecyclerView) {
            RecyclerView list = ((PullToRefreshRecyclerView) view).getRefreshableView();
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        long time = SystemClock.uptimeMillis();
        float x = 100;
        float start = up ? 600 : 100;
        float step = up ? -1 : 1;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, start, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, x, start + step * 60, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, x, start + step * 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, x, start + step * 500, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
