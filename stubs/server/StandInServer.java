package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the app's servers, which cannot be reached here. A plain JDK
 * HttpServer on a free loopback port; it loads a small data set from a folder (default
 * stubs/server/data, or the system property normevio.server.data) and computes every answer from
 * the request and that state. The app reaches it through the system property normevio.server,
 * which startForApp() sets to url(): the app's HTTP entry points then send their fixed hosts here,
 * keeping path and query, so only the path tells requests apart.
 *
 * Adding endpoints (extension point): write a class in package server, in its own file, that
 * implements {@link EndpointGroup} and has a public no-argument constructor. Every such class in
 * the package is found when the server starts, and its register(server) adds its routes:
 * <pre>
 *   public class MyEndpoints implements EndpointGroup {
 *       public void register(StandInServer server) {
 *           server.on("/some/path/(\\d+)\\.xml", req -> Response.xml(...req.group(1)...));
 *           server.onCommand("12800", req -> ...);   // path taken from res/xml/url.xml
 *       }
 *   }
 * </pre>
 * A route is a regular expression matched against the whole request path (groups are
 * req.group(n)); onCommand routes the path that res/xml/url.xml gives a command id. Data files go
 * in the data folder as JSON and are read with data().json("name") (data/name.json); state that
 * requests change lives in data().state(). Handlers run one at a time on the server thread. Links
 * to pictures are written with req.image(...), which this server renders (/images/...).
 */
public class StandInServer {

    public static final String DEFAULT_DATA_DIR = "stubs/server/data";
    static final String URL_XML = "src/main/res/xml/url.xml";

    private static class Route {
        final Pattern path;
        final Endpoint endpoint;

        Route(Pattern path, Endpoint endpoint) {
            this.path = path;
            this.endpoint = endpoint;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final DataSet data;
    private HttpServer http;

    public StandInServer(File dataDir) throws IOException {
        data = new DataSet(dataDir);
        on("/images/.+", Images::handle);
        for (EndpointGroup group : findGroups()) {
            group.register(this);
        }
    }

    /** Starts a server on a free local port over the default data set (or normevio.server.data). */
    public static StandInServer start() throws IOException {
        return start(new File(System.getProperty("normevio.server.data", DEFAULT_DATA_DIR)));
    }

    public static StandInServer start(File dataDir) throws IOException {
        StandInServer server = new StandInServer(dataDir);
        server.listen(Integer.getInteger("normevio.server.port", 0));
        return server;
    }

    /** What the start command calls: starts the server and points the app at it (normevio.server). */
    public static StandInServer startForApp() throws IOException {
        StandInServer server = start();
        System.setProperty("normevio.server", server.url());
        System.out.println("stand-in server " + server.url() + " (data " + server.data.dir() + ")");
        return server;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = args.length > 0 ? start(new File(args[0])) : start();
        System.out.println("stand-in server listening on " + server.url());
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public DataSet data() {
        return data;
    }

    public void stop() {
        http.stop(0);
    }

    /** Routes every request whose path matches pathRegex (the whole path) to endpoint. */
    public void on(String pathRegex, Endpoint endpoint) {
        routes.add(new Route(Pattern.compile(pathRegex), endpoint));
    }

    /** Routes the path that res/xml/url.xml gives commandId. */
    public void onCommand(String commandId, Endpoint endpoint) {
        on(Pattern.quote(commandPath(commandId)), endpoint);
    }

    static String commandPath(String commandId) {
        try {
            NodeList matches = DocumentBuilderFactory.newDefaultInstance().newDocumentBuilder()
                    .parse(new File(System.getProperty("normevio.server.urls", URL_XML)))
                    .getElementsByTagName("match");
            for (int i = 0; i < matches.getLength(); i++) {
                Element match = (Element) matches.item(i);
                if (commandId.equals(match.getAttribute("commandid"))) {
                    return new URL(match.getAttribute("url")).getPath();
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + URL_XML, e);
        }
        throw new IllegalArgumentException("no command " + commandId + " in " + URL_XML);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            Request request = new Request(exchange, url());
            response = Response.status(404, "no endpoint for " + request.path());
            for (Route route : routes) {
                Matcher m = route.path.matcher(request.path());
                if (m.matches()) {
                    request.matched(m);
                    response = route.endpoint.handle(request);
                    break;
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            response = Response.status(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType());
        byte[] body = response.body();
        exchange.sendResponseHeaders(response.code(), body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Every class of package server that implements EndpointGroup. */
    private static List<EndpointGroup> findGroups() throws IOException {
        List<String> names = new ArrayList<>();
        URL self = StandInServer.class.getResource("StandInServer.class");
        if ("jar".equals(self.getProtocol())) {
            String path = self.getPath();
            try (JarFile jar = new JarFile(new File(new URL(path.substring(0, path.indexOf('!'))).getPath()))) {
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String n = e.nextElement().getName();
                    if (n.startsWith("server/") && n.indexOf('/', 7) < 0) names.add(n.substring(7));
                }
            }
        } else {
            String[] files = new File(self.getPath()).getParentFile().list();
            for (String n : files == null ? new String[0] : files) names.add(n);
        }
        List<EndpointGroup> groups = new ArrayList<>();
        for (String n : names) {
            if (!n.endsWith(".class") || n.contains("$")) continue;
            try {
                Class<?> c = Class.forName("server." + n.substring(0, n.length() - 6), true, StandInServer.class.getClassLoader());
                if (EndpointGroup.class.isAssignableFrom(c) && !c.isInterface()) {
                    groups.add((EndpointGroup) c.getConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("endpoint group " + n, e);
            }
        }
        return groups;
    }
}
