// Stand-in for the app's shop server: help, feedback, the daily sign-in and the service terms page.
package shopserver;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes UserMessage/gethelp, FeedBack/feedbacksave, IndexSecondAdvertise/go_sign and
 * IndexSecondAdvertise/in_sign; serves the terms and help pages under
 * /{ShopServer,AppServer}/Public/htm/. No seed key: feedback and sign-ins live in memory.
 */
final class AccountApi {

    /** The longest feedback the app lets through. */
    private static final int FEEDBACK_MAX = 200;
    /** Points of one sign-in grow by one a day in a row, up to this many. */
    private static final int MAX_DAILY_POINTS = 7;
    private static final String SERVICE_PHONE = "400-800-1234";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One sign-in; the field names are those of the app's SiginBean list entries. */
    static final class SignIn {
        String id;
        String userid;
        String integral;
        String allintegral;
        String continueday;
        String updatetime;
    }

    private final ShopServer server;
    private final String helpPath;
    /** user id -> their feedback texts, oldest first. */
    private final Map<String, List<String>> feedback = new HashMap<>();
    /** user id -> their sign-ins, oldest first. */
    private final Map<String, List<SignIn>> signIns = new HashMap<>();
    private int lastSignInId;

    AccountApi(ShopServer server) {
        this.server = server;
        byte[] terms = page("服务条款", "美人鱼商城服务条款",
                "欢迎使用美人鱼商城。注册、登录及使用本商城的服务即表示您同意本条款。"
                        + "商城依法保护您的个人信息，不会向第三方出售。商品价格、库存以下单时页面显示为准。");
        byte[] help = page("帮助中心", "帮助中心",
                "如何下单：选择商品规格后加入购物车或立即购买，确认地址后提交订单并付款。"
                        + "如何退货：在我的订单中对已收货的订单申请售后。其他问题请联系客服。");
        for (String prefix : new String[]{"/ShopServer", "/AppServer"}) {
            server.putFile(prefix + "/Public/htm/servers.htm", "text/html; charset=utf-8", terms);
        }
        helpPath = server.putFile("/ShopServer/Public/htm/help.htm", "text/html; charset=utf-8", help);
        server.route("UserMessage/gethelp", this::getHelp);
        server.route("FeedBack/feedbacksave", this::saveFeedback);
        server.route("IndexSecondAdvertise/go_sign", this::signInState);
        server.route("IndexSecondAdvertise/in_sign", this::signIn);
    }

    /** The user's feedback texts, oldest first. */
    synchronized List<String> feedbackFrom(String userId) {
        List<String> texts = feedback.get(userId);
        return texts == null ? new ArrayList<String>() : new ArrayList<>(texts);
    }

    // ---- help

    /** UserMessage/gethelp/type/T: "help" the help page's URL, "phone" the service phone. */
    private Object getHelp(Request request) {
        String type = request.get("type");
        Map<String, Object> answer;
        if (type.equals("help")) {
            answer = Answer.ok("获取成功");
            answer.put("url", server.absolute(helpPath));
            answer.put("text", "帮助中心");
        } else if (type.equals("phone")) {
            answer = Answer.ok("获取成功");
            answer.put("url", SERVICE_PHONE);
            answer.put("text", "客服电话");
        } else {
            return Answer.refuse("没有该类帮助");
        }
        return answer;
    }

    // ---- feedback

    /** FeedBack/feedbacksave, body {"user_id":...,"user_token":...,"content":...}. */
    private synchronized Object saveFeedback(Request request) {
        UserApi.User user = server.users().byUsertoken(request.get("user_token"));
        if (user == null || !user.id.equals(request.get("user_id"))) {
            return Answer.refuse(Answer.NOT_SIGNED_IN, "登录已失效，请重新登录");
        }
        String content = request.get("content");
        if (content.isEmpty()) {
            return Answer.refuse("请输入反馈内容");
        }
        if (content.length() > FEEDBACK_MAX) {
            return Answer.refuse("超出最大字数");
        }
        feedback.computeIfAbsent(user.id, k -> new ArrayList<>()).add(content);
        return Answer.ok("提交成功");
    }

    // ---- daily sign-in

    /** IndexSecondAdvertise/go_sign, body {"userId":...}: this month's sign-ins and today's state. */
    private synchronized Object signInState(Request request) {
        UserApi.User user = server.users().byId(request.get("userId"));
        if (user == null) {
            return Answer.refuse(Answer.NOT_SIGNED_IN, "请先登录");
        }
        List<SignIn> all = signInsOf(user);
        LocalDate today = LocalDate.now();
        List<SignIn> thisMonth = new ArrayList<>();
        int total = 0;
        for (SignIn signIn : all) {
            total += Integer.parseInt(signIn.integral);
            LocalDate day = dayOf(signIn);
            if (day.getYear() == today.getYear() && day.getMonth() == today.getMonth()) {
                thisMonth.add(signIn);
            }
        }
        SignIn last = all.isEmpty() ? null : all.get(all.size() - 1);
        boolean signedToday = last != null && dayOf(last).equals(today);
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("allintegral", String.valueOf(total));
        datas.put("inc_integral", signedToday ? last.integral : String.valueOf(points(nextRun(last, today))));
        datas.put("todaytype", signedToday ? "1" : "0");
        datas.put("list", thisMonth);
        return Answer.ok("获取成功", datas);
    }

    /** IndexSecondAdvertise/in_sign, body {"userId":...}: signs today, once a day. */
    private synchronized Object signIn(Request request) {
        UserApi.User user = server.users().byId(request.get("userId"));
        if (user == null) {
            return Answer.refuse(Answer.NOT_SIGNED_IN, "请先登录");
        }
        List<SignIn> all = signInsOf(user);
        LocalDate today = LocalDate.now();
        SignIn last = all.isEmpty() ? null : all.get(all.size() - 1);
        if (last != null && dayOf(last).equals(today)) {
            return Answer.refuse("今天已经签到过了");
        }
        int run = nextRun(last, today);
        int before = last == null ? 0 : Integer.parseInt(last.allintegral);
        SignIn signIn = new SignIn();
        signIn.id = String.valueOf(++lastSignInId);
        signIn.userid = user.id;
        signIn.integral = String.valueOf(points(run));
        signIn.allintegral = String.valueOf(before + points(run));
        signIn.continueday = String.valueOf(run);
        signIn.updatetime = LocalDateTime.now().format(TIME);
        all.add(signIn);
        return Answer.ok("签到成功");
    }

    private List<SignIn> signInsOf(UserApi.User user) {
        return signIns.computeIfAbsent(user.id, k -> new ArrayList<>());
    }

    /** The days in a row a sign-in today makes: one more than yesterday's, or 1. */
    private static int nextRun(SignIn last, LocalDate today) {
        if (last != null && dayOf(last).equals(today.minusDays(1))) {
            return Integer.parseInt(last.continueday) + 1;
        }
        return 1;
    }

    private static int points(int run) {
        return Math.min(run, MAX_DAILY_POINTS);
    }

    private static LocalDate dayOf(SignIn signIn) {
        return LocalDateTime.parse(signIn.updatetime, TIME).toLocalDate();
    }

    private static byte[] page(String title, String heading, String text) {
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head>\n"
                + "<body><h3>" + heading + "</h3><p>" + text + "</p></body></html>\n";
        return html.getBytes(StandardCharsets.UTF_8);
    }
}
