package server;

import com.google.gson.JsonObject;

/**
 * 会议报名订单详情 (getConferenceOrderDetail: GET /app/meeting-order?id=N&uid=U), over
 * data/orders.json: the order with that id when it belongs to that uid, with a picture of its
 * sign_code (wx_lite_sign_url, SignCodeViewModel's code); any other request is answered code 404
 * without an order.
 */
public class OrderEndpoints implements EndpointGroup {

    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/app/meeting-order", this::order);
    }

    private Response order(Request req) {
        JsonObject orders = data.json("orders").getAsJsonObject("orders");
        String id = req.param("id", "");
        JsonObject order = orders.has(id) ? orders.getAsJsonObject(id) : null;
        if (order == null || !order.get("uid").getAsString().equals(req.param("uid", ""))) {
            JsonObject none = new JsonObject();
            none.addProperty("code", 404);
            none.addProperty("msg", "订单不存在");
            return Response.json(none.toString());
        }
        JsonObject answer = order.deepCopy();
        answer.addProperty("code", 200);
        answer.addProperty("id", Integer.parseInt(id));
        answer.addProperty("wx_lite_sign_url", req.image("sign_" + order.get("sign_code").getAsString(), 240, 240));
        return Response.json(answer.toString());
    }
}
