package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;
import java.util.Set;

/**
 * 积分任务 (getMytask: POST /credit/getmytask, form uid, sign), over data/my_tasks.json: the newer
 * tasks and the day's tasks, each marked done (status 1) when the data set lists it as done for
 * that uid, and the uid's points (0 for a user the data set does not know). 每日签到 (task 11) is
 * done when SignInEndpoints' record (state() "sign.in") holds today for that uid, and each day
 * signed in adds its points.
 */
public class MyTaskEndpoints implements EndpointGroup {

    private static final int SIGN_IN_TASK = 11;

    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/credit/getmytask", this::tasks);
    }

    private static JsonArray tasks(JsonArray list, JsonArray done) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : list) {
            JsonArray t = e.getAsJsonArray();
            JsonObject row = new JsonObject();
            row.addProperty("id", t.get(0).getAsInt());
            row.addProperty("name", t.get(1).getAsString());
            row.addProperty("desc", t.get(2).getAsString());
            row.addProperty("points", t.get(3).getAsInt());
            row.addProperty("status", done.contains(t.get(0)) ? 1 : 0);
            rows.add(row);
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private Response tasks(Request req) {
        JsonObject set = data.json("my_tasks");
        String uid = req.param("uid", "");
        JsonObject users = set.getAsJsonObject("users");
        JsonObject user = users.has(uid) ? users.getAsJsonObject(uid) : null;
        JsonArray done = user == null ? new JsonArray() : user.getAsJsonArray("done").deepCopy();
        Set<String> days = ((Map<String, Set<String>>) data.state().get(SignInEndpoints.SIGN_INS)).getOrDefault(uid, Set.of());
        if (days.contains(LocalDate.now().toString())) {
            done.add(SIGN_IN_TASK);
        }
        int signInPoints = 0;
        for (JsonElement e : set.getAsJsonArray("daily")) {
            if (e.getAsJsonArray().get(0).getAsInt() == SIGN_IN_TASK) signInPoints = e.getAsJsonArray().get(3).getAsInt();
        }
        JsonObject body = new JsonObject();
        body.addProperty("points", (user == null ? 0 : user.get("points").getAsInt()) + signInPoints * days.size());
        body.add("newerTasks", tasks(set.getAsJsonArray("newer"), done));
        body.add("dayTasks", tasks(set.getAsJsonArray("daily"), done));
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("data", body);
        return Response.json(answer.toString());
    }
}
