package backend;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the backend stand-in: what it holds, as named tables of JSON objects by id (users,
 * sessions, enterprises, vehicles, applications, records...), kept in one JSON file.
 */
public class Store {

    public final File file;
    public Map<String, Map<String, JsonObject>> tables = new LinkedHashMap<>();

    public Store(File file) throws IOException {
        this.file = file;
        if (file.exists()) {
            tables = Backend.GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8),
                    new TypeToken<LinkedHashMap<String, LinkedHashMap<String, JsonObject>>>() {}.getType());
        }
    }

    /** The table of this name, in the order its rows were put. */
    public Map<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    public static String newId() {
        return UUID.randomUUID().toString();
    }

    public void save() throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), Backend.GSON.toJson(tables).getBytes(StandardCharsets.UTF_8));
    }
}
