// Stand-in for the app's shop server: the HTTP server, its routing and its seed data.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves {@code /<Prefix>/index.php/[Shop/]Controller/action/key/value/...} on 127.0.0.1. Each
 * area of the app is one class that registers its routes in the constructor; state lives in
 * memory, seeded from {@code stubs/server/shop-data.json}.
 */
public final class ShopServer {

    /** The seed data, relative to the working directory (the project root). */
    public static final String DATA_FILE = "stubs/server/shop-data.json";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final JsonObject data;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, FileBody> files = new ConcurrentHashMap<>();
    private final UserApi users;
    private final AccountApi account;
    private final ProductApi products;
    private final CartApi carts;
    private final Orders orders = new Orders();
    private final CouponApi coupons;

    public static ShopServer start() throws IOException {
        return start(Paths.get(DATA_FILE));
    }

    /** Starts with another seed data file. */
    public static ShopServer start(Path dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        ShopServer server = new ShopServer(data);
        server.http.start();
        return server;
    }

    private ShopServer(JsonObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        // One class per area of the app.
        users = new UserApi(this);
        new AppApi(this);
        account = new AccountApi(this);
        new MyOrderApi(this);
        coupons = new CouponApi(this);
        new OrderApi(this);
        new CatalogApi(this);
        new SearchApi(this);
        new HomeApi(this);
        products = new ProductApi(this);
        carts = new CartApi(this);
        new PromoApi(this);
        // These extend the product and order routes of the areas above: keep them after those.
        new GroupApi(this);
        new TrialApi(this);
    }

    /** "http://127.0.0.1:PORT", the value for the app's server setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The phone's current verification code (the one an SMS would carry), or null. */
    public String codeFor(String phone) {
        return users.codeFor(phone);
    }

    /** The feedback texts the user with this id sent, oldest first. */
    public List<String> feedbackFrom(String userId) {
        return account.feedbackFrom(userId);
    }

    // ---- for the area classes

    /** The seed data's value under key, or null. */
    JsonElement data(String key) {
        return data.get(key);
    }

    /** The users area, for areas that find the signed-in user by token. */
    UserApi users() {
        return users;
    }

    /** The products, their specs, sales and comments, for areas that price or list them. */
    ProductApi products() {
        return products;
    }

    /** The users' carts, for areas that order what is in them. */
    CartApi carts() {
        return carts;
    }

    /** The orders, shared by the areas that make, list or change them. */
    Orders orders() {
        return orders;
    }

    /** The coupons users hold, for the orders that use them. */
    CouponApi coupons() {
        return coupons;
    }

    /** Registers "Controller/action" (without the Shop module segment). */
    void route(String controllerAndAction, Handler handler) {
        routes.put(controllerAndAction, handler);
    }

    /** The handler of "Controller/action", or null: for an area that extends another's route. */
    Handler handler(String controllerAndAction) {
        return routes.get(controllerAndAction);
    }

    /** Serves bytes at an absolute path such as /AppServer/download/x.apk; returns the path. */
    String putFile(String path, String contentType, byte[] bytes) {
        files.put(path, new FileBody(contentType, bytes));
        return path;
    }

    /** A path on this server ("/...") as a full URL; anything else is returned unchanged. */
    String absolute(String pathOrUrl) {
        if (pathOrUrl != null && pathOrUrl.startsWith("/")) {
            return url() + pathOrUrl;
        }
        return pathOrUrl;
    }

    // ---- HTTP

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            FileBody file = files.containsKey(path) ? files.get(path) : Images.picture(path);
            if (file != null) {
                send(exchange, 200, file);
                return;
            }
            // "", Prefix, "index.php", [Shop], Controller, action, key, value, ...
            List<String> segments = Arrays.asList(path.split("/", -1));
            int start = 3;
            if (segments.size() < 5 || !segments.get(2).equals("index.php")) {
                sendJson(exchange, 404, Answer.refuse("404", "接口不存在"));
                return;
            }
            if (segments.get(start).equals("Shop")) {
                start++;
            }
            Handler handler = segments.size() < start + 2 ? null
                    : routes.get(segments.get(start) + "/" + segments.get(start + 1));
            if (handler == null) {
                sendJson(exchange, 404, Answer.refuse("404", "接口不存在"));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = start + 2; i < segments.size(); i += 2) {
                String key = decode(segments.get(i));
                if (!key.isEmpty()) {
                    params.put(key, i + 1 < segments.size() ? decode(segments.get(i + 1)) : "");
                }
            }
            JsonObject body;
            try {
                body = parseBody(exchange.getRequestBody());
            } catch (JsonParseException | IllegalStateException e) {
                sendJson(exchange, 200, Answer.refuse("请求数据格式错误"));
                return;
            }
            Object answer = handler.handle(new Request(exchange.getRequestMethod(), params, body));
            if (answer instanceof FileBody) {
                send(exchange, 200, (FileBody) answer);
            } else {
                sendJson(exchange, 200, answer);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(exchange, 500, Answer.refuse("500", "服务器内部错误"));
        } finally {
            exchange.close();
        }
    }

    private static JsonObject parseBody(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, read);
        }
        String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** Percent-decodes a path segment; a "+" stays a "+". */
    private static String decode(String segment) {
        try {
            return URLDecoder.decode(segment.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return segment;
        }
    }

    private static void sendJson(HttpExchange exchange, int code, Object answer) throws IOException {
        byte[] bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        send(exchange, code, new FileBody("application/json; charset=utf-8", bytes));
    }

    private static void send(HttpExchange exchange, int code, FileBody body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", body.contentType);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        // A length of 0 would mean "chunked"; -1 means no body.
        exchange.sendResponseHeaders(code, head || body.bytes.length == 0 ? -1 : body.bytes.length);
        if (!head && body.bytes.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body.bytes);
            out.close();
        }
    }
}
