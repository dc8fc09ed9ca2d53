package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The subscription editor (activity/SubscribeEditorActivity): a category's tags
 * (ApiService.tagsNewEditor: /app/label/type/{type}), the labels of data/labels.json whose
 * news.json channel is the category, each with the count of its channel's articles and whether
 * the reader subscribes to it; and subscribing (insertSubscribe: /subscribe/insert) and ending a
 * subscription (deleteSubscribe: /subscribe/delete), query uid and tag_id, kept in the server's
 * state label_subscriptions (reader to label ids), which the label pages (LabelEndpoints) share.
 * An unknown tag is answered code 404.
 */
public class SubscribeEditorEndpoints implements EndpointGroup {

    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/app/label/type/(\\w+)", this::tags);
        server.on("/subscribe/insert", req -> change(req, true));
        server.on("/subscribe/delete", req -> change(req, false));
    }

    /**
     * The labels a reader subscribes to. The reader is the uid the request names, else the account
     * of its Bearer-Token (the newer screens send it with every request), else "" (not signed in).
     */
    @SuppressWarnings("unchecked")
    static Set<Integer> subscriptions(DataSet data, Request req) {
        String uid = req.param("uid", "");
        AccountEndpoints.User user = AccountEndpoints.byToken(data, req.header("Bearer-Token"));
        if (uid.isEmpty() && user != null) {
            uid = String.valueOf(user.uid);
        }
        Map<String, Set<Integer>> all = (Map<String, Set<Integer>>) data.state()
                .computeIfAbsent("label_subscriptions", k -> new HashMap<String, Set<Integer>>());
        return all.computeIfAbsent(uid, k -> new HashSet<>());
    }

    private Response tags(Request req) {
        Set<Integer> subscribed = subscriptions(data, req);
        JsonArray list = new JsonArray();
        for (JsonElement e : data.json("labels").getAsJsonArray("labels")) {
            JsonArray l = e.getAsJsonArray();
            if (l.get(2).getAsString().equals(req.group(1))) {
                int count = 0;
                for (JsonElement a : data.json("news").getAsJsonArray("articles")) {
                    if (a.getAsJsonObject().get("channel").equals(l.get(2))) {
                        count++;
                    }
                }
                JsonObject tag = new JsonObject();
                tag.addProperty("id", l.get(0).getAsInt());
                tag.addProperty("name", l.get(1).getAsString());
                tag.addProperty("type", 1);
                tag.addProperty("count", count);
                tag.addProperty("isSub", subscribed.contains(l.get(0).getAsInt()) ? 1 : 0);
                list.add(tag);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("labelList", list);
        return Response.json(answer.toString());
    }

    private Response change(Request req, boolean subscribe) {
        int tagId = req.intParam("tag_id", -1);
        boolean known = false;
        for (JsonElement e : data.json("labels").getAsJsonArray("labels")) {
            known |= e.getAsJsonArray().get(0).getAsInt() == tagId;
        }
        JsonObject answer = new JsonObject();
        if (!known) {
            answer.addProperty("code", 404);
            answer.addProperty("msg", "标签不存在");
            return Response.json(answer.toString());
        }
        Set<Integer> subscribed = subscriptions(data, req);
        if (subscribe) {
            subscribed.add(tagId);
        } else {
            subscribed.remove(tagId);
        }
        answer.addProperty("code", 200);
        answer.addProperty("msg", "ok");
        return Response.json(answer.toString());
    }
}
