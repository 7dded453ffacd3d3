package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Part of the backend stand-in: vehicle affairs (fuel-ups, maintenance, repairs, insurance, annual
 * inspections, other costs) and the vehicle archive. The records the app saves are kept in the
 * table "affairs" as it sends them, with their "kind" and "vehicleid"; lists, overviews,
 * reminders, cost statistics and the archive timeline are computed from them. Oil prices,
 * insurers and the option lists are data the stand-in holds (affairs.json beside this file).
 */
public class Affairs {

    /** By the app's affair type code (0 to 5), which is also the archive type. */
    public static final String[] KINDS = {"fuelup", "maintain", "repair", "insurance", "inspection", "other"};
    /** The list path's ending and the list's key in the answer, by kind. */
    public static final String[] LISTS = {"fuelups", "maintains", "repairs", "insurances", "inspections", "others"};
    public static final String[] ITEMS = {"fuelups", "maintains", "repairs", "insurances", "inspects", "items"};
    public static final String[] NAMES = {"加油", "保养", "维修", "保险", "年检", "其他"};
    /** A reminder this many days ahead or fewer is due (the app marks it "临近有效期"). */
    public static final int DUE_DAYS = 60;
    /** A maintenance with no next date set is next due this many days after it (half a year). */
    public static final int MAINTAIN_DAYS = 182;
    public static final int PAGE = 20;
    public static final JsonObject DATA = JsonParser.parseReader(new InputStreamReader(
            Affairs.class.getResourceAsStream("affairs.json"), StandardCharsets.UTF_8)).getAsJsonObject();

    public static void register(Backend backend) {
        for (int i = 0; i < KINDS.length; i++) {
            final String kind = KINDS[i];
            final int index = i;
            backend.route("/vehicle/affair/save" + kind, call -> {
                String vehicleid = vehicle(backend, call).get("vehicleid").getAsString();
                JsonObject record = call.body.getAsJsonObject(kind);
                String id = Trip.text(record, "id");
                JsonObject old = backend.store.table("affairs").get(id);
                if (old == null || !kind.equals(Trip.text(old, "kind"))) id = Store.newId();
                record.addProperty("id", id);
                record.addProperty("kind", kind);
                record.addProperty("vehicleid", vehicleid);
                backend.store.table("affairs").put(id, record);
                return Backend.json("id", id);
            });
            backend.route("/vehicle/affair/get" + kind, call -> Backend.json(kind, record(backend, call, kind)));
            backend.route("/vehicle/affair/del" + kind, call -> {
                backend.store.table("affairs").remove(record(backend, call, kind).get("id").getAsString());
                return null;
            });
            backend.route("/vehicle/affair/get" + LISTS[i], call -> {
                List<JsonObject> records = records(backend, vehicle(backend, call).get("vehicleid").getAsString(), kind);
                JsonArray items = new JsonArray();
                for (JsonObject r : records) items.add(item(r));
                JsonObject answer = Backend.json(ITEMS[index], items);
                if (!records.isEmpty()) answer.add(index == 4 ? "annualinspection" : kind, view(kind, records));
                return answer;
            });
        }
        backend.route("/vehicle/affair/getoverview", call -> {
            String vehicleid = vehicle(backend, call).get("vehicleid").getAsString();
            JsonObject affairs = new JsonObject();
            for (String kind : KINDS) {
                List<JsonObject> records = records(backend, vehicleid, kind);
                if (!records.isEmpty()) affairs.add(kind.equals("inspection") ? "annualinspection" : kind, view(kind, records));
            }
            return Backend.json("affairs", affairs);
        });
        backend.route("/vehicle/affair/getaffairlist", call -> {
            String plate = Trip.text(call.body, "platenumber");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject v : Fleet.vehicles(backend, call.user, call.body.get("vehicletype").getAsInt())) {
                if (Trip.text(v, "platenumber").contains(plate)) found.add(v);
            }
            // A page starts after the vehicle startid names; nextid is its last vehicle.
            int from = 0;
            while (from < found.size() && !Trip.text(found.get(from), "vehicleid").equals(Trip.text(call.body, "startid"))) from++;
            from = from == found.size() ? 0 : from + 1;
            JsonArray list = new JsonArray();
            for (JsonObject v : found.subList(from, Math.min(found.size(), from + PAGE))) {
                List<JsonObject> records = records(backend, Trip.text(v, "vehicleid"), null);
                int todo = 0;
                for (JsonObject reminder : reminders(records)) {
                    if (days(Trip.text(reminder, "date")) <= DUE_DAYS) todo++;
                }
                list.add(Backend.json("vheicleid", Trip.text(v, "vehicleid"), "platenumber", Trip.text(v, "platenumber"),
                        "versionid", Trip.text(v, "modelid"), "versionname", Trip.text(v, "brandname") + Trip.text(v, "seriesname"),
                        "depatname", Trip.text(v, "departmentname"), "havedevice", Trip.serial(v) != null,
                        "sourcetype", Fleet.belongtypes(v, call.user).get(0),
                        "totalcount", String.valueOf(records.size()), "todocount", String.valueOf(todo)));
            }
            return Backend.json("affairlist", list, "nextid",
                    list.size() == 0 ? "" : Trip.text(list.get(list.size() - 1).getAsJsonObject(), "vheicleid"));
        });
        backend.route("/vehicle/affair/getoilprice", call -> {
            vehicle(backend, call);
            String[] at = Trip.text(call.body, "location").split(",");
            double lon = Double.parseDouble(at[0]), lat = Double.parseDouble(at[1]);
            JsonObject nearest = null;
            for (JsonElement e : DATA.getAsJsonArray("oilprices")) {
                JsonObject p = e.getAsJsonObject();
                if (nearest == null || distance(p, lat, lon) < distance(nearest, lat, lon)) nearest = p;
            }
            // The fuel the vehicle was last filled with, else 92 (code 93).
            int oiltype = 93;
            for (JsonObject r : records(backend, Trip.text(call.body, "vehicleid"), "fuelup")) {
                oiltype = r.get("fueltype").getAsInt();
                break;
            }
            return Backend.json("oiltype", oiltype, "oilprice", nearest);
        });
        backend.route("/vehicle/affair/getinscoinfo", call -> Backend.json("company", DATA.get("insurers")));
        backend.route("/vehicle/affair/getmaintainopt", call -> Backend.json("options", DATA.get("maintainopts")));
        backend.route("/vehicle/affair/getrepairopt", call -> Backend.json("options", DATA.get("repairopts")));
        backend.route("/vehicle/affair/getotheropt", call -> Backend.json("options", DATA.get("otheropts")));
        backend.route("/vehicle/affair/getstatistics", call -> statistics(backend, call));
        backend.route("/vehicle/archives/getarchivesstatistic", call -> {
            List<JsonObject> records = records(backend, vehicle(backend, call).get("vehicleid").getAsString(), null);
            String today = Trip.day(new Date());
            int year = 0, month = 0, future = 0;
            for (JsonObject r : records) {
                if (Trip.text(r, "date").startsWith(today.substring(0, 4))) year++;
                if (Trip.text(r, "date").startsWith(today.substring(0, 7))) month++;
            }
            for (JsonObject reminder : reminders(records)) {
                if (days(Trip.text(reminder, "date")) >= 0) future++;
            }
            return Backend.json("archivesstat", Backend.json("totalnumber", year, "monthnumber", month, "futurenumber", future));
        });
        backend.route("/vehicle/archives/getarchiveslist", call -> archives(backend, call));
    }

    /** The caller's vehicle the request names by "vehicleid". */
    public static JsonObject vehicle(Backend backend, Backend.Call call) {
        return Trip.vehicle(backend, call, Trip.text(call.body, "vehicleid"));
    }

    /** The record of this kind the request names by "id", on one of the caller's vehicles. */
    public static JsonObject record(Backend backend, Backend.Call call, String kind) {
        JsonObject record = backend.store.table("affairs").get(Trip.text(call.body, "id"));
        if (record == null || !kind.equals(Trip.text(record, "kind"))) throw new Backend.Refusal(3002, "记录不存在");
        Trip.vehicle(backend, call, Trip.text(record, "vehicleid"));
        return record;
    }

    /** The vehicle's records of this kind (all kinds when null), newest first. */
    public static List<JsonObject> records(Backend backend, String vehicleid, String kind) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : backend.store.table("affairs").values()) {
            if (vehicleid.equals(Trip.text(r, "vehicleid")) && (kind == null || kind.equals(Trip.text(r, "kind")))) found.add(r);
        }
        found.sort((a, b) -> Trip.text(b, "date").compareTo(Trip.text(a, "date")));
        return found;
    }

    /** A record as the lists show it: with its items' names ("type"), its insurer's or type's name. */
    public static JsonObject item(JsonObject record) {
        JsonObject item = record.deepCopy();
        StringBuilder names = new StringBuilder();
        for (JsonElement option : Fleet.list(record, "options")) {
            names.append(names.length() == 0 ? "" : " ").append(Trip.text(option.getAsJsonObject(), "name"));
        }
        // An other cost keeps its type (a number); it has no options.
        if (record.has("options") || !record.has("type")) item.addProperty("type", names.toString());
        item.addProperty("name", Trip.text(record, "typename"));
        if (record.has("company")) {
            for (JsonElement insurer : DATA.getAsJsonArray("insurers")) {
                if (insurer.getAsJsonObject().get("id").getAsInt() == record.get("company").getAsInt()) {
                    item.add("company", insurer.getAsJsonObject().get("name"));
                }
            }
        }
        return item;
    }

    /** What the overview card and the list head show of a kind's records (newest first). */
    public static JsonObject view(String kind, List<JsonObject> records) {
        JsonObject last = records.get(0);
        double cost = 0;
        for (JsonObject r : records) cost += Fleet.number(r, "cost");
        switch (kind) {
            case "maintain":
                return Backend.json("lastdt", Trip.text(last, "date"), "lastdist", (int) Fleet.number(last, "distance"),
                        "isremind", remind(last), "overplusday", Trip.text(last, "nextdt").isEmpty()
                                ? days(Trip.text(last, "date")) + MAINTAIN_DAYS : days(Trip.text(last, "nextdt")),
                        "distance", (int) Fleet.number(last, "nextdist"));
            case "insurance":
                return Backend.json("expdt", Trip.text(last, "expdt"), "isremind", remind(last), "overplusday", days(Trip.text(last, "expdt")));
            case "inspection":
                return Backend.json("lastinspdt", Trip.text(last, "date"), "isremind", remind(last),
                        "overplusday", days(Trip.text(last, "nextinspectdt")));
            case "other":
                return Backend.json("count", records.size(), "cost", money(cost), "lastother", Trip.text(last, "typename"),
                        "lastdate", Trip.text(last, "date"));
            case "repair":
                return Backend.json("count", records.size(), "totalprice", money(cost), "lastdt", Trip.text(last, "date"));
            default:
                return Backend.json("count", records.size(), "cost", money(cost), "lastdt", Trip.text(last, "date"));
        }
    }

    public static boolean remind(JsonObject record) {
        return record.has("isremind") && record.get("isremind").getAsBoolean();
    }

    /**
     * The reminders the newest maintenance, insurance and inspection records of the given ones
     * set (date, archive type, text), when their reminder is on.
     */
    public static List<JsonObject> reminders(List<JsonObject> records) {
        List<JsonObject> reminders = new ArrayList<>();
        String[][] due = {{"maintain", "nextdt", "下次保养时间"}, {"insurance", "expdt", "保险到期"}, {"inspection", "nextinspectdt", "下次年检时间"}};
        for (String[] d : due) {
            for (JsonObject r : records) {
                if (!d[0].equals(Trip.text(r, "kind"))) continue;
                if (remind(r) && !Trip.text(r, d[1]).isEmpty()) {
                    reminders.add(Backend.json("date", Trip.text(r, d[1]).substring(0, 10), "archivestype", kind(r), "recordid", Trip.text(r, "id"),
                            "content", d[2] + " " + Trip.text(r, d[1]).substring(0, 10)));
                }
                break;
            }
        }
        return reminders;
    }

    public static int kind(JsonObject record) {
        return java.util.Arrays.asList(KINDS).indexOf(Trip.text(record, "kind"));
    }

    /** The archive, newest first: reminders still ahead (happentype 1), then what happened (2); a page after the cursor ts. */
    public static JsonObject archives(Backend backend, Backend.Call call) {
        List<JsonObject> records = records(backend, vehicle(backend, call).get("vehicleid").getAsString(), null);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject reminder : reminders(records)) {
            if (days(Trip.text(reminder, "date")) < 0) continue;
            reminder.addProperty("happentype", 1);
            all.add(reminder);
        }
        for (JsonObject r : records) {
            String what = kind(r) == 1 || kind(r) == 2 ? "项目：" + item(r).get("type").getAsString() + "，"
                    : kind(r) == 3 ? item(r).get("company").getAsString() + "，"
                    : kind(r) == 4 ? "地点：" + Trip.text(r, "address") + "，"
                    : kind(r) == 5 ? Trip.text(r, "typename") + "，" : "";
            all.add(Backend.json("date", Trip.text(r, "date").substring(0, 10), "archivestype", kind(r), "recordid", Trip.text(r, "id"),
                    "happentype", 2, "content", what + "费用" + String.format("%.2f", Fleet.number(r, "cost")) + "元"));
        }
        all.sort((a, b) -> Trip.text(b, "date").compareTo(Trip.text(a, "date")));
        JsonArray page = new JsonArray();
        String cursor = Trip.text(call.body, "ts");
        boolean after = cursor.isEmpty();
        for (JsonObject a : all) {
            a.addProperty("id", Trip.text(a, "recordid") + "/" + a.get("happentype").getAsInt());
            a.addProperty("ts", Trip.text(a, "date") + "/" + Trip.text(a, "id"));
            if (after && page.size() < call.body.get("pagesize").getAsInt()) page.add(a);
            if (Trip.text(a, "ts").equals(cursor)) after = true;
        }
        return Backend.json("archiveslist", page);
    }

    /**
     * Costs of the last 12 months (type 0) or the last 6 years (1), one item a period, oldest
     * first, by kind, and the share of the other vehicles whose costs over the same time are lower.
     */
    public static JsonObject statistics(Backend backend, Backend.Call call) {
        String vehicleid = vehicle(backend, call).get("vehicleid").getAsString();
        boolean months = call.body.get("type").getAsInt() == 0;
        int count = months ? 12 : 6;
        String[] periods = new String[count];
        Calendar calendar = Calendar.getInstance();
        for (int i = count - 1; i >= 0; i--) {
            periods[i] = new SimpleDateFormat(months ? "yyyy-MM" : "yyyy").format(calendar.getTime());
            calendar.add(months ? Calendar.MONTH : Calendar.YEAR, -1);
        }
        double[] values = new double[count], kinds = new double[KINDS.length];
        for (JsonObject r : records(backend, vehicleid, null)) {
            for (int i = 0; i < count; i++) {
                if (Trip.text(r, "date").startsWith(periods[i])) {
                    values[i] += Fleet.number(r, "cost");
                    kinds[kind(r)] += Fleet.number(r, "cost");
                }
            }
        }
        JsonArray affairs = new JsonArray();
        double total = 0, max = 0, min = Double.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            affairs.add(Backend.json("xname", months ? String.valueOf(Integer.parseInt(periods[i].substring(5))) : periods[i],
                    "value", money(values[i])));
            total += values[i];
            max = Math.max(max, values[i]);
            min = Math.min(min, values[i]);
        }
        int others = 0, lower = 0;
        for (JsonObject v : backend.store.table("vehicles").values()) {
            if (Trip.text(v, "vehicleid").equals(vehicleid)) continue;
            double cost = 0;
            for (JsonObject r : records(backend, Trip.text(v, "vehicleid"), null)) {
                if (Trip.text(r, "date").compareTo(periods[0]) >= 0) cost += Fleet.number(r, "cost");
            }
            others++;
            if (cost < total) lower++;
        }
        JsonObject statistics = Backend.json("vehicleid", vehicleid, "totalcost", money(total), "avgcost", money(total / count),
                "affairs", affairs, "maxval", money(max), "minval", money(min),
                "beatpercent", others == 0 ? 0 : money(100.0 * lower / others));
        for (int i = 0; i < KINDS.length; i++) statistics.addProperty(KINDS[i], money(kinds[i]));
        return Backend.json("statistics", statistics);
    }

    /** Days from today to a date (yyyy-MM-dd…), negative when past. */
    public static int days(String date) {
        if (date.length() < 10) return 0;
        try {
            long then = new SimpleDateFormat("yyyy-MM-dd").parse(date.substring(0, 10)).getTime();
            long today = new SimpleDateFormat("yyyy-MM-dd").parse(Trip.day(new Date())).getTime();
            return (int) Math.round((then - today) / 86400000.0);
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    public static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    public static double distance(JsonObject place, double lat, double lon) {
        return Math.hypot(Fleet.number(place, "lat") - lat, Fleet.number(place, "lon") - lon);
    }
}
