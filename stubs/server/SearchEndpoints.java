package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The newer global search: its start page (getSearchInit: /app/search/index: the data set's
 * channel names as hot words, the newest articles of data/news.json, the first accounts of
 * data/ebnumbers.json) and the search (getNewSearch: POST /app/aggregation/search, keyword, page
 * from 1): the articles whose title or description holds the keyword, newest first, 20 a page
 * (isEnd 1 on the last), with the label of that name and the first account whose name holds it.
 */
public class SearchEndpoints implements EndpointGroup {

    static final int PAGE = 20;
    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/app/search/index", this::index);
        server.on("/app/aggregation/search", this::search);
    }

    private static JsonArray newestFirst(JsonArray articles) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        articles.forEach(e -> list.add(e.getAsJsonObject()));
        list.sort((a, b) -> b.get("pubtime").getAsString().compareTo(a.get("pubtime").getAsString()));
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        return sorted;
    }

    private Response index(Request req) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        JsonArray words = new JsonArray();
        for (JsonElement e : data.json("labels").getAsJsonArray("labels")) {
            words.add(e.getAsJsonArray().get(1).getAsString());
        }
        answer.add("hotWordList", words);
        answer.addProperty("defaultWord", words.get(0).getAsString());
        JsonArray hot = new JsonArray();
        for (JsonElement e : newestFirst(data.json("news").getAsJsonArray("articles"))) {
            if (hot.size() < 3) {
                JsonObject a = e.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("id", a.get("id").getAsInt());
                row.addProperty("type", 1);
                row.addProperty("title", a.get("title").getAsString());
                row.addProperty("time", a.get("pubtime").getAsString().substring(0, 10));
                hot.add(row);
            }
        }
        answer.add("hotArticleList", hot);
        JsonArray accounts = new JsonArray();
        for (JsonElement e : data.json("ebnumbers").getAsJsonArray("gods")) {
            if (accounts.size() < 4) {
                JsonArray g = e.getAsJsonArray();
                JsonObject row = new JsonObject();
                row.addProperty("id", g.get(0).getAsInt());
                row.addProperty("nickname", g.get(1).getAsString());
                row.addProperty("type", g.get(2).getAsString());
                row.addProperty("avatar", req.image("god_" + g.get(0).getAsString(), 120, 120));
                accounts.add(row);
            }
        }
        answer.add("ebrunAccountList", accounts);
        return Response.json(answer.toString());
    }

    private Response search(Request req) {
        String keyword = req.param("keyword", "");
        int page = Math.max(1, req.intParam("page", 1));
        JsonArray found = new JsonArray();
        for (JsonElement e : newestFirst(data.json("news").getAsJsonArray("articles"))) {
            JsonObject a = e.getAsJsonObject();
            if (!keyword.isEmpty() && (a.get("title").getAsString().contains(keyword)
                    || a.get("description").getAsString().contains(keyword))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", a.get("id").getAsInt());
                row.addProperty("type", 1);
                row.addProperty("title", a.get("title").getAsString());
                row.addProperty("description", a.get("description").getAsString());
                row.addProperty("time", a.get("pubtime").getAsString());
                row.addProperty("image", req.image("article_" + a.get("id").getAsString(), 220, 140));
                row.addProperty("url", req.base() + "/m/article_" + a.get("id").getAsString() + ".html");
                found.add(row);
            }
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(found.size(), page * PAGE); i++) {
            rows.add(found.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("columnList", rows);
        answer.addProperty("isEnd", page * PAGE >= found.size() ? 1 : 0);
        for (JsonElement e : data.json("labels").getAsJsonArray("labels")) {
            if (e.getAsJsonArray().get(1).getAsString().equals(keyword)) {
                answer.add("label", LabelEndpoints.label(e.getAsJsonArray()));
            }
        }
        for (JsonElement e : data.json("ebnumbers").getAsJsonArray("gods")) {
            JsonArray g = e.getAsJsonArray();
            if (!answer.has("ebrunAccount") && !keyword.isEmpty() && g.get(1).getAsString().contains(keyword)) {
                JsonObject account = new JsonObject();
                account.addProperty("id", g.get(0).getAsInt());
                account.addProperty("nickname", g.get(1).getAsString());
                account.addProperty("type", g.get(2).getAsString());
                account.addProperty("introduction", g.get(3).getAsString());
                answer.add("ebrunAccount", account);
            }
        }
        return Response.json(answer.toString());
    }
}
