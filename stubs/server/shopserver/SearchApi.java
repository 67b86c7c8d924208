// Stand-in for the app's shop server: the search for products and stores.
package shopserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Route Index/search, a POST of {"keywords":..., "page":..., "size":...}: the products whose title
 * and the stores whose name hold every word of the keywords (case ignored), most sold products
 * first, "size" of each (10 when not above 0) on page "page" (from 1; 0 is taken as 1). Empty
 * keywords match nothing. Seed keys: "products", "stores" (shared).
 */
final class SearchApi {

    private final ShopServer server;

    SearchApi(ShopServer server) {
        this.server = server;
        server.route("Index/search", this::search);
    }

    private Object search(Request request) {
        String keywords = request.get("keywords").toLowerCase(Locale.ROOT).trim();
        String[] words = keywords.isEmpty() ? new String[0] : keywords.split("\\s+");
        int size = number(request.get("size"), 10);
        int page = Math.max(1, number(request.get("page"), 1));

        List<Map<String, Object>> products = new ArrayList<>();
        for (JsonObject product : CatalogApi.products(server, p -> matches(Json.text(p, "title"), words), "1")) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", Json.text(product, "id"));
            item.put("title", Json.text(product, "title"));
            item.put("description", Json.text(product, "description"));
            item.put("imageurl", server.absolute(Json.text(product, "thumbimage")));
            item.put("price", Json.text(product, "price"));
            item.put("oldprice", Json.text(product, "oldprice"));
            products.add(item);
        }
        List<Map<String, Object>> stores = new ArrayList<>();
        for (JsonObject store : CatalogApi.list(server, "stores")) {
            if (matches(Json.text(store, "storename"), words)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", Json.text(store, "id"));
                item.put("title", Json.text(store, "storename"));
                item.put("description", Json.text(store, "description"));
                item.put("logo", server.absolute(Json.text(store, "imgurl")));
                item.put("bgimage", server.absolute(Json.text(store, "imgurl")));
                stores.add(item);
            }
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("product", slice(products, page, size));
        datas.put("store", slice(stores, page, size));
        return Answer.ok("搜索成功", datas);
    }

    private static boolean matches(String name, String[] words) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (!lower.contains(word)) {
                return false;
            }
        }
        return words.length > 0;
    }

    private static int number(String text, int fallback) {
        try {
            int value = Integer.parseInt(text);
            return value > 0 ? value : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static <T> List<T> slice(List<T> items, int page, int size) {
        long from = (long) (page - 1) * size;
        if (from >= items.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList((int) from, (int) Math.min(items.size(), from + size)));
    }
}
