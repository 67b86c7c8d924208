// Stand-in for the app's shop server: the promotion lists (new arrivals, hot ranking, high quality,
// special selection, limited-time sale, boutique, luxury and page five).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes: IndexSecondAdvertise/get_second_params (second_index_id 1: new arrivals),
 * IndexFirstAdvertise/get_first_params (first_index_id 2: boutique, 4: luxury, 5: page five; any
 * other id goes to the handler registered for the route before this one),
 * IndexFirstAdvertise/get_limitedtime_params (the limited-time sale), ShopTrial/mytrial (the
 * signed-in user's trial applications, read from the shared orders: those with a "trial" block,
 * whose orderstate is "1" applied, "2" approved, "3" sent or "4" not approved).
 * <p>
 * Seed key "promo": "pages" (titles, banners and list sizes of the pages), "limitedTime" (slot
 * length in hours, tab count, the sale's products by group). Every list is computed from the seed
 * "products": newest by createtime, best sellers by salenum, luxury by price.
 */
final class PromoApi {

    /** The sale's clock: slots start at whole hours of China's time. */
    private static final ZoneId CHINA = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter POST_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter VIEW_TIME = DateTimeFormatter.ofPattern("HH:mm");

    // Slot states as the app reads LimitedPurchaseEntity's typecode: 1 running, above 1 not
    // started (2 the next one, whose start the screen counts down to).
    private static final int RUNNING = 1;
    private static final int NEXT = 2;
    private static final int LATER = 3;

    private final ShopServer server;
    private final JsonObject seed;
    private final List<JsonObject> products;
    /** The get_first_params handler of another area (other first_index_id values), or null. */
    private final Handler otherFirstParams;

    PromoApi(ShopServer server) {
        this.server = server;
        JsonElement promo = server.data("promo");
        seed = promo != null && promo.isJsonObject() ? promo.getAsJsonObject() : new JsonObject();
        products = Json.objects(server.data("products"));
        server.route("IndexSecondAdvertise/get_second_params", this::secondParams);
        otherFirstParams = server.handler("IndexFirstAdvertise/get_first_params");
        server.route("IndexFirstAdvertise/get_first_params", this::firstParams);
        server.route("IndexFirstAdvertise/get_limitedtime_params", this::limitedTime);
        server.route("ShopTrial/mytrial", this::myTrials);
    }

    // ---- pages

    /** IndexSecondAdvertise/get_second_params/second_index_id/1: the newest products. */
    private Object secondParams(Request request) {
        JsonObject page = page("second", request.get("second_index_id"));
        if (page == null) {
            return Answer.refuse("暂无数据");
        }
        JsonObject datas = new JsonObject();
        datas.add("banners", banner(page, ""));
        datas.add("product_commend", goodsList(Json.text(page, "listtitle"),
                top(newest(), size(page)), "thumbimage"));
        return Answer.ok("获取成功", datas);
    }

    /** IndexFirstAdvertise/get_first_params/first_index_id/N. */
    private Object firstParams(Request request) {
        JsonObject page = page("first", request.get("first_index_id"));
        if (page == null) {
            return otherFirstParams != null ? otherFirstParams.handle(request) : Answer.refuse("暂无数据");
        }
        JsonObject datas = new JsonObject();
        datas.add("banners", banner(page, ""));
        switch (Json.text(page, "kind")) {
            case "boutique":
                // the best seller of each top category, then the best sellers of all
                datas.add("product_commend", goodsList(Json.text(page, "commendtitle"), bestOfEachCategory(), "image"));
                datas.add("product_hot", goodsList(Json.text(page, "hottitle"), top(bestSelling(products), size(page)), "image"));
                break;
            case "luxury":
                datas.add("second_banners", banner(page, "second"));
                datas.add("product_commend", goodsList(Json.text(page, "listtitle"), top(dearest(), size(page)), "thumbimage"));
                break;
            case "pageFive":
                datas.add("today_hot", links(Json.text(page, "hottitle"), topSellers("brands", "brandid", 2), "1", false));
                datas.add("today_recommend", links(Json.text(page, "recommendtitle"), topSellers("stores", "storeid", 3), "2", true));
                break;
            default:
                return Answer.refuse("暂无数据");
        }
        return Answer.ok("获取成功", datas);
    }

    private JsonObject page(String index, String id) {
        for (JsonObject page : Json.objects(seed.get("pages"))) {
            if (index.equals(Json.text(page, "index")) && id.equals(Json.text(page, "id"))) {
                return page;
            }
        }
        return null;
    }

    /** The page's banner; prefix "second" reads secondtitle, secondimgurl, … */
    private JsonObject banner(JsonObject page, String prefix) {
        JsonObject banner = new JsonObject();
        banner.addProperty("title", Json.text(page, prefix + "title"));
        banner.addProperty("imgurl", server.absolute(Json.text(page, prefix + "imgurl")));
        banner.addProperty("linktype", Json.text(page, prefix + "linktype"));
        banner.addProperty("linkvalue", Json.text(page, prefix + "linkvalue"));
        return banner;
    }

    /** {title, goodslist}; the picture goes under imageKey (thumbimage or image). */
    private JsonObject goodsList(String title, List<JsonObject> list, String imageKey) {
        JsonArray goods = new JsonArray();
        for (JsonObject product : list) {
            JsonObject item = new JsonObject();
            item.addProperty("id", Json.text(product, "id"));
            item.addProperty("title", Json.text(product, "title"));
            item.addProperty("description", Json.text(product, "description"));
            item.addProperty("price", Json.text(product, "price"));
            item.addProperty("oldprice", Json.text(product, "oldprice"));
            item.addProperty(imageKey, server.absolute(Json.text(product, "thumbimage")));
            item.addProperty("shoptoken", Json.text(product, "storeid"));
            goods.add(item);
        }
        JsonObject section = new JsonObject();
        section.addProperty("title", title);
        section.add("goodslist", goods);
        return section;
    }

    /**
     * {title, banner_list}: a picture for each of the brands or stores given, linked by linktype
     * (1 a brand, 2 a store) to its id; withImgid also names the id as imgid.
     */
    private JsonObject links(String title, List<JsonObject> owners, String linktype, boolean withImgid) {
        JsonArray list = new JsonArray();
        for (JsonObject owner : owners) {
            JsonObject link = new JsonObject();
            link.addProperty("title", owner.has("title") ? Json.text(owner, "title") : Json.text(owner, "storename"));
            link.addProperty("imgurl", server.absolute(Json.text(owner, "imgurl")));
            link.addProperty("linktype", linktype);
            link.addProperty("linkvalue", Json.text(owner, "id"));
            if (withImgid) {
                link.addProperty("imgid", Json.text(owner, "id"));
            }
            list.add(link);
        }
        JsonObject section = new JsonObject();
        section.addProperty("title", title);
        section.add("banner_list", list);
        return section;
    }

    /** The brands or stores (seed key) whose products sold most, best first. */
    private List<JsonObject> topSellers(String key, String productField, int count) {
        List<JsonObject> owners = Json.objects(server.data(key));
        Map<String, Integer> sold = new LinkedHashMap<>();
        for (JsonObject product : products) {
            sold.merge(Json.text(product, productField), number(product, "salenum"), Integer::sum);
        }
        owners.sort(Comparator.comparing((JsonObject owner) -> sold.getOrDefault(Json.text(owner, "id"), 0)).reversed());
        return top(owners, count);
    }

    // ---- limited-time sale

    /**
     * Without a body: the tabs (the running slot and the next ones), the seconds until the next
     * slot starts and that slot's products. With {day, time} (a slot's posttime): that slot's
     * products and the seconds until it ends (running) or starts (not started).
     */
    private Object limitedTime(Request request) {
        JsonObject sale = seed.has("limitedTime") ? seed.getAsJsonObject("limitedTime") : new JsonObject();
        long length = Math.max(1, number(sale, "hours")) * 3600L;
        long now = System.currentTimeMillis() / 1000;
        long running = slotStart(now, length);
        String day = request.field("day");
        String time = request.field("time");
        JsonObject datas = new JsonObject();
        if (day == null && time == null) {
            JsonArray ins = new JsonArray();
            for (int i = 0; i < Math.max(2, number(sale, "tabs")); i++) {
                long start = running + i * length;
                int typecode = i == 0 ? RUNNING : i == 1 ? NEXT : LATER;
                JsonObject slot = new JsonObject();
                slot.addProperty("typecode", typecode);
                slot.addProperty("type", typecode == RUNNING ? "抢购中" : typecode == NEXT ? "即将开始" : "未开始");
                slot.addProperty("viewtime", VIEW_TIME.format(at(start)));
                slot.addProperty("posttime", POST_TIME.format(at(start)));
                ins.add(slot);
            }
            JsonObject banner = new JsonObject();
            banner.addProperty("imgurl", server.absolute(Json.text(sale, "imgurl")));
            datas.add("banner", banner);
            datas.add("ins", ins);
            datas.add("distance", distance(running + length - now));
            datas.add("product", saleItems(sale, running + length, length));
            return Answer.ok("获取成功", datas);
        }
        long start;
        try {
            start = LocalDateTime.parse(day + " " + time, POST_TIME).atZone(CHINA).toEpochSecond();
        } catch (DateTimeParseException e) {
            return Answer.refuse("场次时间格式错误");
        }
        if (slotStart(start, length) != start) {
            return Answer.refuse("该场次不存在");
        }
        if (start + length <= now) {
            return Answer.refuse("该场次已结束");
        }
        datas.add("distance", distance(start > now ? start - now : start + length - now));
        datas.add("product", saleItems(sale, start, length));
        return Answer.ok("获取成功", datas);
    }

    /** The start of the slot holding the second given; slots start at midnight, China's time. */
    private static long slotStart(long second, long length) {
        long offset = CHINA.getRules().getOffset(Instant.ofEpochSecond(second)).getTotalSeconds();
        return Math.floorDiv(second + offset, length) * length - offset;
    }

    private static LocalDateTime at(long second) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(second), CHINA);
    }

    private static JsonObject distance(long seconds) {
        JsonObject distance = new JsonObject();
        distance.addProperty("time", String.valueOf(seconds));
        return distance;
    }

    /** The products of the slot starting at start: the sale's groups take turns, slot by slot. */
    private JsonArray saleItems(JsonObject sale, long start, long length) {
        List<JsonObject> entries = Json.objects(sale.get("products"));
        int groups = 0;
        for (JsonObject entry : entries) {
            groups = Math.max(groups, number(entry, "group") + 1);
        }
        JsonArray items = new JsonArray();
        if (groups == 0) {
            return items;
        }
        long offset = CHINA.getRules().getOffset(Instant.ofEpochSecond(start)).getTotalSeconds();
        long group = Math.floorMod(Math.floorDiv(start + offset, length), (long) groups);
        for (JsonObject entry : entries) {
            JsonObject product = product(Json.text(entry, "productid"));
            if (number(entry, "group") != group || product == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", Json.text(product, "id"));
            item.addProperty("title", Json.text(product, "title"));
            item.addProperty("thumbimage", server.absolute(Json.text(product, "thumbimage")));
            item.addProperty("price", Json.text(product, "price"));
            item.addProperty("lprice", Json.text(entry, "lprice"));
            item.addProperty("oldprice", Json.text(product, "oldprice"));
            item.addProperty("nownum", Json.text(entry, "num"));
            items.add(item);
        }
        return items;
    }

    // ---- my trials

    /**
     * ShopTrial/mytrial, body {userToken, OrderState}: the user's trial orders, newest first;
     * OrderState "1" the applied ones, "2" the approved (or sent) ones, "3" the refused ones, any
     * other all of them.
     */
    private Object myTrials(Request request) {
        UserApi.User user = server.users().byUsertoken(request.get("userToken"));
        if (user == null) {
            return Answer.refuse(Answer.NOT_SIGNED_IN, "登录已失效，请重新登录");
        }
        String shown = request.get("OrderState");
        JsonArray list = new JsonArray();
        for (JsonObject order : server.orders().byUser(user.id)) {
            JsonElement trial = order.get("trial");
            JsonElement items = order.get("items");
            if (trial == null || !trial.isJsonObject() || items == null || !items.isJsonArray()
                    || items.getAsJsonArray().size() == 0) {
                continue;
            }
            String state = Json.text(trial.getAsJsonObject(), "orderstate");
            boolean approved = state.equals("2") || state.equals("3");
            if (shown.equals("1") && !state.equals("1") || shown.equals("2") && !approved
                    || shown.equals("3") && !state.equals("4")) {
                continue;
            }
            JsonObject item = items.getAsJsonArray().get(0).getAsJsonObject();
            JsonObject product = product(Json.text(item, "productid"));
            JsonObject row = new JsonObject();
            row.addProperty("title", Json.text(item, "title"));
            row.addProperty("description", product == null ? "" : Json.text(product, "description"));
            row.addProperty("checknum", Json.text(item, "num"));
            row.addProperty("ischecked", approved ? "1" : "0");
            row.addProperty("orderno", Json.text(order, "orderno"));
            row.addProperty("thumbimage", server.absolute(Json.text(item, "thumbimage")));
            row.addProperty("createtime", Json.text(order, "createtime"));
            row.addProperty("price", Json.text(item, "price"));
            list.add(row);
        }
        JsonObject datas = new JsonObject();
        datas.add("order_list", list);
        return Answer.ok("获取成功", datas);
    }

    // ---- products

    private JsonObject product(String id) {
        for (JsonObject product : products) {
            if (id.equals(Json.text(product, "id"))) {
                return product;
            }
        }
        return null;
    }

    private List<JsonObject> newest() {
        List<JsonObject> list = new ArrayList<>(products);
        list.sort(Comparator.comparing((JsonObject product) -> Json.text(product, "createtime")).reversed());
        return list;
    }

    private static List<JsonObject> bestSelling(List<JsonObject> from) {
        List<JsonObject> list = new ArrayList<>(from);
        list.sort(Comparator.comparing((JsonObject product) -> number(product, "salenum")).reversed());
        return list;
    }

    /** The dearest first; equal prices the best selling first. */
    private List<JsonObject> dearest() {
        List<JsonObject> list = bestSelling(products);
        list.sort(Comparator.comparing((JsonObject product) -> Double.parseDouble(Json.text(product, "price"))).reversed());
        return list;
    }

    /** The best seller of each top category, the best selling first. */
    private List<JsonObject> bestOfEachCategory() {
        List<JsonObject> best = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject product : bestSelling(products)) {
            if (!seen.contains(Json.text(product, "topcategoryid"))) {
                seen.add(Json.text(product, "topcategoryid"));
                best.add(product);
            }
        }
        return best;
    }

    private static <T> List<T> top(List<T> list, int count) {
        return new ArrayList<>(list.subList(0, Math.min(count, list.size())));
    }

    // ---- JSON

    private static int size(JsonObject page) {
        int size = number(page, "size");
        return size > 0 ? size : 10;
    }

    private static int number(JsonObject object, String key) {
        try {
            return Integer.parseInt(Json.text(object, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
