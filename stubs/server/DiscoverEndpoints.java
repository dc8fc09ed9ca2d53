/*
 * Serves XML built from data.json("discover"), with articles from news.json and the company and
 * column library from subscriptions.json; register must run first, since it sets the data field
 * every handler reads. Event lists are paged by a count in the flag, while the data list is paged
 * by the id of the last row sent. Reports and each uid's subscriptions build up in the shared
 * DataSet state under "reports" and "subscriptions". On a uid's first sync its list is seeded from
 * the discover file's "subscriptions". After that, rows from the phone replace entries with the
 * same stype:sid key, so the answer is the union in insertion order.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the older screens behind the headlines footer and the discover tab ask, answered from
 * data/discover.json (and the articles of data/news.json): the discover page (saveas/v3_9/find.xml),
 * the event list (saveas/v3_9/find_conference1.xml, then command 12110, filtered by city, theme and
 * type, paged by the flag "1100,N" = N events sent), a request to be reported on (13400, kept in the
 * state), a topic page (topics/ID.xml; its companies those of the library, data/subscriptions.json),
 * the data list (11900, paged by the flag = last id), the articles of subscribed companies and
 * columns (13200, sids "a8,b61") and the subscription sync of a signed-in user (13300: the server's
 * list for that uid merged with the phone's).
 */
public class DiscoverEndpoints implements EndpointGroup {

    private static final int PAGE = 20;

    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/mobiledata/xml/saveas/v3_9/find\\.xml", this::discover);
        server.on("/mobiledata/xml/saveas/v3_9/find_conference1\\.xml", this::events);
        server.onCommand("12110", this::events);
        server.onCommand("13400", this::report);
        server.on("/mobiledata/xml/topics/(\\d+)\\.xml", this::topic);
        server.onCommand("11900", this::dataList);
        server.onCommand("13200", this::subscribedArticles);
        server.onCommand("13300", this::syncSubscriptions);
    }

    private JsonObject discover() {
        return data.json("discover");
    }

    private JsonObject event(int id) {
        for (JsonElement e : discover().getAsJsonArray("events")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject article(int id) {
        for (JsonElement e : data.json("news").getAsJsonArray("articles")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** Four hand-picked entries (type 1 = an article, else a page), six exhibitions and the tags. */
    private Response discover(Request req) {
        JsonObject d = discover();
        Xml x = new Xml("normevio").open("module_handpick");
        for (JsonElement e : d.getAsJsonArray("handpicks")) {
            JsonObject h = e.getAsJsonObject();
            String id = h.get("id").getAsString();
            x.open("handpick").leaf("id", id)
                    .leaf("url", h.has("page") ? req.base() + "/m/ad_" + h.get("page").getAsString() + ".html" : "")
                    .leaf("icon", req.image("handpick_" + id, 320, 160))
                    .leaf("type", h.get("type").getAsString())
                    .close();
        }
        x.close().open("module_exhibition");
        for (JsonElement e : d.getAsJsonArray("exhibitions")) {
            JsonObject ev = event(e.getAsJsonObject().get("event").getAsInt());
            String id = ev.get("id").getAsString();
            x.open("exhibition").leaf("id", id)
                    .leaf("url", req.base() + "/m/ad_event_" + id + ".html")
                    .leaf("title", ev.get("title").getAsString())
                    .leaf("startdate", ev.get("time").getAsString())
                    .leaf("region", ev.get("city").getAsString())
                    .leaf("icon", req.image("event_" + id, 200, 150))
                    .leaf("type", "1")
                    .close();
        }
        for (JsonElement e : d.getAsJsonArray("tags")) {
            JsonObject t = e.getAsJsonObject();
            x.open("tags").leaf("tname", t.get("tname").getAsString()).leaf("tid", t.get("tid").getAsString()).close();
        }
        return Response.xml(x);
    }

    /**
     * Events matching city ("all" or a city), theme ("0" or a theme id) and type ("0" or 1/2), the
     * PAGE after the N of flag "1100,N"; the next flag, or "-1" when none follow. The first page of
     * the unfiltered list (the fixed file) also names the recommended event.
     */
    private Response events(Request req) {
        String city = req.param("city", "all"), theme = req.param("theme", "0"), type = req.param("type", "0");
        String flag = req.param("flag", "1100,0");
        int from = 0;
        try {
            from = Integer.parseInt(flag.substring(flag.indexOf(',') + 1).trim());
        } catch (NumberFormatException e) {
            from = 0;
        }
        List<JsonObject> match = new ArrayList<>();
        for (JsonElement e : discover().getAsJsonArray("events")) {
            JsonObject ev = e.getAsJsonObject();
            if (("all".equals(city) || city.equals(ev.get("city").getAsString()))
                    && ("0".equals(theme) || theme.equals(ev.get("theme").getAsString()))
                    && ("0".equals(type) || type.equals(ev.get("type").getAsString()))) {
                match.add(ev);
            }
        }
        int pcount = req.intParam("pcount", PAGE);
        List<JsonObject> page = match.subList(Math.min(from, match.size()), Math.min(match.size(), from + Math.max(pcount, 0)));
        int next = from + page.size();
        Xml x = new Xml("normevio").leaf("flag", next < match.size() ? "1100," + next : "-1");
        if (req.path().endsWith("find_conference1.xml")) {
            JsonObject rec = discover().getAsJsonObject("eventRecommend");
            x.open("module_recommend").leaf("id", rec.get("id").getAsString())
                    .leaf("title", rec.get("title").getAsString())
                    .leaf("icon", req.image("event_" + rec.get("id").getAsString(), 640, 240)).close();
        }
        for (JsonObject ev : page) {
            String id = ev.get("id").getAsString();
            x.open("conference").leaf("id", id).leaf("title", ev.get("title").getAsString())
                    .leaf("channelid", "0")
                    .leaf("icon", req.image("event_" + id, 200, 150))
                    .leaf("time", ev.get("time").getAsString())
                    .leaf("city", ev.get("city").getAsString())
                    .leaf("theme", ev.get("theme").getAsString())
                    .leaf("intro", ev.get("intro").getAsString())
                    .leaf("recommend", ev.get("recommend").getAsString())
                    .leaf("free", ev.get("free").getAsString())
                    .leaf("coupon", ev.get("coupon").getAsString())
                    .leaf("endtime", ev.get("endtime").getAsString())
                    .leaf("level", ev.get("level").getAsString())
                    .leaf("articletype", "1")
                    .leaf("urlflag", "0")
                    .leaf("url", req.base() + "/m/ad_event_" + id + ".html")
                    .close();
        }
        return Response.xml(x);
    }

    /** 103 when both the request and a contact came (the report is kept), else 105. */
    @SuppressWarnings("unchecked")
    private Response report(Request req) {
        String content = req.param("content", ""), contact = req.param("contact", "");
        if (content.trim().isEmpty() || contact.trim().isEmpty()) {
            return status("105", "参数不能为空");
        }
        List<Map<String, String>> reports = (List<Map<String, String>>) data.state()
                .computeIfAbsent("reports", k -> new ArrayList<Map<String, String>>());
        Map<String, String> r = new LinkedHashMap<>();
        r.put("content", content);
        r.put("contact", contact);
        r.put("model", req.param("model", ""));
        r.put("system", req.param("system", ""));
        reports.add(r);
        return status("103", "ok");
    }

    private static Response status(String code, String msg) {
        return Response.xml(new Xml("normevio").leaf("code", code).leaf("msg", msg).leaf("level", "1"));
    }

    /** A topic: its header, then each module with its style first (what TopicParser needs). */
    private Response topic(Request req) {
        JsonObject topics = discover().getAsJsonObject("topics");
        if (!topics.has(req.group(1))) return Response.status(404, "no topic " + req.group(1));
        JsonObject t = topics.getAsJsonObject(req.group(1));
        Xml x = new Xml("normevio").leaf("title", t.get("title").getAsString())
                .leaf("description", t.get("description").getAsString())
                .leaf("url", req.base() + req.path())
                .leaf("icon", req.image("topic_" + req.group(1), 640, 240))
                .leaf("icon2", req.image("topic_" + req.group(1), 320, 120));
        for (JsonElement e : t.getAsJsonArray("modules")) {
            JsonObject m = e.getAsJsonObject();
            int style = m.get("style").getAsInt();
            x.open("module").leaf("style", style);
            if (style == 4 || style == 5) {
                if (style == 5) x.open("ads");
                for (JsonElement a : m.getAsJsonArray("ads")) {
                    JsonObject ad = a.getAsJsonObject();
                    String id = ad.get("id").getAsString();
                    x.open("ad").leaf("icon", req.image("ad_" + id, 640, 160))
                            .leaf("url", req.base() + "/m/ad_" + id + ".html")
                            .leaf("id", id).leaf("title", ad.get("title").getAsString()).leaf("description", "").close();
                }
                if (style == 5) x.close();
            } else if (style == 7) {
                x.leaf("name", m.get("name").getAsString()).leaf("anchor", "").open("corps");
                for (JsonElement c : m.getAsJsonArray("corps")) {
                    JsonObject corp = CorpEndpoints.corpOf(data, c.getAsString());
                    x.open("corp").leaf("id", corp.get("id").getAsString())
                            .leaf("logo", req.image("corp_" + corp.get("id").getAsString(), 120, 120))
                            .leaf("cname", corp.get("name").getAsString()).close();
                }
                x.close();
            } else {
                x.leaf("name", m.get("name").getAsString()).leaf("anchor", "").open("articles");
                for (JsonElement i : m.getAsJsonArray("items")) {
                    JsonObject item = i.getAsJsonObject();
                    String kind = item.get("kind").getAsString(), id = item.get("id").getAsString();
                    JsonObject a = "article".equals(kind) ? article(item.get("id").getAsInt()) : item;
                    x.open(kind).leaf("id", id)
                            .leaf("url", "topic".equals(kind) ? req.base() + "/mobiledata/xml/topics/" + id + ".xml"
                                    : req.base() + "/m/article_" + id + ".html")
                            .leaf("title", a.get("title").getAsString());
                    if (style != 2) x.leaf("icon", req.image(kind + "_" + id, 200, 150));
                    if (style == 1) x.leaf("description", a.has("description") ? a.get("description").getAsString() : "");
                    x.close();
                }
                x.close();
            }
            x.close();
        }
        return Response.xml(x);
    }

    /** The data articles after the one whose id is the flag ("0" = from the first); flag = last id, "-1" at the end. */
    private Response dataList(Request req) {
        JsonArray all = discover().getAsJsonArray("dataArticles");
        String flag = req.param("flag", "0");
        int from = 0;
        if (!"0".equals(flag)) {
            from = all.size();
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).getAsJsonObject().get("id").getAsString().equals(flag)) from = i + 1;
            }
        }
        int to = Math.min(all.size(), from + Math.max(req.intParam("pcount", PAGE), 0));
        Xml x = new Xml("normevio").leaf("flag", to < all.size() && to > from ? all.get(to - 1).getAsJsonObject().get("id").getAsString() : "-1");
        for (int i = from; i < to; i++) {
            JsonObject a = all.get(i).getAsJsonObject();
            String id = a.get("id").getAsString();
            x.open("data").leaf("id", id).leaf("title", a.get("title").getAsString())
                    .leaf("icon", req.image("data_" + id, 200, 150))
                    .leaf("pubtime", a.get("pubtime").getAsString())
                    .leaf("comment_count", a.get("comments").getAsString())
                    .leaf("channelid", a.get("channel").getAsString())
                    .close();
        }
        return Response.xml(x);
    }

    /** sids "a301,b41": a = company (category 1), b = column (category 2), a bare id = either. */
    /**
     * The articles of the subscribed companies ("a" + id: the company's article) and columns ("b" +
     * id: the column's articles) of data/subscriptions.json, the company library SubActivity shows,
     * from data/news.json, newest first; an id without a letter names either.
     */
    private Response subscribedArticles(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject library = data.json("subscriptions");
        for (String sid : req.param("sids", "").split(",")) {
            sid = sid.trim();
            String id = sid.replaceAll("^[a-z]", "");
            for (JsonElement e : library.getAsJsonArray("corps")) {
                if (!sid.startsWith("b") && e.getAsJsonObject().get("id").getAsString().equals(id)) {
                    rows.add(subscribed(e.getAsJsonObject().get("article").getAsInt(), id, 1));
                }
            }
            for (JsonElement e : library.getAsJsonArray("columns")) {
                if (!sid.startsWith("a") && e.getAsJsonObject().get("id").getAsString().equals(id)) {
                    for (JsonElement a : e.getAsJsonObject().getAsJsonArray("articles")) rows.add(subscribed(a.getAsInt(), id, 2));
                }
            }
        }
        rows.sort((a, b) -> b.get("pubtime").getAsString().compareTo(a.get("pubtime").getAsString()));
        Xml x = new Xml("normevio");
        for (JsonObject a : rows) {
            String id = a.get("id").getAsString();
            x.open("article").leaf("id", id).leaf("title", a.get("title").getAsString())
                    .leaf("icon", req.image("article_" + id, 200, 150))
                    .leaf("pubtime", a.get("pubtime").getAsString())
                    .leaf("type", "0")
                    .leaf("url", req.base() + "/m/article_" + id + ".html")
                    .leaf("comment_count", a.get("comments").getAsString())
                    .leaf("sid", a.get("sid").getAsString())
                    .leaf("category", a.get("category").getAsString())
                    .close();
        }
        return Response.xml(x);
    }

    /** The news.json article of the given id, as the subscription sid (category 1 company, 2 column) brought it. */
    private JsonObject subscribed(int article, String sid, int category) {
        JsonObject a = article(article).deepCopy();
        a.addProperty("sid", sid);
        a.addProperty("category", category);
        return a;
    }

    /**
     * The phone sends its subscriptions (XML of &lt;subscription&gt; rows) and the ids; the server keeps
     * the union per uid and answers it, so both sides end with the same list.
     */
    @SuppressWarnings("unchecked")
    private Response syncSubscriptions(Request req) {
        String uid = req.param("uid", "");
        if (uid.isEmpty()) return status("105", "参数不能为空");
        Map<String, Map<String, Map<String, String>>> all = (Map<String, Map<String, Map<String, String>>>) data.state()
                .computeIfAbsent("subscriptions", k -> new HashMap<String, Map<String, Map<String, String>>>());
        Map<String, Map<String, String>> mine = all.computeIfAbsent(uid, k -> {
            Map<String, Map<String, String>> seed = new LinkedHashMap<>();
            JsonObject given = discover().getAsJsonObject("subscriptions");
            if (given.has(k)) {
                for (JsonElement e : given.getAsJsonArray(k)) {
                    Map<String, String> s = new LinkedHashMap<>();
                    for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) s.put(f.getKey(), f.getValue().getAsString());
                    seed.put(s.get("stype") + ":" + s.get("sid"), s);
                }
            }
            return seed;
        });
        String xml = req.param("subscriptions", "");
        java.util.regex.Matcher row = java.util.regex.Pattern.compile("<subscription>(.*?)</subscription>", java.util.regex.Pattern.DOTALL).matcher(xml);
        while (row.find()) {
            Map<String, String> s = new LinkedHashMap<>();
            for (String f : new String[] { "sid", "sname", "stype", "sicon", "prior" }) {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("<" + f + ">(?:<!\\[CDATA\\[)?(.*?)(?:\\]\\]>)?</" + f + ">", java.util.regex.Pattern.DOTALL).matcher(row.group(1));
                s.put(f, m.find() ? m.group(1) : "");
            }
            if (!s.get("sid").isEmpty()) mine.put(s.get("stype") + ":" + s.get("sid"), s);
        }
        Xml x = new Xml("normevio");
        for (Map<String, String> s : mine.values()) {
            x.open("subscription");
            for (Map.Entry<String, String> f : s.entrySet()) x.leaf(f.getKey(), f.getValue());
            x.close();
        }
        return Response.xml(x);
    }
}
