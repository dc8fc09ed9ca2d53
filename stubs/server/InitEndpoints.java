package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The newer app's start-up configuration (ApiService.init: /app/init/auth/{auth}/time/{time}),
 * answered from data/init.json as the InitResponse the app reads: code "200", the splash ads
 * running at the request's time (seconds; an ad runs from starttime to endtime), each with its
 * pictures on this server and its link made absolute here, and the rest of the file as it is.
 * A request without an auth gets code "401" and nothing else.
 */
public class InitEndpoints implements EndpointGroup {

    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/app/init/auth/([^/]*)/time/(\\d+)", this::init);
    }

    private Response init(Request req) {
        JsonObject answer = new JsonObject();
        if (req.group(1).isEmpty()) {
            answer.addProperty("code", "401");
            return Response.json(answer.toString());
        }
        long time = Long.parseLong(req.group(2));
        JsonObject config = data.json("init");
        for (String key : config.keySet()) {
            if (!key.equals("ads")) {
                answer.add(key, config.get(key).deepCopy());
            }
        }
        JsonArray ads = new JsonArray();
        for (JsonElement e : config.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject().deepCopy();
            if (Long.parseLong(ad.get("starttime").getAsString()) <= time && time <= Long.parseLong(ad.get("endtime").getAsString())) {
                ad.addProperty("url", req.base() + ad.get("url").getAsString());
                ad.addProperty("img720x1080", req.image("ad_" + ads.size(), 720, 1080));
                ad.addProperty("img1080x1620", req.image("ad_" + ads.size(), 1080, 1620));
                ads.add(ad);
            }
        }
        answer.add("ads", ads);
        answer.addProperty("code", "200");
        return Response.json(answer.toString());
    }
}
