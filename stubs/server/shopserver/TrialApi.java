// Stand-in for the app's shop server: free and paid trials, and the trial orders.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Seed key "trials": [{id, productid, specid, type ("free" or "pay"), price (what the trial
 * costs), number (places), enddays (the trial ends this many days after the server starts; 0 or
 * less: it has ended)}], each on a seed product.
 * <p>
 * Routes: IndexFirstAdvertise/trial (the free and the paid trials), ShopTrial/mytrialdetail, and
 * the trial's part of Products/get_Product (the "active" block: time and places left),
 * ShopOrders/new_order and ShopOrders/InputOrder (products of order_type 4: one application per
 * user and trial, refused when the trial has ended or has no place left).
 * <p>
 * A trial order lives in the shared orders with order_type "4" and "trial":{trialid, type,
 * orderstate ("1" applied, "2" approved, "3" sent, "4" not approved), verifytime,
 * logistictime}; a free trial's order has nothing to pay (state "2"), a paid one waits for
 * payment (state "1").
 */
final class TrialApi {

    private static final long DAY = 24L * 3600 * 1000;

    private static final class Trial {
        String id;
        String productid;
        String specid;
        String type;
        String price;
        String number;
        String enddays;
        long ends;
        /** The ids of the users who applied. */
        final List<String> applicants = new ArrayList<>();
    }

    private final ShopServer server;
    private final List<Trial> trials = new ArrayList<>();

    TrialApi(ShopServer server) {
        this.server = server;
        long start = System.currentTimeMillis();
        JsonElement seed = server.data("trials");
        if (seed != null && seed.isJsonArray()) {
            for (JsonElement element : seed.getAsJsonArray()) {
                Trial trial = ShopServer.GSON.fromJson(element, Trial.class);
                if (Activities.spec(Activities.product(server, trial.productid), trial.specid) != null) {
                    trial.ends = start + (long) (Json.decimal(trial.enddays) * DAY);
                    trials.add(trial);
                }
            }
        }
        Activities.serveAddressesIfMissing(server);
        server.route("IndexFirstAdvertise/trial", this::trialList);
        server.route("ShopTrial/mytrialdetail", this::myTrialDetail);
        Activities.extend(server, "Products/get_Product", this::product);
        Activities.extend(server, "ShopOrders/new_order", this::newOrder);
        Activities.extend(server, "ShopOrders/InputOrder", this::inputOrder);
    }

    /**
     * IndexFirstAdvertise/trial: {"datas":{"free_list":[...],"pay_list":[...]}}, each trial with
     * its product (shopid) and the price shown: the goods' price for a free trial, the trial's
     * price for a paid one.
     */
    private synchronized Object trialList(Request request) {
        JsonArray free = new JsonArray();
        JsonArray pay = new JsonArray();
        for (Trial trial : trials) {
            JsonObject product = Activities.product(server, trial.productid);
            boolean isFree = trial.type.equals("free");
            JsonObject item = new JsonObject();
            item.addProperty("shopid", trial.productid);
            item.addProperty("trialstoken", trial.id);
            item.addProperty("title", Json.text(product, "title"));
            item.addProperty("description", Json.text(product, "description"));
            item.addProperty("image", server.absolute(Json.text(product, "thumbimage")));
            item.addProperty("price", isFree ? Json.text(Activities.spec(product, trial.specid), "price") : trial.price);
            (isFree ? free : pay).add(item);
        }
        JsonObject datas = new JsonObject();
        datas.add("free_list", free);
        datas.add("pay_list", pay);
        return Answer.ok("获取成功", datas);
    }

    /** Products/get_Product/id/I: a trial's product gets its "active" block. */
    private synchronized Object product(Request request, Handler wrapped) {
        JsonObject answer = Activities.productAnswer(server, request, wrapped);
        Trial trial = byProduct(request.get("id"));
        if (trial == null || !Answer.OK.equals(Json.text(answer, "status"))) {
            return answer;
        }
        JsonObject active = new JsonObject();
        active.addProperty("active_name", trial.type.equals("free") ? "免费试用" : "付费试用");
        active.addProperty("price", trial.price);
        active.addProperty("speid", trial.specid);
        active.addProperty("plustime", String.valueOf(Math.max(0, (trial.ends - System.currentTimeMillis()) / 1000)));
        active.addProperty("trialsnum", trial.number);
        active.addProperty("active_number", trial.number);
        active.addProperty("active_nownum", String.valueOf(placesLeft(trial)));
        active.addProperty("postage", "0.00");
        answer.getAsJsonObject("datas").add("active", active);
        Activities.markSpecification(answer, trial.specid, "3", trial.price);
        return answer;
    }

    /** ShopOrders/new_order for a trial's product: the application to confirm at the trial price. */
    private synchronized Object newOrder(Request request, Handler wrapped) {
        JsonObject item = Activities.orderProductOfType(request, "4");
        if (item == null) {
            return Activities.pass(request, wrapped);
        }
        UserApi.User user = Activities.user(server, request);
        if (user == null) {
            return Activities.notSignedIn();
        }
        Trial trial = bySpec(Json.text(item, "spe_id"));
        if (trial == null) {
            return Answer.refuse("此商品不是试用商品");
        }
        JsonObject product = Activities.product(server, trial.productid);
        return Activities.newOrderAnswer(server, user, product, Activities.spec(product, trial.specid), "4", 1, trial.price, "0.00");
    }

    /** ShopOrders/InputOrder for a trial's product: the user's application. */
    private synchronized Object inputOrder(Request request, Handler wrapped) {
        JsonObject item = Activities.orderProductOfType(request, "4");
        if (item == null) {
            return Activities.pass(request, wrapped);
        }
        UserApi.User user = Activities.user(server, request);
        if (user == null) {
            return Activities.notSignedIn();
        }
        Trial trial = bySpec(Json.text(item, "spe_id"));
        if (trial == null) {
            return Answer.refuse("此商品不是试用商品");
        }
        JsonObject address = Activities.shipTo(server, user, request);
        if (address == null) {
            return Answer.refuse("请选择收货地址");
        }
        if (System.currentTimeMillis() >= trial.ends) {
            return Answer.refuse("该试用活动已结束");
        }
        if (trial.applicants.contains(user.id)) {
            return Answer.refuse("您已申请过该试用");
        }
        if (placesLeft(trial) <= 0) {
            return Answer.refuse("试用名额已满");
        }
        JsonObject product = Activities.product(server, trial.productid);
        boolean free = trial.type.equals("free");
        JsonObject order = Activities.addOrder(server, user, address, product, Activities.spec(product, trial.specid),
                "4", 1, trial.price, free ? "2" : "1");
        JsonObject trialInfo = new JsonObject();
        trialInfo.addProperty("trialid", trial.id);
        trialInfo.addProperty("type", trial.type);
        trialInfo.addProperty("orderstate", "1");
        trialInfo.addProperty("verifytime", "");
        trialInfo.addProperty("logistictime", "");
        order.add("trial", trialInfo);
        trial.applicants.add(user.id);
        return Activities.orderNoAnswer(order);
    }

    /** ShopTrial/mytrialdetail, body {userToken, orderNo}: one of the user's trial orders. */
    private synchronized Object myTrialDetail(Request request) {
        UserApi.User user = Activities.user(server, request);
        if (user == null) {
            return Activities.notSignedIn();
        }
        JsonObject order = server.orders().find(Json.text(request.body, "orderNo"));
        if (order == null || !order.has("trial") || !user.id.equals(Json.text(order, "userid"))) {
            return Answer.refuse("订单不存在");
        }
        JsonObject trialInfo = order.getAsJsonObject("trial");
        JsonObject item = order.getAsJsonArray("items").get(0).getAsJsonObject();
        JsonObject address = order.has("address") ? order.getAsJsonObject("address") : new JsonObject();
        JsonObject detail = new JsonObject();
        detail.addProperty("consignee", Json.text(address, "consignee"));
        detail.addProperty("phone", Json.text(address, "phone"));
        detail.addProperty("address", (Json.text(address, "city") + " " + Json.text(address, "address")).trim());
        detail.addProperty("createtime", Json.text(order, "createtime"));
        detail.addProperty("verifytime", Json.text(trialInfo, "verifytime"));
        detail.addProperty("logistictime", Json.text(trialInfo, "logistictime"));
        detail.addProperty("orderstate", Json.number(trialInfo, "orderstate"));
        detail.addProperty("shopid", Json.text(item, "productid"));
        detail.addProperty("title", Json.text(item, "title"));
        detail.addProperty("description", Json.text(Activities.product(server, Json.text(item, "productid")), "description"));
        detail.addProperty("thumbimage", server.absolute(Json.text(item, "thumbimage")));
        detail.addProperty("price", Json.text(item, "price"));
        detail.addProperty("num", Json.text(item, "num"));
        detail.addProperty("storeid", Json.text(order, "storeid"));
        detail.addProperty("storename", Json.text(order, "storename"));
        JsonObject datas = new JsonObject();
        datas.add("order_detail", detail);
        return Answer.ok("获取成功", datas);
    }

    // ---- helpers

    private Trial byProduct(String productId) {
        for (Trial trial : trials) {
            if (trial.productid.equals(productId)) {
                return trial;
            }
        }
        return null;
    }

    private Trial bySpec(String specId) {
        for (Trial trial : trials) {
            if (trial.specid.equals(specId)) {
                return trial;
            }
        }
        return null;
    }

    /** Places left: the trial's number less its applications. */
    private static int placesLeft(Trial trial) {
        return Math.max(0, Integer.parseInt(trial.number) - trial.applicants.size());
    }
}
