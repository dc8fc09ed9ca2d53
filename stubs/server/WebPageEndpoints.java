package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * The web pages that the app's code names by a fixed address (the discover page's 会员 entry opens
 * /vip/app_vip.shtml in NormevioWebActivity): each page of data/pages.json, by its path, as HTML
 * with its title and text.
 */
public class WebPageEndpoints implements EndpointGroup {

    @Override
    public void register(StandInServer server) {
        for (JsonElement e : server.data().json("pages").getAsJsonArray("pages")) {
            JsonObject page = e.getAsJsonObject();
            String title = page.get("title").getAsString();
            String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                    + "</h1><p>" + page.get("text").getAsString() + "</p></body></html>";
            server.on(Pattern.quote(page.get("path").getAsString()),
                    req -> new Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)));
        }
    }
}
