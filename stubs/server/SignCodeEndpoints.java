package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 会议订单签到码 (SignCodeViewModel: GET /app/meeting-order/sign-code?id=N&uid=U; the address is
 * ours, the app names none), over data/orders.json: one code per attendee of the order with that
 * id when it belongs to that uid (the enrolled person, then each join_member), the order's
 * sign_code followed by the attendee's place, with a picture of it. Any other request is answered
 * code 404 without codes.
 */
public class SignCodeEndpoints implements EndpointGroup {

    @Override
    public void register(StandInServer server) {
        DataSet data = server.data();
        server.on("/app/meeting-order/sign-code", req -> {
            JsonObject orders = data.json("orders").getAsJsonObject("orders");
            JsonObject order = orders.has(req.param("id", "")) ? orders.getAsJsonObject(req.param("id", "")) : null;
            JsonObject answer = new JsonObject();
            if (order == null || !order.get("uid").getAsString().equals(req.param("uid", ""))) {
                answer.addProperty("code", 404);
                answer.addProperty("msg", "订单不存在");
                return Response.json(answer.toString());
            }
            JsonArray attendees = new JsonArray();
            attendees.add(order.get("enroll"));
            attendees.addAll(order.getAsJsonArray("join_member"));
            JsonArray codes = new JsonArray();
            for (JsonElement attendee : attendees) {
                JsonObject code = new JsonObject();
                String sign = order.get("sign_code").getAsString() + "-" + (codes.size() + 1);
                code.addProperty("name", attendee.getAsJsonObject().get("name").getAsString());
                code.addProperty("sign_code", sign);
                code.addProperty("wx_lite_sign_url", req.image("sign_" + sign, 240, 240));
                codes.add(code);
            }
            answer.addProperty("code", 200);
            answer.add("data", codes);
            return Response.json(answer.toString());
        });
    }
}
