package server;

/**
 * A set of endpoints of the stand-in server. Every class of package server that implements it
 * (with a public no-argument constructor) is found at start and registers its routes.
 */
public interface EndpointGroup {

    void register(StandInServer server);
}
