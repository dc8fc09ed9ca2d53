package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Comments of the newer screens (commentapi), over data/comments_v2.json (comments by resource
 * "type:id", each with its replies): the comments of a resource, newest first, a page of size
 * (getcommentbypage: resource_type, resource_id, page, size), their count with the first size of
 * them (getcomment, the article page: data.count and data.list), a comment with its replies
 * (getreplybypage: comment_id, page, size), posting a comment (insertcomment) or a reply
 * (insertreply), and praising a comment once per reader (insertpraise). The reader is the token
 * parameter, an account's token (AccountEndpoints); posting and praising without one answer code
 * 401. praise_member holds the requesting reader's own praise, so it tells whether that reader
 * praised.
 */
public class CommentApiEndpoints implements EndpointGroup {

    private DataSet data;
    private List<JsonObject> comments;
    private int nextId = 1;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/commentapi/getcommentbypage", this::comments);
        server.on("/commentapi/getcomment", this::count);
        server.on("/commentapi/getreplybypage", this::replies);
        server.on("/commentapi/insertcomment", this::post);
        server.on("/commentapi/insertreply", this::reply);
        server.on("/commentapi/insertpraise", this::praise);
    }

    /** The comments, newest first, loaded once from the data set; posts go to the front. */
    private List<JsonObject> all() {
        if (comments == null) {
            comments = new ArrayList<>();
            for (JsonElement e : data.json("comments_v2").getAsJsonArray("comments")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.add("praisers", new JsonArray());
                comments.add(c);
            }
        }
        return comments;
    }

    private JsonObject find(String id) {
        for (JsonObject c : all()) {
            if (c.get("id").getAsString().equals(id)) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject person(Request req, String nickname) {
        JsonObject p = new JsonObject();
        p.addProperty("nickname", nickname);
        p.addProperty("id", Math.abs(nickname.hashCode()) % 100000);
        p.addProperty("avatar", req.image("reader_" + (Math.abs(nickname.hashCode()) % 100000), 72, 72));
        return p;
    }

    private JsonObject comment(Request req, JsonObject c, boolean withReplies) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.get("id").getAsString());
        o.addProperty("cnt", c.get("cnt").getAsString());
        o.addProperty("stamp", c.get("stamp").getAsLong());
        o.addProperty("praiseNum", c.get("praise").getAsInt());
        o.add("commenter", person(req, c.get("nickname").getAsString()));
        JsonArray mine = new JsonArray();
        String reader = req.param("token", "");
        for (JsonElement p : c.getAsJsonArray("praisers")) {
            if (!reader.isEmpty() && p.getAsString().equals(reader)) {
                JsonObject m = new JsonObject();
                m.addProperty("comment_id", 0);
                mine.add(m);
            }
        }
        o.add("praise_member", mine);
        JsonArray replies = new JsonArray();
        if (withReplies) {
            int n = 0;
            for (JsonElement e : c.getAsJsonArray("replies")) {
                JsonArray r = e.getAsJsonArray();
                JsonObject reply = new JsonObject();
                reply.addProperty("id", c.get("id").getAsString() + "-" + (++n));
                reply.addProperty("comment_id", c.get("id").getAsString());
                reply.add("replier", person(req, r.get(0).getAsString()));
                reply.addProperty("cnt", r.get(1).getAsString());
                reply.addProperty("stamp", r.get(2).getAsLong());
                if (!r.get(3).getAsString().isEmpty()) {
                    reply.add("be_replier", person(req, r.get(3).getAsString()));
                    reply.addProperty("reply_to", 1);
                }
                replies.add(reply);
            }
        }
        o.add("api_replies", replies);
        return o;
    }

    private static Response answer(int code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        if (data != null) {
            answer.add("data", data);
        }
        return Response.json(answer.toString());
    }

    private static <T> List<T> page(List<T> list, Request req) {
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, req.intParam("size", 20));
        return list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size));
    }

    /** The comments of the requested resource (resource_type, resource_id), newest first. */
    private List<JsonObject> of(Request req) {
        String resource = req.param("resource_type", "") + ":" + req.param("resource_id", "");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : all()) {
            if (c.get("resource").getAsString().equals(resource)) {
                mine.add(c);
            }
        }
        return mine;
    }

    private Response comments(Request req) {
        JsonArray rows = new JsonArray();
        for (JsonObject c : page(of(req), req)) {
            rows.add(comment(req, c, true));
        }
        return answer(200, "ok", rows);
    }

    private Response count(Request req) {
        List<JsonObject> mine = of(req);
        JsonArray rows = new JsonArray();
        for (JsonObject c : page(mine, req)) {
            rows.add(comment(req, c, false));
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", mine.size());
        o.add("list", rows);
        return answer(200, "ok", o);
    }

    private Response replies(Request req) {
        JsonObject c = find(req.param("comment_id", ""));
        if (c == null) {
            return answer(404, "评论不存在", null);
        }
        JsonObject o = comment(req, c, true);
        List<JsonElement> replies = new ArrayList<>();
        o.getAsJsonArray("api_replies").forEach(replies::add);
        JsonArray rows = new JsonArray();
        page(replies, req).forEach(rows::add);
        o.add("api_replies", rows);
        return answer(200, "ok", o);
    }

    private static String name(Request req) {
        String n = req.param("nickname", "");
        return n.isEmpty() || n.equals("null") ? "网友" : n;
    }

    private Response post(Request req) {
        if (AccountEndpoints.byToken(data, req.param("token", "")) == null) {
            return answer(401, "请先登录", null);
        }
        JsonObject c = new JsonObject();
        c.addProperty("resource", req.param("resource_type", "") + ":" + req.param("resource_id", ""));
        c.addProperty("id", "n" + (nextId++));
        c.addProperty("nickname", name(req));
        c.addProperty("cnt", req.param("cnt", ""));
        c.addProperty("stamp", System.currentTimeMillis() / 1000);
        c.addProperty("praise", 0);
        c.add("replies", new JsonArray());
        c.add("praisers", new JsonArray());
        all().add(0, c);
        return answer(200, "ok", null);
    }

    private Response reply(Request req) {
        JsonObject c = find(req.param("comment_id", ""));
        if (AccountEndpoints.byToken(data, req.param("token", "")) == null) {
            return answer(401, "请先登录", null);
        }
        if (c == null) {
            return answer(404, "评论不存在", null);
        }
        JsonArray r = new JsonArray();
        r.add(name(req));
        r.add(req.param("cnt", ""));
        r.add(System.currentTimeMillis() / 1000);
        r.add("");
        c.getAsJsonArray("replies").add(r);
        return answer(200, "ok", null);
    }

    private Response praise(Request req) {
        String reader = req.param("token", "");
        JsonObject c = find(req.param("comment_id", ""));
        if (AccountEndpoints.byToken(data, reader) == null) {
            return answer(401, "请先登录", null);
        }
        if (c == null) {
            return answer(404, "评论不存在", null);
        }
        Set<String> praisers = new HashSet<>();
        c.getAsJsonArray("praisers").forEach(p -> praisers.add(p.getAsString()));
        if (praisers.contains(reader)) {
            return answer(400, "已经赞过了", null);
        }
        c.getAsJsonArray("praisers").add(reader);
        c.addProperty("praise", c.get("praise").getAsInt() + 1);
        return answer(200, "ok", null);
    }
}
