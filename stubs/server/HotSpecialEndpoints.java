package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot articles and specials of the newer generation (activity/HotArticleActivity,
 * activity/SpecialListActivity): the 24-hour hot articles (ApiService.getFindHotArticleList:
 * /app/discovery/hot-article), the articles of data/news.json that data/hot_specials.json gives a
 * read count, most read first; and the specials (getFindSpecialList:
 * /app/discovery/special/filter/{filter}) of hot_specials.json, highest id first, 20 a page:
 * filter 0 is the first page, any other filter the page after the special of that id.
 */
public class HotSpecialEndpoints implements EndpointGroup {

    static final int PAGE = 20;

    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/app/discovery/hot-article", this::hot);
        server.on("/app/discovery/special/filter/(\\d+)", this::specials);
    }

    private Response hot(Request req) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("hotArticleList", hotArticles(data, req));
        return Response.json(answer.toString());
    }

    /** The articles of news.json that hot_specials.json gives a read count, most read first. */
    static JsonArray hotArticles(DataSet data, Request req) {
        JsonObject reads = data.json("hot_specials").getAsJsonObject("hot_reads");
        List<JsonObject> hot = new ArrayList<>();
        for (JsonElement e : data.json("news").getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (reads.has(a.get("id").getAsString())) {
                hot.add(a);
            }
        }
        hot.sort((a, b) -> reads.get(b.get("id").getAsString()).getAsInt() - reads.get(a.get("id").getAsString()).getAsInt());
        JsonArray list = new JsonArray();
        for (JsonObject a : hot) {
            JsonObject item = new JsonObject();
            item.addProperty("id", a.get("id").getAsInt());
            item.addProperty("title", a.get("title").getAsString());
            item.addProperty("time", a.get("pubtime").getAsString());
            item.addProperty("pv", reads.get(a.get("id").getAsString()).getAsInt());
            item.addProperty("type", 1);
            item.addProperty("image", req.image("article_" + a.get("id").getAsString(), 240, 160));
            list.add(item);
        }
        return list;
    }

    private Response specials(Request req) {
        long filter = Long.parseLong(req.group(1));
        JsonArray list = new JsonArray();
        for (JsonElement e : data.json("hot_specials").getAsJsonArray("specials")) {
            JsonObject s = e.getAsJsonObject();
            int id = s.get("id").getAsInt();
            if ((filter == 0 || id < filter) && list.size() < PAGE) {
                list.add(special(req, s));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("specialList", list);
        return Response.json(answer.toString());
    }

    /** A special of hot_specials.json with its page and picture. */
    static JsonObject special(Request req, JsonObject s) {
        int id = s.get("id").getAsInt();
        JsonObject item = s.deepCopy();
        item.addProperty("url", req.base() + "/m/special_" + id + ".html");
        item.addProperty("image", req.image("special_" + id, 640, 300));
        return item;
    }
}
