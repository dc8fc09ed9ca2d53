package server;

import com.google.gson.JsonObject;

/**
 * 寻求报道 (clue: POST /app/user/post-clue/, form content, contact, uid, model, system): a clue with
 * content and contact is answered code 200; one without either is answered code 400 with a message.
 */
public class ClueEndpoints implements EndpointGroup {

    @Override
    public void register(StandInServer server) {
        server.on("/app/user/post-clue/?", this::post);
    }

    private Response post(Request req) {
        String content = req.param("content", "").trim();
        String contact = req.param("contact", "").trim();
        JsonObject answer = new JsonObject();
        if (content.isEmpty() || contact.isEmpty()) {
            answer.addProperty("code", 400);
            answer.addProperty("msg", "内容和联系方式不能为空");
        } else {
            answer.addProperty("code", 200);
            answer.addProperty("msg", "ok");
        }
        return Response.json(answer.toString());
    }
}
