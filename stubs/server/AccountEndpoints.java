package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The older app's accounts, from data/account.json and what requests add: login (command 10700,
 * user name or mobile and password), third-party login (10800, one account per type and openid,
 * made on first use), the SMS code (13500: type 0 register, 1 bind, 2 find password; the code
 * comes back in msg with 119, as the app compares it itself), register (12500), reset password
 * (13600), bind mobile (13700) and the avatar upload (dev.../uc/avatar_app.php, multipart uid and
 * upfile). The app sends passwords and the upload's uid Base64-encoded (HttpService's KEY1/KEY2
 * are empty), so they are kept and compared in that form. Every login answer carries the
 * account's token (made on its first login when the data set gives none), by which the newer
 * endpoints know the user (byToken).
 */
public class AccountEndpoints implements EndpointGroup {

    /** An account; uid is the number the app keeps in Settings userUid. */
    static class User {
        int uid;
        String username, password, mobile, avatar = "", token;
    }

    private final Random random = new Random();
    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.onCommand("10700", this::login);
        server.onCommand("10800", this::thirdLogin);
        server.onCommand("13500", this::sendCode);
        server.onCommand("12500", this::register);
        server.onCommand("13600", this::resetPassword);
        server.onCommand("13700", this::bindMobile);
        server.on("/2009/uc/avatar_app\\.php", this::avatar);
    }

    /** Every account by user name, loaded once into the server's state. */
    @SuppressWarnings("unchecked")
    static Map<String, User> users(DataSet data) {
        return (Map<String, User>) data.state().computeIfAbsent("account.users", k -> {
            Map<String, User> users = new ConcurrentHashMap<>();
            for (JsonElement e : data.json("account").getAsJsonArray("users")) {
                JsonObject o = e.getAsJsonObject();
                User u = new User();
                u.uid = o.get("uid").getAsInt();
                u.username = o.get("username").getAsString();
                u.password = encode(o.get("password").getAsString());
                u.mobile = o.get("mobile").getAsString();
                u.token = o.get("token").getAsString();
                users.put(u.username, u);
            }
            return users;
        });
    }

    static User byUid(DataSet data, String uid) {
        for (User u : users(data).values()) {
            if (String.valueOf(u.uid).equals(uid)) return u;
        }
        return null;
    }

    /** The account a token was given to, null for none. */
    static User byToken(DataSet data, String token) {
        for (User u : users(data).values()) {
            if (token != null && token.equals(u.token)) return u;
        }
        return null;
    }

    private User byMobile(String mobile) {
        for (User u : users(data).values()) {
            if (mobile != null && mobile.equals(u.mobile)) return u;
        }
        return null;
    }

    private static String encode(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private static Response code(int code, String msg) {
        return Response.xml(new Xml("root").leaf("code", code).leaf("msg", msg));
    }

    private Response user(User u, String msg) {
        if (u.token == null) u.token = "tok-" + Long.toHexString(random.nextLong());
        return Response.xml(new Xml("root").leaf("code", 103).leaf("msg", msg)
                .leaf("uid", u.uid).leaf("showname", u.username).leaf("avatar", u.avatar)
                .leaf("mobile", u.mobile == null ? "" : u.mobile).leaf("token", u.token));
    }

    private synchronized int nextUid() {
        int max = 1000;
        for (User u : users(data).values()) max = Math.max(max, u.uid);
        return max + 1;
    }

    private Response login(Request req) {
        String name = req.param("user", "");
        User u = users(data).get(name);
        if (u == null) u = byMobile(name);
        if (u == null || !u.password.equals(req.param("password", ""))) {
            return code(101, "用户名或密码错误");
        }
        return user(u, "登录成功");
    }

    private Response thirdLogin(Request req) {
        String openid = req.param("openid", ""), type = req.param("type", "");
        if (openid.isEmpty() || type.isEmpty()) return code(105, "提交的必需请求参数有为空");
        String name = type + "_" + openid;
        synchronized (this) {
            User u = users(data).get(name);
            if (u == null) {
                u = new User();
                u.uid = nextUid();
                u.username = name;
                u.password = "";
                u.mobile = "";
                users(data).put(name, u);
            }
            return user(u, "登录成功");
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> codes() {
        return (Map<String, String>) data.state().computeIfAbsent("account.codes", k -> new ConcurrentHashMap<String, String>());
    }

    private Response sendCode(Request req) {
        String mobile = req.param("mobile", "");
        if (!mobile.matches("1\\d{10}")) return code(105, "手机号码格式不正确");
        String type = req.param("type", "0");
        if ("0".equals(type)) {
            if (users(data).containsKey(req.param("username", ""))) return code(112, "用户名已经存在");
            if (byMobile(mobile) != null) return code(120, "手机号已被注册");
        } else if ("1".equals(type)) {
            if (byMobile(mobile) != null) return code(120, "手机号已绑定");
        } else if (byMobile(mobile) == null) {
            return code(121, "手机号未注册");
        }
        String sms = String.format("%06d", random.nextInt(1000000));
        codes().put(mobile, sms);
        return code(119, sms);
    }

    private Response register(Request req) {
        String name = req.param("username", ""), mobile = req.param("mobile", ""), pwd = req.param("password", "");
        if (name.isEmpty() || mobile.isEmpty() || pwd.isEmpty()) return code(105, "提交的必需请求参数有为空");
        if (!codes().containsKey(mobile)) return code(104, "提交失败");
        synchronized (this) {
            if (users(data).containsKey(name)) return code(112, "用户名已经存在");
            if (byMobile(mobile) != null) return code(120, "手机号已被注册");
            User u = new User();
            u.uid = nextUid();
            u.username = name;
            u.password = pwd;
            u.mobile = mobile;
            users(data).put(name, u);
            codes().remove(mobile);
            return code(103, "注册成功");
        }
    }

    private Response resetPassword(Request req) {
        User u = byMobile(req.param("mobile", ""));
        String pwd = req.param("password", "");
        if (u == null || pwd.isEmpty() || codes().remove(u.mobile) == null) return code(104, "重置密码失败");
        u.password = pwd;
        return code(103, "重置密码成功");
    }

    private Response bindMobile(Request req) {
        User u = users(data).get(req.param("username", ""));
        String mobile = req.param("mobile", "");
        if (u == null) return code(105, "用户id不能为空");
        if (byMobile(mobile) != null) return code(120, "手机号已绑定");
        u.mobile = mobile;
        codes().remove(mobile);
        return code(103, "绑定成功");
    }

    /** multipart/form-data: the Base64 uid field names the account; upfile is the picture. */
    private Response avatar(Request req) {
        String body = new String(req.body(), StandardCharsets.ISO_8859_1);
        int at = body.indexOf("name=\"uid\"");
        User u = null;
        if (at >= 0) {
            int start = body.indexOf("\r\n\r\n", at) + 4;
            String uid = new String(Base64.getDecoder().decode(body.substring(start, body.indexOf("\r\n", start)).trim()),
                    StandardCharsets.UTF_8);
            u = byUid(data, uid);
        }
        if (u == null || !body.contains("name=\"upfile\"")) return code(104, "上传失败");
        u.avatar = req.image("avatar_" + u.uid, 120, 120);
        return Response.xml(new Xml("root").leaf("code", 103).leaf("msg", "上传成功").leaf("url", u.avatar));
    }
}
