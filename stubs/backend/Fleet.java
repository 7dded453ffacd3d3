package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: fleet administration (vehicle positions, fault codes), vehicle
 * health (diagnoses, condition indexes, faults), alarms and geofences. Box data comes from the
 * telematics file through the serial of a vehicle's first device; fences from the table "fences".
 * A row of "vehicles" is the app's VehicleInfo (vehicleid, platenumber, modelid, model,
 * departmentname, enterpriseid, devices [{deviceid}]) and, for a private vehicle, the owner's
 * "userid", "ispublicused" (then enterpriseid names the enterprise that sees it) and "authusers"
 * (the userids it is shared with as a care vehicle).
 */
public class Fleet {

    public static final int PAGE = 20;

    public static void register(Backend backend) {
        backend.route("/managevehicle/getcurrentposition", call -> Backend.json("allposition",
                positions(backend, call.user, vehicles(backend, call.user, call.body.get("vehicletype").getAsInt()))));
        backend.route("/managevehicle/getvehicleposition", call -> {
            List<JsonObject> all = vehicles(backend, call.user, 0);
            JsonArray positions = positions(backend, call.user, all);
            int[] counts = new int[4];
            for (JsonElement p : positions) {
                int belong = p.getAsJsonObject().getAsJsonArray("belongtype").get(0).getAsInt() == 0 ? 2 : 0;
                counts[belong + 1]++;
                if (p.getAsJsonObject().get("status").getAsInt() == 1) counts[belong]++;
            }
            return Backend.json("allposition", positions, "privehdrivingcount", counts[0], "privehonlinecount", counts[1],
                    "pubvehdrivingcount", counts[2], "pubvehonlinecount", counts[3]);
        });
        backend.route("/managevehicle/getfailurecode", call -> {
            JsonArray codes = new JsonArray();
            JsonObject latest = latest(diagnoses(backend, call.body));
            for (JsonElement fault : latest == null ? new JsonArray() : list(latest, "faults")) {
                JsonObject f = fault.getAsJsonObject();
                codes.add(Backend.json("sortno", codes.size() + 1, "code", f.get("code"), "description", f.get("description")));
            }
            return Backend.json("failurecodes", codes);
        });
        backend.route("/managevehicle/getdiagnoseslist", call -> {
            String plate = string(call.body, "platenumber").toUpperCase();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject v : vehicles(backend, call.user, call.body.get("vehicletype").getAsInt())) {
                if (string(v, "platenumber").toUpperCase().contains(plate)) found.add(v);
            }
            int from = 0;
            while (from < found.size() && !found.get(from).get("vehicleid").getAsString().equals(string(call.body, "startid"))) from++;
            from = from == found.size() ? 0 : from;
            JsonArray items = new JsonArray();
            for (JsonObject v : found.subList(from, Math.min(found.size(), from + PAGE))) {
                JsonArray diagnoses = backend.telematics.list(serial(v), "diagnoses");
                JsonObject latest = latest(diagnoses);
                items.add(Backend.json("platenumber", string(v, "platenumber"), "vheicleid", string(v, "vehicleid"),
                        "versionid", string(v, "modelid"), "versionname", string(v, "model"),
                        "lasttime", latest == null ? "" : string(latest, "time"), "diagnosescount", String.valueOf(diagnoses.size()),
                        "currfaultcode", String.valueOf(latest == null ? 0 : list(latest, "faults").size()),
                        "depatname", string(v, "departmentname"), "havedevice", serial(v) != null,
                        "sourcetype", belongtypes(v, call.user).get(0)));
            }
            JsonObject answer = Backend.json("diagnoseslist", items);
            if (from + PAGE < found.size()) answer.addProperty("nextid", found.get(from + PAGE).get("vehicleid").getAsString());
            return answer;
        });
        backend.route("/managevehicle/getfullwoclatest", call -> {
            JsonObject latest = latest(diagnoses(backend, call.body));
            if (latest == null) return null;
            JsonArray indexset = new JsonArray(), codes = new JsonArray(), exceptions = new JsonArray();
            for (JsonElement e : list(latest, "indexes")) {
                JsonObject index = e.getAsJsonObject();
                int state = state(index);
                indexset.add(Backend.json("key", index.get("key"), "name", index.get("name"), "value", index.get("value").getAsString(),
                        "unit", index.get("unit"), "minvalue", index.get("min"), "maxvalue", index.get("max"),
                        "reference", index.get("min").getAsString() + "~" + index.get("max").getAsString(),
                        "statuscode", state, "status", state != 0, "havehistory", 1));
                if (state != 0) {
                    exceptions.add(string(index, "name") + (state == 1 ? "偏低" : "偏高") + "：" + index.get("value").getAsString()
                            + string(index, "unit") + "，参考值 " + index.get("min").getAsString() + "~" + index.get("max").getAsString());
                }
            }
            for (JsonElement fault : list(latest, "faults")) {
                codes.add(fault.getAsJsonObject().get("code"));
                exceptions.add(string(fault.getAsJsonObject(), "code") + " " + string(fault.getAsJsonObject(), "description"));
            }
            return Backend.json("data", Backend.json("indexset", indexset, "faultcodes", codes, "faultcount", codes.size(),
                    "dtcheck", string(latest, "time")), "score", Math.max(0, 100 - 10 * exceptions.size()),
                    "resultdes", exceptions.size() == 0 ? "车况良好\n各项指标正常" : "发现" + exceptions.size() + "项异常\n建议尽快检修",
                    "exceptionitems", exceptions);
        });
        backend.route("/managevehicle/getindexlatest", call -> {
            JsonObject index = indexes(diagnoses(backend, call.body), times(call.body)).get(string(call.body, "index"));
            if (index == null) return null;
            int status = index.get("status").getAsInt();
            return Backend.json("data", index, "suggestion", status == 0 ? "" : "当前值超出参考范围，建议尽快检修",
                    "recmdswitch", false);
        });
        backend.route("/managevehicle/getallindexlatest", call -> {
            JsonArray dataset = new JsonArray();
            for (JsonObject index : indexes(diagnoses(backend, call.body), times(call.body)).values()) dataset.add(index);
            return Backend.json("dataset", dataset);
        });
        backend.route("/managevehicle/getfaultlatest", call -> {
            JsonArray diagnoses = diagnoses(backend, call.body);
            JsonObject latest = latest(diagnoses);
            if (latest == null) return null;
            JsonArray current = new JsonArray(), history = new JsonArray();
            for (JsonElement d : diagnoses) {
                for (JsonElement fault : list(d.getAsJsonObject(), "faults")) {
                    JsonObject f = fault.getAsJsonObject().deepCopy();
                    f.add("time", d.getAsJsonObject().get("time"));
                    if (d == latest) current.add(f);
                    else history.add(f);
                }
            }
            return Backend.json("faultset", current, "faultcount", current.size(), "historyfault", history,
                    "noticemsg", current.size() == 0 ? "最近一次诊断未发现故障码" : "最近一次诊断发现" + current.size() + "个故障码");
        });
    }

    /** The vehicles the user sees as type 1 (public), 2 (private: own and cared for) or 0 (all). */
    public static List<JsonObject> vehicles(Backend backend, JsonObject user, int type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : backend.store.table("vehicles").values()) {
            List<Integer> belong = belongtypes(v, user);
            if (!belong.isEmpty() && (type == 0 || (type == 1) == belong.contains(0))) found.add(v);
        }
        return found;
    }

    /** 0: the user's enterprise's (a private one only while it is made visible to it); 1: the user's own; 2: shared with the user. */
    public static List<Integer> belongtypes(JsonObject v, JsonObject user) {
        List<Integer> belong = new ArrayList<>();
        String enterprise = string(user, "enterpriseid");
        String owner = string(v, "userid");
        if (!enterprise.isEmpty() && enterprise.equals(string(v, "enterpriseid"))
                && (owner.isEmpty() || v.has("ispublicused") && v.get("ispublicused").getAsBoolean())) {
            belong.add(0);
        }
        if (owner.equals(string(user, "userid"))) belong.add(1);
        if (v.has("authusers") && v.getAsJsonArray("authusers").contains(user.get("userid"))) belong.add(2);
        return belong;
    }

    public static JsonArray positions(Backend backend, JsonObject user, List<JsonObject> vehicles) throws Exception {
        JsonArray positions = new JsonArray();
        for (JsonObject v : vehicles) {
            JsonObject box = backend.telematics.box(serial(v));
            JsonObject at = box.getAsJsonObject("state");
            JsonArray trips = list(box, "trips");
            if (at == null && trips.size() > 0) {
                JsonArray points = list(trips.get(trips.size() - 1).getAsJsonObject(), "points");
                at = points.size() == 0 ? null : points.get(points.size() - 1).getAsJsonObject();
            }
            JsonObject latest = latest(list(box, "diagnoses"));
            boolean running = at != null && (number(at, "ignition") == 1 || number(at, "speed") > 0);
            List<Integer> belong = belongtypes(v, user);
            positions.add(Backend.json("vehicleid", string(v, "vehicleid"), "platenumber", string(v, "platenumber"),
                    "vid", string(v, "modelid"), "versionname", string(v, "model"), "department", string(v, "departmentname"),
                    "lat", at == null ? 0 : number(at, "lat"), "lon", at == null ? 0 : number(at, "lon"),
                    "locationtime", at == null ? "" : string(at, "time"), "status", running ? 1 : 2,
                    "faultcount", latest == null ? 0 : list(latest, "faults").size(), "havedevice", serial(v) != null,
                    "sourcetype", belong.get(0), "belongtype", belong,
                    "ispublicused", v.has("ispublicused") && v.get("ispublicused").getAsBoolean()));
        }
        return positions;
    }

    /** The serial of the vehicle's first device (its telematics box), or null. */
    public static String serial(JsonObject v) {
        JsonArray devices = v == null ? null : v.getAsJsonArray("devices");
        return devices == null || devices.size() == 0 ? null : string(devices.get(0).getAsJsonObject(), "deviceid");
    }

    /** The diagnoses of the vehicle a request names by "vehicleid". */
    public static JsonArray diagnoses(Backend backend, JsonObject body) throws Exception {
        return backend.telematics.list(serial(backend.store.table("vehicles").get(string(body, "vehicleid"))), "diagnoses");
    }

    /** The diagnosis with the latest time, or null. */
    public static JsonObject latest(JsonArray diagnoses) {
        JsonObject latest = null;
        for (JsonElement d : diagnoses) {
            if (latest == null || string(d.getAsJsonObject(), "time").compareTo(string(latest, "time")) >= 0) latest = d.getAsJsonObject();
        }
        return latest;
    }

    /** 0 within its reference range, 1 below, 2 above. */
    public static int state(JsonObject index) {
        double value = number(index, "value");
        return value < number(index, "min") ? 1 : value > number(index, "max") ? 2 : 0;
    }

    public static int times(JsonObject body) {
        return body.has("times") && body.get("times").getAsInt() > 0 ? body.get("times").getAsInt() : 30;
    }

    /** Each condition index's last readings (at most times, in time order), by key, as the app's WOCIndexLatest. */
    public static Map<String, JsonObject> indexes(JsonArray diagnoses, int times) {
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement d : diagnoses) sorted.add(d.getAsJsonObject());
        sorted.sort((a, b) -> string(a, "time").compareTo(string(b, "time")));
        Map<String, List<JsonObject>> readings = new LinkedHashMap<>();
        Map<String, List<String>> when = new LinkedHashMap<>();
        for (JsonObject d : sorted) {
            for (JsonElement e : list(d, "indexes")) {
                String key = string(e.getAsJsonObject(), "key");
                readings.computeIfAbsent(key, k -> new ArrayList<>()).add(e.getAsJsonObject());
                when.computeIfAbsent(key, k -> new ArrayList<>()).add(string(d, "time"));
            }
        }
        Map<String, JsonObject> indexes = new LinkedHashMap<>();
        for (String key : readings.keySet()) {
            List<JsonObject> all = readings.get(key);
            List<JsonObject> last = all.subList(Math.max(0, all.size() - times), all.size());
            JsonObject now = last.get(last.size() - 1);
            JsonArray values = new JsonArray();
            double sum = 0, max = number(now, "max"), min = number(now, "min");
            for (JsonObject r : last) {
                values.add(r.get("value").getAsString());
                sum += number(r, "value");
                max = Math.max(max, number(r, "value"));
                min = Math.min(min, number(r, "value"));
            }
            List<String> times2 = when.get(key);
            indexes.put(key, Backend.json("key", key, "name", now.get("name"), "unit", string(now, "unit"), "desc", "",
                    "valueset", values, "nowvalue", now.get("value").getAsString(), "avgvalue", String.valueOf(sum / last.size()),
                    "maxreferencevalue", now.get("max"), "minreferencevalue", now.get("min"), "maxvalue", max, "minvalue", min,
                    "status", state(now) == 0 ? 0 : 1, "starttime", times2.get(times2.size() - last.size()),
                    "endtime", times2.get(times2.size() - 1)));
        }
        return indexes;
    }

    public static JsonArray list(JsonObject o, String name) {
        JsonArray list = o == null ? null : o.getAsJsonArray(name);
        return list == null ? new JsonArray() : list;
    }

    public static String string(JsonObject o, String name) {
        return o == null || !o.has(name) || o.get(name).isJsonNull() ? "" : o.get(name).getAsString();
    }

    public static double number(JsonObject o, String name) {
        return o == null || !o.has(name) || o.get(name).isJsonNull() ? 0 : o.get(name).getAsDouble();
    }
}
