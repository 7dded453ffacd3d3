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
            JsonObject latest = latest(diagnoses(backend, call));
            for (JsonElement fault : latest == null ? new JsonArray() : list(latest, "faults")) {
                JsonObject f = fault.getAsJsonObject();
                codes.add(Backend.json("sortno", codes.size() + 1, "code", f.get("code"), "description", f.get("description")));
            }
            return Backend.json("failurecodes", codes);
        });
        backend.route("/managevehicle/getdiagnoseslist", call -> {
            String plate = Trip.text(call.body, "platenumber").toUpperCase();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject v : vehicles(backend, call.user, call.body.get("vehicletype").getAsInt())) {
                if (Trip.text(v, "platenumber").toUpperCase().contains(plate)) found.add(v);
            }
            int from = 0;
            while (from < found.size() && !found.get(from).get("vehicleid").getAsString().equals(Trip.text(call.body, "startid"))) from++;
            from = from == found.size() ? 0 : from;
            JsonArray items = new JsonArray();
            for (JsonObject v : found.subList(from, Math.min(found.size(), from + PAGE))) {
                JsonArray diagnoses = backend.telematics.list(Trip.serial(v), "diagnoses");
                JsonObject latest = latest(diagnoses);
                items.add(Backend.json("platenumber", Trip.text(v, "platenumber"), "vheicleid", Trip.text(v, "vehicleid"),
                        "versionid", Trip.text(v, "modelid"), "versionname", Trip.text(v, "brandname") + Trip.text(v, "seriesname"),
                        "lasttime", latest == null ? "" : Trip.text(latest, "time"), "diagnosescount", String.valueOf(diagnoses.size()),
                        "currfaultcode", String.valueOf(latest == null ? 0 : list(latest, "faults").size()),
                        "depatname", Trip.text(v, "departmentname"), "havedevice", Trip.serial(v) != null,
                        "sourcetype", belongtypes(v, call.user).get(0)));
            }
            JsonObject answer = Backend.json("diagnoseslist", items);
            if (from + PAGE < found.size()) answer.addProperty("nextid", found.get(from + PAGE).get("vehicleid").getAsString());
            return answer;
        });
        backend.route("/managevehicle/getfullwoclatest", call -> {
            JsonObject latest = latest(diagnoses(backend, call));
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
                    exceptions.add(Trip.text(index, "name") + (state == 1 ? "偏低" : "偏高") + "：" + index.get("value").getAsString()
                            + Trip.text(index, "unit") + "，参考值 " + index.get("min").getAsString() + "~" + index.get("max").getAsString());
                }
            }
            for (JsonElement fault : list(latest, "faults")) {
                codes.add(fault.getAsJsonObject().get("code"));
                exceptions.add(Trip.text(fault.getAsJsonObject(), "code") + " " + Trip.text(fault.getAsJsonObject(), "description"));
            }
            return Backend.json("data", Backend.json("indexset", indexset, "faultcodes", codes, "faultcount", codes.size(),
                    "dtcheck", Trip.text(latest, "time")), "score", Math.max(0, 100 - 10 * exceptions.size()),
                    "resultdes", exceptions.size() == 0 ? "车况良好\n各项指标正常" : "发现" + exceptions.size() + "项异常\n建议尽快检修",
                    "exceptionitems", exceptions);
        });
        backend.route("/managevehicle/getindexlatest", call -> {
            JsonObject index = indexes(diagnoses(backend, call), times(call.body)).get(Trip.text(call.body, "index"));
            if (index == null) return null;
            int status = index.get("status").getAsInt();
            return Backend.json("data", index, "suggestion", status == 0 ? "" : "当前值超出参考范围，建议尽快检修",
                    "recmdswitch", false);
        });
        backend.route("/managevehicle/getallindexlatest", call -> {
            JsonArray dataset = new JsonArray();
            for (JsonObject index : indexes(diagnoses(backend, call), times(call.body)).values()) dataset.add(index);
            return Backend.json("dataset", dataset);
        });
        backend.route("/managevehicle/getfaultlatest", call -> {
            JsonArray diagnoses = diagnoses(backend, call);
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
        String enterprise = Trip.text(user, "enterpriseid");
        String owner = Trip.text(v, "userid");
        if (!enterprise.isEmpty() && enterprise.equals(Trip.text(v, "enterpriseid"))
                && (owner.isEmpty() || v.has("ispublicused") && v.get("ispublicused").getAsBoolean())) {
            belong.add(0);
        }
        if (owner.equals(Trip.text(user, "userid"))) belong.add(1);
        if (v.has("authusers") && v.getAsJsonArray("authusers").contains(user.get("userid"))) belong.add(2);
        return belong;
    }

    public static JsonArray positions(Backend backend, JsonObject user, List<JsonObject> vehicles) throws Exception {
        JsonArray positions = new JsonArray();
        for (JsonObject v : vehicles) {
            JsonObject box = backend.telematics.box(Trip.serial(v));
            JsonObject at = box.getAsJsonObject("state");
            JsonArray trips = list(box, "trips");
            if (at == null && trips.size() > 0) {
                JsonArray points = list(trips.get(trips.size() - 1).getAsJsonObject(), "points");
                at = points.size() == 0 ? null : points.get(points.size() - 1).getAsJsonObject();
            }
            JsonObject latest = latest(list(box, "diagnoses"));
            boolean running = at != null && (number(at, "ignition") == 1 || number(at, "speed") > 0);
            List<Integer> belong = belongtypes(v, user);
            positions.add(Backend.json("vehicleid", Trip.text(v, "vehicleid"), "platenumber", Trip.text(v, "platenumber"),
                    "vid", Trip.text(v, "modelid"), "versionname", Trip.text(v, "brandname") + Trip.text(v, "seriesname"), "department", Trip.text(v, "departmentname"),
                    "lat", at == null ? 0 : number(at, "lat"), "lon", at == null ? 0 : number(at, "lon"),
                    "locationtime", at == null ? "" : Trip.text(at, "time"), "status", running ? 1 : 2,
                    "faultcount", latest == null ? 0 : list(latest, "faults").size(), "havedevice", Trip.serial(v) != null,
                    "sourcetype", belong.get(0), "belongtype", belong,
                    "ispublicused", v.has("ispublicused") && v.get("ispublicused").getAsBoolean()));
        }
        return positions;
    }


    /** The diagnoses of the caller's vehicle that a request names by "vehicleid". */
    public static JsonArray diagnoses(Backend backend, Backend.Call call) throws Exception {
        return backend.telematics.list(Trip.serial(Trip.vehicle(backend, call, Trip.text(call.body, "vehicleid"))), "diagnoses");
    }

    /** The diagnosis with the latest time, or null. */
    public static JsonObject latest(JsonArray diagnoses) {
        JsonObject latest = null;
        for (JsonElement d : diagnoses) {
            if (latest == null || Trip.text(d.getAsJsonObject(), "time").compareTo(Trip.text(latest, "time")) >= 0) latest = d.getAsJsonObject();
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
        sorted.sort((a, b) -> Trip.text(a, "time").compareTo(Trip.text(b, "time")));
        Map<String, List<JsonObject>> readings = new LinkedHashMap<>();
        Map<String, List<String>> when = new LinkedHashMap<>();
        for (JsonObject d : sorted) {
            for (JsonElement e : list(d, "indexes")) {
                String key = Trip.text(e.getAsJsonObject(), "key");
                readings.computeIfAbsent(key, k -> new ArrayList<>()).add(e.getAsJsonObject());
                when.computeIfAbsent(key, k -> new ArrayList<>()).add(Trip.text(d, "time"));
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
            indexes.put(key, Backend.json("key", key, "name", now.get("name"), "unit", Trip.text(now, "unit"), "desc", "",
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


    public static double number(JsonObject o, String name) {
        return o == null || !o.has(name) || o.get(name).isJsonNull() ? 0 : o.get(name).getAsDouble();
    }
}
