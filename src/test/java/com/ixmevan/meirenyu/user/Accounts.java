package com.ixmevan.meirenyu.user;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixmevan.meirenyu.Entity.UserInfo;
import com.ixmevan.meirenyu.ShopServerRule;
import com.ixmevan.meirenyu.common.JsonUtils;
import com.ixmevan.meirenyu.common.SpCache;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import shopserver.ShopServer;

/** Registers and logs a user in through the server's own routes, as the login screens do. */
final class Accounts {

    private static final String PASSWORD_HASH = "e10adc3949ba59abbe56e057f20f883e";

    private Accounts() {
    }

    /** A new user with this phone, logged in: SpCache holds them as the login screen keeps them. */
    static UserInfo logIn(ShopServer server, String phone) throws IOException {
        call(server, "Reg/verify/phone/" + phone, null);
        call(server, "Reg/reg/phone/" + phone + "/checkcode/" + server.codeFor(phone) + "/password/" + PASSWORD_HASH, null);
        JsonObject datas = call(server, "Reg/login/phone/" + phone + "/password/" + PASSWORD_HASH, null).getAsJsonObject("datas");
        JsonObject user = datas.getAsJsonObject("userinfo");
        UserInfo info = new UserInfo();
        info.setToken(datas.get("token").getAsString());
        info.setUserid(user.get("id").getAsString());
        info.setUsertoken(user.get("usertoken").getAsString());
        info.setBirthdate(user.get("birthdate").getAsString());
        info.setSex(user.get("sex").getAsString());
        info.setUsericon(user.get("userphoto").getAsString());
        info.setUsername(user.get("username").getAsString());
        SpCache.setUserInfo(JsonUtils.toJson(info));
        return info;
    }

    /** The profile the server keeps for the user (UserMessage/getusermessage's "result"). */
    static JsonObject profile(ShopServer server, UserInfo user) throws IOException {
        return call(server, "UserMessage/getusermessage", "{\"user_token\":\"" + user.getUsertoken() + "\"}")
                .getAsJsonObject("result");
    }

    /** POSTs json (or GETs, when null) to /ShopServer/index.php/Shop/PATH. */
    static JsonObject call(ShopServer server, String path, String json) throws IOException {
        return JsonParser.parseString(new String(fetch(server.url() + "/ShopServer/index.php/Shop/" + path, json),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static byte[] fetch(String url, String json) throws IOException {
        return ShopServerRule.fetch(url, json);
    }
}
