package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The discover page of the newer home screen (ApiService.getFindList: /app/discovery/index), as
 * bean.FindBean reads it: the sections in the order data/find_home.json names them (position);
 * hot articles, activities, votes, specials and groups are the first rows of their own lists
 * (HotSpecialEndpoints, FindListEndpoints), the questions and the promotion come from
 * find_home.json.
 */
public class FindHomeEndpoints implements EndpointGroup {

    static final int SHOWN = 5;
    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/app/discovery/index", this::index);
    }

    private Response index(Request req) {
        JsonObject home = data.json("find_home");
        JsonObject lists = data.json("find_lists");
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        JsonArray positions = new JsonArray();
        for (JsonElement name : home.getAsJsonArray("positions")) {
            JsonObject position = new JsonObject();
            position.add("name", name);
            positions.add(position);
        }
        answer.add("position", positions);
        JsonArray hot = HotSpecialEndpoints.hotArticles(data, req);
        JsonArray shown = new JsonArray();
        for (int i = 0; i < Math.min(SHOWN, hot.size()); i++) {
            shown.add(hot.get(i));
        }
        answer.add("hotArticleList", shown);
        JsonArray activities = new JsonArray();
        JsonArray votes = new JsonArray();
        JsonArray specials = new JsonArray();
        JsonArray groups = new JsonArray();
        for (int i = 0; i < SHOWN; i++) {
            activities.add(FindListEndpoints.activity(req, lists.getAsJsonArray("activities").get(i).getAsJsonArray()));
            votes.add(FindListEndpoints.vote(req, lists.getAsJsonArray("votes").get(i).getAsJsonArray()));
            specials.add(HotSpecialEndpoints.special(req, data.json("hot_specials").getAsJsonArray("specials").get(i).getAsJsonObject()));
            groups.add(FindListEndpoints.group(req, lists.getAsJsonArray("groups").get(i).getAsJsonArray()));
        }
        answer.add("activityList", activities);
        answer.add("voteList", votes);
        answer.add("specialList", specials);
        answer.add("groupList", groups);
        JsonArray questions = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("questions")) {
            JsonArray q = e.getAsJsonArray();
            JsonObject question = new JsonObject();
            question.addProperty("id", q.get(0).getAsInt());
            question.addProperty("title", q.get(1).getAsString());
            question.addProperty("url", req.base() + "/m/question_" + q.get(0).getAsString() + ".html");
            questions.add(question);
        }
        answer.add("qaList", questions);
        String page = home.get("promotion").getAsString();
        JsonObject promotion = new JsonObject();
        promotion.addProperty("image", req.image("promotion_" + page, 640, 160));
        promotion.addProperty("url", req.base() + "/m/promotion_" + page + ".html");
        answer.add("promotion", promotion);
        return Response.json(answer.toString());
    }
}
