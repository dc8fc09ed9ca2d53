package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The newer company page (activity/CorpDetailActivity through viewmodel/CorpDetailViewModel and
 * fragment/CorpDetailTabChildFragment), from the company library of data/subscriptions.json, whose
 * companies every other endpoint hands out: the company (/app/label/corp/id/{id}: its label block
 * with name, description and labels, those of data/labels.json it names, its share info and its
 * tabs, each with a data_api on this server), and a tab's list
 * (/app/label/corp-article/{tab}?corp_id=..): "news" lists the articles of the company's channel
 * in data/news.json (the newest marked 置顶), "service" its service cards (type 7). An unknown
 * company gets code 404 and no label; an unknown tab an empty list.
 */
public class CorpEndpoints implements EndpointGroup {

    private static final String[] TAB_NAMES = {"news", "资讯", "service", "服务"};

    private DataSet data;

    @Override
    public void register(StandInServer server) {
        data = server.data();
        server.on("/app/label/corp/id/(\\d+)", this::corp);
        server.on("/app/label/corp-article/(\\w+)", this::tab);
    }

    /** The library's company of the given id, or null. */
    static JsonObject corpOf(DataSet data, String id) {
        for (JsonElement e : data.json("subscriptions").getAsJsonArray("corps")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String tabName(String tab) {
        for (int i = 0; i < TAB_NAMES.length; i += 2) {
            if (TAB_NAMES[i].equals(tab)) {
                return TAB_NAMES[i + 1];
            }
        }
        return tab;
    }

    private Response corp(Request req) {
        JsonObject corp = corpOf(data, req.group(1));
        JsonObject answer = new JsonObject();
        if (corp == null) {
            answer.addProperty("code", 404);
            return Response.json(answer.toString());
        }
        JsonObject label = new JsonObject();
        label.addProperty("id", corp.get("id").getAsInt());
        label.addProperty("name", corp.get("name").getAsString());
        label.addProperty("type", req.intParam("type", 0));
        label.addProperty("image", req.image("corp_" + req.group(1), 120, 120));
        label.addProperty("corp_id", corp.get("id").getAsString());
        label.addProperty("corp_name", corp.get("name").getAsString());
        label.addProperty("corp_desc", corp.get("desc").getAsString());
        label.addProperty("corp_create_date", corp.get("create_date").getAsString());
        JsonArray labels = new JsonArray();
        for (JsonElement l : data.json("labels").getAsJsonArray("labels")) {
            if (corp.getAsJsonArray("labels").contains(l.getAsJsonArray().get(0))) labels.add(LabelEndpoints.label(l.getAsJsonArray()));
        }
        label.add("corp_labels", labels);
        JsonObject share = new JsonObject();
        share.addProperty("firend_title", corp.get("name").getAsString());
        share.addProperty("group_title", corp.get("name").getAsString() + " - 公司详情");
        share.addProperty("desc", corp.get("desc").getAsString());
        share.addProperty("url", req.base() + "/corps/" + req.group(1) + ".html");
        share.addProperty("icon", req.image("corp_" + req.group(1), 120, 120));
        JsonArray tabs = new JsonArray();
        for (JsonElement t : corp.getAsJsonArray("tabs")) {
            JsonObject tab = new JsonObject();
            tab.addProperty("name", tabName(t.getAsString()));
            tab.addProperty("data_api", req.base() + "/app/label/corp-article/" + t.getAsString());
            tabs.add(tab);
        }
        answer.addProperty("code", 200);
        answer.add("label", label);
        answer.add("share_info", share);
        answer.add("tab_info", tabs);
        return Response.json(answer.toString());
    }

    private Response tab(Request req) {
        JsonObject corp = corpOf(data, req.param("corp_id", ""));
        JsonArray list = new JsonArray();
        if (corp != null && "news".equals(req.group(1))) {
            for (JsonElement e : data.json("news").getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("channel").equals(corp.get("channel"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", a.get("id").getAsInt());
                    item.addProperty("title", a.get("title").getAsString());
                    item.addProperty("type", 1);
                    JsonArray labels = new JsonArray();
                    if (list.size() == 0) {
                        labels.add("置顶");
                    }
                    item.add("labels", labels);
                    list.add(item);
                }
            }
        } else if (corp != null && "service".equals(req.group(1))) {
            for (JsonElement e : corp.getAsJsonArray("services")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("type", 7);
                list.add(item);
            }
        }
        JsonObject listData = new JsonObject();
        listData.add("list", list);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("data", listData);
        return Response.json(answer.toString());
    }
}
