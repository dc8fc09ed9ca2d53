package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The older company library and columns (SubActivity's two tabs, ColumnListActivity,
 * BusinessSubActivity, SearchActivity), from data/subscriptions.json with the articles of
 * data/news.json: companies of a business type (saveas/v3_6/corp_list_recommend.xml and
 * corp_list_TYPE[_N].xml for the first pages, command 12200 after the flag, the last id sent or
 * "-1" when none follow), the columns with their latest article (12800), a column's articles
 * (12900, after the flag; the next flag likewise), a
 * user's subscriptions (13000 add, 13100 delete, kept in the state) and search (11800: articles
 * whose title or description holds the keyword, paged, and the first company whose name holds it).
 * HttpService sends the type of 12200, the column of 12900 and the subscribed id of 13000 under
 * its empty parameter name, the only one of each request.
 */
public class SubscriptionEndpoints implements EndpointGroup {

    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/mobiledata/xml/saveas/v3_6/corp_list_(recommend|\\d+)(?:_(\\d+))?\\.xml", this::corpFirstPages);
        server.onCommand("12200", this::corpNextPage);
        server.onCommand("12800", this::columns);
        server.onCommand("12900", this::columnArticles);
        server.onCommand("13000", this::subscribe);
        server.onCommand("13100", this::unsubscribe);
        server.onCommand("11800", this::search);
    }

    private List<JsonObject> list(String file, String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.json(file).getAsJsonArray(name)) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject article(int id) {
        for (JsonObject a : list("news", "articles")) {
            if (a.get("id").getAsInt() == id) return a;
        }
        return null;
    }

    /** The companies of a type; type 0 (or "recommend") is the recommended ones. */
    private List<JsonObject> corps(String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list("subscriptions", "corps")) {
            if ("0".equals(type) || "recommend".equals(type) ? c.get("recommend").getAsBoolean()
                    : c.get("type").getAsString().equals(type)) {
                out.add(c);
            }
        }
        return out;
    }

    private static <T> List<T> after(List<T> list, int index, int count) {
        return list.subList(Math.min(index, list.size()), Math.min(list.size(), index + Math.max(count, 0)));
    }

    private static int indexAfter(List<JsonObject> list, String flag) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get("id").getAsString().equals(flag)) return i + 1;
        }
        return "0".equals(flag) || flag.isEmpty() ? 0 : list.size();
    }

    /** The count companies of all from index from; flag = the last id sent, "-1" when none follow. */
    private Response corpAnswer(Request req, List<JsonObject> all, int from, int count) {
        List<JsonObject> page = after(all, from, count);
        Xml x = new Xml("normevio");
        for (JsonObject c : page) {
            x.open("corp").leaf("id", c.get("id").getAsString()).leaf("name", c.get("name").getAsString())
                    .leaf("logo", req.image("corp_" + c.get("id").getAsString(), 96, 96));
            JsonObject a = article(c.get("article").getAsInt());
            if (a != null) {
                x.open("article").leaf("id", a.get("id").getAsString()).leaf("title", a.get("title").getAsString())
                        .leaf("type", 1).leaf("url", req.base() + "/m/article_" + a.get("id").getAsString() + ".html").close();
            }
            x.close();
        }
        return Response.xml(x.leaf("flag", next(all, from, page)));
    }

    /** The paging flag after page, taken from index from of all: its last id, "-1" when none follow. */
    private static String next(List<JsonObject> all, int from, List<JsonObject> page) {
        return from + page.size() < all.size() && !page.isEmpty() ? page.get(page.size() - 1).get("id").getAsString() : "-1";
    }

    private Response corpFirstPages(Request req) {
        int n = req.group(2) == null ? 1 : Integer.parseInt(req.group(2));
        return corpAnswer(req, corps(req.group(1)), (n - 1) * 20, 20);
    }

    private Response corpNextPage(Request req) {
        List<JsonObject> all = corps(req.param("", "0"));
        return corpAnswer(req, all, indexAfter(all, req.param("flag", "0")), req.intParam("pcount", 20));
    }

    private Response columns(Request req) {
        Xml x = new Xml("normevio");
        for (JsonObject c : list("subscriptions", "columns")) {
            x.open("column").leaf("id", c.get("id").getAsString()).leaf("name", c.get("name").getAsString())
                    .leaf("logo", req.image("column_" + c.get("id").getAsString(), 96, 96))
                    .leaf("description", c.get("description").getAsString());
            JsonObject a = article(c.getAsJsonArray("articles").get(0).getAsInt());
            x.open("article").leaf("id", a.get("id").getAsString()).leaf("title", a.get("title").getAsString())
                    .leaf("type", 1).leaf("url", req.base() + "/m/article_" + a.get("id").getAsString() + ".html").close();
            x.close();
        }
        return Response.xml(x);
    }

    private Response columnArticles(Request req) {
        JsonObject column = null;
        for (JsonObject c : list("subscriptions", "columns")) {
            if (c.get("id").getAsString().equals(req.param("", ""))) column = c;
        }
        if (column == null) return Response.xml(new Xml("normevio").leaf("flag", "0"));
        List<JsonObject> articles = new ArrayList<>();
        for (JsonElement id : column.getAsJsonArray("articles")) articles.add(article(id.getAsInt()));
        int from = indexAfter(articles, req.param("flag", "0"));
        List<JsonObject> page = after(articles, from, req.intParam("pcount", 20));
        Xml x = new Xml("normevio").leaf("id", column.get("id").getAsString()).leaf("name", column.get("name").getAsString())
                .leaf("logo", req.image("column_" + column.get("id").getAsString(), 96, 96))
                .leaf("description", column.get("description").getAsString()).open("articles");
        for (JsonObject a : page) {
            x.open("article").leaf("id", a.get("id").getAsString()).leaf("title", a.get("title").getAsString())
                    .leaf("icon", req.image("article_" + a.get("id").getAsString(), 200, 150))
                    .leaf("pubtime", a.get("pubtime").getAsString()).leaf("type", 1)
                    .leaf("url", req.base() + "/m/article_" + a.get("id").getAsString() + ".html")
                    .leaf("comment_count", a.get("comments").getAsString()).close();
        }
        x.close();
        x.leaf("flag", next(articles, from, page));
        return Response.xml(x);
    }

    /** A user's subscriptions: subscribed id to its fields (stype, sname, sicon, prior). */
    @SuppressWarnings("unchecked")
    static Map<String, Map<String, String>> subscriptions(DataSet data, String uid) {
        Map<String, Map<String, Map<String, String>>> all = (Map<String, Map<String, Map<String, String>>>)
                data.state().computeIfAbsent("subscription.users", k -> new ConcurrentHashMap<>());
        return all.computeIfAbsent(uid, k -> new ConcurrentHashMap<>());
    }

    private static Response code(int code, String msg) {
        return Response.xml(new Xml("normevio").leaf("code", code).leaf("msg", msg));
    }

    private Response subscribe(Request req) {
        String uid = req.param("uid", ""), sid = req.param("", "");
        if (AccountEndpoints.byUid(data, uid) == null) return code(105, "用户不存在");
        if (sid.isEmpty()) return code(105, "提交的必需请求参数有为空");
        Map<String, String> s = new LinkedHashMap<>();
        for (String k : new String[] {"stype", "sname", "sicon", "prior"}) s.put(k, req.param(k, ""));
        subscriptions(data, uid).put(sid, s);
        return code(103, "订阅成功");
    }

    private Response unsubscribe(Request req) {
        Map<String, Map<String, String>> mine = subscriptions(data, req.param("uid", ""));
        for (String id : req.param("ids", "").split(",")) mine.remove(id.trim());
        return code(103, "取消订阅成功");
    }

    private Response search(Request req) {
        String keyword = req.param("keyword", "").trim();
        int page = Math.max(1, req.intParam("page", 1)), pcount = req.intParam("pcount", 10);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : list("news", "articles")) {
            if (!keyword.isEmpty() && (a.get("title").getAsString().contains(keyword)
                    || a.get("description").getAsString().contains(keyword))) {
                found.add(a);
            }
        }
        Xml x = new Xml("normevio");
        if (page == 1 && !keyword.isEmpty()) {
            for (JsonObject c : list("subscriptions", "corps")) {
                if (c.get("name").getAsString().contains(keyword)) {
                    JsonObject a = article(c.get("article").getAsInt());
                    x.open("corp").leaf("cid", c.get("id").getAsString()).leaf("cname", c.get("name").getAsString())
                            .leaf("clogo", req.image("corp_" + c.get("id").getAsString(), 96, 96))
                            .leaf("title", a == null ? "" : a.get("title").getAsString()).close();
                    break;
                }
            }
        }
        for (JsonObject a : after(found, (page - 1) * pcount, pcount)) {
            x.open("article").leaf("id", a.get("id").getAsString()).leaf("title", a.get("title").getAsString())
                    .leaf("intro", a.get("description").getAsString()).leaf("pubtime", a.get("pubtime").getAsString()).close();
        }
        return Response.xml(x);
    }
}
