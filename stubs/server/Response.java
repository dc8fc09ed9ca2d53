package server;

import java.nio.charset.StandardCharsets;

/**
 * What an endpoint answers: a status, a content type and a body.
 */
public class Response {

    private final int code;
    private final String contentType;
    private final byte[] body;

    public Response(int code, String contentType, byte[] body) {
        this.code = code;
        this.contentType = contentType;
        this.body = body;
    }

    public static Response xml(String xml) {
        return new Response(200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    public static Response xml(Xml xml) {
        return xml(xml.toString());
    }

    public static Response json(String json) {
        return new Response(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    public static Response text(String text) {
        return new Response(200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Response status(int code, String message) {
        return new Response(code, "text/plain; charset=utf-8", message.getBytes(StandardCharsets.UTF_8));
    }

    public int code() {
        return code;
    }

    public String contentType() {
        return contentType;
    }

    public byte[] body() {
        return body;
    }
}
