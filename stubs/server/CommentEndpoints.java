package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An article's comments for the older comment screen: the list (command 10500; the article id
 * travels under HttpService's empty parameter name, the only one of that request; newest first,
 * pcount of them older than ctime, the time of the last one shown) and posting one (11000: uid
 * and article_id; the comment is kept in the state under the account's name). Seed comments come
 * from data/account.json.
 */
public class CommentEndpoints implements EndpointGroup {

    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.onCommand("10500", this::list);
        server.onCommand("11000", this::post);
    }

    /** Every comment, oldest first: article, uid, content, time (yyyy-MM-dd HH:mm:ss). */
    @SuppressWarnings("unchecked")
    private List<JsonObject> comments() {
        return (List<JsonObject>) data.state().computeIfAbsent("comment.list", k -> {
            List<JsonObject> list = java.util.Collections.synchronizedList(new ArrayList<>());
            for (JsonElement e : data.json("account").getAsJsonArray("comments")) list.add(e.getAsJsonObject());
            return list;
        });
    }

    private Response list(Request req) {
        String article = req.param("", "");
        String ctime = req.param("ctime", "");
        if (ctime.contains("%")) ctime = URLDecoder.decode(ctime, StandardCharsets.UTF_8);
        int pcount = req.intParam("pcount", 10);
        List<JsonObject> page = new ArrayList<>();
        synchronized (comments()) {
            for (int i = comments().size() - 1; i >= 0 && page.size() < pcount; i--) {
                JsonObject c = comments().get(i);
                String time = c.get("time").getAsString();
                if (c.get("article").getAsString().equals(article) && (ctime.isEmpty() || "0".equals(ctime) || time.compareTo(ctime) < 0)) {
                    page.add(c);
                }
            }
        }
        Xml x = new Xml("normevio");
        for (JsonObject c : page) {
            AccountEndpoints.User u = AccountEndpoints.byUid(data, c.get("uid").getAsString());
            x.open("comment").leaf("id", comments().indexOf(c) + 1).leaf("uid", c.get("uid").getAsString())
                    .leaf("avatar", req.image("avatar_" + c.get("uid").getAsString(), 80, 80))
                    .leaf("username", u == null ? "网友" : u.username).leaf("content", c.get("content").getAsString())
                    .leaf("time", c.get("time").getAsString()).leaf("gag", "1").close();
        }
        return Response.xml(x);
    }

    private Response post(Request req) {
        String content = req.param("content", "").trim(), article = req.param("article_id", "");
        if (AccountEndpoints.byUid(data, req.param("uid", "")) == null) {
            return Response.xml(new Xml("normevio").leaf("code", 106).leaf("msg", "请先登录"));
        }
        if (content.isEmpty() || article.isEmpty()) {
            return Response.xml(new Xml("normevio").leaf("code", 105).leaf("msg", "提交的必需请求参数有为空"));
        }
        JsonObject c = new JsonObject();
        c.addProperty("article", article);
        c.addProperty("uid", req.param("uid", ""));
        c.addProperty("content", content);
        c.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        comments().add(c);
        return Response.xml(new Xml("normevio").leaf("code", 103).leaf("msg", "评论成功"));
    }
}
