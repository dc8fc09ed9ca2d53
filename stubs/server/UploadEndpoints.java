package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Picture uploads of the newer forms (POST /upload/image on the upload host, a multipart form with
 * the picture in field file): an upload with a body is kept (its size, in the server's state) and
 * answered with code 200 and the address of the picture on this server; an empty one with code 400.
 */
public class UploadEndpoints implements EndpointGroup {

    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/upload/image", this::upload);
    }

    @SuppressWarnings("unchecked")
    private Response upload(Request req) {
        JsonObject answer = new JsonObject();
        byte[] body = req.body();
        if (body == null || body.length == 0) {
            answer.addProperty("code", 400);
            answer.addProperty("msg", "没有图片");
            return Response.json(answer.toString());
        }
        Map<String, Object> state = data.state();
        List<Integer> uploads = (List<Integer>) state.computeIfAbsent("uploads", k -> new ArrayList<Integer>());
        uploads.add(body.length);
        answer.addProperty("code", 200);
        answer.addProperty("url", req.image("upload_" + uploads.size(), 300, 300));
        return Response.json(answer.toString());
    }
}
