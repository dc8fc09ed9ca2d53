package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The discover lists of the newer screens, over data/find_lists.json: activities
 * (getHuoDongList: /app/active_list/{page}/20, page 1 first), votes (getFindVoteList:
 * /app/discovery/vote/filter/{id}) and groups (getCardGroupList:
 * /app/discovery/card_group_list/filter/{id}); the last two page after the id of the last row
 * shown (0 for the first page). A page holds at most 20 rows.
 */
public class FindListEndpoints implements EndpointGroup {

    static final int PAGE = 20;
    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/app/active_list/(\\d+)/20", this::activities);
        server.on("/app/discovery/vote/filter/(\\d+)", this::votes);
        server.on("/app/discovery/card_group_list/filter/(\\d+)", this::groups);
    }

    /** Rows of list after the row with id lastId (all rows when lastId is 0), at most one page. */
    private static JsonArray after(JsonArray list, int lastId) {
        JsonArray page = new JsonArray();
        boolean open = lastId == 0;
        for (JsonElement e : list) {
            if (open && page.size() < PAGE) {
                page.add(e);
            }
            if (e.getAsJsonArray().get(0).getAsInt() == lastId) {
                open = true;
            }
        }
        return page;
    }

    private static Response answer(String name, JsonArray rows) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add(name, rows);
        return Response.json(answer.toString());
    }

    private Response activities(Request req) {
        JsonArray all = data.json("find_lists").getAsJsonArray("activities");
        int page = Math.max(1, Integer.parseInt(req.group(1)));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(all.size(), page * PAGE); i++) {
            rows.add(activity(req, all.get(i).getAsJsonArray()));
        }
        return answer("data", rows);
    }

    /** An activity [id, title, time, address] as its row. */
    static JsonObject activity(Request req, JsonArray a) {
        JsonObject row = new JsonObject();
        row.addProperty("id", a.get(0).getAsInt());
        row.addProperty("title", a.get(1).getAsString());
        row.addProperty("time", a.get(2).getAsString());
        row.addProperty("address", a.get(3).getAsString());
        row.addProperty("image", req.image("activity_" + a.get(0).getAsString(), 220, 140));
        row.addProperty("url", req.base() + "/m/activity_" + a.get(0).getAsString() + ".html");
        return row;
    }

    private Response votes(Request req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : after(data.json("find_lists").getAsJsonArray("votes"), Integer.parseInt(req.group(1)))) {
            rows.add(vote(req, e.getAsJsonArray()));
        }
        return answer("voteList", rows);
    }

    /** A vote [id, title, count, time] as its row. */
    static JsonObject vote(Request req, JsonArray v) {
        JsonObject row = new JsonObject();
        row.addProperty("id", v.get(0).getAsInt());
        row.addProperty("title", v.get(1).getAsString());
        row.addProperty("count", v.get(2).getAsInt());
        row.addProperty("time", v.get(3).getAsString());
        row.addProperty("image", req.image("vote_" + v.get(0).getAsString(), 220, 140));
        row.addProperty("url", req.base() + "/m/vote_" + v.get(0).getAsString() + ".html");
        return row;
    }

    private Response groups(Request req) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : after(data.json("find_lists").getAsJsonArray("groups"), Integer.parseInt(req.group(1)))) {
            rows.add(group(req, e.getAsJsonArray()));
        }
        return answer("groupList", rows);
    }

    /** A group [id, name, description, member count] as its row. */
    static JsonObject group(Request req, JsonArray g) {
        JsonObject row = new JsonObject();
        row.addProperty("id", g.get(0).getAsInt());
        row.addProperty("name", g.get(1).getAsString());
        row.addProperty("description", g.get(2).getAsString());
        row.addProperty("count", g.get(3).getAsInt());
        row.addProperty("image", req.image("group_" + g.get(0).getAsString(), 120, 120));
        row.addProperty("url", req.base() + "/m/group_" + g.get(0).getAsString() + ".html");
        return row;
    }
}
