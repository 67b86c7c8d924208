// Stand-in for the app's shop server: coupons (the coupon centre and the user's own coupons).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Routes ShopCoupons/commoncoupons (the centre, by its tab), ShopCoupons/in_couponsetting
 * (claiming: once per user and coupon, while the coupon lasts and some are left) and
 * ShopCoupons/couponslist (the user's coupons by status: "1" usable, "0" used, "2" expired, as
 * the tabs of the app's coupon screen ask for them). Seed key "coupons": id, title, description,
 * price, minconsume, imageurl, storeid ("0" for the whole shop), centretype (the centre's tab
 * 1 to 6; "" shows under 精选 only), starttime and endtime ("yyyy-MM-dd HH:mm:ss", China time),
 * stock. The app reads validity dates as seconds since 1970.
 */
public final class CouponApi {

    static final String USABLE = "1";
    static final String USED = "0";
    static final String EXPIRED = "2";

    /** One coupon of the seed. */
    static final class Coupon {
        String id;
        String title;
        String description;
        String price;
        String minconsume;
        String imageurl;
        String storeid;
        String centretype;
        String starttime;
        String endtime;
        int stock;
        long start;
        long end;
    }

    /** A coupon a user holds. */
    static final class Claim {
        final String userid;
        final Coupon coupon;
        /** The order it was used on, null while unused. */
        String orderno;

        Claim(String userid, Coupon coupon) {
            this.userid = userid;
            this.coupon = coupon;
        }
    }

    private final ShopServer server;
    private final List<Coupon> coupons = new ArrayList<>();
    private final List<Claim> claims = new ArrayList<>();
    /** Seconds added to the real clock (tests move time on with {@link #advanceClock}). */
    private long clockOffset;

    CouponApi(ShopServer server) {
        this.server = server;
        JsonElement seed = server.data("coupons");
        if (seed != null && seed.isJsonArray()) {
            for (JsonElement element : (JsonArray) seed) {
                Coupon coupon = ShopServer.GSON.fromJson(element, Coupon.class);
                coupon.start = seconds(coupon.starttime);
                coupon.end = seconds(coupon.endtime);
                coupons.add(coupon);
            }
        }
        server.route("ShopCoupons/commoncoupons", this::centre);
        server.route("ShopCoupons/in_couponsetting", this::claim);
        server.route("ShopCoupons/couponslist", this::mine);
    }

    /** For tests: moves the server's clock on by this many seconds, so that coupons run out. */
    public static void advanceClock(ShopServer server, long seconds) {
        synchronized (server.coupons()) {
            server.coupons().clockOffset += seconds;
        }
    }

    // ---- routes

    /** Body {"userId", "categoryId"}: the coupons still running, of one tab or (no id) of all. */
    private synchronized Object centre(Request request) {
        String userid = request.get("userId");
        String tab = request.get("categoryId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Coupon coupon : coupons) {
            if (coupon.end <= now() || (!tab.isEmpty() && !tab.equals(coupon.centretype))) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", coupon.id);
            item.put("title", coupon.title);
            item.put("description", coupon.description);
            item.put("price", coupon.price);
            item.put("minconsume", coupon.minconsume);
            item.put("imageurl", server.absolute(coupon.imageurl));
            item.put("settype", claimOf(userid, coupon.id) == null ? "0" : "1");
            item.put("plusqty", String.valueOf(coupon.stock));
            list.add(item);
        }
        return Answer.ok("获取成功", list);
    }

    /** Body {"userId", "couponId"}. */
    private synchronized Object claim(Request request) {
        String userid = request.get("userId");
        if (userid.isEmpty()) {
            return Answer.refuse(Answer.NOT_SIGNED_IN, "请先登录");
        }
        Coupon coupon = coupon(request.get("couponId"));
        if (coupon == null) {
            return Answer.refuse("优惠券不存在");
        }
        if (coupon.end <= now()) {
            return Answer.refuse("优惠券已过期");
        }
        if (claimOf(userid, coupon.id) != null) {
            return Answer.refuse("您已领取过该优惠券");
        }
        if (coupon.stock <= 0) {
            return Answer.refuse("优惠券已领完");
        }
        coupon.stock--;
        claims.add(new Claim(userid, coupon));
        return Answer.ok("领取成功");
    }

    /** Body {"userId", "status"}. */
    private synchronized Object mine(Request request) {
        String userid = request.get("userId");
        if (userid.isEmpty()) {
            return Answer.refuse(Answer.NOT_SIGNED_IN, "请先登录");
        }
        String status = request.get("status");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Claim claim : claims) {
            if (claim.userid.equals(userid) && status.equals(statusOf(claim))) {
                Coupon coupon = claim.coupon;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", coupon.id);
                item.put("title", coupon.title);
                item.put("storetitl", storeName(coupon.storeid));
                item.put("price", coupon.price);
                item.put("minconsume", coupon.minconsume);
                item.put("couponsstarttime", String.valueOf(coupon.start));
                item.put("couponsendtime", String.valueOf(coupon.end));
                list.add(item);
            }
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("couponslist", list);
        return Answer.ok("获取成功", datas);
    }

    // ---- for the orders

    /** The user's usable coupons for a store: the store's own ("0" for the shop's general ones). */
    synchronized List<Coupon> usable(String userid, String storeid) {
        List<Coupon> list = new ArrayList<>();
        for (Claim claim : claims) {
            if (claim.userid.equals(userid) && USABLE.equals(statusOf(claim))
                    && claim.coupon.storeid.equals(storeid)) {
                list.add(claim.coupon);
            }
        }
        return list;
    }

    /**
     * Why the user can't use the coupon on an order of the store whose goods cost goodsTotal, or
     * null when they can.
     */
    synchronized String refusal(String userid, String couponid, String storeid, double goodsTotal) {
        Claim claim = claimOf(userid, couponid);
        if (claim == null) {
            return "优惠券不存在";
        }
        String status = statusOf(claim);
        if (USED.equals(status)) {
            return "优惠券已使用";
        }
        if (EXPIRED.equals(status)) {
            return "优惠券已过期";
        }
        Coupon coupon = claim.coupon;
        if (!coupon.storeid.equals("0") && !coupon.storeid.equals(storeid)) {
            return "优惠券不适用于该店铺";
        }
        if (goodsTotal < Double.parseDouble(coupon.minconsume)) {
            return "未达到优惠券使用条件";
        }
        return null;
    }

    /** Marks the user's coupon used on the order. */
    synchronized void use(String userid, String couponid, String orderno) {
        claimOf(userid, couponid).orderno = orderno;
    }

    synchronized Coupon coupon(String id) {
        for (Coupon coupon : coupons) {
            if (coupon.id.equals(id)) {
                return coupon;
            }
        }
        return null;
    }

    /** The coupon's last day as the order screen shows it ("截止日期:yyyy-MM-dd"). */
    static String lastDay(Coupon coupon) {
        return coupon.endtime.length() >= 10 ? coupon.endtime.substring(0, 10) : coupon.endtime;
    }

    // ---- helpers

    private String statusOf(Claim claim) {
        if (claim.orderno != null) {
            return USED;
        }
        return claim.coupon.end <= now() ? EXPIRED : USABLE;
    }

    private Claim claimOf(String userid, String couponid) {
        for (Claim claim : claims) {
            if (claim.userid.equals(userid) && claim.coupon.id.equals(couponid)) {
                return claim;
            }
        }
        return null;
    }

    /** The store's name, or null for the whole shop (the app then shows the title alone). */
    private String storeName(String storeid) {
        JsonElement stores = server.data("stores");
        if (stores != null && stores.isJsonArray()) {
            for (JsonElement element : (JsonArray) stores) {
                JsonObject store = element.getAsJsonObject();
                if (store.get("id").getAsString().equals(storeid)) {
                    return store.get("storename").getAsString();
                }
            }
        }
        return null;
    }

    private long now() {
        return System.currentTimeMillis() / 1000 + clockOffset;
    }

    private static long seconds(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            return format.parse(time).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
