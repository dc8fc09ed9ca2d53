/*
 * Answers JSON from ebnumbers.json, where each account is an array of id, nickname, type and
 * introduction, and "feeds" maps an account id to arrays of feed id, title and a date-time with a
 * space in place of ISO's T, read as UTC+8. Follows are sets of account ids per token, kept in the
 * DataSet state under "ebnumber_follows". Account lists skip ids up to offset_god and stop at size
 * rows, setting is_end to 0 only when another match remains. An account's feed page starts after
 * the feed whose id equals offset, and a follow-list row's last_feed is that account's first feed.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ebNumber accounts of the newer screens, over data/ebnumbers.json (gods: id, nickname,
 * type, introduction; feeds by account id): the account list (getEbNumberMores:
 * /api/ebrunAccount/god/list, keyword filters by name, pages of size after offset_god, the last
 * id shown), following (goFollow: /api/ebrunAccount/follow, userId and status 1/0) and the
 * accounts a reader follows (getMyEbNumber: /api/ebrunAccount/follow/list) and an account's page
 * (getNormevioNumberDetails: /api/ebrunAccount/god/detail, id, its feeds newest first, size after
 * the feed id offset, 0 first; godInfo.followed for the reader) and the reader's own account
 * (getEbNumberUserInfo: /api/ebrunAccount/userinfo: the account the token's hash picks, run by
 * the reader). The reader is the account (AccountEndpoints) whose token comes as the Bearer token
 * of the Authorization header; any other token, "Bearer null" or none is nobody, who follows
 * nothing and cannot follow (code 401).
 */
public class EbNumberEndpoints implements EndpointGroup {

    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/api/ebrunAccount/god/list", this::gods);
        server.on("/api/ebrunAccount/follow", this::follow);
        server.on("/api/ebrunAccount/follow/list", this::followed);
        server.on("/api/ebrunAccount/god/detail", this::detail);
        server.on("/api/ebrunAccount/userinfo", this::userInfo);
    }

    private String reader(Request req) {
        String auth = req.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ") || AccountEndpoints.byToken(data, auth.substring(7)) == null) {
            return null;
        }
        return auth.substring(7);
    }

    /** The ids each reader follows. */
    @SuppressWarnings("unchecked")
    private Set<Integer> follows(String reader) {
        Map<String, Set<Integer>> all = (Map<String, Set<Integer>>) data.state()
                .computeIfAbsent("ebnumber_follows", k -> new ConcurrentHashMap<String, Set<Integer>>());
        return all.computeIfAbsent(reader, k -> new HashSet<>());
    }

    JsonObject god(Request req, JsonArray g, String reader) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.get(0).getAsInt());
        o.addProperty("nickname", g.get(1).getAsString());
        o.addProperty("type", g.get(2).getAsString());
        o.addProperty("introduction", g.get(3).getAsString());
        o.addProperty("avatar", req.image("god_" + g.get(0).getAsString(), 120, 120));
        o.addProperty("followed", reader != null && follows(reader).contains(g.get(0).getAsInt()) ? 1 : 0);
        return o;
    }

    private static Response page(String name, JsonArray rows, boolean end) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add(name, rows);
        answer.addProperty("is_end", end ? 1 : 0);
        answer.addProperty("last_id", rows.size() == 0 ? 0 : rows.get(rows.size() - 1).getAsJsonObject().get("id").getAsLong());
        return Response.json(answer.toString());
    }

    private Response gods(Request req) {
        String keyword = req.param("keyword", "");
        int offset = req.intParam("offset_god", 0);
        int size = req.intParam("size", 20);
        JsonArray rows = new JsonArray();
        boolean end = true;
        for (JsonElement e : data.json("ebnumbers").getAsJsonArray("gods")) {
            JsonArray g = e.getAsJsonArray();
            if (g.get(0).getAsInt() <= offset || !g.get(1).getAsString().contains(keyword)) {
                continue;
            }
            if (rows.size() == size) {
                end = false;
                break;
            }
            rows.add(god(req, g, reader(req)));
        }
        return page("gods", rows, end);
    }

    private Response follow(Request req) {
        String reader = reader(req);
        JsonObject answer = new JsonObject();
        if (reader == null) {
            answer.addProperty("code", 401);
            answer.addProperty("msg", "请先登录");
            return Response.json(answer.toString());
        }
        int id = req.intParam("userId", 0);
        if ("1".equals(req.param("status", "1"))) {
            follows(reader).add(id);
        } else {
            follows(reader).remove(id);
        }
        answer.addProperty("code", 200);
        answer.addProperty("msg", "ok");
        return Response.json(answer.toString());
    }

    private Response followed(Request req) {
        String reader = reader(req);
        int offset = req.intParam("offset_god", 0);
        int size = req.intParam("size", 20);
        JsonArray rows = new JsonArray();
        boolean end = true;
        JsonObject feeds = data.json("ebnumbers").getAsJsonObject("feeds");
        for (JsonElement e : data.json("ebnumbers").getAsJsonArray("gods")) {
            JsonArray g = e.getAsJsonArray();
            int id = g.get(0).getAsInt();
            if (reader == null || id <= offset || !follows(reader).contains(id)) {
                continue;
            }
            if (rows.size() == size) {
                end = false;
                break;
            }
            JsonObject row = god(req, g, reader);
            if (feeds.has(String.valueOf(id))) {
                JsonArray f = feeds.getAsJsonArray(String.valueOf(id)).get(0).getAsJsonArray();
                JsonObject feed = new JsonObject();
                feed.addProperty("id", f.get(0).getAsString());
                feed.addProperty("title", f.get(1).getAsString());
                JsonObject last = new JsonObject();
                last.add("feed", feed);
                last.addProperty("feed_type", "article");
                row.add("last_feed", last);
            }
            rows.add(row);
        }
        return page("gods", rows, end);
    }

    private Response detail(Request req) {
        String id = req.param("id", "");
        JsonObject answer = new JsonObject();
        for (JsonElement e : data.json("ebnumbers").getAsJsonArray("gods")) {
            JsonArray g = e.getAsJsonArray();
            if (g.get(0).getAsString().equals(id)) {
                answer.add("godInfo", god(req, g, reader(req)));
            }
        }
        if (!answer.has("godInfo")) {
            answer.addProperty("code", 404);
            answer.addProperty("msg", "亿邦号不存在");
            return Response.json(answer.toString());
        }
        String offset = req.param("offset", "0");
        int size = req.intParam("size", 20);
        JsonObject feeds = data.json("ebnumbers").getAsJsonObject("feeds");
        JsonArray rows = new JsonArray();
        boolean open = "0".equals(offset);
        if (feeds.has(id)) {
            for (JsonElement e : feeds.getAsJsonArray(id)) {
                JsonArray f = e.getAsJsonArray();
                if (open && rows.size() < size) {
                    JsonObject feed = new JsonObject();
                    feed.addProperty("id", f.get(0).getAsString());
                    feed.addProperty("title", f.get(1).getAsString());
                    feed.addProperty("stamp", java.time.LocalDateTime.parse(f.get(2).getAsString().replace(' ', 'T'))
                            .toEpochSecond(java.time.ZoneOffset.ofHours(8)));
                    feed.addProperty("image", req.image("feed_" + f.get(0).getAsString(), 220, 140));
                    feed.addProperty("commentNum", 0);
                    rows.add(feed);
                }
                if (f.get(0).getAsString().equals(offset)) {
                    open = true;
                }
            }
        }
        answer.addProperty("code", 200);
        answer.add("feeds", rows);
        return Response.json(answer.toString());
    }

    private Response userInfo(Request req) {
        String reader = reader(req);
        JsonObject answer = new JsonObject();
        if (reader == null) {
            answer.addProperty("code", 401);
            answer.addProperty("msg", "请先登录");
            return Response.json(answer.toString());
        }
        JsonArray gods = data.json("ebnumbers").getAsJsonArray("gods");
        JsonArray g = gods.get(Math.floorMod(reader.hashCode(), gods.size())).getAsJsonArray();
        answer = god(req, g, reader);
        answer.addProperty("code", 200);
        AccountEndpoints.User user = AccountEndpoints.byToken(data, reader);
        answer.addProperty("operator_name", user.username);
        answer.addProperty("operator_mobile", user.mobile);
        answer.addProperty("operator_email", user.username + "@example.com");
        return Response.json(answer.toString());
    }
}
