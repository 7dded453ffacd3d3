package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Part of the backend stand-in: what only a car's telematics box produces (trips and their tracks,
 * real-time state, diagnoses and fault codes, alarms; footprints are the trips' last points), read
 * from the data file its user writes, by box serial number. README "The telematics data file"
 * gives the format. The file is read on every call, so edits show at once.
 */
public class Telematics {

    public final File file;

    public Telematics(File file) {
        this.file = file;
    }

    /** The data of the box with this serial number; empty when the file names none. */
    public JsonObject box(String serial) throws IOException {
        JsonObject all = file.exists() ? JsonParser.parseString(
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
        JsonObject box = serial == null ? null : all.getAsJsonObject(serial);
        return box == null ? new JsonObject() : box;
    }

    /** One list of a box: "trips", "diagnoses" or "alarms"; empty when absent. */
    public JsonArray list(String serial, String name) throws IOException {
        JsonArray list = box(serial).getAsJsonArray(name);
        return list == null ? new JsonArray() : list;
    }
}
