package server;

import com.google.gson.JsonObject;

/**
 * 注销账号 (fragment.AccountLogoutFragment: POST /api/account/cancel with the signed-in user's uid;
 * the address is ours, the app names none): ends that account of AccountEndpoints, so it no longer
 * signs in and its user name and mobile are free again. Code 200 once ended, 404 for no account.
 */
public class AccountCancelEndpoints implements EndpointGroup {

    @Override
    public void register(StandInServer server) {
        DataSet data = server.data();
        server.on("/api/account/cancel", req -> {
            AccountEndpoints.User u = AccountEndpoints.byUid(data, req.param("uid", ""));
            JsonObject answer = new JsonObject();
            answer.addProperty("code", u == null ? 404 : 200);
            answer.addProperty("msg", u == null ? "账号不存在" : "账号已注销");
            if (u != null) {
                AccountEndpoints.users(data).remove(u.username);
            }
            return Response.json(answer.toString());
        });
    }
}
