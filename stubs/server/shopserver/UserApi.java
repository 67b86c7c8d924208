// Stand-in for the app's shop server: users (register, login, WeChat login, reset password, profile).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes: Reg/verify, Reg/repassword, Reg/reg, Reg/rereg, Reg/login, Reg/wx_login,
 * UserMessage/getusermessage, UserMessage/updateusermessage. Seed key: "users".
 */
final class UserApi {

    /** One account; the seed data's "users" entries use the same field names. */
    static final class User {
        String id;
        String phone = "";
        /** What the app sends: the lowercase hex MD5 of the password ("" for WeChat-only users). */
        String password = "";
        String wx_openid = "";
        String username = "";
        /** Shown as is by the app: 男, 女 or 保密. */
        String sex = "保密";
        String birthdate = "";
        /** A path on this server ("/...") or a full URL; "" for none. */
        String userphoto = "";
        /** The login token (datas.token). */
        String token;
        /** The user token (datas.userinfo.usertoken) the profile requests carry. */
        String usertoken;
    }

    // Update types of UserMessage/updateusermessage, as the app's callers send them.
    private static final int UPDATE_AVATAR = 1;
    private static final int UPDATE_NICKNAME = 2;
    private static final int UPDATE_SEX = 3;
    private static final int UPDATE_BIRTHDAY = 4;
    private static final String[] SEX_LABELS = {"男", "女", "保密"};

    private final ShopServer server;
    private final SecureRandom random = new SecureRandom();
    private final List<User> users = new ArrayList<>();
    /** phone -> the current verification code. */
    private final Map<String, String> codes = new HashMap<>();
    private int lastId;
    private int uploads;

    UserApi(ShopServer server) {
        this.server = server;
        JsonElement seed = server.data("users");
        if (seed != null && seed.isJsonArray()) {
            for (JsonElement element : (JsonArray) seed) {
                User user = ShopServer.GSON.fromJson(element, User.class);
                if (user.id != null && user.id.matches("\\d+")) {
                    lastId = Math.max(lastId, Integer.parseInt(user.id));
                }
                users.add(user);
            }
        }
        for (User user : users) {
            if (user.id == null) {
                user.id = String.valueOf(++lastId);
            }
            if (user.token == null) {
                user.token = newToken();
            }
            if (user.usertoken == null) {
                user.usertoken = newToken();
            }
        }
        server.route("Reg/verify", this::verify);
        server.route("Reg/repassword", this::repassword);
        server.route("Reg/reg", this::register);
        server.route("Reg/rereg", this::resetPassword);
        server.route("Reg/login", this::login);
        server.route("Reg/wx_login", this::wxLogin);
        server.route("UserMessage/getusermessage", this::getUserMessage);
        server.route("UserMessage/updateusermessage", this::updateUserMessage);
    }

    synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    /** The user with this user token (userinfo.usertoken), or null. */
    synchronized User byUsertoken(String usertoken) {
        for (User user : users) {
            if (!usertoken.isEmpty() && usertoken.equals(user.usertoken)) {
                return user;
            }
        }
        return null;
    }

    /** The user with this id (datas.userinfo.id, the app's userid), or null. */
    synchronized User byId(String id) {
        for (User user : users) {
            if (!id.isEmpty() && id.equals(user.id)) {
                return user;
            }
        }
        return null;
    }

    /** The user with this login token (datas.token), or null. */
    synchronized User byToken(String token) {
        for (User user : users) {
            if (!token.isEmpty() && token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    // ---- Reg

    /** Reg/verify/phone/P: a code for registering a new phone. */
    private synchronized Object verify(Request request) {
        String phone = request.get("phone");
        if (!isPhone(phone)) {
            return Answer.refuse("请输入正确的手机号");
        }
        if (byPhone(phone) != null) {
            return Answer.refuse("该手机号已注册");
        }
        return sendCode(phone);
    }

    /** Reg/repassword/phone/P: a code for resetting the password of a registered phone. */
    private synchronized Object repassword(Request request) {
        String phone = request.get("phone");
        if (!isPhone(phone)) {
            return Answer.refuse("请输入正确的手机号");
        }
        if (byPhone(phone) == null) {
            return Answer.refuse("该手机号尚未注册");
        }
        return sendCode(phone);
    }

    /** Reg/reg/phone/P/checkcode/C/password/H */
    private synchronized Object register(Request request) {
        String phone = request.get("phone");
        String password = request.get("password");
        if (!isPhone(phone)) {
            return Answer.refuse("请输入正确的手机号");
        }
        if (byPhone(phone) != null) {
            return Answer.refuse("该手机号已注册");
        }
        Object refusal = checkCode(phone, request.get("checkcode"));
        if (refusal != null) {
            return refusal;
        }
        if (password.isEmpty()) {
            return Answer.refuse("密码不能为空");
        }
        User user = newUser();
        user.phone = phone;
        user.password = password;
        user.username = "用户" + phone.substring(phone.length() - 4);
        codes.remove(phone);
        return Answer.ok("注册成功");
    }

    /** Reg/rereg/phone/P/checkcode/C/password/H */
    private synchronized Object resetPassword(Request request) {
        String phone = request.get("phone");
        String password = request.get("password");
        User user = byPhone(phone);
        if (user == null) {
            return Answer.refuse("该手机号尚未注册");
        }
        Object refusal = checkCode(phone, request.get("checkcode"));
        if (refusal != null) {
            return refusal;
        }
        if (password.isEmpty()) {
            return Answer.refuse("密码不能为空");
        }
        user.password = password;
        codes.remove(phone);
        return Answer.ok("密码修改成功");
    }

    /** Reg/login/phone/P/password/H */
    private synchronized Object login(Request request) {
        User user = byPhone(request.get("phone"));
        if (user == null) {
            return Answer.refuse("该手机号尚未注册");
        }
        String password = request.get("password");
        if (user.password.isEmpty() || !user.password.equals(password)) {
            return Answer.refuse("账号或密码错误");
        }
        return loginAnswer(user);
    }

    /** Reg/wx_login/wx_openid/O: the user bound to the open id, created on the first sign-in. */
    private synchronized Object wxLogin(Request request) {
        String openId = request.get("wx_openid");
        if (openId.isEmpty() || openId.equals("null")) {
            return Answer.refuse("微信授权失败");
        }
        User user = null;
        for (User candidate : users) {
            if (openId.equals(candidate.wx_openid)) {
                user = candidate;
            }
        }
        if (user == null) {
            user = newUser();
            user.wx_openid = openId;
            user.username = "微信用户" + user.id;
        }
        return loginAnswer(user);
    }

    // ---- UserMessage

    /** UserMessage/getusermessage, body {"user_token":...}: the profile under "result". */
    private synchronized Object getUserMessage(Request request) {
        User user = byUsertoken(request.get("user_token"));
        if (user == null) {
            return notSignedIn();
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", user.id);
        result.put("username", user.username);
        result.put("sex", user.sex);
        result.put("phone", user.phone);
        result.put("birthdate", user.birthdate);
        result.put("userphoto", server.absolute(user.userphoto));
        Map<String, Object> answer = Answer.ok("获取成功");
        answer.put("result", result);
        return answer;
    }

    /**
     * UserMessage/updateusermessage, body {"updatetype":N,"usermessage":...,"usertoken":...}:
     * 1 avatar (Base64 image), 2 nickname, 3 sex ("1" 男, "2" 女, "3" 保密), 4 birthday
     * (yyyy-MM-dd). The answer carries the user's photo URL as "userphoto".
     */
    private synchronized Object updateUserMessage(Request request) {
        User user = byUsertoken(request.get("usertoken"));
        if (user == null) {
            return notSignedIn();
        }
        String message = request.get("usermessage");
        String type = request.get("updatetype");
        switch (type.matches("\\d+") ? Integer.parseInt(type) : -1) {
            case UPDATE_AVATAR:
                byte[] image;
                try {
                    image = Base64.getDecoder().decode(message.replaceAll("\\s", ""));
                } catch (IllegalArgumentException e) {
                    image = new byte[0];
                }
                if (image.length == 0) {
                    return Answer.refuse("头像上传失败");
                }
                user.userphoto = saveImage(user, image);
                break;
            case UPDATE_NICKNAME:
                int length = weightedLength(message);
                if (length < 4 || length > 20) {
                    return Answer.refuse("昵称必须为4～20位字符");
                }
                user.username = message;
                break;
            case UPDATE_SEX:
                if (!message.matches("[123]")) {
                    return Answer.refuse("性别设置有误");
                }
                user.sex = SEX_LABELS[Integer.parseInt(message) - 1];
                break;
            case UPDATE_BIRTHDAY:
                Date date = parseDate(message);
                if (date == null) {
                    return Answer.refuse("生日格式有误");
                }
                if (date.after(new Date())) {
                    return Answer.refuse("生日应该小于当前时间，请重新设定");
                }
                user.birthdate = message;
                break;
            default:
                return Answer.refuse("不支持的修改类型");
        }
        Map<String, Object> answer = Answer.ok("修改成功");
        answer.put("userphoto", server.absolute(user.userphoto));
        return answer;
    }

    // ---- helpers

    private Object sendCode(String phone) {
        // The six-digit code only stays in memory, where codeFor reads it; this stub sends no SMS,
        // though the answer says the code was sent, while the real server's code reaches the user
        // by SMS.
        codes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return Answer.ok("验证码已发送");
    }

    /** null when code is the phone's current code, otherwise the refusal. */
    private Object checkCode(String phone, String code) {
        String current = codes.get(phone);
        if (current == null) {
            return Answer.refuse("请先获取验证码");
        }
        if (!current.equals(code)) {
            return Answer.refuse("验证码错误");
        }
        return null;
    }

    private Object loginAnswer(User user) {
        Map<String, Object> userinfo = new LinkedHashMap<>();
        userinfo.put("id", user.id);
        userinfo.put("usertoken", user.usertoken);
        userinfo.put("birthdate", user.birthdate);
        userinfo.put("sex", user.sex);
        userinfo.put("userphoto", server.absolute(user.userphoto));
        userinfo.put("username", user.username);
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("token", user.token);
        datas.put("userinfo", userinfo);
        return Answer.ok("登录成功", datas);
    }

    private static Object notSignedIn() {
        return Answer.refuse(Answer.NOT_SIGNED_IN, "登录已失效，请重新登录");
    }

    private User byPhone(String phone) {
        for (User user : users) {
            if (!phone.isEmpty() && phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    private User newUser() {
        User user = new User();
        user.id = String.valueOf(++lastId);
        user.token = newToken();
        user.usertoken = newToken();
        users.add(user);
        return user;
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b & 0xff));
        }
        return text.toString();
    }

    /** Stores the avatar as a file this server serves; returns its path. */
    private String saveImage(User user, byte[] image) {
        boolean png = image.length > 3 && (image[0] & 0xff) == 0x89 && image[1] == 'P';
        boolean jpeg = image.length > 2 && (image[0] & 0xff) == 0xff && (image[1] & 0xff) == 0xd8;
        String type = png ? "image/png" : jpeg ? "image/jpeg" : "application/octet-stream";
        String name = "avatar-" + user.id + "-" + (++uploads) + (png ? ".png" : jpeg ? ".jpg" : ".img");
        return server.putFile("/MeiYuServer/uploads/" + name, type, image);
    }

    private static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    /** The app's nickname length: a Chinese character counts two. */
    private static int weightedLength(String text) {
        int length = 0;
        for (char c : text.toCharArray()) {
            length += c >= '\u4e00' && c <= '\u9fa5' ? 2 : 1;
        }
        return length;
    }

    private static Date parseDate(String text) {
        if (!text.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
