package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 我的报告 (getMyReportList: /api/myreport/list?page=N&pageSize=M), over data/my_reports.json:
 * the reports (by uid) of the account whose token (AccountEndpoints) comes as "Authorization:
 * Bearer TOKEN", page N (from 1) of pageSize rows (20 when not given). A request without a known
 * token gets code 401 and no rows.
 */
public class MyReportEndpoints implements EndpointGroup {

    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/api/myreport/list", this::reports);
    }

    private Response reports(Request req) {
        String auth = req.header("Authorization");
        String token = auth == null ? "" : auth.replaceFirst("^Bearer\\s*", "");
        JsonObject users = data.json("my_reports").getAsJsonObject("users");
        JsonObject answer = new JsonObject();
        JsonArray rows = new JsonArray();
        AccountEndpoints.User user = AccountEndpoints.byToken(data, token);
        if (user == null) {
            answer.addProperty("code", 401);
            answer.addProperty("message", "not signed in");
        } else {
            int page = Math.max(1, req.intParam("page", 1));
            int size = Math.max(1, req.intParam("pageSize", 20));
            String uid = String.valueOf(user.uid);
            JsonArray all = users.has(uid) ? users.getAsJsonArray(uid) : new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                JsonArray r = all.get(i).getAsJsonArray();
                JsonObject row = new JsonObject();
                row.addProperty("id", r.get(0).getAsInt());
                row.addProperty("title", r.get(1).getAsString());
                row.addProperty("time", r.get(2).getAsString());
                row.addProperty("detail_url", req.base() + "/m/report_" + r.get(0).getAsString() + ".html");
                rows.add(row);
            }
            answer.addProperty("code", 200);
        }
        answer.add("reports", rows);
        return Response.json(answer.toString());
    }
}
