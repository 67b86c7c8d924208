// Stand-in for the app's shop server: addresses, placing an order and paying for it.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Routes UserAddresslist/addresslist, edit_address (add, change, delete), default_address;
 * ShopOrders/new_order (what the order screen shows for the chosen items: products, postage, the
 * user's addresses and usable coupons), ShopOrders/InputOrder (the orders, one per store, with the
 * coupon taken off; into {@link ShopServer#orders()}; the ordered normal and sale lines leave the
 * user's cart), PayOrderByAlipay and PayOrderByTenpay (a payment for the amount the orders cost),
 * ShopOrders/timelyback (the app's report of the payment: "Y" marks the orders paid, state "2"). Seed key "shipping": {"postage", "freefrom"}:
 * each order line whose goods cost less than freefrom pays postage.
 *
 * An order here has, besides the fields {@link Orders} names: postage, couponid, couponprice,
 * address {id, consignee, phone, city, address}, order_type (1 normal, 2 special sale, 3 team
 * buy, 4 trial), payno (the number it is paid under), paytype ("alipay" or "tenpay" once paid),
 * paytime; each item also its order_type and, for a team buy, teamproductid, teamid, captain.
 */
public final class OrderApi {

    private static final String DEFAULT_POSTAGE = "0.00";

    private final ShopServer server;
    private final SecureRandom random = new SecureRandom();
    private final List<JsonObject> addresses = new ArrayList<>();
    private int lastAddressId;
    /** Payment number -> the orders it pays (one order's own number, or several stores' one). */
    private final Map<String, List<String>> payments = new HashMap<>();
    /** Payment numbers a payment was prepared for, with its type. */
    private final Map<String, String> prepared = new HashMap<>();
    private final double postage;
    private final double freeFrom;

    OrderApi(ShopServer server) {
        this.server = server;
        JsonElement shipping = server.data("shipping");
        JsonObject rule = shipping != null && shipping.isJsonObject() ? shipping.getAsJsonObject() : new JsonObject();
        postage = rule.has("postage") ? rule.get("postage").getAsDouble() : Double.parseDouble(DEFAULT_POSTAGE);
        freeFrom = rule.has("freefrom") ? rule.get("freefrom").getAsDouble() : 0;
        server.route("UserAddresslist/addresslist", this::addressList);
        server.route("UserAddresslist/edit_address", this::editAddress);
        server.route("UserAddresslist/default_address", this::defaultAddress);
        server.route("ShopOrders/new_order", this::newOrder);
        server.route("ShopOrders/InputOrder", this::inputOrder);
        server.route("ShopOrders/PayOrderByAlipay", this::payByAlipay);
        server.route("ShopOrders/PayOrderByTenpay", this::payByTenpay);
        server.route("ShopOrders/timelyback", this::timelyBack);
    }

    /** For tests: the user's orders, newest first. */
    public static List<JsonObject> ordersOf(ShopServer server, String userid) {
        return server.orders().byUser(userid);
    }

    // ---- addresses

    /** Body {"user_id"}: datas.addresslist, the default address first. */
    private synchronized Object addressList(Request request) {
        String userid = request.get("user_id");
        if (userid.isEmpty()) {
            return Answer.refuse(Answer.NOT_SIGNED_IN, "请先登录");
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("addresslist", addressesOf(userid));
        return Answer.ok("获取成功", datas);
    }

    /**
     * Body {"id", "userId", "consignee", "phone", "city", "address", "isDefault", "isDelete"}:
     * without id a new address of userId, with id a change of that address, or its deletion when
     * isDelete is "1".
     */
    private synchronized Object editAddress(Request request) {
        String id = request.get("id");
        if (id.isEmpty()) {
            String userid = request.get("userId");
            if (userid.isEmpty()) {
                return Answer.refuse(Answer.NOT_SIGNED_IN, "请先登录");
            }
            String refusal = checkAddress(request);
            if (refusal != null) {
                return Answer.refuse(refusal);
            }
            JsonObject address = new JsonObject();
            address.addProperty("id", String.valueOf(++lastAddressId));
            address.addProperty("userid", userid);
            fill(address, request);
            boolean first = addressesOf(userid).isEmpty();
            address.addProperty("isdefault", first ? "1" : "0");
            addresses.add(address);
            if (!first && "1".equals(request.get("isDefault"))) {
                makeDefault(address);
            }
            return Answer.ok("地址添加成功");
        }
        JsonObject address = address(id);
        String userid = request.get("userId");
        if (address == null || (!userid.isEmpty() && !userid.equals(text(address, "userid")))) {
            return Answer.refuse("地址不存在");
        }
        if ("1".equals(request.get("isDelete"))) {
            addresses.remove(address);
            List<Map<String, Object>> rest = addressesOf(text(address, "userid"));
            if ("1".equals(text(address, "isdefault")) && !rest.isEmpty()) {
                makeDefault(address((String) rest.get(0).get("id")));
            }
            return Answer.ok("删除成功");
        }
        String refusal = checkAddress(request);
        if (refusal != null) {
            return Answer.refuse(refusal);
        }
        fill(address, request);
        if ("1".equals(request.get("isDefault"))) {
            makeDefault(address);
        }
        return Answer.ok("修改成功");
    }

    /** Body {"id", "userId"}: that address becomes the user's default. */
    private synchronized Object defaultAddress(Request request) {
        JsonObject address = address(request.get("id"));
        String userid = request.get("userId");
        if (address == null || !userid.equals(text(address, "userid"))) {
            return Answer.refuse("地址不存在");
        }
        makeDefault(address);
        return Answer.ok("默认地址修改成功");
    }

    // ---- placing an order

    /**
     * Body {"userInfo": {"user_id", "user_token"}, "storeInfo": [{"store_id", "product": [{"spe_id",
     * "num", "order_type"}]}]}: the order screen's data.
     */
    private synchronized Object newOrder(Request request) {
        UserApi.User user = user(request.body);
        if (user == null) {
            return Answer.refuse(Answer.NOT_SIGNED_IN, "登录已失效，请重新登录");
        }
        List<Store> stores = new ArrayList<>();
        String refusal = readStores(request.body, stores);
        if (refusal != null) {
            return Answer.refuse(refusal);
        }
        List<Map<String, Object>> storeInfo = new ArrayList<>();
        for (Store store : stores) {
            List<Map<String, Object>> products = new ArrayList<>();
            for (Line line : store.lines) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("brandid", text(line.product, "brandid"));
                info.put("categoryid", text(line.product, "categoryid"));
                info.put("imgurl", server.absolute(text(line.product, "thumbimage")));
                info.put("postage", Json.money(line.postage));
                info.put("price", Json.money(line.price));
                info.put("product_title", text(line.product, "title"));
                info.put("productid", text(line.product, "id"));
                info.put("shoptoken", "");
                info.put("specification", text(line.spec, "specification"));
                info.put("specificationid", text(line.spec, "id"));
                info.put("storeid", store.id);
                Map<String, Object> product = new LinkedHashMap<>();
                product.put("num", String.valueOf(line.num));
                product.put("order_type", line.orderType);
                product.put("spe_id", text(line.spec, "id"));
                product.put("spe_info", info);
                products.add(product);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("store_id", store.id);
            item.put("store_title", store.name);
            item.put("store_total", Json.money(store.goods() + store.postage()));
            item.put("all_postage", Json.money(store.postage()));
            item.put("product", products);
            item.put("coupon_info", couponList(user.id, store.id));
            storeInfo.add(item);
        }
        Map<String, Object> userInfo = new LinkedHashMap<>();
        userInfo.put("user_id", user.id);
        userInfo.put("user_token", user.usertoken);
        userInfo.put("address", addressesOf(user.id));
        Map<String, Object> answer = Answer.ok("获取成功");
        answer.put("code", true);
        answer.put("common_coupon", couponList(user.id, "0"));
        answer.put("storeInfo", storeInfo);
        answer.put("userInfo", userInfo);
        return answer;
    }

    /**
     * Body {"userInfo": {"user_id", "user_token", "address_id"}, "storeInfo": [{"store_id",
     * "coupon_id", "product": [{"spe_id", "num", "order_type", "coupon_id", team fields}]}]}: one
     * order per store, the price worked out here. datas: OrderNo (the number to pay under),
     * ShopName, totalPrice, order_type.
     */
    private synchronized Object inputOrder(Request request) {
        UserApi.User user = user(request.body);
        if (user == null) {
            return Answer.refuse(Answer.NOT_SIGNED_IN, "登录已失效，请重新登录");
        }
        JsonObject address = address(text(Json.object(request.body, "userInfo"), "address_id"));
        if (address == null || !user.id.equals(text(address, "userid"))) {
            return Answer.refuse("请选择收货地址");
        }
        List<Store> stores = new ArrayList<>();
        String refusal = readStores(request.body, stores);
        if (refusal != null) {
            return Answer.refuse(refusal);
        }
        CouponApi coupons = server.coupons();
        Set<String> couponsTaken = new HashSet<>();
        for (Store store : stores) {
            if (store.couponId.isEmpty()) {
                continue;
            }
            refusal = couponsTaken.add(store.couponId)
                    ? coupons.refusal(user.id, store.couponId, store.id, store.goods())
                    : "优惠券已使用";
            if (refusal != null) {
                return Answer.refuse(refusal);
            }
        }

        List<String> numbers = new ArrayList<>();
        List<String> names = new ArrayList<>();
        double total = 0;
        for (Store store : stores) {
            JsonObject order = new JsonObject();
            order.addProperty("userid", user.id);
            order.addProperty("state", "1");
            order.addProperty("storeid", store.id);
            order.addProperty("storename", store.name);
            JsonArray items = new JsonArray();
            for (Line line : store.lines) {
                JsonObject item = new JsonObject();
                item.addProperty("productid", text(line.product, "id"));
                item.addProperty("specid", text(line.spec, "id"));
                item.addProperty("title", text(line.product, "title"));
                item.addProperty("specification", text(line.spec, "specification"));
                item.addProperty("price", Json.money(line.price));
                item.addProperty("num", String.valueOf(line.num));
                item.addProperty("thumbimage", text(line.product, "thumbimage"));
                item.addProperty("order_type", line.orderType);
                for (String key : new String[]{"teamproductid", "teamid", "captain"}) {
                    if (!text(line.request, key).isEmpty()) {
                        item.addProperty(key, text(line.request, key));
                    }
                }
                items.add(item);
                if ("1".equals(line.orderType) || "2".equals(line.orderType)) {
                    server.carts().remove(user.id, text(line.spec, "id"), line.num);
                }
            }
            order.add("items", items);
            double couponPrice = store.couponId.isEmpty() ? 0
                    : Double.parseDouble(coupons.coupon(store.couponId).price);
            double real = Math.max(0, store.goods() + store.postage() - couponPrice);
            order.addProperty("totalprice", Json.money(store.goods() + store.postage()));
            order.addProperty("realprice", Json.money(real));
            order.addProperty("postage", Json.money(store.postage()));
            order.addProperty("couponid", store.couponId);
            order.addProperty("couponprice", Json.money(couponPrice));
            JsonObject shipTo = new JsonObject();
            for (String key : new String[]{"id", "consignee", "phone", "city", "address"}) {
                shipTo.addProperty(key, text(address, key));
            }
            order.add("address", shipTo);
            order.addProperty("order_type", store.lines.get(0).orderType);
            order.addProperty("paytype", "");
            server.orders().add(order);
            String orderno = text(order, "orderno");
            if (!store.couponId.isEmpty()) {
                coupons.use(user.id, store.couponId, orderno);
            }
            numbers.add(orderno);
            names.add(store.name);
            total += real;
        }
        String payno = numbers.size() == 1 ? numbers.get(0) : "M" + numbers.get(0);
        payments.put(payno, numbers);
        for (String orderno : numbers) {
            server.orders().find(orderno).addProperty("payno", payno);
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("OrderNo", payno);
        datas.put("ShopName", String.join("、", names));
        datas.put("totalPrice", Json.money(total));
        datas.put("order_type", stores.get(0).lines.get(0).orderType);
        return Answer.ok("下单成功", datas);
    }

    // ---- paying

    /** Body {"orderNo", "shopName", "num", "price" (yuan), "payType"}: the signed order string. */
    private synchronized Object payByAlipay(Request request) {
        Object refusal = checkPayment(request, 1);
        if (refusal != null) {
            return refusal;
        }
        String payno = request.get("orderNo");
        prepared.put(payno, "alipay");
        // Alipay's app payment puts out_trade_no, total_amount and subject inside a biz_content
        // JSON parameter and signs the request with the merchant's RSA key. This stub sends them
        // as plain top-level parameters and appends a bare SHA-256 hex digest as the sign.
        String order = "app_id=meirenyu&method=alipay.trade.app.pay&out_trade_no=" + payno
                + "&total_amount=" + Json.money(amount(payno)) + "&subject=" + request.get("shopName");
        Map<String, Object> answer = Answer.ok("获取成功");
        answer.put("sign_str", order + "&sign=" + digest(order));
        return answer;
    }

    /** Body {"orderNo", "shopName", "num", "price" (fen), "payType"}: WeChat's payment fields. */
    private synchronized Object payByTenpay(Request request) {
        Object refusal = checkPayment(request, 100);
        if (refusal != null) {
            return refusal;
        }
        String payno = request.get("orderNo");
        prepared.put(payno, "tenpay");
        // The prepay id is made here from random bytes, unlike WeChat Pay, where a prepay id comes
        // back from the merchant's unified order call to WeChat.
        String prepayId = "wx" + randomHex(14);
        String nonce = randomHex(16);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, Object> answer = Answer.ok("获取成功");
        answer.put("partnerid", "1900000109");
        answer.put("prepayid", prepayId);
        answer.put("noncestr", nonce);
        answer.put("timestamp", timestamp);
        // WeChat Pay's app payment signs the sorted key=value pairs (appid, partnerid, prepayid,
        // package, noncestr, timestamp) with the merchant key. This stub instead hashes only
        // prepayid, nonce and timestamp joined together with SHA-256, and its answer carries no
        // appid or package field.
        answer.put("sign", digest(prepayId + nonce + timestamp).toUpperCase(Locale.ROOT));
        return answer;
    }

    /**
     * Body {"PayState", "MergeOrder", "PayType"}: the app's report of a payment. "Y" (paid) marks
     * the orders paid when a payment was prepared for them; "N" and "E" leave them unpaid.
     */
    private synchronized Object timelyBack(Request request) {
        String payno = request.get("MergeOrder");
        List<JsonObject> orders = ordersPaidBy(payno);
        if (orders.isEmpty()) {
            return Answer.refuse("订单不存在");
        }
        if (!"Y".equals(request.get("PayState"))) {
            return Answer.ok("支付未完成");
        }
        if (!prepared.containsKey(payno)) {
            return Answer.refuse("未发起支付");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        for (JsonObject order : orders) {
            if ("1".equals(text(order, "state"))) {
                order.addProperty("state", "2");
                order.addProperty("paytype", prepared.get(payno));
                order.addProperty("paytime", now);
            }
        }
        return Answer.ok("支付成功");
    }

    // ---- helpers

    /** One store's part of an order request. */
    private static final class Store {
        String id;
        String name;
        String couponId = "";
        final List<Line> lines = new ArrayList<>();

        double goods() {
            double sum = 0;
            for (Line line : lines) {
                sum += line.price * line.num;
            }
            return sum;
        }

        double postage() {
            double sum = 0;
            for (Line line : lines) {
                sum += line.postage;
            }
            return sum;
        }
    }

    /** One product line: the seed's product and spec, and the request's own fields. */
    private static final class Line {
        JsonObject product;
        JsonObject spec;
        JsonObject request;
        int num;
        double price;
        double postage;
        String orderType;
    }

    /** Reads storeInfo into stores; the refusal's message, or null. */
    private String readStores(JsonObject body, List<Store> stores) {
        JsonElement storeInfo = body.get("storeInfo");
        if (storeInfo == null || !storeInfo.isJsonArray() || storeInfo.getAsJsonArray().size() == 0) {
            return "请选择商品";
        }
        for (JsonElement element : storeInfo.getAsJsonArray()) {
            JsonObject storeRequest = element.getAsJsonObject();
            Store store = new Store();
            JsonElement products = storeRequest.get("product");
            if (products == null || !products.isJsonArray() || products.getAsJsonArray().size() == 0) {
                return "请选择商品";
            }
            for (JsonElement productElement : products.getAsJsonArray()) {
                JsonObject lineRequest = productElement.getAsJsonObject();
                Line line = new Line();
                line.request = lineRequest;
                if (!findSpec(text(lineRequest, "spe_id"), line)) {
                    return "商品不存在";
                }
                String num = text(lineRequest, "num");
                line.num = num.matches("\\d{1,6}") ? Integer.parseInt(num) : 0;
                if (line.num <= 0) {
                    return "商品数量有误";
                }
                if (line.num > Integer.parseInt(text(line.spec, "stock"))) {
                    return text(line.product, "title") + "库存不足";
                }
                line.price = Double.parseDouble(text(line.spec, "price"));
                line.postage = line.price * line.num >= freeFrom ? 0 : postage;
                line.orderType = text(lineRequest, "order_type").isEmpty() ? "1" : text(lineRequest, "order_type");
                String storeid = text(line.product, "storeid");
                if (store.id != null && !store.id.equals(storeid)) {
                    return "商品与店铺不符";
                }
                store.id = storeid;
                if (store.couponId.isEmpty()) {
                    store.couponId = text(lineRequest, "coupon_id");
                }
                store.lines.add(line);
            }
            if (!text(storeRequest, "coupon_id").isEmpty()) {
                store.couponId = text(storeRequest, "coupon_id");
            }
            store.name = storeName(store.id);
            stores.add(store);
        }
        return null;
    }

    private boolean findSpec(String specId, Line line) {
        JsonElement products = server.data("products");
        if (specId.isEmpty() || products == null || !products.isJsonArray()) {
            return false;
        }
        for (JsonElement productElement : products.getAsJsonArray()) {
            JsonObject product = productElement.getAsJsonObject();
            JsonElement specs = product.get("specs");
            if (specs == null || !specs.isJsonArray()) {
                continue;
            }
            for (JsonElement specElement : specs.getAsJsonArray()) {
                if (specId.equals(text(specElement.getAsJsonObject(), "id"))) {
                    line.product = product;
                    line.spec = specElement.getAsJsonObject();
                    return true;
                }
            }
        }
        return false;
    }

    private String storeName(String storeid) {
        JsonElement stores = server.data("stores");
        if (stores != null && stores.isJsonArray()) {
            for (JsonElement element : stores.getAsJsonArray()) {
                if (storeid.equals(text(element.getAsJsonObject(), "id"))) {
                    return text(element.getAsJsonObject(), "storename");
                }
            }
        }
        return "";
    }

    /** The user's usable coupons of a store ("0": the shop's general ones) as the order screen reads them. */
    private List<Map<String, Object>> couponList(String userid, String storeid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (CouponApi.Coupon coupon : server.coupons().usable(userid, storeid)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("title", coupon.title);
            item.put("description", coupon.description);
            item.put("price", coupon.price);
            item.put("minconsume", coupon.minconsume);
            item.put("couponsendtime", CouponApi.lastDay(coupon));
            item.put("id", coupon.id);
            list.add(item);
        }
        return list;
    }

    /** The signed-in user of an order request (userInfo.user_token, matching user_id if given). */
    private UserApi.User user(JsonObject body) {
        JsonObject userInfo = Json.object(body, "userInfo");
        UserApi.User user = server.users().byUsertoken(text(userInfo, "user_token"));
        String userid = text(userInfo, "user_id");
        return user == null || (!userid.isEmpty() && !userid.equals(user.id)) ? null : user;
    }

    /** null when the payment may go ahead: the orders exist, are unpaid and cost price / scale. */
    private Object checkPayment(Request request, int scale) {
        String payno = request.get("orderNo");
        List<JsonObject> orders = ordersPaidBy(payno);
        if (orders.isEmpty()) {
            return Answer.refuse("订单不存在");
        }
        for (JsonObject order : orders) {
            if (!"1".equals(text(order, "state"))) {
                return Answer.refuse("订单已支付");
            }
        }
        double price;
        try {
            price = Double.parseDouble(request.get("price"));
        } catch (NumberFormatException e) {
            return Answer.refuse("支付金额有误");
        }
        if (Math.abs(price - amount(payno) * scale) >= 0.01 * scale) {
            return Answer.refuse("支付金额有误");
        }
        return null;
    }

    /** The orders a payment number pays: those placed together, or the order with that number. */
    private List<JsonObject> ordersPaidBy(String payno) {
        List<JsonObject> orders = new ArrayList<>();
        List<String> numbers = payments.get(payno);
        if (numbers == null) {
            JsonObject order = server.orders().find(payno);
            if (order != null) {
                orders.add(order);
            }
            return orders;
        }
        for (String orderno : numbers) {
            JsonObject order = server.orders().find(orderno);
            if (order != null) {
                orders.add(order);
            }
        }
        return orders;
    }

    private double amount(String payno) {
        double sum = 0;
        for (JsonObject order : ordersPaidBy(payno)) {
            sum += Double.parseDouble(text(order, "realprice"));
        }
        return sum;
    }

    private String checkAddress(Request request) {
        if (request.get("consignee").isEmpty() || request.get("phone").isEmpty()
                || request.get("city").isEmpty() || request.get("address").isEmpty()) {
            return "请填写完整信息";
        }
        if (!request.get("phone").matches("1\\d{10}")) {
            return "手机号码不正确";
        }
        return null;
    }

    private static void fill(JsonObject address, Request request) {
        for (String key : new String[]{"consignee", "phone", "city", "address"}) {
            address.addProperty(key, request.get(key));
        }
    }

    private void makeDefault(JsonObject address) {
        for (JsonObject other : addresses) {
            if (text(other, "userid").equals(text(address, "userid"))) {
                other.addProperty("isdefault", other == address ? "1" : "0");
            }
        }
    }

    private JsonObject address(String id) {
        for (JsonObject address : addresses) {
            if (!id.isEmpty() && id.equals(text(address, "id"))) {
                return address;
            }
        }
        return null;
    }

    /** The user's addresses as the app reads them, the default first. */
    private List<Map<String, Object>> addressesOf(String userid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject address : addresses) {
            if (text(address, "userid").equals(userid)) {
                Map<String, Object> item = new LinkedHashMap<>();
                for (String key : new String[]{"id", "consignee", "phone", "city", "address", "isdefault"}) {
                    item.put(key, text(address, key));
                }
                if ("1".equals(text(address, "isdefault"))) {
                    list.add(0, item);
                } else {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /** A field as trimmed text, "" when absent or not a value. */
    private static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString().trim();
    }

    private String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder text = new StringBuilder();
        for (byte b : data) {
            text.append(String.format("%02x", b & 0xff));
        }
        return text.toString();
    }

    private static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
