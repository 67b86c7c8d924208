// Stand-in for the app's shop server: categories, brands, a store's page and the product lists behind the home page's links.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Routes:
 * <ul>
 * <li>BrandCategory/index: every brand, and the category tree (top level, second level, third
 * level) as "category" lists.</li>
 * <li>Category/get_categoryproduct/(categoryid|brandid)/ID/sortmode/S/pagenow/P: one page of the
 * products of a category (with its sub-categories) or of a brand. A page past the last one, or an
 * empty category, is refused (status "400") with an empty list.</li>
 * <li>Category/get_categoryzc/id/ID: a special session of the seed key "categoryzc"; its
 * "contentview" says which screen reads it: "1" hot rank (products grouped by sub-category),
 * "2"/"3" a banner and a product list.</li>
 * <li>IndexFirstAdvertise/get_first_params/first_index_id/ID: 3 the brand hall (the seed key
 * "brandHall": its banner, the hot brands, best sold first, and its act banners), 1 the discount
 * screen's first tab (the seed key "discount": its title and the deepest discounts, best sold
 * first); PromoApi serves the other ids.</li>
 * <li>IndexFirstAdvertise/get_list_params/...: the products a home page link names, one page at a
 * time. linktype "1": the brand linkvalue, "2": the store linkvalue, "3": the category linkvalue,
 * anything else: every product. With categoryid N (the discount screen's other tabs, counted from
 * 1) the discounted products of the category the seed "discount" names as its N-th tab, as a
 * "goodslist". A page past the last one answers an empty list.</li>
 * <li>ShopStore/get_store_page/id/ID/sort/S/current_page/P: a store and one page of its products.
 * A page past the last one answers an empty list.</li>
 * </ul>
 * Pages are numbered from 0 and hold {@link #PAGE_SIZE} products. Sort modes, as the screens label
 * them: "1" most sold first, "3" price high to low, "4" price low to high (ShopStore's sort: 0,
 * 2, 1 in that order).
 * Seed keys: "categories", "brands", "stores", "products" (shared), "categoryzc", "brandHall",
 * "discount" (this area).
 */
final class CatalogApi {

    static final int PAGE_SIZE = 10;

    private final ShopServer server;

    CatalogApi(ShopServer server) {
        this.server = server;
        server.route("BrandCategory/index", this::brandCategory);
        server.route("Category/get_categoryproduct", this::categoryProducts);
        server.route("Category/get_categoryzc", this::specialSession);
        server.route("IndexFirstAdvertise/get_list_params", this::linkedProducts);
        server.route("IndexFirstAdvertise/get_first_params", this::firstParams);
        server.route("ShopStore/get_store_page", this::storePage);
    }

    // ---- seed data

    /** The seed list under key (objects only), never null. */
    static List<JsonObject> list(ShopServer server, String key) {
        return Json.objects(server.data(key));
    }

    private static JsonObject byId(List<JsonObject> list, String id) {
        for (JsonObject object : list) {
            if (!id.isEmpty() && id.equals(Json.text(object, "id"))) {
                return object;
            }
        }
        return null;
    }

    /** The products that pass the filter, sorted by the app's sort mode. */
    static List<JsonObject> products(ShopServer server, Predicate<JsonObject> filter, String sortMode) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject product : list(server, "products")) {
            if (filter.test(product)) {
                result.add(product);
            }
        }
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(p -> Json.decimal(Json.text(p, "price")));
        switch (sortMode) {
            case "3":
                result.sort(byPrice.reversed());
                break;
            case "4":
                result.sort(byPrice);
                break;
            default:
                result.sort(Comparator.comparingDouble((JsonObject p) -> Json.decimal(Json.text(p, "salenum"))).reversed());
                break;
        }
        return result;
    }

    /** The page'th slice (from 0) of PAGE_SIZE items; empty past the end or for a bad page. */
    static <T> List<T> page(List<T> items, String page) {
        int index;
        try {
            index = Integer.parseInt(page.isEmpty() ? "0" : page);
        } catch (NumberFormatException e) {
            return new ArrayList<>();
        }
        int from = index * PAGE_SIZE;
        if (index < 0 || from >= items.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList(from, Math.min(items.size(), from + PAGE_SIZE)));
    }

    private static int pageCount(int size) {
        return (size + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    /** The category and every category below it. */
    private List<String> subtree(String categoryId) {
        List<String> ids = new ArrayList<>();
        ids.add(categoryId);
        List<JsonObject> categories = list(server, "categories");
        for (int i = 0; i < ids.size(); i++) {
            for (JsonObject category : categories) {
                if (ids.get(i).equals(Json.text(category, "parentid")) && !ids.contains(Json.text(category, "id"))) {
                    ids.add(Json.text(category, "id"));
                }
            }
        }
        return ids;
    }

    private Predicate<JsonObject> inCategory(String categoryId) {
        List<String> ids = subtree(categoryId);
        return p -> ids.contains(Json.text(p, "categoryid"));
    }

    private static Predicate<JsonObject> field(String key, String value) {
        return p -> !value.isEmpty() && value.equals(Json.text(p, key));
    }

    // ---- BrandCategory/index

    private Object brandCategory(Request request) {
        List<Map<String, Object>> brands = new ArrayList<>();
        for (JsonObject brand : list(server, "brands")) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", Json.text(brand, "id"));
            item.put("title", Json.text(brand, "title"));
            item.put("imgurl", server.absolute(Json.text(brand, "imgurl")));
            item.put("categoryparentid", Json.text(brand, "categoryparentid"));
            brands.add(item);
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("brand", brands);
        datas.put("category", children("0", list(server, "categories")));
        return Answer.ok("获取成功", datas);
    }

    private List<Map<String, Object>> children(String parentId, List<JsonObject> categories) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (JsonObject category : categories) {
            if (parentId.equals(Json.text(category, "parentid"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", Json.text(category, "id"));
                item.put("title", Json.text(category, "title"));
                item.put("imgurl", server.absolute(Json.text(category, "imgurl")));
                item.put("parentid", parentId);
                item.put("category", children(Json.text(category, "id"), categories));
                result.add(item);
            }
        }
        return result;
    }

    // ---- Category/get_categoryproduct

    private Object categoryProducts(Request request) {
        String categoryId = request.get("categoryid");
        String brandId = request.get("brandid");
        String pageNow = request.get("pagenow");
        List<JsonObject> all;
        if (!categoryId.isEmpty()) {
            all = products(server, inCategory(categoryId), request.get("sortmode"));
        } else {
            all = products(server, field("brandid", brandId), request.get("sortmode"));
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject product : page(all, pageNow)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", Json.text(product, "id"));
            item.put("title", Json.text(product, "title"));
            item.put("description", Json.text(product, "description"));
            item.put("imgurl", server.absolute(Json.text(product, "thumbimage")));
            item.put("price", Json.text(product, "price"));
            item.put("oldprice", Json.text(product, "oldprice"));
            item.put("salenum", Json.text(product, "salenum"));
            items.add(item);
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("pagecount", pageCount(all.size()));
        datas.put("pagenow", pageNow.isEmpty() ? "0" : pageNow);
        datas.put("products", items);
        Map<String, Object> answer = items.isEmpty()
                ? Answer.refuse(all.isEmpty() ? "暂无商品" : "没有更多商品了")
                : Answer.ok("获取成功");
        answer.put("datas", datas);
        return answer;
    }

    // ---- Category/get_categoryzc

    private Object specialSession(Request request) {
        JsonObject session = byId(list(server, "categoryzc"), request.get("id"));
        if (session == null) {
            return Answer.refuse("专场不存在");
        }
        List<JsonObject> all = products(server, inCategory(Json.text(session, "categoryid")), "1");
        Map<String, Object> datas = new LinkedHashMap<>();
        if ("1".equals(Json.text(session, "contentview"))) {
            // The ranking: one group per sub-category, the best sold group first.
            List<Map<String, Object>> groups = new ArrayList<>();
            for (JsonObject category : list(server, "categories")) {
                if (!Json.text(session, "categoryid").equals(Json.text(category, "parentid"))) {
                    continue;
                }
                Predicate<JsonObject> inGroup = inCategory(Json.text(category, "id"));
                List<Map<String, Object>> items = new ArrayList<>();
                long sold = 0;
                for (JsonObject product : all) {
                    if (inGroup.test(product)) {
                        sold += (long) Json.decimal(Json.text(product, "salenum"));
                        items.add(sessionProduct(product, false));
                    }
                }
                if (items.isEmpty()) {
                    continue;
                }
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("title", Json.text(category, "title"));
                group.put("all_salenum", String.valueOf(sold));
                group.put("products", items);
                groups.add(group);
            }
            groups.sort(Comparator.comparingLong((Map<String, Object> g) -> Long.parseLong((String) g.get("all_salenum"))).reversed());
            datas.put("product", groups);
        } else {
            Map<String, Object> banner = new LinkedHashMap<>();
            banner.put("imgurl", server.absolute(Json.text(session, "imgurl")));
            datas.put("banner", banner);
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonObject product : all) {
                items.add(sessionProduct(product, true));
            }
            datas.put("product", items);
        }
        return Answer.ok("获取成功", datas);
    }

    private Map<String, Object> sessionProduct(JsonObject product, boolean withDescription) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("product_id", Json.text(product, "id"));
        item.put("product", Json.text(product, "title"));
        if (withDescription) {
            item.put("description", Json.text(product, "description"));
        }
        item.put("price", Json.text(product, "price"));
        item.put("oldprice", Json.text(product, "oldprice"));
        item.put("imgurl", server.absolute(Json.text(product, "thumbimage")));
        return item;
    }

    // ---- IndexFirstAdvertise/get_list_params

    private Object linkedProducts(Request request) {
        String categoryId = request.get("categoryid");
        if (!categoryId.isEmpty()) {
            return categoryGoods(request, categoryId);
        }
        String linkType = request.get("linktype");
        String linkValue = request.get("linkvalue");
        String title;
        String image;
        Predicate<JsonObject> filter;
        JsonObject store = null;
        switch (linkType) {
            case "1": {
                JsonObject brand = byId(list(server, "brands"), linkValue);
                if (brand == null) {
                    return Answer.refuse("品牌不存在");
                }
                title = Json.text(brand, "title");
                image = Json.text(brand, "imgurl");
                filter = field("brandid", linkValue);
                break;
            }
            case "2": {
                store = byId(list(server, "stores"), linkValue);
                if (store == null) {
                    return Answer.refuse("店铺不存在");
                }
                title = Json.text(store, "storename");
                image = Json.text(store, "imgurl");
                filter = field("storeid", linkValue);
                break;
            }
            case "3": {
                JsonObject category = byId(list(server, "categories"), linkValue);
                if (category == null) {
                    return Answer.refuse("分类不存在");
                }
                title = Json.text(category, "title");
                image = Json.text(category, "imgurl");
                filter = inCategory(linkValue);
                break;
            }
            default:
                title = "全部商品";
                image = "";
                filter = p -> true;
                break;
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject product : page(products(server, filter, request.get("sortmode")), request.get("pagenow"))) {
            items.add(listProduct(product));
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        Map<String, Object> categoryInfo = new LinkedHashMap<>();
        categoryInfo.put("categorytitle", title);
        categoryInfo.put("imgurl", server.absolute(image));
        datas.put("category_info", categoryInfo);
        if (store != null) {
            datas.put("store_info", storeInfo(store));
        }
        datas.put("product_info", items);
        return Answer.ok("获取成功", datas);
    }

    /** get_list_params with a categoryid: the N-th discount tab's category title and its discounted goods. */
    private Object categoryGoods(Request request, String position) {
        JsonObject discount = server.data("discount").getAsJsonObject();
        JsonArray tabs = discount.has("tabs") ? discount.getAsJsonArray("tabs") : new JsonArray();
        JsonObject category = position.matches("[1-9]") && Integer.parseInt(position) <= tabs.size()
                ? byId(list(server, "categories"), tabs.get(Integer.parseInt(position) - 1).getAsString()) : null;
        if (category == null) {
            return Answer.refuse("分类不存在");
        }
        List<JsonObject> all = products(server, inCategory(Json.text(category, "id")).and(CatalogApi::discounted), request.get("sortmode"));
        return Answer.ok("获取成功", goodsList(Json.text(category, "title"), page(all, request.get("pagenow"))));
    }

    private static boolean discounted(JsonObject product) {
        return Json.decimal(Json.text(product, "price")) < Json.decimal(Json.text(product, "oldprice"));
    }

    /** {title, goodslist} as the discount screen reads them. */
    private Map<String, Object> goodsList(String title, List<JsonObject> products) {
        List<Map<String, Object>> goods = new ArrayList<>();
        for (JsonObject product : products) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", Json.text(product, "id"));
            item.put("title", Json.text(product, "title"));
            item.put("price", Json.text(product, "price"));
            item.put("oldprice", Json.text(product, "oldprice"));
            item.put("thumbimage", server.absolute(Json.text(product, "thumbimage")));
            item.put("shoptoken", Json.text(product, "id"));
            goods.add(item);
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("title", title);
        datas.put("goodslist", goods);
        return datas;
    }

    // ---- IndexFirstAdvertise/get_first_params

    private Object firstParams(Request request) {
        String id = request.get("first_index_id");
        JsonElement seed = server.data("3".equals(id) ? "brandHall" : "discount");
        if (!id.matches("[13]") || seed == null || !seed.isJsonObject()) {
            return Answer.refuse("暂无数据");
        }
        return "3".equals(id) ? brandHall(seed.getAsJsonObject()) : discounts(seed.getAsJsonObject());
    }

    private Object discounts(JsonObject page) {
        // the deepest discounts (in whole percents) first; among equal ones the best sold
        List<JsonObject> all = products(server, CatalogApi::discounted, "1");
        all.sort(Comparator.comparingLong(p -> Math.round(100 * Json.decimal(Json.text(p, "price")) / Json.decimal(Json.text(p, "oldprice")))));
        return Answer.ok("获取成功", goodsList(Json.text(page, "title"),
                all.subList(0, Math.min(all.size(), (int) Json.decimal(Json.text(page, "size"))))));
    }

    private Object brandHall(JsonObject page) {
        Map<String, Object> banners = new LinkedHashMap<>();
        banners.put("title", Json.text(page, "title"));
        banners.put("imgurl", server.absolute(Json.text(page, "imgurl")));
        // the brands by the units their products sold, best first
        Map<String, Double> sold = new LinkedHashMap<>();
        for (JsonObject product : list(server, "products")) {
            sold.merge(Json.text(product, "brandid"), Json.decimal(Json.text(product, "salenum")), Double::sum);
        }
        List<JsonObject> brands = list(server, "brands");
        brands.sort(Comparator.comparingDouble((JsonObject b) -> sold.getOrDefault(Json.text(b, "id"), 0.0)).reversed());
        List<Map<String, Object>> brandList = new ArrayList<>();
        for (JsonObject brand : brands.subList(0, Math.min(brands.size(), (int) Json.decimal(Json.text(page, "hotsize"))))) {
            brandList.add(link(Json.text(brand, "imgurl"), "1", Json.text(brand, "id")));
        }
        Map<String, Object> hotBanner = new LinkedHashMap<>();
        hotBanner.put("imgurl", server.absolute(Json.text(page, "hotimgurl")));
        Map<String, Object> hot = new LinkedHashMap<>();
        hot.put("title", Json.text(page, "hottitle"));
        hot.put("banner", hotBanner);
        hot.put("brand_list", brandList);
        List<Map<String, Object>> actBanners = new ArrayList<>();
        for (JsonElement banner : page.has("act") && page.get("act").isJsonArray() ? page.getAsJsonArray("act") : new JsonArray()) {
            JsonObject act = banner.getAsJsonObject();
            actBanners.add(link(Json.text(act, "imgurl"), Json.text(act, "linktype"), Json.text(act, "linkvalue")));
        }
        Map<String, Object> act = new LinkedHashMap<>();
        act.put("title", Json.text(page, "acttitle"));
        act.put("banner", actBanners);
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("banners", banners);
        datas.put("hot_brand", hot);
        datas.put("act_brand", act);
        return Answer.ok("获取成功", datas);
    }

    /** A picture linked as the app's banners are: linktype "1" a brand id, "2" a store id. */
    private Map<String, Object> link(String image, String linkType, String linkValue) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("imgurl", server.absolute(image));
        item.put("linktype", linkType);
        item.put("linkvalue", linkValue);
        return item;
    }

    private Map<String, Object> listProduct(JsonObject product) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", Json.text(product, "id"));
        item.put("title", Json.text(product, "title"));
        item.put("description", Json.text(product, "description"));
        item.put("price", Json.text(product, "price"));
        item.put("oldprice", Json.text(product, "oldprice"));
        item.put("thumbimage", server.absolute(Json.text(product, "thumbimage")));
        item.put("imgurl", server.absolute(Json.text(product, "thumbimage")));
        return item;
    }

    private Map<String, Object> storeInfo(JsonObject store) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", Json.text(store, "id"));
        info.put("title", Json.text(store, "storename"));
        info.put("storetitle", Json.text(store, "storename"));
        info.put("description", Json.text(store, "description"));
        info.put("phone", Json.text(store, "phone"));
        info.put("imgurl", server.absolute(Json.text(store, "imgurl")));
        info.put("bgimage", server.absolute(Json.text(store, "imgurl")));
        return info;
    }

    // ---- ShopStore/get_store_page

    private static final String[] STORE_SORTS = {"1", "4", "3"};

    private Object storePage(Request request) {
        JsonObject store = byId(list(server, "stores"), request.get("id"));
        if (store == null) {
            return Answer.refuse("店铺不存在");
        }
        String sort = request.get("sort");
        String sortMode = sort.matches("[0-2]") ? STORE_SORTS[Integer.parseInt(sort)] : "1";
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject product : page(products(server, field("storeid", Json.text(store, "id")), sortMode), request.get("current_page"))) {
            items.add(listProduct(product));
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("store_info", storeInfo(store));
        datas.put("product_list", items);
        return Answer.ok("获取成功", datas);
    }
}
