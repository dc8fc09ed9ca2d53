package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The home screen's headline list (ApiService.getNewsArticle: /app/focus/, and getNewsArticleTime:
 * /app/focus/filter/{filter}, the page after the article of that id): the articles of
 * data/news.json in its order (newest first), 20 a page, each with its time and picture, marked with its channel's name.
 */
public class FocusEndpoints implements EndpointGroup {

    static final int PAGE = 20;

    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/app/focus/?", req -> page(req, 0));
        server.on("/app/focus/filter/(\\d+)", req -> page(req, Long.parseLong(req.group(1))));
    }

    private Response page(Request req, long after) {
        JsonObject news = data.json("news");
        JsonArray list = new JsonArray();
        boolean open = after == 0;
        for (JsonElement e : news.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (open && list.size() < PAGE) {
                JsonObject item = new JsonObject();
                item.addProperty("id", a.get("id").getAsInt());
                item.addProperty("title", a.get("title").getAsString());
                item.addProperty("type", 1);
                item.addProperty("style", 1);
                item.addProperty("time", a.get("pubtime").getAsString());
                item.addProperty("image", req.image("article_" + a.get("id").getAsString(), 640, 360));
                item.addProperty("url", req.base() + "/m/article_" + a.get("id").getAsString() + ".html");
                JsonArray mark = new JsonArray();
                for (JsonElement c : news.getAsJsonArray("channels")) {
                    if (c.getAsJsonObject().get("id").equals(a.get("channel"))) {
                        mark.add(c.getAsJsonObject().get("name").getAsString());
                    }
                }
                item.add("mark", mark);
                list.add(item);
            }
            if (a.get("id").getAsLong() == after) {
                open = true;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("columnList", list);
        return Response.json(answer.toString());
    }
}
