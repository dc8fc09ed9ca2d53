package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the BfdAgent collector (com.brarizo.mobile, host given to BfdAgent.onInit). Each
 * request body is JSON and each answer a JSON array [code, message, ...] as EventThread and
 * RecommendTask read it:
 * - /OnlineConfig.do: gives the device a gid (kept per mac/imei/imsi, or the one it sends) and the
 *   settings of data/bfd.json "config": [0, "ok", {gid, mSessionMillis, ...}].
 * - /Multi.do: takes a batch {appkey, gid, stime, v, requests[]} and keeps it in
 *   state() "bfd.batches" (a List of JsonObject): [0, "ok"].
 * - /Rec.do: answers requests.method (the recommendation id) with its items in data/bfd.json
 *   "recommend", leaving out the item whose "iid" the request names and at most "num" of them:
 *   [0, "ok", [items]]; an unknown id gives [1, "no recommendation ..."].
 * A body that is not JSON or has no appkey gives [2, message].
 */
public class BfdEndpoints implements EndpointGroup {

    public static final String BATCHES = "bfd.batches";

    @Override
    public void register(StandInServer server) {
        DataSet data = server.data();
        data.state().putIfAbsent(BATCHES, new CopyOnWriteArrayList<JsonObject>());
        data.state().putIfAbsent("bfd.gids", new ConcurrentHashMap<String, String>());
        server.on("/OnlineConfig\\.do", req -> answer(req, body -> onlineConfig(data, body)));
        server.on("/Multi\\.do", req -> answer(req, body -> multi(data, body)));
        server.on("/Rec\\.do", req -> answer(req, body -> recommend(data, body)));
    }

    private interface Handler {
        JsonArray handle(JsonObject body);
    }

    private static Response answer(Request req, Handler handler) {
        JsonObject body;
        try {
            body = new JsonParser().parse(new String(req.body(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return Response.json(result(2, "request is not a JSON object").toString());
        }
        if (string(body, "appkey") == null) {
            return Response.json(result(2, "no appkey").toString());
        }
        return Response.json(handler.handle(body).toString());
    }

    private static JsonArray result(int code, String message) {
        JsonArray result = new JsonArray();
        result.add(code);
        result.add(message);
        return result;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    @SuppressWarnings("unchecked")
    private static JsonArray onlineConfig(DataSet data, JsonObject body) {
        Map<String, String> gids = (Map<String, String>) data.state().get("bfd.gids");
        JsonObject device = body.has("requests") && body.get("requests").isJsonObject() ? body.getAsJsonObject("requests") : null;
        String key = string(body, "appkey") + "|" + string(device, "mac") + "|" + string(device, "imei") + "|" + string(device, "imsi");
        String gid = string(body, "gid");
        if (gid == null) {
            gid = gids.computeIfAbsent(key, k -> "G" + (gids.size() + 1));
        }
        JsonObject config = new JsonObject();
        config.addProperty("gid", gid);
        for (Map.Entry<String, JsonElement> e : data.json("bfd").getAsJsonObject("config").entrySet()) {
            config.add(e.getKey(), e.getValue());
        }
        JsonArray result = result(0, "ok");
        result.add(config);
        return result;
    }

    @SuppressWarnings("unchecked")
    private static JsonArray multi(DataSet data, JsonObject body) {
        if (string(body, "gid") == null || !body.has("requests") || !body.get("requests").isJsonArray()) {
            return result(2, "a batch needs gid and requests");
        }
        ((List<JsonObject>) data.state().get(BATCHES)).add(body);
        return result(0, "ok");
    }

    private static JsonArray recommend(DataSet data, JsonObject body) {
        JsonObject request = body.has("requests") && body.get("requests").isJsonObject() ? body.getAsJsonObject("requests") : new JsonObject();
        String id = string(request, "method");
        JsonObject all = data.json("bfd").getAsJsonObject("recommend");
        if (id == null || !all.has(id)) {
            return result(1, "no recommendation " + id);
        }
        String exclude = string(request, "iid");
        int num = Integer.MAX_VALUE;
        try {
            if (string(request, "num") != null) num = Integer.parseInt(string(request, "num"));
        } catch (NumberFormatException e) {
            // no limit
        }
        JsonArray items = new JsonArray();
        for (JsonElement item : all.getAsJsonArray(id)) {
            if (items.size() >= num) break;
            if (exclude != null && exclude.equals(string(item.getAsJsonObject(), "iid"))) continue;
            items.add(item);
        }
        JsonArray result = result(0, "ok");
        result.add(items);
        return result;
    }
}
