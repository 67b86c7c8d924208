// Stand-in for the app's shop server: each user's shopping cart, kept in memory.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Routes: Cart/in_cart (adds a spec, or more of it), Cart/get_cart (the cart grouped by store),
 * Cart/edit_cart (sets the quantities of cart items, 0 removes). The cart requests carry the login
 * token (datas.token); an unknown one is refused with status "210" and "登录异常". Prices come from
 * the products (ProductApi), a running sale's price while it runs.
 */
final class CartApi {

    /** One line of a cart. */
    static final class Item {
        String cartId;
        String productId;
        String specId;
        int number;
        /** "1" when added at a sale's price and limit. */
        String activityType;
        String createtime;
    }

    private static final String SIGNED_OUT = "210";

    private final ShopServer server;
    /** userid -> the cart's items, oldest first. */
    private final Map<String, List<Item>> carts = new HashMap<>();
    private int lastId;

    CartApi(ShopServer server) {
        this.server = server;
        server.route("Cart/in_cart", this::inCart);
        server.route("Cart/get_cart", this::getCart);
        server.route("Cart/edit_cart", this::editCart);
    }

    // ---- for the other areas

    /** The user's cart items (a copy), oldest first. */
    synchronized List<Item> items(String userid) {
        return new ArrayList<>(carts.getOrDefault(userid, new ArrayList<>()));
    }

    /** Takes the number ordered of the spec out of the user's cart; the line goes when none is left. */
    synchronized void remove(String userid, String specId, int number) {
        List<Item> cart = carts.getOrDefault(userid, new ArrayList<>());
        for (Item item : cart) {
            if (item.specId.equals(specId)) {
                item.number -= number;
            }
        }
        cart.removeIf(item -> item.number < 1);
    }

    // ---- Cart

    /** Cart/in_cart, body {userId, token, shopId, num, specificationId, activityType}. */
    private synchronized Object inCart(Request request) {
        UserApi.User user = signedIn(request.get("token"), request.get("userId"));
        if (user == null) {
            return Answer.refuse(SIGNED_OUT, "登录异常");
        }
        ProductApi products = server.products();
        JsonObject product = products.product(request.get("shopId"));
        JsonObject spec = product == null ? null : ProductApi.spec(product, request.get("specificationId"));
        if (spec == null) {
            return Answer.refuse("无此产品信息");
        }
        String num = request.get("num");
        int number = num.matches("\\d{1,6}") ? Integer.parseInt(num) : 0;
        if (number < 1) {
            return Answer.refuse("请选择数量");
        }
        boolean onSale = "1".equals(request.get("activityType"));
        JsonObject sale = products.runningSale(product, ProductApi.text(spec, "id"));
        if (onSale && sale == null) {
            return Answer.refuse("活动已结束");
        }
        Item item = null;
        for (Item candidate : carts.computeIfAbsent(user.id, k -> new ArrayList<>())) {
            if (candidate.specId.equals(ProductApi.text(spec, "id"))) {
                item = candidate;
            }
        }
        int total = number + (item == null ? 0 : item.number);
        if (onSale && total > sale.get("maxnum").getAsInt()) {
            return Answer.refuse("此活动规格每人限购" + sale.get("maxnum").getAsInt() + "个");
        }
        int stock = Integer.parseInt(onSale ? ProductApi.text(sale, "active_nownum") : ProductApi.text(spec, "stock"));
        if (total > stock) {
            return Answer.refuse("库存不足");
        }
        if (item == null) {
            item = new Item();
            item.cartId = String.valueOf(++lastId);
            item.productId = ProductApi.text(product, "id");
            item.specId = ProductApi.text(spec, "id");
            item.createtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            carts.get(user.id).add(item);
        }
        item.number = total;
        item.activityType = onSale ? "1" : "0";
        return Answer.ok("加入成功");
    }

    /** Cart/get_cart, body {userId, userToken}: one group per store, in the order first added. */
    private synchronized Object getCart(Request request) {
        String token = request.get("userToken");
        if (token.isEmpty()) {
            return Answer.refuse(Answer.NOT_SIGNED_IN, "请先登录");
        }
        UserApi.User user = signedIn(token, request.get("userId"));
        if (user == null) {
            return Answer.refuse(SIGNED_OUT, "登录异常");
        }
        ProductApi products = server.products();
        Map<String, List<Map<String, Object>>> byStore = new LinkedHashMap<>();
        for (Item item : carts.getOrDefault(user.id, new ArrayList<>())) {
            JsonObject product = products.product(item.productId);
            JsonObject spec = ProductApi.spec(product, item.specId);
            JsonObject sale = products.runningSale(product, item.specId);
            boolean bought = "1".equals(item.activityType);
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("cart_id", item.cartId);
            line.put("shopid", item.productId);
            line.put("store_id", ProductApi.text(product, "storeid"));
            line.put("specificationid", item.specId);
            // the spec's own title, as in the product's specifications; the product's as "specification"
            line.put("title", ProductApi.text(spec, "specification"));
            line.put("specification", ProductApi.text(product, "title"));
            line.put("number", item.number);
            line.put("nowprice", bought && sale != null ? ProductApi.text(sale, "price") : ProductApi.text(spec, "price"));
            // a sale line: 2 while the sale runs (its price and limit hold), 1 once it has ended
            line.put("overtime", bought ? (sale != null ? 2 : 1) : 0);
            line.put("activeid", bought && sale != null ? 1 : 0);
            line.put("maxnum", bought && sale != null ? sale.get("maxnum").getAsInt() : 0);
            line.put("thumbimgurl", server.absolute(ProductApi.text(product, "thumbimage")));
            line.put("imgurl", server.absolute(ProductApi.text(product, "thumbimage")));
            line.put("username", user.username);
            line.put("createtime", item.createtime);
            byStore.computeIfAbsent(ProductApi.text(product, "storeid"), k -> new ArrayList<>()).add(line);
        }
        List<Map<String, Object>> datas = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> group : byStore.entrySet()) {
            Map<String, Object> storeinfo = new LinkedHashMap<>();
            storeinfo.put("storeid", group.getKey());
            storeinfo.put("storename", ProductApi.text(products.store(group.getKey()), "storename"));
            Map<String, Object> store = new LinkedHashMap<>();
            store.put("storeinfo", storeinfo);
            store.put("products", group.getValue());
            datas.add(store);
        }
        return Answer.ok("获取成功", datas);
    }

    /**
     * Cart/edit_cart, body {userInfo:{user_id, token}, productInfo:[{cart_id, num}]}: each item
     * gets its new quantity; 0 takes it out of the cart.
     */
    private synchronized Object editCart(Request request) {
        JsonElement userInfo = request.body.get("userInfo");
        JsonObject who = userInfo != null && userInfo.isJsonObject() ? userInfo.getAsJsonObject() : new JsonObject();
        UserApi.User user = signedIn(ProductApi.text(who, "token"), ProductApi.text(who, "user_id"));
        if (user == null) {
            return Answer.refuse(SIGNED_OUT, "登录异常");
        }
        JsonElement productInfo = request.body.get("productInfo");
        if (productInfo == null || !productInfo.isJsonArray()) {
            return Answer.refuse("请选择商品");
        }
        List<Item> cart = carts.computeIfAbsent(user.id, k -> new ArrayList<>());
        Map<Item, Integer> changes = new LinkedHashMap<>();
        for (JsonElement element : productInfo.getAsJsonArray()) {
            JsonObject change = element.getAsJsonObject();
            String num = ProductApi.text(change, "num");
            Item item = null;
            for (Item candidate : cart) {
                if (candidate.cartId.equals(ProductApi.text(change, "cart_id"))) {
                    item = candidate;
                }
            }
            if (item == null || !num.matches("\\d{1,6}")) {
                return Answer.refuse("购物车中没有此商品");
            }
            changes.put(item, Integer.parseInt(num));
        }
        for (Map.Entry<Item, Integer> change : changes.entrySet()) {
            if (change.getValue() == 0) {
                cart.remove(change.getKey());
            } else {
                change.getKey().number = change.getValue();
            }
        }
        return Answer.ok("修改成功");
    }

    private UserApi.User signedIn(String token, String userid) {
        UserApi.User user = server.users().byToken(token);
        return user != null && user.id.equals(userid) ? user : null;
    }
}
