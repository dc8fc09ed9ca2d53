package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * One request to the stand-in server: method, path, parameters (query string and url-encoded
 * form body together), headers and body.
 */
public class Request {

    private final HttpExchange exchange;
    private final String base;
    private final byte[] body;
    private final Map<String, String> params = new LinkedHashMap<>();
    private Matcher matched;

    Request(HttpExchange exchange, String base) throws IOException {
        this.exchange = exchange;
        this.base = base;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            body = out.toByteArray();
        }
        parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** a=1&b=2 into params; the app sends GET values unencoded and may send a parameter named "". */
    private void parse(String pairs) {
        if (pairs == null || pairs.isEmpty()) return;
        for (String pair : pairs.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            params.put(decode(key).trim(), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    void matched(Matcher m) {
        matched = m;
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    public String path() {
        return exchange.getRequestURI().getPath();
    }

    /** Group n of the route's path pattern. */
    public String group(int n) {
        return matched.group(n);
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String dflt) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? dflt : v;
    }

    public int intParam(String name, int dflt) {
        try {
            return Integer.parseInt(param(name, String.valueOf(dflt)).trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    public Map<String, String> params() {
        return params;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public byte[] body() {
        return body;
    }

    /** This server's address, e.g. http://127.0.0.1:8089, for links in answers. */
    public String base() {
        return base;
    }

    /** A link to a picture this server renders: name, width and height. */
    public String image(String name, int width, int height) {
        return base + "/images/" + name + "_" + width + "x" + height + ".png";
    }
}
