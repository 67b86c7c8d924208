package com.ixmevan.meirenyu.order;

import com.google.gson.JsonObject;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;

import java.io.IOException;

import static org.junit.Assert.assertEquals;

/**
 * A shopper for the order and coupon tests: signs up and in on the shop server as the app does,
 * and does what another screen of the app would (claim a coupon, add an address) in one call.
 */
public final class Shopper {

    public final UserInfo user;
    private final ShopServerRule shop;

    private Shopper(ShopServerRule shop, UserInfo user) {
        this.shop = shop;
        this.user = user;
    }

    /** Registers the phone, logs in and keeps the user in SpCache as the login screen does. */
    public static Shopper signIn(ShopServerRule shop, String phone) throws IOException {
        call(shop, "Reg/verify/phone/" + phone, null);
        String password = "e10adc3949ba59abbe56e057f20f883e";
        call(shop, "Reg/reg/phone/" + phone + "/checkcode/" + shop.server.codeFor(phone) + "/password/" + password, null);
        JsonObject datas = call(shop, "Reg/login/phone/" + phone + "/password/" + password, null).getAsJsonObject("datas");
        UserInfo user = new UserInfo();
        user.setToken(datas.get("token").getAsString());
        user.setUserid(datas.getAsJsonObject("userinfo").get("id").getAsString());
        user.setUsertoken(datas.getAsJsonObject("userinfo").get("usertoken").getAsString());
        SpCache.setUserInfo(JsonUtils.toJson(user));
        return new Shopper(shop, user);
    }

    public void claimCoupon(String couponId) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("userId", user.getUserid());
        body.addProperty("couponId", couponId);
        assertEquals("200", call(shop, "ShopCoupons/in_couponsetting", body).get("status").getAsString());
    }

    public void addAddress(String consignee, String phone, String city, String address) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("userId", user.getUserid());
        body.addProperty("consignee", consignee);
        body.addProperty("phone", phone);
        body.addProperty("city", city);
        body.addProperty("address", address);
        body.addProperty("isDefault", "0");
        assertEquals("200", call(shop, "UserAddresslist/edit_address", body).get("status").getAsString());
    }

    /** The user's orders on the server, newest first. */
    public java.util.List<JsonObject> orders(ShopServerRule shop) {
        return shopserver.OrderApi.ordersOf(shop.server, user.getUserid());
    }

    /** Calls "Controller/action/..." (a POST of body, or a GET without one); the answer. */
    public static JsonObject call(ShopServerRule shop, String path, JsonObject body) throws IOException {
        return ShopServerRule.call(shop.server, "Shop/" + path, body == null ? null : body.toString());
    }
}
