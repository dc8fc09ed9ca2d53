package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What the older app asks first when it starts, answered from data/news.json: the splash's ads
 * (command 11100), the version check (10900), the headline list (saveas/v3_7/recommend.xml, then
 * v3_7/recommend.php after an id), a channel's articles (saveas/v3_7/channel_ID.xml, then
 * command 10000 after an id) and the subscribed channels' articles (10600: a channel for each id of
 * nids that has articles, in that order).
 */
public class NewsEndpoints implements EndpointGroup {

    private static final int PAGE = 20;

    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/mobiledata/xml/(saveas/v3_7/recommend\\.xml|v3_7/recommend\\.php)", this::headlines);
        server.on("/mobiledata/xml/saveas/v3_7/channel_(\\d+)(_\\d)?\\.xml", this::channelFirstPage);
        server.onCommand("10000", this::channelNextPage);
        server.onCommand("10600", this::subscribedChannels);
        server.onCommand("11100", this::commercial);
        server.onCommand("10900", this::version);
        server.on("/m/(ad|article)_(\\w+)\\.html", this::page);
    }

    /** The web pages the answers link to: an ad's page, or an article's title and description. */
    private Response page(Request req) {
        String title = req.group(2), text = "";
        for (JsonElement e : data.json("news").getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (req.group(1).equals("article") && a.get("id").getAsString().equals(req.group(2))) {
                title = a.get("title").getAsString();
                text = a.get("description").getAsString();
            }
        }
        return new Response(200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private List<JsonObject> articles(String flag, int channel) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.json("news").getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (flag != null ? a.has(flag) && a.get(flag).getAsBoolean() : a.get("channel").getAsInt() == channel) {
                list.add(a);
            }
        }
        return list;
    }

    /** The pcount articles of list that follow the one with id afterId (the first ones for 0). */
    private static List<JsonObject> page(List<JsonObject> list, int afterId, int pcount) {
        int from = 0;
        if (afterId != 0) {
            from = list.size();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).get("id").getAsInt() == afterId) from = i + 1;
            }
        }
        return list.subList(from, Math.min(list.size(), from + Math.max(pcount, 0)));
    }

    private static String lastId(List<JsonObject> page, String none) {
        return page.isEmpty() ? none : page.get(page.size() - 1).get("id").getAsString();
    }

    private static Xml article(Xml x, String tag, JsonObject a, Request req) {
        return x.open(tag)
                .leaf("id", a.get("id").getAsString())
                .leaf("sort_id", a.get("channel").getAsString())
                .leaf("title", a.get("title").getAsString())
                .leaf("icon", req.image("article_" + a.get("id").getAsString(), 200, 150))
                .leaf("description", a.get("description").getAsString())
                .leaf("pubtime", a.get("pubtime").getAsString())
                .leaf("comment_count", a.get("comments").getAsString());
    }

    /** Headline list: focus pictures on the first page, then pcount headlines after fkid; fkid = last id. */
    private Response headlines(Request req) {
        int fkid = req.intParam("fkid", 0);
        List<JsonObject> page = page(articles("headline", 0), fkid, req.intParam("pcount", PAGE));
        Xml x = new Xml("normevio").open("focus_list");
        if (fkid == 0) {
            for (JsonObject a : articles("focus", 0)) article(x, "pic_article", a, req).close();
        }
        x.close();
        for (JsonObject a : page) article(x, "article", a, req).leaf("type", 1).leaf("url", "").close();
        return Response.xml(x.leaf("fkid", lastId(page, String.valueOf(fkid))));
    }

    private Response channelFirstPage(Request req) {
        return channel(req, Integer.parseInt(req.group(1)), 0, true);
    }

    /** Command 10000 names no channel (its nid is overwritten by the aid): the aid's article tells it. */
    private Response channelNextPage(Request req) {
        int aid = req.intParam("", 0);
        for (JsonElement e : data.json("news").getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("id").getAsInt() == aid) return channel(req, a.get("channel").getAsInt(), aid, false);
        }
        return Response.xml(new Xml("normevio").leaf("flag", ""));
    }

    private Response channel(Request req, int channel, int afterId, boolean first) {
        List<JsonObject> list = articles(null, channel);
        Xml x = new Xml("normevio");
        if (first) {
            for (JsonObject a : list) {
                if (a.has("focus") && a.get("focus").getAsBoolean()) article(x, "pic_article", a, req).close();
            }
        }
        List<JsonObject> page = page(list, afterId, req.intParam("pcount", PAGE));
        for (JsonObject a : page) article(x, "article", a, req).close();
        return Response.xml(x.leaf("flag", lastId(page, "")));
    }

    private Response subscribedChannels(Request req) {
        Xml x = new Xml("normevio");
        for (String nid : req.param("nids", "").split(",")) {
            List<JsonObject> list = articles(null, Integer.parseInt(nid));
            if (list.isEmpty()) continue;
            x.open("channel").leaf("sort_id", nid);
            for (JsonObject a : list) article(x, "article", a, req).close();
            x.close();
        }
        return Response.xml(x);
    }

    /** Splash ads (every density's picture), the topic menu and the in-article recommendation. */
    private Response commercial(Request req) {
        JsonObject news = data.json("news");
        Xml x = new Xml("normevio").open("ads");
        int position = 1;
        for (JsonElement e : news.getAsJsonArray("ads")) {
            String name = "ad_" + e.getAsJsonObject().get("name").getAsString();
            x.open("ad")
                    .leaf("img480x700", req.image(name, 480, 700))
                    .leaf("img720x1050", req.image(name, 720, 1050))
                    .leaf("img800x1050", req.image(name, 800, 1050))
                    .leaf("img1080x1570", req.image(name, 1080, 1570))
                    .leaf("url", req.base() + "/m/" + name + ".html")
                    .leaf("postion", position++)
                    .close();
        }
        x.close();
        JsonObject menu = news.getAsJsonObject("menu");
        String menuName = "menu_" + menu.get("topic").getAsString();
        x.open("menu")
                .leaf("enable", menu.get("enable").getAsString())
                .leaf("icon80x44", req.image(menuName, 80, 44))
                .leaf("icon120x66", req.image(menuName, 120, 66))
                .leaf("icon180x88", req.image(menuName, 180, 88))
                .leaf("icon160x90", req.image(menuName, 160, 90))
                .leaf("url", req.base() + "/mobiledata/xml/topics/" + menu.get("topic").getAsString() + ".xml")
                .close();
        JsonObject rec = news.getAsJsonObject("recommend");
        for (JsonObject a : articles(null, rec.get("channel").getAsInt())) {
            if (a.get("id").getAsInt() != rec.get("article").getAsInt()) continue;
            x.open("recommendinarticle")
                    .leaf("id", a.get("id").getAsString())
                    .leaf("title", a.get("title").getAsString())
                    .leaf("url", req.base() + "/m/article_" + a.get("id").getAsString() + ".html")
                    .leaf("icon", req.image("article_" + a.get("id").getAsString(), 200, 150))
                    .leaf("flag", rec.get("flag").getAsString())
                    .leaf("description", a.get("description").getAsString())
                    .close();
        }
        return Response.xml(x);
    }

    /** The latest version; update_mode 1 (update) only when the asking version is older. */
    private Response version(Request req) {
        JsonObject v = data.json("news").getAsJsonObject("version");
        String latest = v.get("version").getAsString();
        boolean older = compare(req.param("version", "v0"), latest) < 0;
        return Response.xml(new Xml("normevio")
                .leaf("version", latest)
                .leaf("description", v.get("description").getAsString())
                .leaf("url", req.base() + "/download/normevio-" + latest + ".apk")
                .leaf("size", v.get("size").getAsString())
                .leaf("update_mode", older ? "1" : "0"));
    }

    /** Compares versions like v3.1.0 part by part. */
    static int compare(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\."), y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
