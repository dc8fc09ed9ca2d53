package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Labels (tags) of the newer screens, over data/labels.json (id, name, the news.json channel
 * whose articles it gathers, description): the label search (getNewSubSearch: POST
 * /app/label/search, keyword in the name, pages of 20 numbered by filter from 1, the answer's
 * filter naming the next page) and the recommended labels (getTagRecommend: /app/label/recommend/,
 * each with the newest article of its channel in data/news.json), and a label's page
 * (columnNewTagInfo: /app/aggregation/label/id/{id}; columnNewTagInfos: .../filter/{id of the last
 * article shown}): the label (subscribe 1 once subscribed) with its channel's articles, newest
 * first, 20 a page; subscribing (columnNewSubscribe: POST /app/aggregation/label/subscribe, id and
 * status 1/0) keeps the reader's subscriptions for the later answers, the same ones the
 * subscription editor shows (SubscribeEditorEndpoints.subscriptions).
 */
public class LabelEndpoints implements EndpointGroup {

    static final int PAGE = 20;
    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/app/label/search", this::search);
        server.on("/app/label/recommend/?", this::recommend);
        server.on("/app/aggregation/label/id/(\\d+)(?:/filter/(\\d+))?", this::aggregation);
        server.on("/app/aggregation/label/subscribe", this::subscribe);
    }

    static JsonObject label(JsonArray l) {
        JsonObject o = new JsonObject();
        o.addProperty("id", l.get(0).getAsInt());
        o.addProperty("name", l.get(1).getAsString());
        o.addProperty("type", 1);
        o.addProperty("description", l.get(3).getAsString());
        return o;
    }

    private Response search(Request req) {
        String keyword = req.param("keyword", "");
        int page = Math.max(1, req.intParam("filter", 1));
        JsonArray found = new JsonArray();
        for (JsonElement e : data.json("labels").getAsJsonArray("labels")) {
            JsonArray l = e.getAsJsonArray();
            if (!keyword.isEmpty() && (l.get(1).getAsString().contains(keyword) || l.get(3).getAsString().contains(keyword))) {
                found.add(label(l));
            }
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(found.size(), page * PAGE); i++) {
            rows.add(found.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("tag", rows);
        answer.addProperty("filter", page + 1);
        return Response.json(answer.toString());
    }

    /** The newest article of a channel of data/news.json, or null. */
    JsonObject newest(int channel) {
        JsonObject found = null;
        for (JsonElement e : data.json("news").getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("channel").getAsInt() == channel
                    && (found == null || a.get("pubtime").getAsString().compareTo(found.get("pubtime").getAsString()) > 0)) {
                found = a;
            }
        }
        return found;
    }

    private Response recommend(Request req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.json("labels").getAsJsonArray("labels")) {
            JsonArray l = e.getAsJsonArray();
            JsonObject row = label(l);
            JsonObject a = newest(l.get(2).getAsInt());
            if (a != null) {
                JsonObject article = new JsonObject();
                article.addProperty("id", a.get("id").getAsInt());
                article.addProperty("title", a.get("title").getAsString());
                row.add("article", article);
            }
            rows.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("labelList", rows);
        return Response.json(answer.toString());
    }

    /** The articles of a news.json channel, newest first, PAGE after the one of id after (0: from the newest). */
    static JsonArray articles(DataSet data, Request req, int channel, int after) {
        java.util.List<JsonObject> articles = new java.util.ArrayList<>();
        for (JsonElement a : data.json("news").getAsJsonArray("articles")) {
            if (a.getAsJsonObject().get("channel").getAsInt() == channel) {
                articles.add(a.getAsJsonObject());
            }
        }
        articles.sort((a, b) -> b.get("pubtime").getAsString().compareTo(a.get("pubtime").getAsString()));
        JsonArray rows = new JsonArray();
        boolean open = after == 0;
        for (JsonObject a : articles) {
            if (open && rows.size() < PAGE) {
                JsonObject row = new JsonObject();
                row.addProperty("id", a.get("id").getAsInt());
                row.addProperty("title", a.get("title").getAsString());
                row.addProperty("type", 1);
                row.addProperty("style", 1);
                row.addProperty("time", a.get("pubtime").getAsString().substring(0, 16));
                row.addProperty("image", req.image("article_" + a.get("id").getAsString(), 220, 140));
                rows.add(row);
            }
            if (a.get("id").getAsInt() == after) {
                open = true;
            }
        }
        return rows;
    }

    private Response aggregation(Request req) {
        int id = Integer.parseInt(req.group(1));
        int after = req.group(2) == null ? 0 : Integer.parseInt(req.group(2));
        JsonObject answer = new JsonObject();
        for (JsonElement e : data.json("labels").getAsJsonArray("labels")) {
            JsonArray l = e.getAsJsonArray();
            if (l.get(0).getAsInt() != id) {
                continue;
            }
            JsonObject label = label(l);
            label.addProperty("subscribe", SubscribeEditorEndpoints.subscriptions(data, req).contains(id) ? 1 : 0);
            answer.add("label", label);
            answer.add("columnList", articles(data, req, l.get(2).getAsInt(), after));
        }
        answer.addProperty("code", answer.has("label") ? 200 : 404);
        return Response.json(answer.toString());
    }

    private Response subscribe(Request req) {
        int id = req.intParam("id", 0);
        if ("1".equals(req.param("status", "1"))) {
            SubscribeEditorEndpoints.subscriptions(data, req).add(id);
        } else {
            SubscribeEditorEndpoints.subscriptions(data, req).remove(id);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        return Response.json(answer.toString());
    }
}
