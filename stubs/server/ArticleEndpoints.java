package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The newer article page (activity/ArticleDetailActivity through viewmodel/ArticleDetailViewModel):
 * an article (ApiService.getNewArticle: /app/articles/info/id/{id}): one of data/news.json, or a
 * data article, an event (its intro the text) of data/discover.json or a job (its company, city
 * and salary the text) of data/jobs.json, which the older discover screens open as articles, or an
 * article of data/ancient.json, which the ancient case and news lists open (command 110000); its
 * related reading (relatedReading: /app/article/related-reading/id/{id}: the
 * other articles of its channel, newest first, at most three) and an ebNumber article
 * (getEbNumberArticle: /app/ebrun-account/company-article/info/id/{id}) from
 * data/detail_pages.json. Articles are of style 1 (one page) unless detail_pages.json gives
 * another. An id the data set does not hold is answered with code 404 and no article.
 */
public class ArticleEndpoints implements EndpointGroup {

    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/app/articles/info/id/(\\d+)", this::article);
        server.on("/app/article/related-reading/id/(\\d+)", this::related);
        server.on("/app/ebrun-account/company-article/info/id/(\\d+)", this::ebNumberArticle);
    }

    private JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Response notFound() {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 404);
        answer.addProperty("msg", "文章不存在");
        return Response.json(answer.toString());
    }

    private String channelName(int channel) {
        for (JsonElement e : data.json("news").getAsJsonArray("channels")) {
            if (e.getAsJsonObject().get("id").getAsInt() == channel) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /** The article of the data set under id (see the class comment), with a news.json article's fields; null for none. */
    private JsonObject entry(String id) {
        JsonObject a = find(data.json("news").getAsJsonArray("articles"), id);
        JsonObject d = find(data.json("discover").getAsJsonArray("dataArticles"), id);
        JsonObject e = find(data.json("discover").getAsJsonArray("events"), id);
        JsonObject j = find(data.json("jobs").getAsJsonArray("jobs"), id);
        JsonObject o = find(data.json("ancient").getAsJsonArray("articles"), id);
        if (a != null || (d == null && e == null && j == null && o == null)) {
            return a;
        }
        JsonObject t = d != null ? d : o;
        a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("channel", d != null ? d.get("channel").getAsInt() : 0);
        a.addProperty("title", (j != null ? j.get("name") : (t != null ? t : e).get("title")).getAsString());
        a.addProperty("pubtime", t != null ? t.get("pubtime").getAsString() : e != null ? e.get("time").getAsString() : "");
        a.addProperty("description", t != null ? t.get("description").getAsString() : e != null ? e.get("intro").getAsString()
                : j.get("company").getAsString() + " · " + j.get("city").getAsString() + " · " + j.get("salary").getAsString());
        a.addProperty("comments", d != null ? d.get("comments").getAsInt() : 0);
        return a;
    }

    private Response article(Request req) {
        JsonObject a = entry(req.group(1));
        if (a == null) {
            return notFound();
        }
        JsonObject styles = data.json("detail_pages").getAsJsonObject("article_styles");
        int channel = a.get("channel").getAsInt();
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("id", a.get("id").getAsString());
        answer.addProperty("title", a.get("title").getAsString());
        answer.addProperty("url", req.base() + "/articles/" + a.get("id").getAsString() + ".html");
        answer.addProperty("pubtime", a.get("pubtime").getAsString());
        answer.addProperty("from", channelName(channel));
        answer.addProperty("sort_id", String.valueOf(channel));
        answer.addProperty("content", "<p>" + a.get("description").getAsString() + "</p>");
        answer.addProperty("comment_count", a.get("comments").getAsString());
        JsonObject article = new JsonObject();
        article.addProperty("id", a.get("id").getAsInt());
        article.addProperty("title", a.get("title").getAsString());
        article.addProperty("image", req.image("article_" + a.get("id").getAsString(), 640, 360));
        article.addProperty("style", styles.has(req.group(1)) ? styles.get(req.group(1)).getAsInt() : 1);
        article.addProperty("type", 1);
        answer.add("article", article);
        return Response.json(answer.toString());
    }

    private Response related(Request req) {
        JsonArray articles = data.json("news").getAsJsonArray("articles");
        JsonObject a = find(articles, req.group(1));
        JsonArray list = new JsonArray();
        if (a != null) {
            for (JsonElement e : articles) {
                JsonObject other = e.getAsJsonObject();
                if (list.size() < 3 && other != a && other.get("channel").equals(a.get("channel"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", other.get("id").getAsInt());
                    item.addProperty("title", other.get("title").getAsString());
                    item.addProperty("description", other.get("description").getAsString());
                    item.addProperty("time", other.get("pubtime").getAsString());
                    item.addProperty("commentCount", other.get("comments").getAsInt());
                    item.addProperty("type", 1);
                    item.addProperty("style", 1);
                    list.add(item);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("relatedReadingList", list);
        return Response.json(answer.toString());
    }

    private Response ebNumberArticle(Request req) {
        JsonObject a = find(data.json("detail_pages").getAsJsonArray("ebnumber_articles"), req.group(1));
        if (a == null) {
            return notFound();
        }
        JsonObject answer = a.deepCopy();
        answer.addProperty("code", 200);
        answer.addProperty("image", req.image("ebnumber_" + req.group(1), 640, 360));
        answer.getAsJsonObject("member").addProperty("avatar", req.image("member_" + a.getAsJsonObject("member").get("id").getAsString(), 120, 120));
        return Response.json(answer.toString());
    }
}
