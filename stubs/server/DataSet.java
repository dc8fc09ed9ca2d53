package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in server's data: the JSON files of one folder (data().json("news") reads news.json),
 * and state() for what requests change (posted comments, favourites, logins, ...).
 */
public class DataSet {

    private final File dir;
    private final Map<String, JsonObject> files = new HashMap<>();
    private final Map<String, Object> state = new ConcurrentHashMap<>();

    DataSet(File dir) throws IOException {
        if (!dir.isDirectory()) {
            throw new IOException("no data folder " + dir.getAbsolutePath());
        }
        this.dir = dir;
    }

    public File dir() {
        return dir;
    }

    /** The object in NAME.json of the data folder, read once. */
    public synchronized JsonObject json(String name) {
        JsonObject o = files.get(name);
        if (o == null) {
            try (Reader r = new InputStreamReader(Files.newInputStream(new File(dir, name + ".json").toPath()), StandardCharsets.UTF_8)) {
                JsonElement e = new JsonParser().parse(r);
                o = e.getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + name + ".json in " + dir, e);
            }
            files.put(name, o);
        }
        return o;
    }

    public Map<String, Object> state() {
        return state;
    }
}
