package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The newer app's favourites of a signed-in reader (uid of data/account.json), kept in the same
 * list as the older app's (PersonalEndpoints.favourites, which commands 11700 and 11500 read and
 * change): addCollection (POST /colloect/add: id, type article, ebnumber or picture, uid) adds the
 * article of data/news.json, the ebNumber article or the picture story of data/detail_pages.json
 * with its title, description, picture, channel and the time; sync (POST /colloect/sync: uid,
 * max_id) answers the favourites newest first, 20 a page, max_id 0 for the first page and then
 * the answer's max_id (the number of older favourites left), is_end 1 on the last page;
 * delCollection (POST /colloect/dels: uid, ids comma-separated) removes them. resource_type is the
 * favourite's category (1 article, 2 topic, 3 picture story, whose three pictures it lists);
 * resource_style 13 marks an ebNumber article.
 */
public class CollectionEndpoints implements EndpointGroup {

    static final int PAGE = 20;

    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/colloect/add", this::add);
        server.on("/colloect/sync", this::sync);
        server.on("/colloect/dels", this::delete);
    }

    private static Response code(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return Response.json(answer.toString());
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private Response add(Request req) {
        String uid = req.param("uid", ""), id = req.param("id", ""), type = req.param("type", "article");
        if (AccountEndpoints.byUid(data, uid) == null) return code(401, "请先登录");
        Map<String, String> f = new LinkedHashMap<>();
        f.put("id", id);
        if ("picture".equals(type)) {
            JsonObject p = find(data.json("detail_pages").getAsJsonArray("pictures"), id);
            if (p == null) return code(404, "图集不存在");
            f.put("title", p.getAsJsonArray("atlas").get(0).getAsString());
            f.put("description", p.get("media").getAsString());
            f.put("icon", req.image("picture_" + id + "_0", 720, 480));
            f.put("channelid", "0");
            f.put("category", "3");
        } else {
            boolean ebNumber = "ebnumber".equals(type);
            JsonObject a = ebNumber ? find(data.json("detail_pages").getAsJsonArray("ebnumber_articles"), id)
                    : find(data.json("news").getAsJsonArray("articles"), id);
            if (a == null) return code(404, "文章不存在");
            f.put("title", a.get("title").getAsString());
            f.put("description", ebNumber ? a.get("source").getAsString() : a.get("description").getAsString());
            f.put("icon", req.image((ebNumber ? "ebnumber_" : "article_") + id, 640, 360));
            f.put("channelid", ebNumber ? "0" : a.get("channel").getAsString());
            f.put("category", "1");
            if (ebNumber) f.put("style", "13");
        }
        f.put("collectedtime", String.valueOf(System.currentTimeMillis() / 1000));
        Map<String, Map<String, String>> mine = PersonalEndpoints.favourites(data, uid);
        synchronized (mine) {
            mine.remove(id);
            mine.put(id, f);
        }
        return code(200, "收藏成功");
    }

    private Response sync(Request req) {
        Map<String, Map<String, String>> mine = PersonalEndpoints.favourites(data, req.param("uid", ""));
        List<Map<String, String>> all;
        synchronized (mine) {
            all = new ArrayList<>(mine.values());
        }
        int left = req.intParam("max_id", 0) == 0 ? all.size() : Math.min(req.intParam("max_id", 0), all.size());
        JsonArray resource = new JsonArray();
        for (; left > 0 && resource.size() < PAGE; left--) {
            Map<String, String> f = all.get(left - 1);
            JsonObject r = new JsonObject();
            r.addProperty("resource_id", f.get("id"));
            r.addProperty("resource_title", f.get("title"));
            r.addProperty("resource_desc", f.get("description"));
            r.addProperty("resource_type", f.get("category"));
            r.addProperty("resource_style", f.get("style"));
            r.addProperty("resource_time", f.get("collectedtime").matches("\\d+") ? Long.parseLong(f.get("collectedtime")) : 0);
            JsonArray icons = new JsonArray();
            for (int i = 0; i < ("3".equals(f.get("category")) ? 3 : 1); i++) {
                icons.add(i == 0 ? f.get("icon") : req.image("picture_" + f.get("id") + "_" + i, 720, 480));
            }
            r.add("resource_icon", icons);
            resource.add(r);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("is_end", left == 0 ? 1 : 0);
        answer.addProperty("max_id", left);
        answer.add("resource", resource);
        return Response.json(answer.toString());
    }

    private Response delete(Request req) {
        Map<String, Map<String, String>> mine = PersonalEndpoints.favourites(data, req.param("uid", ""));
        synchronized (mine) {
            for (String id : req.param("ids", "").split(",")) mine.remove(id.trim());
        }
        return code(200, "删除成功");
    }
}
