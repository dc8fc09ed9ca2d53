package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The older app's personal screens: favourites, the list CollectionEndpoints also keeps for the newer
 * app (sync 11700: the client sends its unsynced rows as
 * collect blocks and the ids it already has; the answer is the user's favourites it lacks;
 * delete 11500), feedback (11300, kept in the state), recommended apps (11400, paged after the
 * flag, the last id sent; each app's file, its durl, is served as the update's file is)
 * and my messages (12600, a JSON array paged by page, create_time in epoch seconds; the request's uid
 * travels under an empty parameter name, so every user gets the data set's messages). Apps and
 * messages come from data/account.json.
 */
public class PersonalEndpoints implements EndpointGroup {

    private static final int APK_SIZE = 2048;

    private static final Pattern COLLECT = Pattern.compile("<collect>(.*?)</collect>", Pattern.DOTALL);

    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.onCommand("11700", this::syncFavourites);
        server.onCommand("11500", this::deleteFavourites);
        server.onCommand("11300", this::feedback);
        server.onCommand("11400", this::apps);
        server.onCommand("12600", this::messages);
        server.on("/apps/(app_(\\d+))\\.apk", this::apk);
    }

    private static Response code(int code, String msg) {
        return Response.xml(new Xml("normevio").leaf("code", code).leaf("msg", msg));
    }

    /** A user's favourites by id ("12" an article, "t7" a topic), in the order they were added. */
    @SuppressWarnings("unchecked")
    static Map<String, Map<String, String>> favourites(DataSet data, String uid) {
        Map<String, Map<String, Map<String, String>>> all = (Map<String, Map<String, Map<String, String>>>)
                data.state().computeIfAbsent("personal.favourites", k -> new ConcurrentHashMap<>());
        return all.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    private static String field(String block, String tag) {
        Matcher m = Pattern.compile("<" + tag + ">(?:<!\\[CDATA\\[)?(.*?)(?:\\]\\]>)?</" + tag + ">", Pattern.DOTALL).matcher(block);
        return m.find() ? m.group(1).trim() : "";
    }

    private Response syncFavourites(Request req) {
        String uid = req.param("uid", "");
        if (AccountEndpoints.byUid(data, uid) == null) return code(105, "用户不存在");
        Map<String, Map<String, String>> mine = favourites(data, uid);
        synchronized (mine) {
            Matcher m = COLLECT.matcher(req.param("collections", ""));
            while (m.find()) {
                Map<String, String> f = new LinkedHashMap<>();
                for (String tag : new String[] {"id", "title", "description", "icon", "channelid", "collectedtime", "category"}) {
                    f.put(tag, field(m.group(1), tag));
                }
                if (!f.get("id").isEmpty()) mine.put(f.get("id"), f);
            }
            List<String> has = Arrays.asList(req.param("ids", "").split(","));
            Xml x = new Xml("normevio");
            for (Map<String, String> f : mine.values()) {
                if (has.contains(f.get("id"))) continue;
                x.open("collect");
                for (Map.Entry<String, String> e : f.entrySet()) x.leaf(e.getKey(), e.getValue());
                x.close();
            }
            return Response.xml(x);
        }
    }

    private Response deleteFavourites(Request req) {
        Map<String, Map<String, String>> mine = favourites(data, req.param("uid", ""));
        synchronized (mine) {
            for (String id : req.param("ids", "").split(",")) mine.remove(id.trim());
        }
        return code(103, "删除成功");
    }

    @SuppressWarnings("unchecked")
    private Response feedback(Request req) {
        String content = req.param("content", "").trim();
        if (content.isEmpty()) return code(105, "提交的必需请求参数有为空");
        Map<String, String> f = new LinkedHashMap<>();
        f.put("content", content);
        f.put("email", req.param("email", ""));
        f.put("model", req.param("model", ""));
        f.put("system", req.param("system", ""));
        ((List<Map<String, String>>) data.state().computeIfAbsent("personal.feedback",
                k -> java.util.Collections.synchronizedList(new ArrayList<>()))).add(f);
        return code(103, "提交成功");
    }

    private Response apps(Request req) {
        int after = req.intParam("flag", 0), pcount = req.intParam("pcount", 10);
        Xml x = new Xml("normevio");
        String last = String.valueOf(after);
        int n = 0;
        x.open("apps");
        for (JsonElement e : data.json("account").getAsJsonArray("apps")) {
            JsonObject a = e.getAsJsonObject();
            int id = a.get("id").getAsInt();
            if ((after != 0 && id <= after) || n == pcount) continue;
            x.open("app").leaf("id", id).leaf("name", a.get("name").getAsString())
                    .leaf("intro", a.get("intro").getAsString()).leaf("icon", req.image("app_" + id, 96, 96))
                    .leaf("durl", req.base() + "/apps/app_" + id + ".apk").close();
            last = String.valueOf(id);
            n++;
        }
        x.close();
        x.leaf("flag", last);
        return Response.xml(x);
    }

    /** An app's file: APK_SIZE bytes of its name, for an app of data/account.json. */
    private Response apk(Request req) {
        for (JsonElement e : data.json("account").getAsJsonArray("apps")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(req.group(2))) {
                byte[] body = new byte[APK_SIZE], name = req.group(1).getBytes(StandardCharsets.UTF_8);
                for (int i = 0; i < body.length; i++) body[i] = name[i % name.length];
                return new Response(200, "application/vnd.android.package-archive", body);
            }
        }
        return Response.status(404, "no app " + req.group(2));
    }

    private Response messages(Request req) {
        int page = Math.max(1, req.intParam("page", 1)), size = 10;
        JsonArray all = data.json("account").getAsJsonArray("messages"), out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JsonObject m = all.get(i).getAsJsonObject(), o = new JsonObject();
            o.addProperty("avatar", req.image("avatar_message_" + i, 80, 80));
            o.addProperty("content", m.get("content").getAsString());
            o.addProperty("create_time", m.get("create_time").getAsString());
            o.addProperty("topic_title", m.get("topic_title").getAsString());
            o.addProperty("topic_url", req.base() + "/m/article_" + m.get("topic_id").getAsString() + ".html");
            out.add(o);
        }
        return Response.json(out.toString());
    }
}
