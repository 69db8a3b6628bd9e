package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * The server's data: JSON documents named by path under the data folder ("main/user/info" is main/user/info.json),
 * read once and then kept in memory, where the routes change them as clients post.
 */
public final class Store {
    private final File dir;
    private final Map<String, JsonElement> docs = new HashMap<>();

    Store(File dir) {
        this.dir = dir;
    }

    /** The document, or null where the data folder has none. */
    public synchronized JsonElement get(String name) {
        if (!docs.containsKey(name)) {
            File f = new File(dir, name + ".json");
            JsonElement e = null;
            if (f.isFile()) {
                try {
                    e = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
                } catch (IOException ex) {
                    throw new IllegalStateException(ex);
                }
            }
            docs.put(name, e);
        }
        return docs.get(name);
    }

    public synchronized void put(String name, JsonElement value) {
        docs.put(name, value);
    }
}
