package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in answer for the older discover page (DiscoveryActivity, saveas/v3_6/find.xml): the first
 * three data articles and events of data/discover.json, the first four jobs of data/jobs.json and
 * the three ad pictures of data/discover_v36.json (which also holds the change figure a data
 * article may carry, its "variate"); and the older event list (EventListActivity): the fixed first
 * page saveas/v3_6/find_conference1.xml, then command 12100, the events of data/discover.json
 * matching city ("all" or a city) and theme ("0" or a theme id), pcount after the one whose id is
 * the flag ("0" = from the first); the flag sent back is the last id sent, "-1" when none follow.
 */
public class OldDiscoveryEndpoints implements EndpointGroup {

    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/mobiledata/xml/saveas/v3_6/find\\.xml", this::find);
        server.on("/mobiledata/xml/saveas/v3_6/find_conference1\\.xml", this::events);
        server.onCommand("12100", this::events);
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

    private Response events(Request req) {
        String city = req.param("city", "all"), theme = req.param("theme", "0"), flag = req.param("flag", "0");
        java.util.List<JsonObject> match = new java.util.ArrayList<>();
        int from = 0;
        for (com.google.gson.JsonElement e : data.json("discover").getAsJsonArray("events")) {
            JsonObject ev = e.getAsJsonObject();
            if (("all".equals(city) || city.equals(ev.get("city").getAsString()))
                    && ("0".equals(theme) || theme.equals(ev.get("theme").getAsString()))) {
                match.add(ev);
                if (ev.get("id").getAsString().equals(flag)) from = match.size();
            }
        }
        int to = Math.min(match.size(), from + Math.max(req.intParam("pcount", 20), 0));
        Xml x = new Xml("normevio").leaf("flag", to < match.size() && to > from ? match.get(to - 1).get("id").getAsString() : "-1");
        for (JsonObject ev : match.subList(from, to)) {
            String id = ev.get("id").getAsString();
            x.open("conference").leaf("id", id).leaf("title", ev.get("title").getAsString()).leaf("channelid", "0")
                    .leaf("icon", req.image("event_" + id, 200, 150)).leaf("time", ev.get("time").getAsString())
                    .leaf("city", ev.get("city").getAsString()).leaf("theme", ev.get("theme").getAsString())
                    .leaf("intro", ev.get("intro").getAsString()).leaf("recommend", ev.get("recommend").getAsString())
                    .leaf("free", ev.get("free").getAsString()).leaf("coupon", ev.get("coupon").getAsString())
                    .leaf("endtime", endOfDay(ev.get("endtime").getAsString())).close();
        }
        return Response.xml(x);
    }

    /** The end time as data.EventListItem reads it ("yyyy-MM-dd HH:mm:ss"): a bare date ends at its last second. */
    private static String endOfDay(String time) {
        return time.length() == 10 ? time + " 23:59:59" : time;
    }
}
