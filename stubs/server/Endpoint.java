package server;

/**
 * Answers one request of the stand-in server (see StandInServer for how to add endpoints).
 */
public interface Endpoint {

    Response handle(Request request);
}
