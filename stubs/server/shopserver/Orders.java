// Stand-in for the app's shop server: the orders, kept in memory and shared by every area that
// makes, lists or changes them (placing an order, my orders, group buying, trials).
package shopserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One order is a JsonObject with at least: orderno, userid, state (the app's order state:
 * "1" waiting for payment, "2" paid and waiting for delivery, "3" delivered, waiting for receipt,
 * "4" received), createtime, storeid, storename, items [{productid, specid, title,
 * specification, price, num, thumbimage}], totalprice and realprice (text, two decimals), and the
 * area's own fields (address, coupon, payment, team, trial …).
 */
final class Orders {

    private final List<JsonObject> orders = new ArrayList<>();
    private int sequence;

    /** Gives the order its number and time, keeps it and returns it. */
    synchronized JsonObject add(JsonObject order) {
        Date now = new Date();
        order.addProperty("orderno", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(now)
                + String.format(Locale.ROOT, "%06d", ++sequence));
        order.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(now));
        orders.add(order);
        return order;
    }

    /** The user's orders, newest first. */
    synchronized List<JsonObject> byUser(String userid) {
        List<JsonObject> mine = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i);
            if (order.has("userid") && order.get("userid").getAsString().equals(userid)) {
                mine.add(order);
            }
        }
        return mine;
    }

    /** Every user's orders, oldest first. */
    synchronized List<JsonObject> all() {
        return new ArrayList<>(orders);
    }

    synchronized JsonObject find(String orderno) {
        for (JsonObject order : orders) {
            if (order.get("orderno").getAsString().equals(orderno)) {
                return order;
            }
        }
        return null;
    }

    synchronized boolean remove(String orderno) {
        return orders.remove(find(orderno));
    }
}
