/*
 * Part of the stand-in for the app's HTTP API server: reads the catalogue data files
 * (stubs/server/data/*.json). They are read from the file system, since stubs/ is a source root
 * whose non-Java files are not copied to the class path. A web address on the stand-in's own host
 * is written {host}/... in them; BackendServer puts its address there as it answers.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

class Data {

    /** The system property naming the data directory. */
    static final String DIR_PROPERTY = "backend.data";

    private final File dir;
    private final Map<String, JsonObject> files = new HashMap<>();

    Data(File dir) {
        this.dir = dir;
    }

    /** The directory from the property, else stubs/server/data under the working directory. */
    static File defaultDir() {
        String p = System.getProperty(DIR_PROPERTY);
        return new File(p != null ? p : "stubs/server/data");
    }

    /** The top-level object of data/NAME.json. */
    JsonObject file(String name) {
        return files.computeIfAbsent(name, n -> {
            File f = new File(dir, n + ".json");
            try {
                return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException("data file missing: " + f.getAbsolutePath(), e);
            }
        });
    }

    /** A copy of the value under key in data/NAME.json, so callers may change it. */
    JsonElement get(String name, String key) {
        JsonElement e = file(name).get(key);
        if (e == null) throw new java.util.NoSuchElementException("no " + key + " in " + name + ".json");
        return e.deepCopy();
    }

    JsonArray list(String name, String key) {
        return get(name, key).getAsJsonArray();
    }

    JsonObject obj(String name, String key) {
        return get(name, key).getAsJsonObject();
    }
}
