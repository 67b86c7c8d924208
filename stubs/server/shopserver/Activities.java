// Stand-in for the app's shop server: what the team buys (GroupApi) and the trials (TrialApi) share:
// the seed products they are built on, the signed-in user, the user's addresses, and their way of
// extending the product and order routes of other areas.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Team buys and trials are products with an activity ("active" in the product answer) and orders
 * of their own kind (order_type 3 team buy, 4 trial). Their routes extend the routes of the
 * product and order areas: each wraps the handler registered before it and answers only the
 * requests of its own kind.
 */
final class Activities {

    private Activities() {
    }

    /** A handler that answers the requests of one kind, given the handler it wraps (may be null). */
    interface Extension {
        Object handle(Request request, Handler wrapped);
    }

    /** Puts extension in front of whatever handles route now. */
    static void extend(ShopServer server, String route, Extension extension) {
        Handler wrapped = server.handler(route);
        server.route(route, request -> extension.handle(request, wrapped));
    }

    /** The wrapped handler's answer, or "no such route" when nothing was registered before. */
    static Object pass(Request request, Handler wrapped) {
        return wrapped != null ? wrapped.handle(request) : Answer.refuse("404", "接口不存在");
    }

    // ---- seed data

    static JsonObject product(ShopServer server, String id) {
        return Json.byId(server.data("products"), id);
    }

    static JsonObject spec(JsonObject product, String specId) {
        return product == null ? null : Json.byId(product.get("specs"), specId);
    }

    static JsonObject store(ShopServer server, String id) {
        return Json.byId(server.data("stores"), id);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    // ---- the product answer (Products/get_Product)

    /**
     * The product answer of the product area when it has one, otherwise one built here from the
     * seed product: {"status":"200","datas":{... "specifications":[...]}}.
     */
    static JsonObject productAnswer(ShopServer server, Request request, Handler wrapped) {
        if (wrapped != null) {
            return ShopServer.GSON.toJsonTree(wrapped.handle(request)).getAsJsonObject();
        }
        JsonObject product = product(server, request.get("id"));
        if (product == null) {
            return ShopServer.GSON.toJsonTree(Answer.refuse("无此产品信息")).getAsJsonObject();
        }
        JsonObject datas = new JsonObject();
        for (String key : new String[]{"id", "title", "description", "price", "oldprice", "salenum", "storeid"}) {
            datas.addProperty(key, Json.text(product, key));
        }
        datas.addProperty("thumbimage", server.absolute(Json.text(product, "thumbimage")));
        datas.addProperty("imgurl", server.absolute(Json.text(product, "thumbimage")));
        datas.addProperty("favourite", "0");
        datas.addProperty("sharelink", server.url() + "/ShopServer/index.php/Share/product");
        datas.addProperty("shopabout", server.url() + "/ShopServer/index.php/Products/shopabout/id/" + Json.text(product, "id"));
        JsonArray specifications = new JsonArray();
        JsonElement specs = product.get("specs");
        if (specs != null && specs.isJsonArray()) {
            for (JsonElement element : specs.getAsJsonArray()) {
                JsonObject spec = element.getAsJsonObject();
                JsonObject specification = new JsonObject();
                specification.addProperty("id", Json.text(spec, "id"));
                specification.addProperty("shopid", Json.text(product, "id"));
                specification.addProperty("activeid", "0");
                specification.addProperty("title", Json.text(spec, "specification"));
                specification.addProperty("price", Json.text(spec, "price"));
                specification.addProperty("oldprice", Json.text(product, "oldprice"));
                specification.addProperty("inventory", Json.text(spec, "stock"));
                specifications.add(specification);
            }
        }
        datas.add("specifications", specifications);
        JsonObject answer = ShopServer.GSON.toJsonTree(Answer.ok("获取成功")).getAsJsonObject();
        answer.add("datas", datas);
        return answer;
    }

    /**
     * Marks the answer's specification specId as the activity's (activeid) at the activity's
     * price, the spec's own price becoming the old price.
     */
    static void markSpecification(JsonObject answer, String specId, String activeId, String price) {
        JsonObject datas = answer.has("datas") && answer.get("datas").isJsonObject() ? answer.getAsJsonObject("datas") : null;
        JsonElement specifications = datas == null ? null : datas.get("specifications");
        if (specifications == null || !specifications.isJsonArray()) {
            return;
        }
        for (JsonElement element : specifications.getAsJsonArray()) {
            JsonObject specification = element.getAsJsonObject();
            if (specId.equals(Json.text(specification, "id"))) {
                specification.addProperty("activeid", activeId);
                specification.addProperty("oldprice", Json.text(specification, "price"));
                specification.addProperty("price", price);
            }
        }
    }

    // ---- users and addresses

    /** The user the body's user token names (user_token, userToken or usertoken), or null. */
    static UserApi.User user(ShopServer server, Request request) {
        JsonObject userInfo = request.body.has("userInfo") && request.body.get("userInfo").isJsonObject()
                ? request.body.getAsJsonObject("userInfo") : request.body;
        for (String key : new String[]{"user_token", "userToken", "usertoken"}) {
            String token = Json.text(userInfo, key);
            if (!token.isEmpty()) {
                return server.users().byUsertoken(token);
            }
        }
        return null;
    }

    static Object notSignedIn() {
        return Answer.refuse(Answer.NOT_SIGNED_IN, "登录已失效，请重新登录");
    }

    /**
     * The user's addresses as the address area answers UserAddresslist/addresslist
     * ({"datas":{"addresslist":[{id, consignee, phone, city, address, isdefault}]}}), the
     * default one first; empty when that route is not served.
     */
    static List<JsonObject> addresses(ShopServer server, UserApi.User user) {
        List<JsonObject> addresses = new ArrayList<>();
        Handler list = server.handler("UserAddresslist/addresslist");
        if (list == null) {
            return addresses;
        }
        JsonObject body = new JsonObject();
        body.addProperty("user_id", user.id);
        JsonObject answer = ShopServer.GSON.toJsonTree(list.handle(new Request("POST", new LinkedHashMap<>(), body))).getAsJsonObject();
        JsonElement datas = answer.get("datas");
        JsonElement found = datas != null && datas.isJsonObject() ? datas.getAsJsonObject().get("addresslist") : null;
        if (found != null && found.isJsonArray()) {
            for (JsonElement element : found.getAsJsonArray()) {
                JsonObject address = element.getAsJsonObject();
                addresses.add("1".equals(Json.text(address, "isdefault")) ? 0 : addresses.size(), address);
            }
        }
        return addresses;
    }

    /**
     * Serves UserAddresslist/addresslist and adding an address through UserAddresslist/edit_address
     * (body {userId, consignee, phone, city, address}) when the address area does not: the
     * orders of this class need the user's addresses.
     */
    static void serveAddressesIfMissing(ShopServer server) {
        if (server.handler("UserAddresslist/addresslist") != null) {
            return;
        }
        List<JsonObject> kept = new ArrayList<>();
        server.route("UserAddresslist/addresslist", request -> {
            JsonArray list = new JsonArray();
            synchronized (kept) {
                for (JsonObject address : kept) {
                    if (Json.text(address, "userid").equals(request.get("user_id"))) {
                        list.add(address.deepCopy());
                    }
                }
            }
            JsonObject datas = new JsonObject();
            datas.add("addresslist", list);
            return Answer.ok("获取成功", datas);
        });
        server.route("UserAddresslist/edit_address", request -> {
            JsonObject address = new JsonObject();
            for (String key : new String[]{"consignee", "phone", "city", "address"}) {
                if (request.get(key).isEmpty()) {
                    return Answer.refuse("请填写完整的收货信息");
                }
                address.addProperty(key, request.get(key));
            }
            synchronized (kept) {
                address.addProperty("id", String.valueOf(kept.size() + 1));
                address.addProperty("userid", request.get("userId"));
                address.addProperty("isdefault", "0");
                kept.add(address);
            }
            return Answer.ok("添加成功");
        });
    }

    /** The user's address with this id, or null. */
    static JsonObject address(ShopServer server, UserApi.User user, String id) {
        for (JsonObject address : addresses(server, user)) {
            if (Json.text(address, "id").equals(id)) {
                return address;
            }
        }
        return null;
    }

    // ---- orders

    /** The order request's products (storeInfo[].product[]), each with its store_id added. */
    static List<JsonObject> orderProducts(Request request) {
        List<JsonObject> products = new ArrayList<>();
        JsonElement stores = request.body.get("storeInfo");
        if (stores != null && stores.isJsonArray()) {
            for (JsonElement store : stores.getAsJsonArray()) {
                JsonElement items = store.isJsonObject() ? store.getAsJsonObject().get("product") : null;
                if (items != null && items.isJsonArray()) {
                    for (JsonElement item : items.getAsJsonArray()) {
                        JsonObject product = item.getAsJsonObject().deepCopy();
                        product.addProperty("store_id", Json.text(store.getAsJsonObject(), "store_id"));
                        products.add(product);
                    }
                }
            }
        }
        return products;
    }

    /** The first product of the order request when it is of this order type, otherwise null. */
    static JsonObject orderProductOfType(Request request, String orderType) {
        for (JsonObject product : orderProducts(request)) {
            if (orderType.equals(Json.text(product, "order_type"))) {
                return product;
            }
        }
        return null;
    }

    /**
     * The ShopOrders/new_order answer for one product of the seed at an activity price:
     * {"status":"200","userInfo":{user_id, user_token, address:[...]},"storeInfo":[{store_id,
     * store_title, store_total, all_postage, product:[{num, order_type, spe_id, spe_info}],
     * coupon_info:[]}],"common_coupon":[]}.
     */
    static Object newOrderAnswer(ShopServer server, UserApi.User user, JsonObject product, JsonObject spec,
                                 String orderType, int num, String price, String postage) {
        JsonObject speInfo = new JsonObject();
        speInfo.addProperty("productid", Json.text(product, "id"));
        speInfo.addProperty("product_title", Json.text(product, "title"));
        speInfo.addProperty("specificationid", Json.text(spec, "id"));
        speInfo.addProperty("specification", Json.text(spec, "specification"));
        speInfo.addProperty("price", price);
        speInfo.addProperty("postage", postage);
        speInfo.addProperty("imgurl", server.absolute(Json.text(product, "thumbimage")));
        speInfo.addProperty("storeid", Json.text(product, "storeid"));
        speInfo.addProperty("brandid", Json.text(product, "brandid"));
        speInfo.addProperty("categoryid", Json.text(product, "categoryid"));
        JsonObject item = new JsonObject();
        item.addProperty("num", String.valueOf(num));
        item.addProperty("order_type", orderType);
        item.addProperty("spe_id", Json.text(spec, "id"));
        item.add("spe_info", speInfo);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject store = new JsonObject();
        store.addProperty("store_id", Json.text(product, "storeid"));
        store.addProperty("store_title", Json.text(store(server, Json.text(product, "storeid")), "storename"));
        store.addProperty("store_total", Json.money(Json.decimal(price) * num));
        store.addProperty("all_postage", postage);
        store.add("product", items);
        store.add("coupon_info", new JsonArray());
        JsonArray stores = new JsonArray();
        stores.add(store);
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("user_id", user.id);
        userInfo.addProperty("user_token", user.usertoken);
        userInfo.add("address", ShopServer.GSON.toJsonTree(addresses(server, user)));
        java.util.Map<String, Object> answer = Answer.ok("获取成功");
        answer.put("userInfo", userInfo);
        answer.put("storeInfo", stores);
        answer.put("common_coupon", new JsonArray());
        return answer;
    }

    /** The user's address the order request names (userInfo.address_id), or null. */
    static JsonObject shipTo(ShopServer server, UserApi.User user, Request request) {
        JsonObject userInfo = request.body.has("userInfo") && request.body.get("userInfo").isJsonObject()
                ? request.body.getAsJsonObject("userInfo") : new JsonObject();
        return address(server, user, Json.text(userInfo, "address_id"));
    }

    /**
     * Keeps a new order of one seed product for the user in the shared orders: the fields of
     * {@link Orders}, order_type and address {id, consignee, phone, city, address}.
     */
    static JsonObject addOrder(ShopServer server, UserApi.User user, JsonObject address, JsonObject product,
                               JsonObject spec, String orderType, int num, String price, String state) {
        JsonObject item = new JsonObject();
        item.addProperty("productid", Json.text(product, "id"));
        item.addProperty("specid", Json.text(spec, "id"));
        item.addProperty("title", Json.text(product, "title"));
        item.addProperty("specification", Json.text(spec, "specification"));
        item.addProperty("price", price);
        item.addProperty("num", String.valueOf(num));
        item.addProperty("thumbimage", Json.text(product, "thumbimage"));
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject order = new JsonObject();
        order.addProperty("userid", user.id);
        order.addProperty("state", state);
        order.addProperty("order_type", orderType);
        order.addProperty("storeid", Json.text(product, "storeid"));
        order.addProperty("storename", Json.text(store(server, Json.text(product, "storeid")), "storename"));
        order.add("items", items);
        order.addProperty("totalprice", Json.money(Json.decimal(price) * num));
        order.addProperty("realprice", Json.money(Json.decimal(price) * num));
        JsonObject shipTo = new JsonObject();
        for (String key : new String[]{"id", "consignee", "phone", "city", "address"}) {
            shipTo.addProperty(key, Json.text(address, key));
        }
        order.add("address", shipTo);
        return server.orders().add(order);
    }

    /** The ShopOrders/InputOrder answer for a kept order. */
    static Object orderNoAnswer(JsonObject order) {
        JsonObject datas = new JsonObject();
        datas.addProperty("OrderNo", Json.text(order, "orderno"));
        datas.addProperty("ShopName", Json.text(order, "storename"));
        datas.addProperty("totalPrice", Json.text(order, "realprice"));
        datas.addProperty("order_type", Json.text(order, "order_type"));
        return Answer.ok("下单成功", datas);
    }
}
