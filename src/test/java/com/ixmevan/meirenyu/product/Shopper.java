package com.ixmevan.meirenyu.product;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.R;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.activity.ProductDetailsActivity;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;
import com.ixmevan.meirenyu.custom.TagsLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import shopserver.ShopServer;

import static com.ixmevan.meirenyu.ShopServerRule.waitFor;
import static org.junit.Assert.assertTrue;

/**
 * A user registered and logged in through the shop-server stand-in, kept in SpCache as the login
 * screen keeps it; plain requests to the server, to read its state; and the steps on the product
 * page that the product and cart tests share.
 */
public final class Shopper {

    public final UserInfo info;
    private final ShopServer server;

    private Shopper(ShopServer server, UserInfo info) {
        this.server = server;
        this.info = info;
    }

    /** Registers the phone with the server, logs in and keeps the user in SpCache. */
    public static Shopper logIn(ShopServer server, String phone) throws IOException {
        request(server, "Reg/verify/phone/" + phone, null);
        request(server, "Reg/reg/phone/" + phone + "/checkcode/" + server.codeFor(phone) + "/password/e10adc3949ba59abbe56e057f20f883e", null);
        JsonObject datas = request(server, "Reg/login/phone/" + phone + "/password/e10adc3949ba59abbe56e057f20f883e", null)
                .getAsJsonObject("datas");
        UserInfo info = new UserInfo();
        info.setToken(datas.get("token").getAsString());
        info.setUserid(datas.getAsJsonObject("userinfo").get("id").getAsString());
        info.setUsertoken(datas.getAsJsonObject("userinfo").get("usertoken").getAsString());
        info.setUsername(datas.getAsJsonObject("userinfo").get("username").getAsString());
        SpCache.setUserInfo(JsonUtils.toJson(info));
        return new Shopper(server, info);
    }

    /** The server's cart of this user (Cart/get_cart). */
    public JsonObject cart() throws IOException {
        return request(server, "Cart/get_cart", "{\"userId\":\"" + info.getUserid() + "\",\"userToken\":\"" + info.getToken() + "\"}");
    }

    /** The server's favourites of this user (UserFavourite/getFavourite). */
    public JsonObject favourites() throws IOException {
        return request(server, "UserFavourite/getFavourite", "{\"userId\":\"" + info.getUserid() + "\",\"userToken\":\"" + info.getUsertoken() + "\"}");
    }

    /** Adds num of the spec to this user's cart (Cart/in_cart), as the product page does. */
    public JsonObject addToCart(String productId, String specId, int num) throws IOException {
        return request(server, "Cart/in_cart", "{\"userId\":\"" + info.getUserid() + "\",\"token\":\"" + info.getToken()
                + "\",\"shopId\":\"" + productId + "\",\"num\":\"" + num + "\",\"specificationId\":\"" + specId + "\",\"activityType\":\"0\"}");
    }

    /** Opens the product page and waits for the product. */
    public static ProductDetailsActivity open(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("id", id);
        final ProductDetailsActivity page = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        waitFor(() -> page.findViewById(R.id.tv_producet_name) != null);
        return page;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** In the open spec dialog: picks the spec at index, presses + (extra) times, then confirms. */
    public static void chooseSpec(int index, int extra) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((TagsLayout) dialog.findViewById(R.id.label_layout)).getChildAt(index).performClick();
        for (int i = 0; i < extra; i++) {
            dialog.findViewById(R.id.tv_add).performClick();
        }
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    /** GETs (json null) or POSTs Controller/action/... on the server and parses the answer. */
    public static JsonObject request(ShopServer server, String path, String json) throws IOException {
        return ShopServerRule.call(server, path, json);
    }
}
