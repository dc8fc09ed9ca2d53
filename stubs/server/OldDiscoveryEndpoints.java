package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in answer for the older discover page (DiscoveryActivity, saveas/v3_6/find.xml): the first
 * three data articles and events of data/discover.json, the first four jobs of data/jobs.json and
 * the three ad pictures of data/discover_v36.json (which also holds the change figure a data
 * article may carry, its "variate").
 */
public class OldDiscoveryEndpoints implements EndpointGroup {

    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/mobiledata/xml/saveas/v3_6/find\\.xml", this::find);
    }

    private Response find(Request req) {
        JsonObject discover = data.json("discover"), own = data.json("discover_v36");
        JsonObject variates = own.getAsJsonObject("variates");
        Xml x = new Xml("normevio").open("module_data");
        JsonArray articles = discover.getAsJsonArray("dataArticles");
        for (int i = 0; i < Math.min(3, articles.size()); i++) {
            JsonObject a = articles.get(i).getAsJsonObject();
            String id = a.get("id").getAsString();
            x.open("data").leaf("id", id).leaf("title", a.get("title").getAsString())
                    .leaf("channelid", a.get("channel").getAsString())
                    .leaf("variate", variates.has(id) ? variates.get(id).getAsString() : "").close();
        }
        x.close().open("module_conference");
        JsonArray events = discover.getAsJsonArray("events");
        for (int i = 0; i < Math.min(3, events.size()); i++) {
            JsonObject ev = events.get(i).getAsJsonObject();
            String id = ev.get("id").getAsString();
            x.open("conference").leaf("id", id).leaf("title", ev.get("title").getAsString()).leaf("channelid", "0")
                    .leaf("icon", req.image("event_" + id, 200, 150))
                    .leaf("time", ev.get("time").getAsString()).leaf("city", ev.get("city").getAsString()).close();
        }
        x.close().open("module_job");
        JsonArray jobs = data.json("jobs").getAsJsonArray("jobs");
        for (int i = 0; i < Math.min(4, jobs.size()); i++) {
            JsonObject j = jobs.get(i).getAsJsonObject();
            x.open("job").leaf("id", j.get("id").getAsString()).leaf("name", j.get("name").getAsString())
                    .leaf("company", j.get("company").getAsString()).leaf("city", j.get("city").getAsString())
                    .leaf("icon", req.image("job_" + j.get("id").getAsString(), 120, 120)).close();
        }
        x.close().open("module_ad");
        for (com.google.gson.JsonElement e : own.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject();
            String page = ad.get("page").getAsString();
            x.open("ad").leaf("url", req.base() + "/m/ad_" + page + ".html")
                    .leaf("img", req.image("ad_" + page, 320, 90)).leaf("postion", ad.get("postion").getAsString()).close();
        }
        return Response.xml(x.close());
    }
}
