package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

/**
 * The newer picture story (activity/PictureSayActivity1 through viewmodel/PictureViewModel1), from
 * the picture stories of data/detail_pages.json: a story's pictures (getPictures:
 * /app/pictures/id/{id}, one picture on this server per caption), its praise by devices
 * (getPraiseStatus: /praise/getpraisestatus?id=&deviceId=, the story's count from the data set
 * plus one per device that praised it here; insertArticlePraise: /praise/insertpraise, once per
 * device). A signed-in reader's collection of a story is CollectionEndpoints'. An unknown story
 * gets code 404 and no picture.
 */
public class PictureEndpoints implements EndpointGroup {

    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/app/pictures/id/(\\d+)", this::pictures);
        server.on("/praise/getpraisestatus", this::praiseStatus);
        server.on("/praise/insertpraise", this::praise);
    }

    private JsonObject story(String id) {
        for (JsonElement e : data.json("detail_pages").getAsJsonArray("pictures")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Set<String> set(String name) {
        return (Set<String>) data.state().computeIfAbsent(name, k -> new HashSet<String>());
    }

    private static Response code(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return Response.json(answer.toString());
    }

    private Response pictures(Request req) {
        JsonObject story = story(req.group(1));
        if (story == null) {
            return code(404, "图集不存在");
        }
        JsonArray atlas = new JsonArray();
        int i = 0;
        for (JsonElement caption : story.getAsJsonArray("atlas")) {
            JsonObject item = new JsonObject();
            item.addProperty("image", req.image("picture_" + req.group(1) + "_" + i++, 720, 480));
            item.addProperty("description", caption.getAsString());
            atlas.add(item);
        }
        JsonObject picture = new JsonObject();
        picture.addProperty("author", story.get("author").getAsString());
        picture.addProperty("media", story.get("media").getAsString());
        picture.add("atlasList", atlas);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("picture", picture);
        return Response.json(answer.toString());
    }

    private int praises(String id) {
        JsonObject story = story(id);
        int count = story == null ? 0 : story.get("praises").getAsInt();
        for (String key : set("picture_praises")) {
            if (key.startsWith(id + "/")) {
                count++;
            }
        }
        return count;
    }

    private Response praiseStatus(Request req) {
        String id = req.param("id", "");
        JsonObject answer = new JsonObject();
        answer.addProperty("is_praise", set("picture_praises").contains(id + "/" + req.param("deviceId", "")) ? 1 : 0);
        answer.addProperty("nums", String.valueOf(praises(id)));
        return Response.json(answer.toString());
    }

    private Response praise(Request req) {
        String id = req.param("id", "");
        if (story(id) == null) {
            return code(404, "图集不存在");
        }
        if (!set("picture_praises").add(id + "/" + req.param("deviceId", ""))) {
            return code(400, "已赞过");
        }
        return code(200, String.valueOf(praises(id)));
    }
}
