// Stand-in for the app's shop server: the product page (details, specs, time-limited sales,
// comments) and the user's favourites.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Routes: Products/get_Product, Products/shopabout (the details web page), Products/get_comments
 * (the seed's comments and those written on order lines, {@link Orders}),
 * UserFavourite/addFavourite (adds, or removes when already there), UserFavourite/getFavourite.
 * Seed keys: "products" and "stores" (shared), "actives" (a sale on one spec of a product:
 * productid, speid, active_name, starts and ends (seconds from the server's start, so that a sale
 * runs or is coming whenever the server runs), price, active_number, active_nownum (how many are
 * left), maxnum (per user); any further fields are handed on in the product's "active"),
 * "comments" (productid, specid, username, contents, createtime).
 * The app calls a product's token (datas.shoptoken, the comments' ShopToken) and a spec's product
 * id "shopid".
 */
final class ProductApi {

    /** Comments per page of Products/get_comments. */
    static final int COMMENTS_PAGE = 10;

    private final ShopServer server;
    /** When the server started: the sales' times count from here. */
    private final long started = System.currentTimeMillis();
    /** userid -> the favourite product ids, oldest first. */
    private final Map<String, Set<String>> favourites = new HashMap<>();

    ProductApi(ShopServer server) {
        this.server = server;
        server.route("Products/get_Product", this::getProduct);
        server.route("Products/shopabout", this::shopAbout);
        server.route("Products/get_comments", this::getComments);
        server.route("UserFavourite/addFavourite", this::addFavourite);
        server.route("UserFavourite/getFavourite", this::getFavourite);
    }

    // ---- for the other areas

    /** The seed product with this id, or null. */
    JsonObject product(String id) {
        for (JsonObject product : seed("products")) {
            if (text(product, "id").equals(id)) {
                return product;
            }
        }
        return null;
    }

    /** The product that has the spec with this id, or null. */
    JsonObject productOfSpec(String specId) {
        for (JsonObject product : seed("products")) {
            if (spec(product, specId) != null) {
                return product;
            }
        }
        return null;
    }

    /** The product's spec with this id, or null. */
    static JsonObject spec(JsonObject product, String specId) {
        for (JsonElement spec : product.getAsJsonArray("specs")) {
            if (text(spec.getAsJsonObject(), "id").equals(specId)) {
                return spec.getAsJsonObject();
            }
        }
        return null;
    }

    /** The seed store with this id, or null. */
    JsonObject store(String id) {
        for (JsonObject store : seed("stores")) {
            if (text(store, "id").equals(id)) {
                return store;
            }
        }
        return null;
    }

    /**
     * The sale running now on this spec of the product, or null: a copy of its seed entry with
     * starttype 1 and starttime, the seconds left until it ends.
     */
    JsonObject runningSale(JsonObject product, String specId) {
        JsonObject active = active(product);
        if (active != null && active.get("starttype").getAsInt() == 1 && text(active, "speid").equals(specId)) {
            return active;
        }
        return null;
    }

    /** A spec's price now: the sale's price while a sale runs on it. */
    String priceNow(JsonObject product, JsonObject spec) {
        JsonObject sale = runningSale(product, text(spec, "id"));
        return sale != null ? text(sale, "price") : text(spec, "price");
    }

    // ---- Products

    /** Products/get_Product/id/N/uid/U: the product, its specs, its sale and the user's favourite. */
    private synchronized Object getProduct(Request request) {
        JsonObject product = product(request.get("id"));
        if (product == null) {
            return Answer.refuse("无此产品信息");
        }
        String id = text(product, "id");
        Set<String> mine = favourites.get(request.get("uid"));
        JsonObject active = active(product);
        JsonObject datas = new JsonObject();
        datas.addProperty("id", id);
        datas.addProperty("shoptoken", token(product));
        datas.addProperty("title", text(product, "title"));
        datas.addProperty("description", text(product, "description"));
        datas.addProperty("price", text(product, "price"));
        datas.addProperty("oldprice", text(product, "oldprice"));
        datas.addProperty("salenum", text(product, "salenum"));
        JsonArray images = product.getAsJsonArray("images");
        datas.addProperty("imgurl", server.absolute(images != null && images.size() > 0
                ? images.get(0).getAsString() : text(product, "thumbimage")));
        datas.addProperty("thumbimage", server.absolute(text(product, "thumbimage")));
        datas.addProperty("favourite", mine != null && mine.contains(id) ? "1" : "0");
        datas.addProperty("sharelink", server.url() + "/ShopServer/index.php/Share/product");
        datas.addProperty("shopabout", server.url() + "/ShopServer/index.php/Products/shopabout/id/" + id);
        datas.addProperty("storeid", text(product, "storeid"));
        datas.addProperty("isnew", "0");
        JsonArray specs = new JsonArray();
        int sort = 0;
        for (JsonElement element : product.getAsJsonArray("specs")) {
            JsonObject spec = element.getAsJsonObject();
            JsonObject sale = runningSale(product, text(spec, "id"));
            JsonObject answer = new JsonObject();
            answer.addProperty("id", text(spec, "id"));
            answer.addProperty("shopid", id);
            answer.addProperty("shoptoken", token(product));
            answer.addProperty("activeid", sale != null ? "1" : "0");
            answer.addProperty("title", text(spec, "specification"));
            answer.addProperty("price", priceNow(product, spec));
            answer.addProperty("oldprice", text(product, "oldprice"));
            answer.addProperty("inventory", sale != null ? text(sale, "active_nownum") : text(spec, "stock"));
            answer.addProperty("sortnum", String.valueOf(++sort));
            answer.addProperty("isdefault", sort == 1 ? "1" : "0");
            answer.addProperty("createtime", text(product, "createtime"));
            answer.addProperty("maxnum", sale != null ? sale.get("maxnum").getAsInt() : 0);
            specs.add(answer);
        }
        datas.add("specifications", specs);
        if (active != null) {
            datas.add("active", active);
        }
        return Answer.ok("获取成功", datas);
    }

    /** Products/shopabout/id/N: the product's details as a web page. */
    private Object shopAbout(Request request) {
        JsonObject product = product(request.get("id"));
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>");
        if (product == null) {
            html.append("<p>无此产品信息</p>");
        } else {
            html.append("<h3>").append(escape(text(product, "title"))).append("</h3><p>")
                    .append(escape(text(product, "description"))).append("</p>");
            for (JsonElement image : product.getAsJsonArray("images")) {
                html.append("<img style=\"width:100%\" src=\"").append(server.absolute(image.getAsString())).append("\">");
            }
        }
        html.append("</body></html>");
        return new FileBody("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Products/get_comments/ShopToken/T/pagenow/N: the product's comments, newest first, 10 a page. */
    private synchronized Object getComments(Request request) {
        JsonObject product = null;
        for (JsonObject candidate : seed("products")) {
            if (token(candidate).equals(request.get("ShopToken"))) {
                product = candidate;
            }
        }
        if (product == null) {
            return Answer.refuse("无此产品信息");
        }
        String page = request.get("pagenow");
        int pageNow = page.matches("\\d+") ? Integer.parseInt(page) : 0;
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject comment : seed("comments")) {
            if (text(comment, "productid").equals(text(product, "id"))) {
                mine.add(comment);
            }
        }
        // and the comments written on the lines of orders (Comments/put_comments)
        for (JsonObject order : server.orders().all()) {
            JsonElement items = order.get("items");
            for (JsonElement item : items != null && items.isJsonArray() ? items.getAsJsonArray() : new JsonArray()) {
                JsonObject line = item.getAsJsonObject();
                if (text(line, "productid").equals(text(product, "id")) && line.has("comment")) {
                    JsonObject comment = line.getAsJsonObject("comment").deepCopy();
                    comment.addProperty("specid", text(line, "specid"));
                    mine.add(comment);
                }
            }
        }
        mine.sort((a, b) -> text(b, "createtime").compareTo(text(a, "createtime")));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = pageNow * COMMENTS_PAGE; i < Math.min(mine.size(), (pageNow + 1) * COMMENTS_PAGE); i++) {
            JsonObject comment = mine.get(i);
            JsonObject spec = spec(product, text(comment, "specid"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("username", text(comment, "username"));
            item.put("contents", text(comment, "contents"));
            item.put("createtime", text(comment, "createtime"));
            item.put("specification_title", spec != null ? text(spec, "specification") : "");
            list.add(item);
        }
        Map<String, Object> answer = Answer.ok("获取成功");
        answer.put("comments_list", list);
        return answer;
    }

    // ---- UserFavourite

    /**
     * UserFavourite/addFavourite, body {userId, userToken, shopId, shopToken}: the app sends it to
     * add and to remove (its heart shows which), so a product already kept is removed.
     */
    private synchronized Object addFavourite(Request request) {
        UserApi.User user = signedIn(request);
        if (user == null) {
            return Answer.refuse(Answer.NOT_SIGNED_IN, "登录异常");
        }
        JsonObject product = product(request.get("shopId"));
        if (product == null) {
            return Answer.refuse("无此产品信息");
        }
        Set<String> mine = favourites.computeIfAbsent(user.id, k -> new LinkedHashSet<>());
        if (mine.remove(text(product, "id"))) {
            return Answer.ok("取消收藏成功");
        }
        mine.add(text(product, "id"));
        return Answer.ok("收藏成功");
    }

    /** UserFavourite/getFavourite, body {userId, userToken}: the favourites, newest first. */
    private synchronized Object getFavourite(Request request) {
        UserApi.User user = signedIn(request);
        if (user == null) {
            return Answer.refuse(Answer.NOT_SIGNED_IN, "登录异常");
        }
        List<String> ids = new ArrayList<>(favourites.getOrDefault(user.id, new LinkedHashSet<>()));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = ids.size() - 1; i >= 0; i--) {
            JsonObject product = product(ids.get(i));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", text(product, "id"));
            item.put("title", text(product, "title"));
            item.put("price", text(product, "price"));
            item.put("imgurl", server.absolute(text(product, "thumbimage")));
            list.add(item);
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("FavouriteInfo", list);
        return Answer.ok("获取成功", datas);
    }

    // ---- helpers

    /** The user whose user token the body carries, when the user id matches too. */
    private UserApi.User signedIn(Request request) {
        UserApi.User user = server.users().byUsertoken(request.get("userToken"));
        return user != null && user.id.equals(request.get("userId")) ? user : null;
    }

    /** The product's sale that has not ended yet, with its times and how far they are worked out now. */
    private JsonObject active(JsonObject product) {
        long now = System.currentTimeMillis();
        for (JsonObject sale : seed("actives")) {
            if (!text(sale, "productid").equals(text(product, "id"))) {
                continue;
            }
            long start = started + sale.get("starts").getAsLong() * 1000;
            long end = started + sale.get("ends").getAsLong() * 1000;
            if (now >= end) {
                continue;
            }
            JsonObject active = sale.deepCopy();
            active.remove("productid");
            active.remove("starts");
            active.remove("ends");
            active.addProperty("active_starttime", format(start));
            active.addProperty("active_endtime", format(end));
            // 1: running, the count goes to its end; 2: not started, the count goes to its start
            active.addProperty("starttype", now >= start ? 1 : 2);
            active.addProperty("starttime", String.valueOf(((now >= start ? end : start) - now) / 1000));
            if (!active.has("maxnum")) {
                active.addProperty("maxnum", 0);
            }
            return active;
        }
        return null;
    }

    /** "shop" + the creation time's digits + the id in six digits, like the app's sample data. */
    static String token(JsonObject product) {
        return "shop" + text(product, "createtime").replaceAll("\\D", "")
                + String.format(Locale.ROOT, "%06d", Integer.parseInt(text(product, "id")));
    }

    private List<JsonObject> seed(String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement seed = server.data(key);
        if (seed != null && seed.isJsonArray()) {
            for (JsonElement element : seed.getAsJsonArray()) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static SimpleDateFormat dateFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format;
    }

    private static String format(long millis) {
        return dateFormat().format(millis);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
