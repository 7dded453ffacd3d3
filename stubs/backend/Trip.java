package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Part of the backend stand-in: what the trip screens ask of the vehicles the store holds (table
 * "vehicles", one VehicleInfo each; the box a vehicle carries is its first device's deviceid), all
 * computed from the boxes' telematics data: the history list with each vehicle's mileage; and the
 * alert and report settings of a vehicle's box (table "security").
 */
public class Trip {

    public static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final int PAGE = 10;

    /** The alert and report settings a box keeps: ignition, vibration, water temperature... reports. */
    public static final int[] SETTINGS = {1, 2, 3, 4, 5, 6, 7, 8, 10, 11, 12, 1001};
    /** A box's vibration sensitivity (1..100) until the user sets one. */
    public static final String SENSITIVE = "{\"sensitive\":\"50\"}";

    public static void register(Backend backend) {
        backend.route("/security/set/query", call -> {
            JsonObject kept = settings(backend, call);
            JsonArray list = new JsonArray();
            for (int type : SETTINGS) {
                list.add(kept.has("" + type) ? kept.get("" + type) : Backend.json("type", type, "value", "0",
                        "opt", type == 2 ? SENSITIVE : null));
            }
            return Backend.json("settings", list);
        });
        backend.route("/security/setsingle", call -> {
            JsonObject item = call.body.getAsJsonObject("item");
            int type = item.get("type").getAsInt();
            JsonObject kept = settings(backend, call);
            if (type == 2 && !item.has("opt")) item.addProperty("opt", kept.has("2") ? text(kept.getAsJsonObject("2"), "opt") : SENSITIVE);
            kept.add("" + type, item);
            return null;
        });
        backend.route("/managevehicle/gethistorytriplist", call -> {
            String plate = text(call.body, "platenumber");
            int type = call.body.has("vehicletype") ? call.body.get("vehicletype").getAsInt() : 0;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject vehicle : vehicles(backend, call)) {
                if (text(vehicle, "platenumber").contains(plate)
                        && (type == 0 || type == vehicle.get("vehicletype").getAsInt())) found.add(vehicle);
            }
            int from = 0;
            String start = text(call.body, "startid");
            for (int i = 0; i < found.size(); i++) {
                if (text(found.get(i), "vehicleid").equals(start)) from = i;
            }
            JsonArray list = new JsonArray();
            String today = day(new Date());
            for (JsonObject vehicle : found.subList(from, Math.min(found.size(), from + PAGE))) {
                double day = 0, month = 0, year = 0;
                for (JsonObject trip : trips(backend, vehicle)) {
                    String date = text(trip, "starttime");
                    double distance = trip.get("distance").getAsDouble();
                    if (date.startsWith(today.substring(0, 4))) year += distance;
                    if (date.startsWith(today.substring(0, 7))) month += distance;
                    if (date.startsWith(today)) day += distance;
                }
                list.add(Backend.json("vheicleid", vehicle.get("vehicleid"), "platenumber", vehicle.get("platenumber"),
                        "versionid", text(vehicle, "modelid"), "versionname", text(vehicle, "brandname") + text(vehicle, "seriesname"),
                        "depatname", text(vehicle, "departmentname"), "sourcetype", vehicle.has("authtype") ? vehicle.get("authtype") : 1,
                        "havedevice", serial(vehicle) != null, "daymileage", round(day), "monthmileage", round(month), "yearmileage", round(year)));
            }
            return Backend.json("triplist", list, "nextid", from + PAGE < found.size() ? text(found.get(from + PAGE), "vehicleid") : "");
        });
    }

    /** The settings kept for the vehicle the call names (table "security"); refused without a box. */
    public static JsonObject settings(Backend backend, Backend.Call call) {
        JsonObject vehicle = vehicle(backend, call, text(call.body, "vehicleid"));
        if (serial(vehicle) == null) throw new Backend.Refusal(3002, "该车辆未绑定设备");
        return backend.store.table("security").computeIfAbsent(text(vehicle, "vehicleid"), k -> new JsonObject());
    }

    /** The vehicles the caller sees: those of its enterprise and those it owns (field userid). */
    public static List<JsonObject> vehicles(Backend backend, Backend.Call call) {
        String enterprise = text(call.user, "enterpriseid");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject vehicle : backend.store.table("vehicles").values()) {
            if ((!enterprise.isEmpty() && enterprise.equals(text(vehicle, "enterpriseid")))
                    || text(call.user, "userid").equals(text(vehicle, "userid"))) list.add(vehicle);
        }
        return list;
    }

    /** The vehicle of this id among the caller's. */
    public static JsonObject vehicle(Backend backend, Backend.Call call, String vehicleid) {
        for (JsonObject vehicle : vehicles(backend, call)) {
            if (text(vehicle, "vehicleid").equals(vehicleid)) return vehicle;
        }
        throw new Backend.Refusal(3001, "车辆不存在");
    }

    /** The serial number of the vehicle's box; null without one. */
    public static String serial(JsonObject vehicle) {
        JsonArray devices = vehicle.getAsJsonArray("devices");
        return devices == null || devices.size() == 0 ? null : text(devices.get(0).getAsJsonObject(), "deviceid");
    }

    /**
     * The vehicle's trips, oldest first, less those the user removed, each with what the screens
     * show: rtripid (its start time's digits), starttime, endtime, distance (km), duration (s),
     * fuel (l), maxspeed and avgspeed (km/h), and the counts of harsh accelerations, brakes, turns.
     */
    public static List<JsonObject> trips(Backend backend, JsonObject vehicle) throws IOException, ParseException {
        List<JsonObject> list = new ArrayList<>();
        String serial = serial(vehicle);
        for (JsonElement element : backend.telematics.list(serial, "trips")) {
            JsonObject trip = element.getAsJsonObject().deepCopy();
            JsonArray points = trip.getAsJsonArray("points");
            JsonObject first = points.get(0).getAsJsonObject(), last = points.get(points.size() - 1).getAsJsonObject();
            String id = text(first, "time").replaceAll("\\D", "");
            if (backend.store.table("removedtrips").containsKey(serial + "/" + id)) continue;
            double max = 0;
            for (JsonElement point : points) max = Math.max(max, point.getAsJsonObject().get("speed").getAsDouble());
            double distance = last.get("odometer").getAsDouble() - first.get("odometer").getAsDouble();
            long duration = (time(last) - time(first)) / 1000;
            trip.addProperty("rtripid", id);
            trip.addProperty("starttime", text(first, "time"));
            trip.addProperty("endtime", text(last, "time"));
            trip.addProperty("distance", round(distance));
            trip.addProperty("duration", duration);
            trip.addProperty("maxspeed", max);
            trip.addProperty("avgspeed", duration == 0 ? 0 : round(distance * 3600 / duration));
            if (!trip.has("fuel")) trip.addProperty("fuel", 0);
            for (String type : new String[]{"accel", "brake", "turn"}) {
                int count = 0;
                for (JsonElement event : events(trip)) count += type.equals(text(event.getAsJsonObject(), "type")) ? 1 : 0;
                trip.addProperty(type, count);
            }
            list.add(trip);
        }
        return list;
    }

    public static JsonArray events(JsonObject trip) {
        return trip.has("events") ? trip.getAsJsonArray("events") : new JsonArray();
    }

    public static long time(JsonObject point) throws ParseException {
        return TIME.parse(text(point, "time")).getTime();
    }

    public static String day(Date date) {
        return TIME.format(date).substring(0, 10);
    }

    public static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }

    /** A string field, "" when absent or null. */
    public static String text(JsonObject object, String name) {
        return object == null || !object.has(name) || object.get(name).isJsonNull() ? "" : object.get(name).getAsString();
    }
}
