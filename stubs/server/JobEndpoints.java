package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in answers for the job list of the older discover screens (RecruitmentListActivity), from
 * data/jobs.json: the fixed pages saveas/v3/find_job1.xml, find_job2.xml, find_job3.xml (PAGE jobs
 * each, in order), then command 12000, the pcount jobs after the one whose id is the flag. The flag
 * sent back is the id of the last job sent, "-1" when nothing follows.
 */
public class JobEndpoints implements EndpointGroup {

    private static final int PAGE = 20;

    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/mobiledata/xml/saveas/v3/find_job([123])\\.xml",
                req -> page(req, (Integer.parseInt(req.group(1)) - 1) * PAGE, PAGE));
        server.onCommand("12000", this::afterFlag);
    }

    private Response afterFlag(Request req) {
        JsonArray all = data.json("jobs").getAsJsonArray("jobs");
        String flag = req.param("flag", "0");
        int from = 0;
        if (!"0".equals(flag)) {
            from = all.size();
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).getAsJsonObject().get("id").getAsString().equals(flag)) from = i + 1;
            }
        }
        return page(req, from, Math.max(req.intParam("pcount", PAGE), 0));
    }

    private Response page(Request req, int from, int count) {
        JsonArray all = data.json("jobs").getAsJsonArray("jobs");
        from = Math.min(from, all.size());
        int to = Math.min(all.size(), from + count);
        Xml x = new Xml("normevio").leaf("flag", to < all.size() && to > from
                ? all.get(to - 1).getAsJsonObject().get("id").getAsString() : "-1");
        for (int i = from; i < to; i++) {
            JsonObject j = all.get(i).getAsJsonObject();
            x.open("job").leaf("id", j.get("id").getAsString()).leaf("name", j.get("name").getAsString())
                    .leaf("salary", j.get("salary").getAsString()).leaf("company", j.get("company").getAsString())
                    .leaf("city", j.get("city").getAsString()).leaf("appliable", j.get("appliable").getAsString())
                    .close();
        }
        return Response.xml(x);
    }
}
