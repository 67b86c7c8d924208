// Stand-in for the app's shop server: group buying (team buys, their teams and team orders).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Seed key "teambuys": [{id, productid, specid, name, price (the team price), sucnum (members of
 * a full team), valid (days a team stays open), number (pieces on offer), maxnum (team orders one
 * user may make for it)}], each on a seed product.
 * <p>
 * Routes: IndexSecondAdvertise/get_teambuylist (10 a page from page 1; sortmode 1 by sales, 3 by
 * price high to low, 4 low to high), ShopOrders/teamOrderInfo, and the team buy's part of
 * Products/get_Product (the "active" block: the team buy, the user's count, the open teams),
 * ShopOrders/new_order and ShopOrders/InputOrder (products of order_type 3: without a teamid the
 * user opens a team as its captain, with one the user joins it) and ShopOrders/orderList
 * (OrderType 3, 10 a page from page 0).
 * <p>
 * A team order lives in the shared orders with order_type "3" and "team":{teamid, teamproductid,
 * captain ("1" the captain's order, "0" a member's)}. Each order makes its user a member of the
 * team; the captain takes the team's first place when opening it, a member who joins takes one
 * once the order is paid; a team is full when its places reach sucnum, and its paid orders then
 * count as succeeded; a team not full at its end time has failed. A user may lead one open team
 * of a team buy at a time (ican) and make maxnum orders of it (mynum); the pieces of the teams
 * that have not failed are no longer on offer (active_nownum).
 */
final class GroupApi {

    private static final int PAGE_SIZE = 10;
    private static final long DAY = 24L * 3600 * 1000;

    private static final class TeamBuy {
        String id;
        String productid;
        String specid;
        String name;
        String price;
        String sucnum;
        String valid;
        String number;
        String maxnum;
    }

    private static final class Team {
        String id;
        TeamBuy buy;
        String captain;
        long created;
        long ends;
        /** teamer_id, username, userphoto of each member, the captain first. */
        final List<JsonObject> teamer = new ArrayList<>();
        /** Each member's team order, in the order of teamer. */
        final List<JsonObject> orders = new ArrayList<>();

        /** The members who hold a place: the captain, and each member whose order is paid. */
        List<JsonObject> placed() {
            List<JsonObject> placed = new ArrayList<>();
            for (int i = 0; i < teamer.size(); i++) {
                if (i == 0 || !"1".equals(Json.text(orders.get(i), "state"))) {
                    placed.add(teamer.get(i));
                }
            }
            return placed;
        }

        boolean full() {
            return placed().size() >= Integer.parseInt(buy.sucnum);
        }

        boolean open(long now) {
            return !full() && now < ends;
        }

        boolean failed(long now) {
            return !full() && now >= ends;
        }

        boolean has(String userid) {
            for (JsonObject member : teamer) {
                if (Json.text(member, "teamer_id").equals(userid)) {
                    return true;
                }
            }
            return false;
        }
    }

    private final ShopServer server;
    private final List<TeamBuy> teamBuys = new ArrayList<>();
    private final List<Team> teams = new ArrayList<>();

    GroupApi(ShopServer server) {
        this.server = server;
        JsonElement seed = server.data("teambuys");
        if (seed != null && seed.isJsonArray()) {
            for (JsonElement element : seed.getAsJsonArray()) {
                TeamBuy buy = ShopServer.GSON.fromJson(element, TeamBuy.class);
                if (Activities.spec(Activities.product(server, buy.productid), buy.specid) != null) {
                    teamBuys.add(buy);
                }
            }
        }
        Activities.serveAddressesIfMissing(server);
        server.route("IndexSecondAdvertise/get_teambuylist", this::teamBuyList);
        server.route("ShopOrders/teamOrderInfo", this::teamOrderInfo);
        Activities.extend(server, "Products/get_Product", this::product);
        Activities.extend(server, "ShopOrders/new_order", this::newOrder);
        Activities.extend(server, "ShopOrders/InputOrder", this::inputOrder);
        Activities.extend(server, "ShopOrders/orderList", this::orderList);
    }

    // ---- the team buys

    /** IndexSecondAdvertise/get_teambuylist/sortmode/M/pagenow/P */
    private synchronized Object teamBuyList(Request request) {
        List<TeamBuy> sorted = new ArrayList<>(teamBuys);
        String mode = request.get("sortmode");
        Comparator<TeamBuy> byPrice = Comparator.comparingDouble(buy -> Json.decimal(buy.price));
        if (mode.equals("3")) {
            sorted.sort(byPrice.reversed());
        } else if (mode.equals("4")) {
            sorted.sort(byPrice);
        } else {
            sorted.sort(Comparator.comparingInt((TeamBuy buy) -> Json.number(Activities.product(server, buy.productid), "salenum")).reversed());
        }
        String page = request.get("pagenow");
        int from = ((page.matches("\\d+") ? Math.max(1, Integer.parseInt(page)) : 1) - 1) * PAGE_SIZE;
        JsonArray products = new JsonArray();
        for (int i = from; i < Math.min(sorted.size(), from + PAGE_SIZE); i++) {
            TeamBuy buy = sorted.get(i);
            JsonObject product = Activities.product(server, buy.productid);
            JsonObject item = new JsonObject();
            item.addProperty("id", buy.productid);
            item.addProperty("title", Json.text(product, "title"));
            item.addProperty("description", Json.text(product, "description"));
            item.addProperty("price", buy.price);
            item.addProperty("oldprice", Json.text(Activities.spec(product, buy.specid), "price"));
            item.addProperty("thumbimage", server.absolute(Json.text(product, "thumbimage")));
            products.add(item);
        }
        JsonObject datas = new JsonObject();
        datas.add("products", products);
        return Answer.ok("获取成功", datas);
    }

    /** Products/get_Product/id/I/uid/U: a team buy's product gets its "active" block. */
    private synchronized Object product(Request request, Handler wrapped) {
        JsonObject answer = Activities.productAnswer(server, request, wrapped);
        TeamBuy buy = byProduct(request.get("id"));
        if (buy == null || !Answer.OK.equals(Json.text(answer, "status"))) {
            return answer;
        }
        String userid = request.get("uid");
        long now = System.currentTimeMillis();
        JsonObject active = new JsonObject();
        active.addProperty("teamproductid", buy.id);
        active.addProperty("active_name", buy.name);
        active.addProperty("price", buy.price);
        active.addProperty("sucnum", buy.sucnum);
        active.addProperty("valid", buy.valid);
        active.addProperty("speid", buy.specid);
        active.addProperty("active_number", buy.number);
        active.addProperty("active_nownum", String.valueOf(placesLeft(buy)));
        active.addProperty("maxnum", Integer.parseInt(buy.maxnum));
        active.addProperty("mynum", ordersOf(userid, buy).size());
        active.addProperty("ican", openTeamOf(userid, buy, now) == null ? 1 : 0);
        active.addProperty("postage", "0.00");
        JsonArray goteam = new JsonArray();
        for (Team team : teams) {
            if (team.buy == buy && team.open(now)) {
                JsonObject item = new JsonObject();
                item.addProperty("teamid", team.id);
                item.addProperty("captain", team.captain);
                item.addProperty("createtime", Activities.time(team.created));
                item.addProperty("plustime", String.valueOf((team.ends - now) / 1000));
                item.add("teamer", teamer(team));
                goteam.add(item);
            }
        }
        active.add("goteam", goteam);
        answer.getAsJsonObject("datas").add("active", active);
        Activities.markSpecification(answer, buy.specid, "2", buy.price);
        return answer;
    }

    // ---- team orders

    /** ShopOrders/new_order for a team buy's product: the order to confirm at the team price. */
    private synchronized Object newOrder(Request request, Handler wrapped) {
        JsonObject item = Activities.orderProductOfType(request, "3");
        if (item == null) {
            return Activities.pass(request, wrapped);
        }
        UserApi.User user = Activities.user(server, request);
        if (user == null) {
            return Activities.notSignedIn();
        }
        TeamBuy buy = byId(Json.text(item, "teamproductid"));
        if (buy == null || !buy.specid.equals(Json.text(item, "spe_id"))) {
            return Answer.refuse("该商品不在拼团活动中");
        }
        JsonObject product = Activities.product(server, buy.productid);
        return Activities.newOrderAnswer(server, user, product, Activities.spec(product, buy.specid), "3", 1, buy.price, "0.00");
    }

    /**
     * ShopOrders/InputOrder for a team buy's product: opens a team with the user as its captain
     * (no teamid) or joins the team teamid; the order waits for payment.
     */
    private synchronized Object inputOrder(Request request, Handler wrapped) {
        JsonObject item = Activities.orderProductOfType(request, "3");
        if (item == null) {
            return Activities.pass(request, wrapped);
        }
        UserApi.User user = Activities.user(server, request);
        if (user == null) {
            return Activities.notSignedIn();
        }
        TeamBuy buy = byId(Json.text(item, "teamproductid"));
        if (buy == null || !buy.specid.equals(Json.text(item, "spe_id"))) {
            return Answer.refuse("该商品不在拼团活动中");
        }
        JsonObject address = Activities.shipTo(server, user, request);
        if (address == null) {
            return Answer.refuse("请选择收货地址");
        }
        long now = System.currentTimeMillis();
        String teamId = Json.text(item, "teamid");
        Team team = null;
        if (!teamId.isEmpty()) {
            team = byTeamId(teamId);
            if (team == null || team.buy != buy) {
                return Answer.refuse("该团不存在");
            }
            if (team.captain.equals(user.id)) {
                return Answer.refuse("禁止参加自己的团");
            }
            if (team.has(user.id)) {
                return Answer.refuse("不能重复参加同一个团");
            }
            if (team.full()) {
                return Answer.refuse("此团人数已满");
            }
            if (now >= team.ends) {
                return Answer.refuse("此团已到截止时间");
            }
        } else if (openTeamOf(user.id, buy, now) != null) {
            return Answer.refuse("您已无开团权限");
        }
        if (ordersOf(user.id, buy).size() >= Integer.parseInt(buy.maxnum)) {
            return Answer.refuse("您参加此商品参团的次数已到达上限");
        }
        if (placesLeft(buy) <= 0) {
            return Answer.refuse("库存已完");
        }
        if (team == null) {
            team = new Team();
            team.id = String.valueOf(teams.size() + 1);
            team.buy = buy;
            team.captain = user.id;
            team.created = now;
            team.ends = now + Long.parseLong(buy.valid) * DAY;
            teams.add(team);
        }
        JsonObject member = new JsonObject();
        member.addProperty("teamer_id", user.id);
        member.addProperty("username", user.username);
        member.addProperty("userphoto", user.userphoto);
        team.teamer.add(member);
        JsonObject product = Activities.product(server, buy.productid);
        JsonObject order = Activities.addOrder(server, user, address, product, Activities.spec(product, buy.specid),
                "3", 1, buy.price, "1");
        team.orders.add(order);
        JsonObject teamInfo = new JsonObject();
        teamInfo.addProperty("teamid", team.id);
        teamInfo.addProperty("teamproductid", buy.id);
        teamInfo.addProperty("captain", team.captain.equals(user.id) ? "1" : "0");
        order.add("team", teamInfo);
        return Activities.orderNoAnswer(order);
    }

    /** ShopOrders/orderList with OrderType 3: the user's team orders, newest first. */
    private synchronized Object orderList(Request request, Handler wrapped) {
        if (!"3".equals(Json.text(request.body, "OrderType"))) {
            return Activities.pass(request, wrapped);
        }
        UserApi.User user = Activities.user(server, request);
        if (user == null) {
            return Activities.notSignedIn();
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject order : server.orders().byUser(user.id)) {
            if (order.has("team")) {
                mine.add(order);
            }
        }
        int page = Math.max(0, Json.number(request.body, "pagenow"));
        JsonArray list = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(mine.size(), (page + 1) * PAGE_SIZE); i++) {
            JsonObject order = mine.get(i);
            JsonObject item = order.getAsJsonArray("items").get(0).getAsJsonObject();
            JsonObject product = new JsonObject();
            product.addProperty("orderno", Json.text(order, "orderno"));
            product.addProperty("title", Json.text(item, "title"));
            product.addProperty("imgurl", server.absolute(Json.text(item, "thumbimage")));
            product.addProperty("num", Json.text(item, "num"));
            product.add("teambuy_info", teamBuyInfo(order));
            JsonArray products = new JsonArray();
            products.add(product);
            JsonObject entry = new JsonObject();
            entry.addProperty("id", Json.text(order, "orderno"));
            entry.addProperty("realprice", Json.text(order, "realprice"));
            entry.add("product", products);
            list.add(entry);
        }
        Map<String, Object> answer = Answer.ok("获取成功");
        answer.put("order_list", list);
        return answer;
    }

    /** ShopOrders/teamOrderInfo, body {userId, userToken, orderNo}: the order's team. */
    private synchronized Object teamOrderInfo(Request request) {
        UserApi.User user = Activities.user(server, request);
        if (user == null) {
            return Activities.notSignedIn();
        }
        JsonObject order = server.orders().find(Json.text(request.body, "orderNo"));
        if (order == null || !order.has("team") || !user.id.equals(Json.text(order, "userid"))) {
            return Answer.refuse("订单不存在");
        }
        Map<String, Object> answer = Answer.ok("获取成功");
        answer.put("order_info", teamBuyInfo(order));
        return answer;
    }

    /**
     * The team of a team order as the app reads it (teambuy_info / order_info). status_id: 22 the
     * team failed; 1 while the order waits for payment; once paid, in a full team (succeeded) the
     * order's state (2 waiting for delivery, 3 delivered, 4 received), in an open team 21.
     */
    private JsonObject teamBuyInfo(JsonObject order) {
        JsonObject teamInfo = order.getAsJsonObject("team");
        Team team = byTeamId(Json.text(teamInfo, "teamid"));
        TeamBuy buy = team.buy;
        JsonObject product = Activities.product(server, buy.productid);
        JsonObject spec = Activities.spec(product, buy.specid);
        long now = System.currentTimeMillis();
        String state = Json.text(order, "state");
        String status;
        if (team.failed(now)) {
            status = "22";
        } else if (state.equals("1")) {
            status = "1";
        } else {
            status = team.full() ? state : "21";
        }
        JsonObject info = new JsonObject();
        info.addProperty("status_id", status);
        info.addProperty("specification", Json.text(spec, "specification"));
        info.addProperty("createtime", Json.text(order, "createtime"));
        info.addProperty("product_title", Json.text(product, "title"));
        info.addProperty("thumbimage", server.absolute(Json.text(product, "thumbimage")));
        info.addProperty("realprice", Json.text(order, "realprice"));
        info.addProperty("normal_price", Json.text(spec, "price"));
        info.addProperty("sucnum", buy.sucnum);
        info.addProperty("plustime", String.valueOf(Math.max(0, (team.ends - now) / 1000)));
        info.addProperty("sharelink", server.url() + "/ShopServer/index.php/Share/teambuy");
        info.addProperty("shopid", buy.productid);
        info.addProperty("speid", buy.specid);
        info.add("teamer", teamer(team));
        return info;
    }

    // ---- helpers

    private JsonArray teamer(Team team) {
        JsonArray teamer = new JsonArray();
        for (JsonObject member : team.placed()) {
            JsonObject copy = member.deepCopy();
            copy.addProperty("userphoto", server.absolute(Json.text(member, "userphoto")));
            teamer.add(copy);
        }
        return teamer;
    }

    private TeamBuy byId(String id) {
        for (TeamBuy buy : teamBuys) {
            if (buy.id.equals(id)) {
                return buy;
            }
        }
        return null;
    }

    private TeamBuy byProduct(String productId) {
        for (TeamBuy buy : teamBuys) {
            if (buy.productid.equals(productId)) {
                return buy;
            }
        }
        return null;
    }

    private Team byTeamId(String id) {
        for (Team team : teams) {
            if (team.id.equals(id)) {
                return team;
            }
        }
        return null;
    }

    /** The open team of this team buy the user is the captain of, or null. */
    private Team openTeamOf(String userid, TeamBuy buy, long now) {
        for (Team team : teams) {
            if (team.buy == buy && team.captain.equals(userid) && team.open(now)) {
                return team;
            }
        }
        return null;
    }

    /** The user's team orders of this team buy. */
    private List<JsonObject> ordersOf(String userid, TeamBuy buy) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : server.orders().byUser(userid)) {
            if (order.has("team") && buy.id.equals(Json.text(order.getAsJsonObject("team"), "teamproductid"))) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** Pieces still on offer: the team buy's number less those of its teams that have not failed. */
    private int placesLeft(TeamBuy buy) {
        long now = System.currentTimeMillis();
        int taken = 0;
        for (Team team : teams) {
            if (team.buy == buy && !team.failed(now)) {
                taken += team.teamer.size();
            }
        }
        return Math.max(0, Integer.parseInt(buy.number) - taken);
    }
}
