package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: fleet administration (vehicle positions, fault codes, a private
 * vehicle made visible to the enterprise), vehicle health (diagnoses, condition indexes, faults),
 * alarms and geofences. Box data comes from the telematics file through the serial of a vehicle's
 * first device; fences from the table "fences".
 * A row of "vehicles" is the app's VehicleInfo (vehicleid, platenumber, brandname, seriesname,
 * departmentname, enterpriseid, devices [{deviceid}]) and, for a private vehicle, the owner's
 * "userid", "ispublicused" (then enterpriseid names the enterprise that sees it) and "authusers"
 * (the userids it is shared with as a care vehicle).
 */
public class Fleet {

    public static final int PAGE = 20;

    public static void register(Backend backend) {
        fences(backend);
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
        backend.route("/system/private/vehicle/publicused/start", call -> publicUse(backend, call, true));
        backend.route("/system/private/vehicle/publicused/end", call -> publicUse(backend, call, false));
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
            JsonObject answer = new JsonObject();
            JsonArray items = new JsonArray();
            for (JsonObject v : page(byPlate(backend, call), "vehicleid", Trip.text(call.body, "startid"), answer)) {
                JsonArray diagnoses = backend.telematics.list(Trip.serial(v), "diagnoses");
                JsonObject latest = latest(diagnoses);
                items.add(Backend.json("platenumber", Trip.text(v, "platenumber"), "vheicleid", Trip.text(v, "vehicleid"),
                        "versionid", Trip.text(v, "modelid"), "versionname", Trip.text(v, "brandname") + Trip.text(v, "seriesname"),
                        "lasttime", latest == null ? "" : Trip.text(latest, "time"), "diagnosescount", String.valueOf(diagnoses.size()),
                        "currfaultcode", String.valueOf(latest == null ? 0 : list(latest, "faults").size()),
                        "depatname", Trip.text(v, "departmentname"), "havedevice", Trip.serial(v) != null,
                        "sourcetype", belongtypes(v, call.user).get(0)));
            }
            answer.add("diagnoseslist", items);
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

    /** Geofences (table "fences", the enterprise's, or the user's without one) and alarms. */
    public static void fences(Backend backend) {
        backend.route("/electronicfence/getallfences", call -> {
            JsonArray fences = new JsonArray();
            for (JsonObject f : backend.store.table("fences").values()) {
                if (f.get("owner").getAsString().equals(owner(call.user))) {
                    fences.add(Backend.json("pid", f.get("pid"), "pname", f.get("pname"), "remark", f.get("remark"),
                            "creattime", f.get("creattime"), "vehiclecount", String.valueOf(f.getAsJsonObject("vehicles").size())));
                }
            }
            return Backend.json("allfenceinfo", fences);
        });
        backend.route("/electronicfence/addvehiclefence", call -> {
            JsonObject f = shape(call.body.getAsJsonObject("fenceinfo"), null);
            f.addProperty("pid", Store.newId());
            f.addProperty("owner", owner(call.user));
            f.addProperty("creattime", Trip.TIME.format(new java.util.Date()));
            f.add("vehicles", new JsonObject());
            backend.store.table("fences").put(f.get("pid").getAsString(), f);
            return Backend.json("pid", f.get("pid"));
        });
        backend.route("/electronicfence/getfence", call -> {
            JsonObject f = fence(backend, call, Trip.text(call.body, "pid")).deepCopy();
            f.remove("vehicles");
            return Backend.json("fenceinfo", f);
        });
        backend.route("/electronicfence/updatefence", call -> {
            JsonObject info = call.body.getAsJsonObject("fenceinfo");
            shape(info, fence(backend, call, Trip.text(info, "pid")));
            return null;
        });
        backend.route("/electronicfence/delvehiclefence", call -> {
            backend.store.table("fences").remove(fence(backend, call, Trip.text(call.body, "pid")).get("pid").getAsString());
            return null;
        });
        backend.route("/electronicfence/getfencevehicles", call -> {
            JsonObject related = fence(backend, call, Trip.text(call.body, "pid")).getAsJsonObject("vehicles");
            JsonArray list = new JsonArray();
            for (JsonObject v : vehicles(backend, call.user, 0)) {
                String id = Trip.text(v, "vehicleid");
                list.add(Backend.json("id", id, "platenumber", Trip.text(v, "platenumber"), "versioncode", Trip.text(v, "modelid"),
                        "versionname", Trip.text(v, "brandname") + Trip.text(v, "seriesname"), "related", related.has(id),
                        "alarmtype", related.has(id) ? related.get(id).getAsInt() : -1));
            }
            return Backend.json("allfencevehInfo", list);
        });
        backend.route("/electronicfence/savefencevehicles", call -> {
            JsonObject related = new JsonObject();
            for (JsonElement e : list(call.body, "allfencevehinfo")) {
                JsonObject v = e.getAsJsonObject();
                related.add(Trip.vehicle(backend, call, Trip.text(v, "id")).get("vehicleid").getAsString(), v.get("alarmtype"));
            }
            fence(backend, call, Trip.text(call.body, "pid")).add("vehicles", related);
            return null;
        });
        backend.route("/alarmrecord/getalarmlist", call -> {
            JsonObject answer = new JsonObject();
            JsonArray items = new JsonArray();
            for (JsonObject v : page(byPlate(backend, call), "vehicleid", Trip.text(call.body, "startid"), answer)) {
                List<JsonObject> alarms = alarms(backend, v);
                int unread = 0;
                for (JsonObject a : alarms) unread += backend.store.table("alarmreads").containsKey(read(call, a)) ? 0 : 1;
                items.add(Backend.json("vheicleid", Trip.text(v, "vehicleid"), "platenumber", Trip.text(v, "platenumber"),
                        "versionid", Trip.text(v, "modelid"), "versionname", Trip.text(v, "brandname") + Trip.text(v, "seriesname"),
                        "depatname", Trip.text(v, "departmentname"), "havedevice", Trip.serial(v) != null,
                        "sourcetype", belongtypes(v, call.user).get(0), "totalcount", alarms.size(), "unreadcount", unread,
                        "lasttime", alarms.isEmpty() ? "" : Trip.text(alarms.get(0), "alarmrecordtime")));
            }
            answer.add("alarmlist", items);
            return answer;
        });
        backend.route("/alarmrecord/getlist", call -> {
            String vehicleid = Trip.text(call.body, "vehicleid");
            List<JsonObject> alarms = new ArrayList<>();
            for (JsonObject v : vehicleid.isEmpty() ? vehicles(backend, call.user, 0)
                    : java.util.Collections.singletonList(Trip.vehicle(backend, call, vehicleid))) {
                alarms.addAll(alarms(backend, v));
            }
            alarms.sort((a, b) -> Trip.text(b, "alarmrecordtime").compareTo(Trip.text(a, "alarmrecordtime")));
            JsonObject answer = new JsonObject();
            JsonArray data = new JsonArray();
            for (JsonObject a : page(alarms, "id", Trip.text(call.body, "startid"), answer)) {
                backend.store.table("alarmreads").put(read(call, a), new JsonObject());
                data.add(a);
            }
            answer.add("data", data);
            return answer;
        });
    }

    /** The owner makes a private vehicle visible to the enterprise (its positions and live driving only) or hides it again. */
    public static Object publicUse(Backend backend, Backend.Call call, boolean visible) {
        JsonObject v = Trip.vehicle(backend, call, Trip.text(call.body, "vehicleid"));
        if (!Trip.text(v, "userid").equals(Trip.text(call.user, "userid"))) throw new Backend.Refusal(3201, "只能设置自己的私车");
        v.addProperty("ispublicused", visible);
        v.addProperty("enterpriseid", visible ? Trip.text(call.body, "enterpriseid") : "");
        return null;
    }

    /** Whose fences the user sees: the enterprise's, or the user's own without one. */
    public static String owner(JsonObject user) {
        return Trip.text(user, "enterpriseid").isEmpty() ? Trip.text(user, "userid") : Trip.text(user, "enterpriseid");
    }

    public static JsonObject fence(Backend backend, Backend.Call call, String pid) {
        JsonObject f = backend.store.table("fences").get(pid);
        if (f == null || !f.get("owner").getAsString().equals(owner(call.user))) throw new Backend.Refusal(3101, "围栏不存在");
        return f;
    }

    /** Copies a fence's name, remark and shape (fencetype 0: center "lng|lat" and radius in m; 1: geomcolinfo, its corners) into the row. */
    public static JsonObject shape(JsonObject info, JsonObject row) {
        if (Trip.text(info, "pname").isEmpty()) throw new Backend.Refusal(3102, "请输入围栏名称");
        if (row == null) row = new JsonObject();
        for (String key : new String[]{"pname", "remark", "fencetype", "center", "radius", "geomcolinfo"}) {
            row.add(key, info.has(key) ? info.get(key) : null);
        }
        row.addProperty("status", 1);
        return row;
    }

    /** The key of "this user has seen this alarm" in the table "alarmreads". */
    public static String read(Backend.Call call, JsonObject alarm) {
        return Trip.text(call.user, "userid") + "/" + Trip.text(alarm, "id");
    }

    /**
     * A vehicle's alarms, newest first, as the app's AlarmRecord: those its box raised, and those
     * of the fences it is assigned to (alarmtype 0 entering, 1 leaving, 2 both), found where its
     * trips' points cross the fence.
     */
    public static List<JsonObject> alarms(Backend backend, JsonObject v) throws Exception {
        List<JsonObject> alarms = new ArrayList<>();
        String serial = Trip.serial(v);
        for (JsonElement e : backend.telematics.list(serial, "alarms")) {
            JsonObject a = e.getAsJsonObject();
            alarms.add(alarm(v, serial + "/" + Trip.text(a, "time") + "/" + Trip.text(a, "type"), a, a.get("type").getAsInt(),
                    Trip.text(a, "name"), Trip.text(a, "description")));
        }
        List<JsonObject> points = new ArrayList<>();
        for (JsonElement trip : backend.telematics.list(serial, "trips")) {
            for (JsonElement p : list(trip.getAsJsonObject(), "points")) points.add(p.getAsJsonObject());
        }
        for (JsonObject f : backend.store.table("fences").values()) {
            JsonElement type = f.getAsJsonObject("vehicles").get(Trip.text(v, "vehicleid"));
            if (type == null) continue;
            Boolean was = null;
            for (JsonObject p : points) {
                boolean in = inside(f, number(p, "lat"), number(p, "lon"));
                int at = type.getAsInt();
                if (was != null && in != was && (at == 2 || at == (in ? 0 : 1))) {
                    JsonObject a = alarm(v, Trip.text(f, "pid") + "/" + Trip.text(p, "time"), p, in ? 100 : 101,
                            in ? "驶入围栏" : "驶出围栏", (in ? "驶入围栏" : "驶出围栏") + "「" + Trip.text(f, "pname") + "」");
                    a.add("fenceid", f.get("pid"));
                    a.addProperty("fencealarmtype", in ? 0 : 1);
                    a.add("fenceinfo", Backend.json("id", f.get("pid"), "name", f.get("pname"), "note", Trip.text(f, "remark"),
                            "alarmtype", at, "poltype", Integer.parseInt(Trip.text(f, "fencetype")), "center", Trip.text(f, "center"),
                            "radius", Trip.text(f, "radius"), "polygoninfo", Trip.text(f, "geomcolinfo")));
                    alarms.add(a);
                }
                was = in;
            }
        }
        alarms.sort((a, b) -> Trip.text(b, "alarmrecordtime").compareTo(Trip.text(a, "alarmrecordtime")));
        return alarms;
    }

    public static JsonObject alarm(JsonObject v, String id, JsonObject at, int type, String name, String description) {
        return Backend.json("id", id, "alarmrecordtime", Trip.text(at, "time"), "alarmrecordtype", type,
                "alarmrecordtypename", name, "description", description, "lat", Trip.text(at, "lat"), "lon", Trip.text(at, "lon"),
                "position", String.format("%.5f, %.5f", number(at, "lat"), number(at, "lon")), "vehicleid", Trip.text(v, "vehicleid"),
                "platenumber", Trip.text(v, "platenumber"), "versionid", Trip.text(v, "modelid"),
                "versionname", Trip.text(v, "brandname") + Trip.text(v, "seriesname"), "deptname", Trip.text(v, "departmentname"));
    }

    /** Whether the point lies in the fence: within the circle's radius, or inside the polygon of its corners. */
    public static boolean inside(JsonObject fence, double lat, double lon) {
        if ("0".equals(Trip.text(fence, "fencetype"))) {
            String[] c = Trip.text(fence, "center").split("\\|");
            double dLat = Math.toRadians(lat - Double.parseDouble(c[1])), dLon = Math.toRadians(lon - Double.parseDouble(c[0]));
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                    * Math.cos(Math.toRadians(Double.parseDouble(c[1]))) * Math.pow(Math.sin(dLon / 2), 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(h)) <= number(fence, "radius");
        }
        String[] xy = Trip.text(fence, "geomcolinfo").split("\\|");
        boolean in = false;
        for (int i = 0, j = xy.length - 2; i + 1 < xy.length; j = i, i += 2) {
            double xi = Double.parseDouble(xy[i]), yi = Double.parseDouble(xy[i + 1]);
            double xj = Double.parseDouble(xy[j]), yj = Double.parseDouble(xy[j + 1]);
            if ((yi > lat) != (yj > lat) && lon < (xj - xi) * (lat - yi) / (yj - yi) + xi) in = !in;
        }
        return in;
    }

    /** The vehicles of the request's vehicletype whose plate holds its platenumber, in any case. */
    public static List<JsonObject> byPlate(Backend backend, Backend.Call call) {
        String plate = Trip.text(call.body, "platenumber").toUpperCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : vehicles(backend, call.user, call.body.get("vehicletype").getAsInt())) {
            if (Trip.text(v, "platenumber").toUpperCase().contains(plate)) found.add(v);
        }
        return found;
    }

    /** The rows from the one whose key is startid on (from the first without it), at most PAGE; the next one's key goes into answer's nextid. */
    public static List<JsonObject> page(List<JsonObject> rows, String key, String startid, JsonObject answer) {
        int from = 0;
        while (from < rows.size() && !Trip.text(rows.get(from), key).equals(startid)) from++;
        from = from == rows.size() ? 0 : from;
        if (from + PAGE < rows.size()) answer.addProperty("nextid", Trip.text(rows.get(from + PAGE), key));
        return rows.subList(from, Math.min(rows.size(), from + PAGE));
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

    /** 0: the user's enterprise's (another's private one only while made visible to it); 1: the user's own; 2: shared with the user. */
    public static List<Integer> belongtypes(JsonObject v, JsonObject user) {
        List<Integer> belong = new ArrayList<>();
        String enterprise = Trip.text(user, "enterpriseid");
        String owner = Trip.text(v, "userid");
        if (!enterprise.isEmpty() && enterprise.equals(Trip.text(v, "enterpriseid")) && (owner.isEmpty()
                || !owner.equals(Trip.text(user, "userid")) && v.has("ispublicused") && v.get("ispublicused").getAsBoolean())) {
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
                    "valueset", values, "nowvalue", now.get("value").getAsString(), "avgvalue", String.valueOf(Trip.round(sum / last.size())),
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
