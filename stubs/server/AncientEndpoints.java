/*
 * Answers the ancient screens' commands with XML under a normevio root, reading data/ancient.json
 * and sharing AccountEndpoints' account map, so registrations and bindings here change the same
 * accounts the other screens use. Posted comments go into a list kept in the server's state, so
 * they last only as long as that state does.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The requests of the ancient screens (http/DataRequestTask; command ids as in res/xml/url.xml),
 * over data/ancient.json: the categories of every list (103000), a category's list after the last
 * id shown (cases 101000, news 130000: nid, aid, pcount), an article's comments after the last
 * comment id (124000: id, cid, pcount), posting a comment or a reply (125000), the version check
 * (122000) and the file it offers, registering (126000, the answer's msg is the new uid) and
 * binding a third-party login to a new (flag 1) or an existing (flag 2) account (129000). Accounts are AccountEndpoints' ones, so an
 * account made here signs in on the other screens too, and a bound openid signs in as its account.
 */
public class AncientEndpoints implements EndpointGroup {

    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.onCommand("103000", this::sorts);
        server.onCommand("101000", this::list);
        server.onCommand("130000", this::list);
        server.onCommand("124000", this::comments);
        server.onCommand("125000", this::post);
        server.onCommand("122000", this::version);
        server.onCommand("126000", this::register);
        server.onCommand("129000", this::bind);
        server.on("/download/normevio-(.+)\\.apk", this::apk);
    }

    private static Response status(int code, String msg) {
        return Response.xml(new Xml("normevio").leaf("code", code).leaf("msg", msg));
    }

    private Response sorts(Request req) {
        Xml x = new Xml("normevio");
        for (JsonElement e : data.json("ancient").getAsJsonArray("sorts")) {
            JsonObject s = e.getAsJsonObject();
            x.open("sort").leaf("id", s.get("id").getAsString()).leaf("parent_id", s.get("parent_id").getAsString())
                    .leaf("name", s.get("name").getAsString()).leaf("status", s.get("status").getAsString()).close();
        }
        return Response.xml(x);
    }

    private Response list(Request req) {
        String nid = req.param("nid", "");
        long aid = Long.parseLong(req.param("aid", "0"));
        int pcount = req.intParam("pcount", 20);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.json("ancient").getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("nid").getAsString().equals(nid) && (aid == 0 || a.get("id").getAsLong() < aid)) found.add(a);
        }
        found.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        Xml x = new Xml("normevio");
        for (JsonObject a : found.subList(0, Math.min(pcount, found.size()))) {
            String id = a.get("id").getAsString();
            x.open("article").leaf("id", id).leaf("title", a.get("title").getAsString())
                    .leaf("icon", a.get("icon").getAsBoolean() ? req.image("article_" + id, 160, 120) : "")
                    .leaf("pubtime", a.get("pubtime").getAsString())
                    .leaf("description", a.get("description").getAsString()).close();
        }
        return Response.xml(x);
    }

    /** Every comment, oldest first: id, article, uid, content, time, pid. */
    @SuppressWarnings("unchecked")
    private List<JsonObject> allComments() {
        return (List<JsonObject>) data.state().computeIfAbsent("ancient.comments", k -> {
            List<JsonObject> list = Collections.synchronizedList(new ArrayList<>());
            for (JsonElement e : data.json("ancient").getAsJsonArray("comments")) list.add(e.getAsJsonObject().deepCopy());
            return list;
        });
    }

    private JsonObject comment(String id) {
        synchronized (allComments()) {
            for (JsonObject c : allComments()) {
                if (c.get("id").getAsString().equals(id)) return c;
            }
        }
        return null;
    }

    private String name(String uid) {
        AccountEndpoints.User u = AccountEndpoints.byUid(data, uid);
        return u == null ? "网友" : u.username;
    }

    private Response comments(Request req) {
        String article = req.param("id", "");
        long cid = Long.parseLong(req.param("cid", "0"));
        int pcount = req.intParam("pcount", 10);
        Xml x = new Xml("normevio");
        synchronized (allComments()) {
            int n = 0;
            for (int i = allComments().size() - 1; i >= 0 && n < pcount; i--) {
                JsonObject c = allComments().get(i);
                if (!c.get("article").getAsString().equals(article) || (cid != 0 && c.get("id").getAsLong() >= cid)) continue;
                JsonObject p = comment(c.get("pid").getAsString());
                x.open("comment").leaf("id", c.get("id").getAsString()).leaf("uid", c.get("uid").getAsString())
                        .leaf("username", name(c.get("uid").getAsString())).leaf("content", c.get("content").getAsString())
                        .leaf("time", c.get("time").getAsString())
                        .leaf("pusername", p == null ? "" : name(p.get("uid").getAsString()))
                        .leaf("pcontent", p == null ? "" : p.get("content").getAsString())
                        .leaf("ptime", p == null ? "" : p.get("time").getAsString())
                        .leaf("pid", p == null ? "0" : p.get("id").getAsString())
                        .leaf("puid", p == null ? "0" : p.get("uid").getAsString()).close();
                n++;
            }
        }
        return Response.xml(x);
    }

    private Response post(Request req) {
        String uid = req.param("uid", ""), article = req.param("article_id", ""), content = req.param("content", "").trim();
        if (AccountEndpoints.byUid(data, uid) == null) return status(106, "请先登录");
        if (article.isEmpty() || content.isEmpty()) return status(105, "提交的必需请求参数有为空");
        String pid = req.param("pid", "0");
        if (!"0".equals(pid) && comment(pid) == null) return status(104, "回复的评论不存在");
        synchronized (allComments()) {
            JsonObject c = new JsonObject();
            c.addProperty("id", allComments().isEmpty() ? 1 : allComments().get(allComments().size() - 1).get("id").getAsLong() + 1);
            c.addProperty("article", article);
            c.addProperty("uid", uid);
            c.addProperty("content", content);
            c.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            c.addProperty("pid", pid);
            allComments().add(c);
        }
        return status(103, "评论成功");
    }

    /** "v1.5.0" and "v1.10.0" compared number by number. */
    private static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private Response version(Request req) {
        JsonObject v = data.json("ancient").getAsJsonObject("version");
        String latest = v.get("version").getAsString();
        if (compareVersions(latest, req.param("version", "")) <= 0) {
            return Response.xml(new Xml("normevio").leaf("version", latest).leaf("update_mode", 0));
        }
        return Response.xml(new Xml("normevio").leaf("version", latest).leaf("description", v.get("description").getAsString())
                .leaf("url", req.base() + "/download/normevio-" + latest + ".apk").leaf("size", v.get("size").getAsString())
                .leaf("update_mode", 1));
    }

    private Response apk(Request req) {
        byte[] body = new byte[data.json("ancient").getAsJsonObject("version").get("size").getAsInt()];
        byte[] name = req.group(1).getBytes(StandardCharsets.UTF_8);
        // The download body is the requested version text's bytes repeated up to the size the data
        // set gives, so the app gets a file of the expected length that is not an installable
        // package.
        for (int i = 0; i < body.length; i++) body[i] = name[i % name.length];
        return new Response(200, "application/vnd.android.package-archive", body);
    }

    private synchronized AccountEndpoints.User create(String username, String password) {
        Map<String, AccountEndpoints.User> users = AccountEndpoints.users(data);
        AccountEndpoints.User u = new AccountEndpoints.User();
        int max = 1000;
        for (AccountEndpoints.User other : users.values()) max = Math.max(max, other.uid);
        u.uid = max + 1;
        u.username = username;
        u.password = password;
        u.mobile = "";
        users.put(username, u);
        return u;
    }

    private static boolean validEmail(String email) {
        return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private Response register(Request req) {
        String name = req.param("username", ""), pwd = req.param("password", ""), email = req.param("email", "");
        if (name.isEmpty() || email.isEmpty() || new String(Base64.getDecoder().decode(pwd), StandardCharsets.UTF_8).isEmpty()) {
            return status(105, "提交的必需请求参数有为空");
        }
        if (!validEmail(email)) return status(110, "邮箱格式不正确");
        synchronized (this) {
            if (AccountEndpoints.users(data).containsKey(name)) return status(112, "用户名已经存在");
            return status(103, String.valueOf(create(name, pwd).uid));
        }
    }

    private static Response login(int code, String msg, AccountEndpoints.User u) {
        return Response.xml(new Xml("normevio").leaf("code", code).leaf("msg", msg)
                .leaf("username", u == null ? "" : u.username).leaf("uid", u == null ? "" : u.uid));
    }

    private Response bind(Request req) {
        String openid = req.param("openid", ""), type = req.param("type", "");
        String name = req.param("username", ""), pwd = req.param("password", "");
        if (openid.isEmpty() || type.isEmpty() || name.isEmpty() || pwd.isEmpty()) {
            return login(105, "提交的必需请求参数有为空", null);
        }
        Map<String, AccountEndpoints.User> users = AccountEndpoints.users(data);
        AccountEndpoints.User u;
        synchronized (this) {
            if ("1".equals(req.param("flag", ""))) {
                if (!validEmail(req.param("email", ""))) return login(110, "邮箱格式不正确", null);
                if (users.containsKey(name)) return login(112, "用户名已经存在", null);
                u = create(name, pwd);
            } else {
                u = users.get(name);
                if (u == null || !u.password.equals(pwd)) return login(101, "用户名或密码错误", null);
            }
            // the third-party login (AccountEndpoints, 10800) of this openid now signs in as u
            users.put(type + "_" + openid, u);
        }
        return login(103, "绑定成功", u);
    }
}
