package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The newer home screen's headline channels, over data/navigation.json (the channel bar in its
 * order: a data/news.json channel by its id and name, or a page of its own with its name; a
 * dataType "3" channel's sub channels are its labels of data/labels.json; a web channel, type -1,
 * shows an ad's page), and what their pages ask: the channels (tagsNewNavigation:
 * /app/label/navigation/), a channel's articles (columnTagInfos:
 * /app/column/id/{id}/type/{type}/time/{time}, 20 after the article of id time, 0 for the newest),
 * a sub channel's (subNavigationArticleList: /app/information/list/?id=, a label's channel or a
 * channel) and the label groups to subscribe (recommendPlus: /app/label/recommend/580plus, each
 * news.json channel with its labels).
 */
public class HeadlineEndpoints implements EndpointGroup {

    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/app/label/navigation/?", this::navigation);
        server.on("/app/column/id/(\\d+)/type/\\d+/time/(\\d+)", req -> articles(req, Integer.parseInt(req.group(1)), Integer.parseInt(req.group(2))));
        server.on("/app/information/list/?", req -> articles(req, channelOf(req.intParam("id", -1)), 0));
        server.on("/app/label/recommend/580plus", this::labelGroups);
    }

    private String channelName(int id) {
        for (JsonElement c : data.json("news").getAsJsonArray("channels")) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) {
                return c.getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }

    /** The labels of data/labels.json gathering the articles of channel. */
    private JsonArray labels(int channel) {
        JsonArray found = new JsonArray();
        for (JsonElement e : data.json("labels").getAsJsonArray("labels")) {
            if (e.getAsJsonArray().get(2).getAsInt() == channel) {
                found.add(LabelEndpoints.label(e.getAsJsonArray()));
            }
        }
        return found;
    }

    /** The channel of a label id, or the id itself (a channel). */
    private int channelOf(int id) {
        for (JsonElement e : data.json("labels").getAsJsonArray("labels")) {
            if (e.getAsJsonArray().get(0).getAsInt() == id) {
                return e.getAsJsonArray().get(2).getAsInt();
            }
        }
        return id;
    }

    private Response navigation(Request req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.json("navigation").getAsJsonArray("channels")) {
            JsonObject c = e.getAsJsonObject();
            int id = c.get("id").getAsInt();
            JsonObject tag = new JsonObject();
            tag.addProperty("id", id);
            tag.addProperty("name", c.has("name") ? c.get("name").getAsString() : channelName(id));
            tag.addProperty("type", c.has("type") ? c.get("type").getAsInt() : 1);
            tag.addProperty("dataType", c.has("dataType") ? c.get("dataType").getAsString() : "1");
            if (c.has("subShow")) {
                tag.addProperty("subShow", c.get("subShow").getAsString());
            }
            if (c.has("ad")) {
                tag.addProperty("link", req.base() + "/m/ad_" + c.get("ad").getAsString() + ".html");
            }
            if ("3".equals(tag.get("dataType").getAsString())) {
                tag.add("subList", labels(id));
            }
            list.add(tag);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("labelList", list);
        return Response.json(answer.toString());
    }

    private Response articles(Request req, int channel, int after) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("columnList", LabelEndpoints.articles(data, req, channel, after));
        return Response.json(answer.toString());
    }

    private Response labelGroups(Request req) {
        JsonArray groups = new JsonArray();
        for (JsonElement e : data.json("news").getAsJsonArray("channels")) {
            int channel = e.getAsJsonObject().get("id").getAsInt();
            JsonArray labels = labels(channel);
            if (labels.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("labelName", e.getAsJsonObject().get("name").getAsString());
                group.addProperty("order", groups.size());
                group.add("labelList", labels);
                groups.add(group);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("recommend", groups);
        return Response.json(answer.toString());
    }
}
