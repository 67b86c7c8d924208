// Stand-in for the app's shop server: my orders (lists by state, detail, cancel and delete,
// confirm receipt, pay again), the comments on an order and after-sales refunds.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Routes: ShopOrders/orderList, ShopOrders/orderinfoSearch, ShopOrders/orderDelete,
 * ShopOrders/orderState, ShopOrders/re_order, Comments/put_comments, refund/refund,
 * Refund/refund_list, Refund/refund_detail, all on the shared {@link Orders}. An order's id in the
 * app is its orderno (also its "ordertoken"); the line i (from 1) of an order has the id and the
 * "shoptoken" ORDERNO-i.
 *
 * <p>Read from an order besides the common fields: address (an object {consignee or name, phone
 * or mobile, address or detail}, or the text itself), postage, paytime, trial / team (the product
 * page the detail opens). Written on it: state "4" and receivetime on receipt, evaluation_state
 * ("1" once commented) and orderStar {logisticStar, storeStar}; on each line: comment {star,
 * contents, images, userid, username, createtime}, which the detail answer also carries. Refunds
 * stay here.
 *
 * <p>Seed key "orders": orders of seed users, each {userid, state, storeid, items [{productid,
 * specid, num}], optional address, postage, evaluation_state}; the titles, prices, pictures and
 * totals come from "products" and "stores".
 */
final class MyOrderApi {

    static final int PAGE_SIZE = 10;
    /** orderState value of ShopOrders/orderState that confirms the receipt. */
    private static final String CONFIRM_RECEIPT = "10";
    private static final String[] REFUND_REASONS = {"1", "2", "3", "4"};

    /** One refund (after-sales) application. */
    private static final class Refund {
        String sid;
        String refundSn;
        String userid;
        String orderno;
        /** The order line, ORDERNO-i. */
        String lineId;
        String storeid;
        String storename;
        String productTitle;
        String goodsImage;
        String goodsNum;
        String amount;
        String handletype;
        String reason;
        String explain;
        List<String> vouchers = new ArrayList<>();
        String addTime;
        /** "1" waiting for the seller, "2" agreed, "3" refused. */
        String sellerState = "1";
        /** "1" in progress, "3" refunded. */
        String refundState = "1";
    }

    private final ShopServer server;
    private final List<Refund> refunds = new ArrayList<>();

    MyOrderApi(ShopServer server) {
        this.server = server;
        JsonElement seed = server.data("orders");
        if (seed != null && seed.isJsonArray()) {
            for (JsonElement element : seed.getAsJsonArray()) {
                seedOrder(element.getAsJsonObject().deepCopy());
            }
        }
        server.route("ShopOrders/orderList", this::orderList);
        server.route("ShopOrders/orderinfoSearch", this::orderInfo);
        server.route("ShopOrders/orderDelete", this::orderDelete);
        server.route("ShopOrders/orderState", this::orderState);
        server.route("ShopOrders/re_order", this::reOrder);
        server.route("Comments/put_comments", this::putComments);
        server.route("refund/refund", this::refund);
        server.route("Refund/refund_list", this::refundList);
        server.route("Refund/refund_detail", this::refundDetail);
    }

    // ---- ShopOrders

    /**
     * ShopOrders/orderList, body {userId, userToken, OrderState, evaluation_state, pagenow}: one
     * page (from 0) of PAGE_SIZE orders of the user, newest first, only those in OrderState when
     * given, only the commented ones when evaluation_state is "1". Answer {status, order_list}.
     */
    private synchronized Object orderList(Request request) {
        UserApi.User user = server.users().byUsertoken(request.get("userToken"));
        if (user == null) {
            return notSignedIn();
        }
        String state = request.get("OrderState");
        boolean evaluatedOnly = "1".equals(request.get("evaluation_state"));
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject order : server.orders().byUser(user.id)) {
            if (!state.isEmpty() && !state.equals(text(order, "state"))) {
                continue;
            }
            if (evaluatedOnly && !isEvaluated(order)) {
                continue;
            }
            matching.add(order);
        }
        int page = Math.max(0, number(request.get("pagenow")));
        List<Object> list = new ArrayList<>();
        for (int i = page * PAGE_SIZE; i < Math.min(matching.size(), (page + 1) * PAGE_SIZE); i++) {
            list.add(listItem(matching.get(i)));
        }
        Map<String, Object> answer = Answer.ok("获取成功");
        answer.put("order_list", list);
        return answer;
    }

    /** ShopOrders/orderinfoSearch, body {UserId, UserToken, Id}: answer {status, order_info}. */
    private synchronized Object orderInfo(Request request) {
        UserApi.User user = server.users().byUsertoken(request.get("UserToken"));
        if (user == null) {
            return notSignedIn();
        }
        JsonObject order = usersOrder(user, request.get("Id"));
        if (order == null) {
            return Answer.refuse("订单不存在");
        }
        Map<String, Object> answer = Answer.ok("获取成功");
        answer.put("order_info", detail(order));
        return answer;
    }

    /**
     * ShopOrders/orderDelete, body {orderId, userToken, userId}: cancels an unpaid order or deletes
     * a finished one; an order that is paid and not yet received stays.
     */
    private synchronized Object orderDelete(Request request) {
        UserApi.User user = server.users().byUsertoken(request.get("userToken"));
        if (user == null) {
            return notSignedIn();
        }
        JsonObject order = usersOrder(user, request.get("orderId"));
        if (order == null) {
            return Answer.refuse("订单不存在");
        }
        String state = text(order, "state");
        if (!"1".equals(state) && !"4".equals(state)) {
            return Answer.refuse("订单进行中，不能删除");
        }
        server.orders().remove(text(order, "orderno"));
        return Answer.ok("1".equals(state) ? "订单已取消" : "删除成功");
    }

    /** ShopOrders/orderState, body {userId, userToken, orderId, orderState "10"}: confirms the receipt. */
    private synchronized Object orderState(Request request) {
        UserApi.User user = server.users().byUsertoken(request.get("userToken"));
        if (user == null) {
            return notSignedIn();
        }
        JsonObject order = usersOrder(user, request.get("orderId"));
        if (order == null) {
            return Answer.refuse("订单不存在");
        }
        if (!CONFIRM_RECEIPT.equals(request.get("orderState"))) {
            return Answer.refuse("不支持的订单操作");
        }
        if (!"3".equals(text(order, "state"))) {
            return Answer.refuse("订单尚未发货，不能确认收货");
        }
        order.addProperty("state", "4");
        order.addProperty("receivetime", now());
        return Answer.ok("确认收货成功");
    }

    /**
     * ShopOrders/re_order, body {userInfo {user_id, user_token}, orderInfo [{id, orderno,
     * product}]}: pays an unpaid order again. The answer names the order to pay (datas OrderNo,
     * ShopName, totalPrice), the same order number as before.
     */
    private synchronized Object reOrder(Request request) {
        JsonObject userInfo = Json.object(request.body, "userInfo");
        UserApi.User user = server.users().byUsertoken(text(userInfo, "user_token"));
        if (user == null) {
            return notSignedIn();
        }
        Set<String> ordernos = new LinkedHashSet<>();
        JsonElement orderInfo = request.body.get("orderInfo");
        if (orderInfo != null && orderInfo.isJsonArray()) {
            for (JsonElement line : orderInfo.getAsJsonArray()) {
                if (line.isJsonObject() && !text(line.getAsJsonObject(), "orderno").isEmpty()) {
                    ordernos.add(text(line.getAsJsonObject(), "orderno"));
                }
            }
        }
        if (ordernos.isEmpty()) {
            return Answer.refuse("请选择要支付的订单");
        }
        BigDecimal total = BigDecimal.ZERO;
        JsonObject first = null;
        for (String orderno : ordernos) {
            JsonObject order = usersOrder(user, orderno);
            if (order == null) {
                return Answer.refuse("订单不存在");
            }
            if (!"1".equals(text(order, "state"))) {
                return Answer.refuse("订单已支付");
            }
            total = total.add(money(text(order, "realprice")));
            if (first == null) {
                first = order;
            }
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("OrderNo", text(first, "orderno"));
        datas.put("ShopName", text(first, "storename"));
        datas.put("totalPrice", format(total));
        datas.put("order_type", "");
        datas.put("oldorderno", text(first, "orderno"));
        return Answer.ok("订单已生成", datas);
    }

    // ---- Comments

    /**
     * Comments/put_comments, body {userInfo {userId, userToken, token}, orderToken, orderStar
     * {logisticStar, storeStar}, product [{id, contents, star, images}]}: the comments on a received
     * order's lines, once. The text may be empty (stars alone).
     */
    private synchronized Object putComments(Request request) {
        JsonObject userInfo = Json.object(request.body, "userInfo");
        UserApi.User user = server.users().byUsertoken(text(userInfo, "userToken"));
        if (user == null) {
            user = server.users().byToken(text(userInfo, "token"));
        }
        if (user == null) {
            return notSignedIn();
        }
        JsonObject order = usersOrder(user, request.get("orderToken"));
        if (order == null) {
            return Answer.refuse("订单不存在");
        }
        if (!"4".equals(text(order, "state"))) {
            return Answer.refuse("订单未完成，不能评价");
        }
        if (isEvaluated(order)) {
            return Answer.refuse("已评价");
        }
        JsonElement products = request.body.get("product");
        if (products == null || !products.isJsonArray() || products.getAsJsonArray().size() == 0) {
            return Answer.refuse("请评价订单中的商品");
        }
        JsonObject orderStar = Json.object(request.body, "orderStar");
        if (!isStar(text(orderStar, "logisticStar")) || !isStar(text(orderStar, "storeStar"))) {
            return Answer.refuse("评分应为1到5星");
        }
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement element : products.getAsJsonArray()) {
            JsonObject product = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            if (line(order, text(product, "id")) == null) {
                return Answer.refuse("订单中没有该商品");
            }
            if (!isStar(text(product, "star"))) {
                return Answer.refuse("评分应为1到5星");
            }
            lines.add(product);
        }
        String time = now();
        for (JsonObject product : lines) {
            JsonObject comment = new JsonObject();
            comment.addProperty("star", Integer.parseInt(text(product, "star")));
            comment.addProperty("contents", text(product, "contents"));
            comment.addProperty("images", text(product, "images"));
            comment.addProperty("userid", user.id);
            comment.addProperty("username", user.username);
            comment.addProperty("createtime", time);
            line(order, text(product, "id")).add("comment", comment);
        }
        JsonObject stars = new JsonObject();
        stars.addProperty("logisticStar", Integer.parseInt(text(orderStar, "logisticStar")));
        stars.addProperty("storeStar", Integer.parseInt(text(orderStar, "storeStar")));
        order.add("orderStar", stars);
        order.addProperty("evaluation_state", "1");
        return Answer.ok("评价成功");
    }

    // ---- Refunds

    /**
     * refund/refund, body {shoptoken (the line), ordertoken (the order), handletype (1 refund, 2
     * return), reason (1-4), explain, voucher [Base64 pictures]}: applies for the line's refund.
     * Offered where the app offers it: on a paid order not yet shipped and on a received one.
     */
    private synchronized Object refund(Request request) {
        JsonObject order = server.orders().find(request.get("ordertoken"));
        if (order == null) {
            return Answer.refuse("订单不存在");
        }
        String lineId = request.get("shoptoken");
        JsonObject line = line(order, lineId);
        if (line == null) {
            return Answer.refuse("订单中没有该商品");
        }
        String state = text(order, "state");
        if (!"2".equals(state) && !"4".equals(state)) {
            return Answer.refuse("该订单不能申请售后");
        }
        String handletype = request.get("handletype");
        if (!"1".equals(handletype) && !"2".equals(handletype)) {
            return Answer.refuse("请选择退款或退货");
        }
        String reason = request.get("reason");
        if (!Arrays.asList(REFUND_REASONS).contains(reason)) {
            return Answer.refuse("请选择退款/退货原因");
        }
        for (Refund other : refunds) {
            if (other.orderno.equals(text(order, "orderno")) && lineId.equals(other.lineId)
                    && !"3".equals(other.sellerState)) {
                return Answer.refuse("该商品已申请售后，请勿重复提交");
            }
        }
        List<byte[]> pictures = new ArrayList<>();
        JsonElement voucher = request.body.get("voucher");
        if (voucher != null && voucher.isJsonArray()) {
            for (JsonElement picture : voucher.getAsJsonArray()) {
                byte[] bytes;
                try {
                    bytes = Base64.getDecoder().decode(picture.getAsString().replaceAll("\\s", ""));
                } catch (IllegalArgumentException | UnsupportedOperationException | IllegalStateException e) {
                    bytes = new byte[0];
                }
                if (bytes.length == 0) {
                    return Answer.refuse("凭证图片有误");
                }
                pictures.add(bytes);
            }
        }
        Refund refund = new Refund();
        refund.sid = String.valueOf(refunds.size() + 1);
        refund.refundSn = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                + String.format(Locale.ROOT, "%04d", refunds.size() + 1);
        refund.userid = text(order, "userid");
        refund.orderno = text(order, "orderno");
        refund.lineId = lineId;
        refund.storeid = text(order, "storeid");
        refund.storename = text(order, "storename");
        refund.productTitle = text(line, "title");
        refund.goodsImage = text(line, "thumbimage");
        refund.goodsNum = String.valueOf(Math.max(1, number(text(line, "num"))));
        refund.amount = format(money(text(line, "price")).multiply(new BigDecimal(refund.goodsNum)));
        refund.handletype = handletype;
        refund.reason = reason;
        refund.explain = request.get("explain");
        refund.addTime = now();
        for (int i = 0; i < pictures.size(); i++) {
            refund.vouchers.add(server.putFile("/ShopServer/uploads/refund-" + refund.sid + "-" + (i + 1) + ".jpg",
                    "image/jpeg", pictures.get(i)));
        }
        refunds.add(refund);
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("sid", refund.sid);
        datas.put("refund_sn", refund.refundSn);
        return Answer.ok("申请成功", datas);
    }

    /**
     * Refund/refund_list, body {buyer_id}: the buyer's refunds, newest first, grouped by store
     * (datas [{title, logo, message [{sid, goods_image, product_title, goods_num, refund_amount,
     * seller_state}]}]).
     */
    private synchronized Object refundList(Request request) {
        String buyer = request.get("buyer_id");
        if (buyer.isEmpty()) {
            return Answer.refuse(Answer.NOT_SIGNED_IN, "请先登录");
        }
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (int i = refunds.size() - 1; i >= 0; i--) {
            Refund refund = refunds.get(i);
            if (!buyer.equals(refund.userid)) {
                continue;
            }
            Map<String, Object> group = groups.get(refund.storeid);
            if (group == null) {
                group = new LinkedHashMap<>();
                group.put("title", refund.storename);
                group.put("logo", server.absolute(storeLogo(refund.storeid)));
                group.put("message", new ArrayList<Object>());
                groups.put(refund.storeid, group);
            }
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("sid", refund.sid);
            message.put("goods_image", server.absolute(refund.goodsImage));
            message.put("product_title", refund.productTitle);
            message.put("goods_num", refund.goodsNum);
            message.put("refund_amount", refund.amount);
            message.put("seller_state", refund.sellerState);
            @SuppressWarnings("unchecked")
            List<Object> messages = (List<Object>) group.get("message");
            messages.add(message);
        }
        return Answer.ok("获取成功", new ArrayList<>(groups.values()));
    }

    /** Refund/refund_detail, body {refund_id}: answer {status, result}. */
    private synchronized Object refundDetail(Request request) {
        Refund refund = null;
        for (Refund candidate : refunds) {
            if (candidate.sid.equals(request.get("refund_id"))) {
                refund = candidate;
            }
        }
        if (refund == null) {
            return Answer.refuse("售后单不存在");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("logo", server.absolute(refund.goodsImage));
        result.put("title", refund.productTitle);
        result.put("goods_num", refund.goodsNum);
        result.put("refund_amount", refund.amount);
        result.put("refund_sn", refund.refundSn);
        result.put("add_time", refund.addTime);
        result.put("buyer_message", refund.reason);
        result.put("seller_state", refund.sellerState);
        result.put("refund_state", refund.refundState);
        result.put("handletype", refund.handletype);
        result.put("explain", refund.explain);
        List<String> vouchers = new ArrayList<>();
        for (String path : refund.vouchers) {
            vouchers.add(server.absolute(path));
        }
        result.put("voucher", vouchers);
        Map<String, Object> answer = Answer.ok("获取成功");
        answer.put("result", result);
        return answer;
    }

    // ---- answers

    private Map<String, Object> listItem(JsonObject order) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", text(order, "orderno"));
        item.put("createtime", text(order, "createtime"));
        item.put("realprice", text(order, "realprice"));
        item.put("orderstate", text(order, "state"));
        item.put("evaluation_state", isEvaluated(order) ? "1" : "0");
        List<Object> products = new ArrayList<>();
        for (JsonObject line : lines(order)) {
            Map<String, Object> product = new LinkedHashMap<>();
            product.put("orderno", text(order, "orderno"));
            product.put("title", text(line, "title"));
            product.put("imgurl", server.absolute(text(line, "thumbimage")));
            product.put("store_title", text(order, "storename"));
            products.add(product);
        }
        item.put("product", products);
        return item;
    }

    private Map<String, Object> detail(JsonObject order) {
        String orderno = text(order, "orderno");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("activeid", activeId(order));
        JsonElement address = order.get("address");
        if (address != null && address.isJsonObject()) {
            JsonObject place = address.getAsJsonObject();
            info.put("consignee", firstText(place, "consignee", "name", "username"));
            info.put("phone", firstText(place, "phone", "mobile", "tel"));
            info.put("address", firstText(place, "address", "detail", "fulladdress"));
        } else {
            info.put("consignee", text(order, "consignee"));
            info.put("phone", text(order, "phone"));
            info.put("address", address != null && address.isJsonPrimitive() ? address.getAsString() : "");
        }
        info.put("apply_refund_status", hasOpenRefund(orderno) ? 1 : 0);
        info.put("createtime", text(order, "createtime"));
        info.put("orderno", orderno);
        info.put("orderstate", text(order, "state"));
        info.put("ordertoken", orderno);
        info.put("paytime", text(order, "paytime"));
        BigDecimal postage = money(text(order, "postage"));
        BigDecimal total = money(text(order, "totalprice"));
        BigDecimal real = money(text(order, "realprice"));
        info.put("postage", format(postage));
        info.put("realprice", format(real));
        info.put("store_id", text(order, "storeid"));
        info.put("store_title", text(order, "storename"));
        info.put("subprice", format(total.add(postage).subtract(real).max(BigDecimal.ZERO)));
        info.put("totalprice", format(total));
        List<Object> products = new ArrayList<>();
        List<JsonObject> lines = lines(order);
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i);
            String lineId = orderno + "-" + (i + 1);
            JsonObject seedProduct = product(text(line, "productid"));
            Map<String, Object> product = new LinkedHashMap<>();
            product.put("activeid", activeId(order));
            product.put("id", lineId);
            product.put("imageurl", server.absolute(text(line, "thumbimage")));
            product.put("number", String.valueOf(Math.max(1, number(text(line, "num")))));
            product.put("oldprice", seedProduct != null ? text(seedProduct, "oldprice") : text(line, "price"));
            product.put("price", text(line, "price"));
            product.put("product_id", text(line, "productid"));
            product.put("product_title", text(line, "title"));
            product.put("shoptoken", lineId);
            product.put("spe_title", text(line, "specification"));
            if (line.has("comment")) {
                product.put("comment", line.get("comment"));
            }
            products.add(product);
        }
        info.put("product", products);
        return info;
    }

    /** The product page the app opens for the order's lines: "3" a trial, "1" a team buy, "0" a product. */
    private static String activeId(JsonObject order) {
        if (order.has("trial")) {
            return "3";
        }
        return order.has("team") ? "1" : "0";
    }

    // ---- seed

    /** Completes a seed order from the catalogue and keeps it in the shared orders. */
    private void seedOrder(JsonObject order) {
        String storeid = text(order, "storeid");
        order.addProperty("storename", text(store(storeid), "storename"));
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject line : lines(order)) {
            JsonObject product = product(text(line, "productid"));
            if (product == null) {
                throw new IllegalStateException("seed order names an unknown product: " + line);
            }
            JsonObject spec = null;
            if (product.has("specs")) {
                for (JsonElement candidate : product.getAsJsonArray("specs")) {
                    if (text(candidate.getAsJsonObject(), "id").equals(text(line, "specid"))) {
                        spec = candidate.getAsJsonObject();
                    }
                }
            }
            String price = spec != null ? text(spec, "price") : text(product, "price");
            line.addProperty("title", text(product, "title"));
            line.addProperty("specification", spec != null ? text(spec, "specification") : "");
            line.addProperty("price", price);
            line.addProperty("thumbimage", text(product, "thumbimage"));
            total = total.add(money(price).multiply(BigDecimal.valueOf(Math.max(1, number(text(line, "num"))))));
        }
        BigDecimal postage = money(text(order, "postage"));
        order.addProperty("postage", format(postage));
        order.addProperty("totalprice", format(total));
        order.addProperty("realprice", format(total.add(postage)));
        server.orders().add(order);
        if (!"1".equals(text(order, "state")) && !order.has("paytime")) {
            order.addProperty("paytime", text(order, "createtime"));
        }
    }

    // ---- helpers

    private JsonObject usersOrder(UserApi.User user, String orderno) {
        JsonObject order = orderno.isEmpty() ? null : server.orders().find(orderno);
        return order != null && user.id.equals(text(order, "userid")) ? order : null;
    }

    private static List<JsonObject> lines(JsonObject order) {
        List<JsonObject> lines = new ArrayList<>();
        JsonElement items = order.get("items");
        if (items != null && items.isJsonArray()) {
            for (JsonElement item : items.getAsJsonArray()) {
                lines.add(item.getAsJsonObject());
            }
        }
        return lines;
    }

    /** The order's line with the id ORDERNO-i, or null. */
    private static JsonObject line(JsonObject order, String lineId) {
        String prefix = text(order, "orderno") + "-";
        if (!lineId.startsWith(prefix)) {
            return null;
        }
        int index = number(lineId.substring(prefix.length())) - 1;
        List<JsonObject> lines = lines(order);
        return index >= 0 && index < lines.size() ? lines.get(index) : null;
    }

    private boolean hasOpenRefund(String orderno) {
        for (Refund refund : refunds) {
            if (refund.orderno.equals(orderno) && !"3".equals(refund.sellerState)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEvaluated(JsonObject order) {
        return "1".equals(text(order, "evaluation_state"));
    }

    private JsonObject product(String id) {
        return find("products", id);
    }

    private JsonObject store(String id) {
        JsonObject store = find("stores", id);
        return store != null ? store : new JsonObject();
    }

    private String storeLogo(String storeid) {
        return text(store(storeid), "imgurl");
    }

    private JsonObject find(String key, String id) {
        JsonElement list = server.data(key);
        if (list != null && list.isJsonArray()) {
            for (JsonElement element : list.getAsJsonArray()) {
                if (element.isJsonObject() && id.equals(text(element.getAsJsonObject(), "id"))) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A value of the object as text ("" when absent or not a value). */
    private static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString().trim() : "";
    }

    private static String firstText(JsonObject object, String... keys) {
        for (String key : keys) {
            if (!text(object, key).isEmpty()) {
                return text(object, key);
            }
        }
        return "";
    }

    private static boolean isStar(String value) {
        return value.matches("[1-5]");
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String format(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static Object notSignedIn() {
        return Answer.refuse(Answer.NOT_SIGNED_IN, "登录已失效，请重新登录");
    }
}
