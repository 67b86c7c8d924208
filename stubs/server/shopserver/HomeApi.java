// Stand-in for the app's shop server: the home tab (the index page and the six category pages).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes IndexFirstAdvertise/get_index_params and IndexFirstAdvertise/get_navigation_params
 * (path parameter type: 1..6, the n-th top-level category of the seed "categories").
 * <p>
 * Seed keys: "homeBanners" [{imgurl, linktype, linkvalue}] (linktype "1" a brand id, "2" a store
 * id, "3" a category id; a banner whose target is not in the data is left out),
 * "homeLimited" {discount, slots [{start "HH:mm", products [{id, num}]}]} (the running slot is
 * the last one started today; it ends when the next one starts, the last one at midnight; num is
 * what the sale has left), "homeRecommend" [product id] and "navigationBanners" {top category id:
 * [image path]}. Everything else comes from "categories", "brands", "stores", "products" and the
 * specials "categoryzc".
 */
final class HomeApi {

    private static final String LINK_BRAND = "1";
    private static final String LINK_STORE = "2";
    private static final String LINK_CATEGORY = "3";

    private final ShopServer server;
    private final Map<String, JsonObject> products = new LinkedHashMap<>();

    HomeApi(ShopServer server) {
        this.server = server;
        for (JsonObject product : Json.objects(server.data("products"))) {
            products.put(text(product, "id"), product);
        }
        server.route("IndexFirstAdvertise/get_index_params", this::indexParams);
        server.route("IndexFirstAdvertise/get_navigation_params", this::navigationParams);
    }

    private Object indexParams(Request request) {
        JsonObject datas = new JsonObject();
        datas.add("banner", banners());
        datas.add("limited", limited(LocalTime.now()));
        JsonArray recommend = new JsonArray();
        for (JsonElement id : array(server.data("homeRecommend"))) {
            JsonObject product = products.get(id.getAsString());
            if (product != null) {
                JsonObject item = new JsonObject();
                item.addProperty("id", text(product, "id"));
                item.addProperty("title", text(product, "title"));
                item.addProperty("price", text(product, "price"));
                item.addProperty("imgurl", server.absolute(text(product, "thumbimage")));
                recommend.add(item);
            }
        }
        datas.add("app_first_recommend", recommend);
        return Answer.ok("获取成功", datas);
    }

    private JsonArray banners() {
        JsonArray banners = new JsonArray();
        for (JsonObject seed : Json.objects(server.data("homeBanners"))) {
            if (linkExists(text(seed, "linktype"), text(seed, "linkvalue"))) {
                JsonObject banner = new JsonObject();
                banner.addProperty("imgurl", server.absolute(text(seed, "imgurl")));
                banner.addProperty("linktype", text(seed, "linktype"));
                banner.addProperty("linkvalue", text(seed, "linkvalue"));
                banners.add(banner);
            }
        }
        return banners;
    }

    private boolean linkExists(String linkType, String linkValue) {
        switch (linkType) {
            case LINK_BRAND:
                return Json.byId(server.data("brands"), linkValue) != null;
            case LINK_STORE:
                return Json.byId(server.data("stores"), linkValue) != null;
            case LINK_CATEGORY:
                return Json.byId(server.data("categories"), linkValue) != null;
            default:
                return false;
        }
    }

    /** The running slot at now: the seconds it has left and its goods; null without slots. */
    private JsonObject limited(LocalTime now) {
        JsonElement seed = server.data("homeLimited");
        if (seed == null || !seed.isJsonObject()) {
            return null;
        }
        List<JsonObject> slots = Json.objects(seed.getAsJsonObject().get("slots"));
        JsonObject running = null;
        int runningStart = -1;
        int end = 24 * 3600;
        for (JsonObject slot : slots) {
            int start = LocalTime.parse(text(slot, "start")).toSecondOfDay();
            if (start <= now.toSecondOfDay()) {
                if (start > runningStart) {
                    running = slot;
                    runningStart = start;
                }
            } else {
                end = Math.min(end, start);
            }
        }
        if (running == null) {
            return null;
        }
        BigDecimal discount = new BigDecimal(text(seed.getAsJsonObject(), "discount"));
        JsonArray goods = new JsonArray();
        for (JsonObject entry : Json.objects(running.get("products"))) {
            JsonObject product = products.get(text(entry, "id"));
            if (product == null) {
                continue;
            }
            int left = Math.min(Integer.parseInt(text(entry, "num")), Integer.parseInt(text(product, "stock")));
            JsonObject item = new JsonObject();
            item.addProperty("id", text(product, "id"));
            item.addProperty("title", text(product, "title"));
            item.addProperty("thumbimage", server.absolute(text(product, "thumbimage")));
            item.addProperty("price", text(product, "price"));
            item.addProperty("lprice", new BigDecimal(text(product, "price")).multiply(discount)
                    .setScale(2, RoundingMode.HALF_UP).toPlainString());
            item.addProperty("oldprice", text(product, "oldprice"));
            item.addProperty("nownum", String.valueOf(Math.max(left, 0)));
            goods.add(item);
        }
        JsonObject limited = new JsonObject();
        limited.addProperty("time", String.valueOf(end - now.toSecondOfDay()));
        limited.add("product", goods);
        return limited;
    }

    private Object navigationParams(Request request) {
        List<JsonObject> categories = Json.objects(server.data("categories"));
        List<JsonObject> tops = children(categories, "0");
        int type;
        try {
            type = Integer.parseInt(request.get("type"));
        } catch (NumberFormatException e) {
            type = 0;
        }
        if (type < 1 || type > tops.size()) {
            return Answer.refuse("分类不存在");
        }
        JsonObject top = tops.get(type - 1);
        String topId = text(top, "id");

        JsonArray banner = new JsonArray();
        JsonElement bannerSeed = server.data("navigationBanners");
        if (bannerSeed != null && bannerSeed.isJsonObject()) {
            for (JsonElement path : array(bannerSeed.getAsJsonObject().get(topId))) {
                JsonObject item = new JsonObject();
                item.addProperty("imgurl", server.absolute(path.getAsString()));
                banner.add(item);
            }
        }

        // The round icons: the top category's third-level categories.
        JsonArray brandCategory = new JsonArray();
        List<String> inTab = new ArrayList<>();
        inTab.add(topId);
        for (JsonObject second : children(categories, topId)) {
            inTab.add(text(second, "id"));
            for (JsonObject third : children(categories, text(second, "id"))) {
                brandCategory.add(entry(text(third, "id"), text(third, "title"), text(third, "imgurl"), null));
            }
        }
        // The specials of the top category and of its second-level ones; each opens the page its
        // contentview names with the special's id.
        JsonArray zcCategory = new JsonArray();
        for (JsonObject special : Json.objects(server.data("categoryzc"))) {
            if (inTab.contains(text(special, "categoryid"))) {
                zcCategory.add(entry(text(special, "id"), text(special, "title"), text(special, "imgurl"), text(special, "contentview")));
            }
        }
        // The last grid: the brands of the top category, each opening its products.
        JsonArray brands = new JsonArray();
        for (JsonObject brand : Json.objects(server.data("brands"))) {
            if (topId.equals(text(brand, "categoryparentid"))) {
                brands.add(entry(text(brand, "id"), text(brand, "title"), text(brand, "imgurl"), null));
            }
        }

        JsonObject datas = new JsonObject();
        datas.add("banner", banner);
        datas.add("brand_category", brandCategory);
        datas.add("zc_category", zcCategory);
        datas.add("products", brands);
        return Answer.ok("获取成功", datas);
    }

    private JsonObject entry(String id, String title, String imgurl, String contentview) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", id);
        entry.addProperty("title", title);
        entry.addProperty("imgurl", server.absolute(imgurl));
        if (contentview != null) {
            entry.addProperty("contentview", contentview);
        }
        return entry;
    }

    private static List<JsonObject> children(List<JsonObject> categories, String parentId) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject category : categories) {
            if (parentId.equals(text(category, "parentid"))) {
                children.add(category);
            }
        }
        return children;
    }

    private static JsonArray array(JsonElement element) {
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
