package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Live updates of the newer screens, over data/lives.json (meetings and events, each with its
 * updates newest first: id, time, text, comment count): a meeting's updates (getConferenceLive:
 * /app/meeting/id/{id}/live; getConferenceLiveMore: .../live/time/{time}, the updates older than
 * time) and an event's (getEventOrConferenceLive: /app/live/list/id/{id}/type/{type}, more with
 * /time/{time}), 20 a page, with the meeting or event itself; and the headline pager's live page
 * (getLiveInit: /app/live): the meetings and events as recommended lives, the updates of them all
 * (newest first, 20) and, for its marquee, each one's newest update as a text ad.
 */
public class LiveEndpoints implements EndpointGroup {

    static final int PAGE = 20;
    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/app/meeting/id/(\\d+)/live(?:/time/(.+))?", req -> meeting(req, req.group(1), req.group(2)));
        server.on("/app/live/list/id/(\\d+)/type/(\\d+)(?:/time/(.+))?", req -> event(req, req.group(1), req.group(3)));
        server.on("/app/live", this::headlineLive);
    }

    private static JsonArray updates(Request req, JsonArray lives, String before) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : lives) {
            JsonArray l = e.getAsJsonArray();
            if (rows.size() < PAGE && (before == null || l.get(1).getAsString().compareTo(before) < 0)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", l.get(0).getAsInt());
                row.addProperty("time", l.get(1).getAsString());
                row.addProperty("content", l.get(2).getAsString());
                row.addProperty("commentCount", l.get(3).getAsInt());
                rows.add(row);
            }
        }
        return rows;
    }

    private static String decode(String s) {
        try {
            return s == null ? null : java.net.URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    private Response meeting(Request req, String id, String before) {
        JsonObject m = data.json("lives").getAsJsonObject("meetings").getAsJsonObject(id);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", m == null ? 404 : 200);
        if (m != null) {
            JsonObject meeting = new JsonObject();
            meeting.addProperty("name", m.get("name").getAsString());
            meeting.addProperty("image", req.image("meeting_" + id, 640, 320));
            answer.add("meeting", meeting);
            answer.add("liveList", updates(req, m.getAsJsonArray("lives"), decode(before)));
        }
        return Response.json(answer.toString());
    }

    private Response headlineLive(Request req) {
        JsonArray recommend = new JsonArray();
        JsonArray ads = new JsonArray();
        java.util.List<JsonArray> all = new java.util.ArrayList<>();
        for (String kind : new String[]{"meetings", "events"}) {
            for (java.util.Map.Entry<String, JsonElement> e : data.json("lives").getAsJsonObject(kind).entrySet()) {
                JsonObject live = e.getValue().getAsJsonObject();
                String title = live.get(live.has("name") ? "name" : "title").getAsString();
                JsonObject item = new JsonObject();
                item.addProperty("title", title);
                item.addProperty("image", req.image(kind.substring(0, kind.length() - 1) + "_" + e.getKey(), 640, 320));
                recommend.add(item);
                JsonArray updates = live.getAsJsonArray("lives");
                JsonObject ad = new JsonObject();
                ad.addProperty("content", title + "：" + updates.get(0).getAsJsonArray().get(2).getAsString());
                ads.add(ad);
                for (JsonElement u : updates) {
                    all.add(u.getAsJsonArray());
                }
            }
        }
        all.sort((a, b) -> b.get(1).getAsString().compareTo(a.get(1).getAsString()));
        JsonArray lives = new JsonArray();
        all.forEach(lives::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("liveRecommend", recommend);
        answer.add("adLive", ads);
        answer.add("liveList", updates(req, lives, null));
        return Response.json(answer.toString());
    }

    private Response event(Request req, String id, String before) {
        JsonObject ev = data.json("lives").getAsJsonObject("events").getAsJsonObject(id);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", ev == null ? 404 : 200);
        if (ev != null) {
            JsonObject event = new JsonObject();
            event.addProperty("title", ev.get("title").getAsString());
            event.addProperty("introduction", ev.get("introduction").getAsString());
            event.addProperty("image", req.image("event_" + id, 640, 320));
            answer.add("event", event);
            answer.add("liveList", updates(req, ev.getAsJsonArray("lives"), decode(before)));
        }
        return Response.json(answer.toString());
    }
}
