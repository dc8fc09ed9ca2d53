package server;

import com.google.gson.JsonObject;

/**
 * The app's configuration file (ApiService.getInitConfig:
 * /mobiledata/conf/app_server_con_option.json) from data/app_config.json: the industries of the
 * headline submission (newsType), the tag categories, the points mall page (written to point at
 * this server) and the identity-auth texts.
 */
public class AppConfigEndpoints implements EndpointGroup {

    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/mobiledata/conf/app_server_con_option\\.json", this::config);
    }

    private Response config(Request req) {
        JsonObject answer = data.json("app_config").deepCopy();
        JsonObject mall = answer.getAsJsonObject("integralMall");
        mall.addProperty("url", req.base() + mall.get("url").getAsString());
        answer.addProperty("code", 200);
        return Response.json(answer.toString());
    }
}
