package server;

import com.google.gson.JsonObject;

/**
 * 意见反馈 (feedback: POST /app/feedback, form content, contact, images, uid, model, system): a
 * feedback with content is answered code 200; one without content code 400 with a message.
 */
public class FeedbackEndpoints implements EndpointGroup {

    @Override
    public void register(StandInServer server) {
        server.on("/app/feedback", this::feedback);
    }

    private Response feedback(Request req) {
        JsonObject answer = new JsonObject();
        if (req.param("content", "").trim().isEmpty()) {
            answer.addProperty("code", 400);
            answer.addProperty("msg", "反馈内容不能为空");
        } else {
            answer.addProperty("code", 200);
            answer.addProperty("msg", "ok");
        }
        return Response.json(answer.toString());
    }
}
