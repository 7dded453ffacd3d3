package backend;

import com.amap.api.services.core.PoiData;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Part of the backend stand-in: what the trip and live-monitor screens ask of the vehicles the
 * store holds (table "vehicles", see Fleet; the box a vehicle carries is its first device's
 * deviceid), all computed from the boxes' telematics data: the history list, the trip calendar,
 * tracks and their analysis, statistics, the overview, footprints, the live state; the calendar's
 * festivals and solar terms (computed) and public holidays (table "holidays", rows {name, dates
 * ["yyyy-MM-dd"...]}); trips the user removed ("removedtrips"); trip vouchers ("vouchers") with
 * their page and PDF, served at /voucher/; shares ("driveshares"), served at /share/; and the
 * alert and report settings of a vehicle's box ("security").
 */
public class Trip {

    public static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final int PAGE = 10;
    /** kg of CO2 a litre of petrol gives, and kg a tree takes up in a year. */
    public static final double CO2_PER_LITRE = 2.3, CO2_PER_TREE = 18.3;
    /** The speed bands of the analysis, in km/h, with their colours. */
    public static final int[] BANDS = {0, 30, 60, 100, 120};
    public static final String[] BAND_COLOURS = {"#9E9E9E", "#43A047", "#1E88E5", "#FB8C00", "#E53935", "#8E24AA"};

    /** The alert and report settings a box keeps: ignition, vibration, water temperature... reports. */
    public static final int[] SETTINGS = {1, 2, 3, 4, 5, 6, 7, 8, 10, 11, 12, 1001};
    /** A box's vibration sensitivity (1..100) until the user sets one. */
    public static final String SENSITIVE = "{\"sensitive\":\"50\"}";
    public static final String[] FESTIVALS = {"元旦|1-1", "情人节|2-14", "妇女节|3-8", "植树节|3-12", "劳动节|5-1",
            "青年节|5-4", "儿童节|6-1", "建党节|7-1", "建军节|8-1", "教师节|9-10", "国庆节|10-1", "圣诞节|12-25"};
    /** The 24 solar terms from 小寒, with the constants of the usual 21st-century day formula. */
    public static final String[] TERMS = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种",
            "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"};
    public static final double[] TERM_C = {5.4055, 20.12, 3.87, 18.73, 5.63, 20.646, 4.81, 20.1, 5.52, 21.04, 5.678,
            21.37, 7.108, 22.83, 7.5, 23.13, 7.646, 23.042, 8.318, 23.438, 7.438, 22.36, 7.18, 21.94};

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
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject vehicle : Fleet.vehicles(backend, call.user, call.body.get("vehicletype").getAsInt())) {
                if (text(vehicle, "platenumber").contains(plate)) found.add(vehicle);
            }
            int from = 0;
            for (int i = 0; i < found.size(); i++) {
                if (text(found.get(i), "vehicleid").equals(text(call.body, "startid"))) from = i;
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
        calendar(backend);
        tracks(backend);
        statistics(backend);
        shares(backend);
    }

    /** The trip calendar: a year's totals by year, month and day; a day's trips; festivals; removing a trip. */
    public static void calendar(Backend backend) {
        backend.route("/managevehicle/gettripandaffair", call -> {
            JsonObject vehicle = vehicle(backend, call);
            List<JsonObject> trips = trips(backend, vehicle);
            if (trips.isEmpty()) throw new Backend.Refusal(3003, "暂无行程数据");
            int year = call.body.get("year").getAsInt();
            double[] total = new double[5];
            double[][] months = new double[13][5];
            java.util.Map<Integer, double[]> days = new java.util.TreeMap<>();
            for (JsonObject trip : trips) {
                Calendar start = calendar(text(trip, "starttime"));
                if (start.get(Calendar.YEAR) != year) continue;
                double[] stat = {trip.get("distance").getAsDouble() * 10, trip.get("fuel").getAsDouble() * 10,
                        trip.get("fuelbills").getAsDouble() * 10, trip.get("duration").getAsDouble() / 60, 1};
                for (int i = 0; i < 5; i++) {
                    total[i] += stat[i];
                    months[start.get(Calendar.MONTH) + 1][i] += stat[i];
                    days.computeIfAbsent(start.get(Calendar.DAY_OF_YEAR), k -> new double[5])[i] += stat[i];
                }
            }
            StringBuilder monthstat = new StringBuilder(), daystat = new StringBuilder();
            for (int m = 1; m <= 12; m++) {
                if (months[m][4] > 0) monthstat.append(m).append('|').append(stat(months[m])).append(',');
            }
            for (java.util.Map.Entry<Integer, double[]> day : days.entrySet()) {
                daystat.append(day.getKey()).append('|').append(stat(day.getValue())).append(',');
            }
            JsonArray tripstat = new JsonArray();
            tripstat.add(Backend.json("year", year, "statcalendar",
                    Backend.json("yearstat", stat(total), "monthstat", monthstat.toString(), "daystat", daystat.toString())));
            return Backend.json("tripstat", tripstat, "affairstat", affairs(backend, vehicle, year),
                    "firstdate", text(trips.get(0), "starttime").substring(0, 10),
                    "festivalversion", backend.store.table("holidays").size() + 1, "licensestate", vehicle.has("modelid") ? 1 : 0);
        });
        backend.route("/managevehicle/gettripsetbydate", call -> {
            JsonObject vehicle = vehicle(backend, call);
            String date = day(Backend.GSON.fromJson(call.body.get("date"), Date.class));
            JsonArray set = new JsonArray();
            double distance = 0, fuel = 0, bills = 0;
            int duration = 0;
            for (JsonObject trip : trips(backend, vehicle)) {
                if (!text(trip, "starttime").startsWith(date)) continue;
                set.add(Backend.json("rtripid", trip.get("rtripid"), "dtcheck_start", trip.get("starttime"),
                        "dtcheck_end", trip.get("endtime"), "firstposdesc", trip.get("firstposdesc"), "lastposdesc", trip.get("lastposdesc"),
                        "deviceid", serial(vehicle), "mark", trip.get("mark"), "fuelbills", trip.get("fuelbills"), "distance", trip.get("distance")));
                distance += trip.get("distance").getAsDouble();
                fuel += trip.get("fuel").getAsDouble();
                bills += trip.get("fuelbills").getAsDouble();
                duration += trip.get("duration").getAsInt();
            }
            return Backend.json("tripset", set, "distance", round(distance), "duration", duration,
                    "fuelbills", round(bills), "averageoil", avgoil(fuel, distance));
        });
        backend.route("/managevehicle/getfestival", call -> {
            JsonArray calendar = new JsonArray();
            int now = Calendar.getInstance().get(Calendar.YEAR);
            for (int year = now - 10; year <= now + 1; year++) {
                StringBuilder festivals = new StringBuilder(), terms = new StringBuilder(), holidays = new StringBuilder();
                for (String festival : FESTIVALS) {
                    String[] parts = festival.split("[|-]");
                    festivals.append(parts[0]).append('|').append(doy(year, Integer.parseInt(parts[1]), Integer.parseInt(parts[2]))).append(',');
                }
                for (int i = 0; i < 24; i++) {
                    int y = year % 100;
                    int day = (int) (y * 0.2422 + TERM_C[i]) - (i < 4 ? (y - 1) / 4 : y / 4);
                    terms.append(TERMS[i]).append('|').append(doy(year, i / 2 + 1, day)).append(',');
                }
                for (JsonObject holiday : backend.store.table("holidays").values()) {
                    StringBuilder dates = new StringBuilder();
                    for (JsonElement date : holiday.getAsJsonArray("dates")) {
                        if (date.getAsString().startsWith(year + "-")) dates.append('|').append(doy(calendar(date.getAsString() + " 00:00:00")));
                    }
                    if (dates.length() > 0) holidays.append(text(holiday, "name")).append(dates).append(',');
                }
                calendar.add(Backend.json("year", year, "festivals", festivals.toString(), "solaritems", terms.toString(),
                        "holidays", holidays.toString()));
            }
            return Backend.json("calendar", calendar);
        });
        backend.route("/managevehicle/remove", call -> {
            JsonObject trip = trip(backend, call);
            backend.store.table("removedtrips").put(serial(vehicle(backend, call)) + "/" + text(trip, "rtripid"),
                    Backend.json("userid", call.user.get("userid")));
            return null;
        });
    }

    /** Tracks: a day's or a time range's, a trip's with its analysis, footprints, the live state. */
    public static void tracks(Backend backend) {
        backend.route("/managevehicle/gettrackbydate", call -> {
            String date = text(call.body, "date");
            return dayTrack(backend, call, calendar(date + " 00:00:00").getTimeInMillis(), calendar(date + " 23:59:59").getTimeInMillis());
        });
        backend.route("/managevehicle/gettrackbyduration", call -> dayTrack(backend, call,
                calendar(minutes(text(call.body, "starttime"))).getTimeInMillis(), calendar(minutes(text(call.body, "endtime"))).getTimeInMillis()));
        backend.route("/managevehicle/gettriptrackanalysis", call -> analysis(backend, call, false));
        backend.route("/managevehicle/gettripanalysis", call -> analysis(backend, call, true));
        backend.route("/managevehicle/getfootmark", call -> {
            long to = System.currentTimeMillis(), from = to - new long[]{7, 30, 365, 0}[call.body.get("type").getAsInt() - 1] * 86400000L;
            if (call.body.get("type").getAsInt() == 4) {
                from = calendar(minutes(text(call.body, "starttime"))).getTimeInMillis();
                to = calendar(minutes(text(call.body, "endtime"))).getTimeInMillis();
            }
            return footmarks(backend, call, from, to);
        });
        backend.route("/managevehicle/getfootmarknatural", call -> {
            int year = call.body.get("year").getAsInt(), month = call.body.get("month").getAsInt();
            Calendar from = calendar(year + "-" + Math.max(month, 1) + "-1 00:00:00");
            Calendar to = (Calendar) from.clone();
            to.add(month > 0 ? Calendar.MONTH : Calendar.YEAR, 1);
            return footmarks(backend, call, from.getTimeInMillis(), to.getTimeInMillis());
        });
        backend.route("/managevehicle/getrealtimestate", call -> {
            JsonObject vehicle = vehicle(backend, call, text(call.body, "vehid"));
            JsonObject state = backend.telematics.box(serial(vehicle)).getAsJsonObject("state");
            if (state == null) return null;
            List<JsonObject> trips = trips(backend, vehicle);
            JsonObject last = trips.isEmpty() || text(trips.get(trips.size() - 1), "endtime").compareTo(text(state, "time")) < 0 ? null : trips.get(trips.size() - 1);
            String since = text(call.body, "st");
            StringBuilder loc = new StringBuilder();
            if (last != null) {
                for (JsonElement point : last.getAsJsonArray("points")) {
                    if (text(point.getAsJsonObject(), "time").compareTo(since) > 0) loc.append(lonlat(point.getAsJsonObject()));
                }
            }
            double odometer = number(state, "odometer"), start = last == null ? odometer : number(last.getAsJsonArray("points").get(0).getAsJsonObject(), "odometer");
            int[] doors = new int[4];
            for (int i = 0; i < 4 && state.has("doors"); i++) doors[i] = state.getAsJsonArray("doors").get(i).getAsInt();
            int[] body = new int[20];
            body[0] = (int) number(state, "lock");
            body[1] = (int) number(state, "handbrake");
            body[2] = (int) number(state, "seatbelt");
            System.arraycopy(doors, 0, body, 7, 4);
            body[16] = (int) number(state, "sunroof");
            body[19] = (int) number(state, "aircon");
            StringBuilder states = new StringBuilder();
            for (int b : body) states.append(states.length() == 0 ? "" : ",").append(b);
            // a car is on its current trip while the ignition is on or it moves (as Fleet counts it running)
            boolean running = number(state, "ignition") == 1 || number(state, "speed") > 0;
            long runtime = last == null || !running ? 0 : (TIME.parse(text(state, "time")).getTime() - time(last.getAsJsonArray("points").get(0).getAsJsonObject())) / 1000;
            // engine: run time, trip mileage, fuel used, speed, rpm, water, l/100km, cost; the box reports no fuel level ("-")
            String rd = (int) number(state, "direction") + "," + number(state, "lon") + "," + number(state, "lat")
                    + "|" + runtime + "," + round(odometer - start) + "," + (last == null ? 0 : last.get("fuel").getAsDouble())
                    + "," + (int) number(state, "speed") + "," + (int) number(state, "rpm") + "," + (int) number(state, "watertemp")
                    + "," + (last == null ? 0 : last.get("avgoil").getAsDouble()) + "," + (last == null ? 0 : last.get("fuelbills").getAsDouble())
                    + "|" + number(state, "voltage") + "|0,0|-,0,0,0|" + states;
            return Backend.json("rd", rd, "loc", loc.toString(), "rs", (int) number(state, "ignition"),
                    "tid", last == null ? "" : last.get("rtripid"), "ts", state.get("time"));
        });
    }

    /** The statistics of the analysis screens: rolling (last week, month, year) and natural (a month, a year). */
    public static void statistics(Backend backend) {
        String[] metrics = {"fuelbills", "avgoil", "distance", "duration", "carbonemission"};
        for (String metric : metrics) {
            backend.route("/managevehicle/statistics/" + metric, call -> statistic(backend, call, metric, false));
            backend.route("/managevehicle/statistics/" + metric + "natural", call -> statistic(backend, call, metric, true));
        }
        backend.route("/managevehicle/statistics/tripnatural", call -> {
            JsonObject answer = new JsonObject();
            for (String metric : metrics) answer.add(metric, statistic(backend, call, metric, true).get("statistics"));
            return answer;
        });
        backend.route("/managevehicle/getoverview", call -> {
            JsonObject vehicle = vehicle(backend, call);
            List<JsonObject> trips = trips(backend, vehicle);
            double distance = 0, fuel = 0, bills = 0, seconds = 0, marks = 0, cityFuel = 0, cityKm = 0, harsh[] = new double[3];
            for (JsonObject trip : trips) {
                distance += trip.get("distance").getAsDouble();
                fuel += trip.get("fuel").getAsDouble();
                bills += trip.get("fuelbills").getAsDouble();
                seconds += trip.get("duration").getAsDouble();
                marks += trip.get("mark").getAsDouble();
                if (trip.get("avgspeed").getAsDouble() < 40) {
                    cityFuel += trip.get("fuel").getAsDouble();
                    cityKm += trip.get("distance").getAsDouble();
                }
                for (int i = 0; i < 3; i++) harsh[i] += trip.get(new String[]{"accel", "brake", "turn"}[i]).getAsDouble();
            }
            JsonArray diagnoses = backend.telematics.list(serial(vehicle), "diagnoses");
            JsonObject state = backend.telematics.box(serial(vehicle)).getAsJsonObject("state");
            double per100 = distance > 0 ? 100 / distance : 0;
            return Backend.json("plateno", text(vehicle, "platenumber"), "brand", text(vehicle, "brandname"),
                    "overview", trips.isEmpty() ? null : Backend.json("vehicleid", vehicle.get("vehicleid"), "distance", round(distance),
                            "runningtime", round(seconds / 3600), "fuelbills", round(bills), "carbonemission", round(fuel * CO2_PER_LITRE),
                            "avgoil", avgoil(fuel, distance), "originalavgoil", modelAvgoil(backend, vehicle), "cityoil", avgoil(cityFuel, cityKm),
                            "suburboil", avgoil(fuel - cityFuel, distance - cityKm), "mark", (int) (marks / trips.size()),
                            "speeduptimes", round(harsh[0] * per100), "speeddowntimes", round(harsh[1] * per100), "turntimes", round(harsh[2] * per100),
                            "faultcount", diagnoses.size() == 0 ? 0 : Fleet.list(diagnoses.get(diagnoses.size() - 1).getAsJsonObject(), "faults").size(),
                            "totalfaultcount", diagnoses.size(), "synctime", state != null ? state.get("time") : trips.get(trips.size() - 1).get("endtime")));
        });
    }

    /** Vouchers of a trip (a page and its PDF) and shares of a trip or of the live state. */
    public static void shares(Backend backend) {
        backend.route("/managevehicle/createtripvoucher", call -> {
            JsonObject trip = trip(backend, call, text(call.body, "tripid"));
            JsonObject vehicle = vehicle(backend, call);
            String id = Store.newId();
            backend.store.table("vouchers").put(id, Backend.json("voucherid", id, "platenumber", vehicle.get("platenumber"),
                    "starttime", trip.get("starttime"), "endtime", trip.get("endtime"), "from", trip.get("firstposdesc"),
                    "to", trip.get("lastposdesc"), "distance", trip.get("distance"), "fuelbills", trip.get("fuelbills")));
            return Backend.json("voucherid", id, "url", backend.root + "/voucher/" + id + ".html");
        });
        backend.route("/managevehicle/maketripvoucherpdf", call -> {
            if (!backend.store.table("vouchers").containsKey(text(call.body, "voucherid"))) throw new Backend.Refusal(3004, "凭证不存在");
            return Backend.json("url", backend.root + "/voucher/" + text(call.body, "voucherid") + ".pdf");
        });
        backend.server.createContext("/voucher/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/voucher/".length());
            JsonObject voucher;
            synchronized (backend.store) {
                voucher = backend.store.table("vouchers").get(name.replaceAll("\\.(html|pdf)$", ""));
            }
            List<String> lines = new ArrayList<>();
            if (voucher != null) {
                lines.add("行程凭证 " + text(voucher, "platenumber"));
                lines.add("出发 " + text(voucher, "starttime") + " " + text(voucher, "from"));
                lines.add("到达 " + text(voucher, "endtime") + " " + text(voucher, "to"));
                lines.add("里程 " + text(voucher, "distance") + " 公里  油费 " + text(voucher, "fuelbills") + " 元");
            }
            serve(exchange, voucher == null ? 404 : 200, name.endsWith(".pdf") ? pdf(lines) : page(lines), name.endsWith(".pdf") ? "application/pdf" : "text/html; charset=utf-8");
        });
        backend.route("/managevehicle/createdriveshare", call -> {
            JsonObject vehicle = vehicle(backend, call);
            int type = call.body.get("typeid").getAsInt();
            String id = Store.newId();
            JsonObject share = Backend.json("id", id, "typeid", type, "vehicleid", vehicle.get("vehicleid"), "userid", call.user.get("userid"),
                    "dataid", text(call.body, "dataid"), "name", text(vehicle, "platenumber") + (type == 8 ? "的实时位置" : "的行程"));
            if (type == 8) {
                JsonObject data = com.google.gson.JsonParser.parseString(text(call.body, "data")).getAsJsonObject();
                share.add("name", data.get("title"));
                share.add("deadline", data.get("expires"));
                if (data.has("lock") && data.get("lock").getAsBoolean()) share.add("password", data.get("pwd"));
            }
            backend.store.table("driveshares").put(id, share);
            return Backend.json("title", share.get("name"), "description", "来自易车队的分享", "url", backend.root + "/share/" + id);
        });
        backend.route("/managevehicle/getdriveshare", call -> {
            String vehicleid = text(vehicle(backend, call), "vehicleid");
            JsonArray data = new JsonArray();
            for (JsonObject share : backend.store.table("driveshares").values()) {
                if (share.get("typeid").getAsInt() != 8 || !vehicleid.equals(text(share, "vehicleid"))
                        || !text(share, "userid").equals(text(call.user, "userid"))) continue;
                JsonObject row = share.deepCopy();
                row.addProperty("state", text(share, "deadline").compareTo(TIME.format(new Date())) > 0 ? 1 : 0);
                data.add(row);
            }
            return Backend.json("data", data);
        });
        backend.route("/managevehicle/deldriveshare", call -> {
            JsonObject share = backend.store.table("driveshares").get(text(call.body, "id"));
            if (share == null || !text(share, "userid").equals(text(call.user, "userid"))) throw new Backend.Refusal(3005, "共享不存在");
            backend.store.table("driveshares").remove(text(call.body, "id"));
            return null;
        });
        backend.route("/sms/sharing/share", call -> Backend.json("message",
                "【易车队】" + text(call.user, "nickname") + "与您分享了行车信息，点击查看：" + text(call.body, "data")));
        backend.server.createContext("/share/", exchange -> {
            boolean live;
            List<String> lines = new ArrayList<>();
            synchronized (backend.store) {
                JsonObject share = backend.store.table("driveshares").get(exchange.getRequestURI().getPath().substring("/share/".length()));
                live = share != null && (!share.has("deadline") || text(share, "deadline").compareTo(TIME.format(new Date())) > 0);
                if (live) lines.add(text(share, "name"));
            }
            serve(exchange, live ? 200 : 404, page(lines), "text/html; charset=utf-8");
        });
    }

    /** The settings kept for the vehicle the call names (table "security"); refused without a box. */
    public static JsonObject settings(Backend backend, Backend.Call call) {
        JsonObject vehicle = vehicle(backend, call);
        if (serial(vehicle) == null) throw new Backend.Refusal(3002, "该车辆未绑定设备");
        return backend.store.table("security").computeIfAbsent(text(vehicle, "vehicleid"), k -> new JsonObject());
    }

    /** The vehicle of this id among the caller's. */
    public static JsonObject vehicle(Backend backend, Backend.Call call, String vehicleid) {
        for (JsonObject vehicle : Fleet.vehicles(backend, call.user, 0)) {
            if (text(vehicle, "vehicleid").equals(vehicleid)) return vehicle;
        }
        throw new Backend.Refusal(3001, "车辆不存在");
    }

    /** The vehicle the request names under "vehicleid". */
    public static JsonObject vehicle(Backend backend, Backend.Call call) {
        return vehicle(backend, call, text(call.body, "vehicleid"));
    }

    /** The serial number of the vehicle's box; null without one. */
    public static String serial(JsonObject vehicle) {
        JsonArray devices = vehicle.getAsJsonArray("devices");
        return devices == null || devices.size() == 0 ? null : text(devices.get(0).getAsJsonObject(), "deviceid");
    }

    /** The trip of the request's vehicle with this id (the request's "rtripid" when null). */
    public static JsonObject trip(Backend backend, Backend.Call call, String rtripid) throws IOException, ParseException {
        for (JsonObject trip : trips(backend, vehicle(backend, call))) {
            if (text(trip, "rtripid").equals(rtripid)) return trip;
        }
        throw new Backend.Refusal(3006, "行程不存在");
    }

    public static JsonObject trip(Backend backend, Backend.Call call) throws IOException, ParseException {
        return trip(backend, call, text(call.body, "rtripid"));
    }

    /**
     * The vehicle's trips, oldest first, less those the user removed, each with what the screens
     * show: rtripid (its start time's digits), starttime, endtime, distance (km), duration (s),
     * fuel (l), fuelbills (yuan, at the oil price of the city nearest its start), avgoil
     * (l/100km), maxspeed and avgspeed (km/h), the counts of harsh accelerations, brakes, turns,
     * mark (100 less 10 a harsh event), the places of its ends.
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
            for (JsonElement point : points) max = Math.max(max, number(point.getAsJsonObject(), "speed"));
            double distance = number(last, "odometer") - number(first, "odometer"), fuel = number(trip, "fuel");
            long duration = (time(last) - time(first)) / 1000;
            trip.addProperty("rtripid", id);
            trip.addProperty("starttime", text(first, "time"));
            trip.addProperty("endtime", text(last, "time"));
            trip.addProperty("distance", round(distance));
            trip.addProperty("duration", duration);
            trip.addProperty("fuel", fuel);
            trip.addProperty("fuelbills", round(fuel * price(vehicle, first)));
            trip.addProperty("avgoil", avgoil(fuel, distance));
            trip.addProperty("maxspeed", max);
            trip.addProperty("avgspeed", duration == 0 ? 0 : round(distance * 3600 / duration));
            int harsh = 0;
            for (String type : new String[]{"accel", "brake", "turn"}) {
                int count = events(trip, type).size();
                trip.addProperty(type, count);
                harsh += count;
            }
            trip.addProperty("mark", Math.max(0, 100 - 10 * harsh));
            trip.addProperty("firstposdesc", place(first));
            trip.addProperty("lastposdesc", place(last));
            list.add(trip);
        }
        return list;
    }

    /** The day track answer (DayTrackResponse) of the trips that start between from and to. */
    public static JsonObject dayTrack(Backend backend, Backend.Call call, long from, long to) throws IOException, ParseException {
        JsonObject vehicle = vehicle(backend, call);
        JsonArray points = new JsonArray();
        double distance = 0, fuel = 0, bills = 0;
        int duration = 0;
        JsonArray ups = new JsonArray(), downs = new JsonArray(), turns = new JsonArray();
        for (JsonObject trip : trips(backend, vehicle)) {
            long start = calendar(text(trip, "starttime")).getTimeInMillis();
            if (start < from || start > to) continue;
            points.addAll(trip.getAsJsonArray("points"));
            distance += trip.get("distance").getAsDouble();
            fuel += trip.get("fuel").getAsDouble();
            bills += trip.get("fuelbills").getAsDouble();
            duration += trip.get("duration").getAsInt();
            ups.addAll(positions(events(trip, "accel")));
            downs.addAll(positions(events(trip, "brake")));
            turns.addAll(positions(events(trip, "turn")));
        }
        JsonObject answer = Backend.json("distance", round(distance), "duration", duration, "averageoil", avgoil(fuel, distance),
                "fuebills", round(bills), "carbonemission", round(fuel * CO2_PER_LITRE));
        if (points.size() > 0) {
            answer.add("track", Backend.json("firstpos", position(points.get(0).getAsJsonObject()),
                    "lastpos", position(points.get(points.size() - 1).getAsJsonObject()), "track", line(inner(points)),
                    "count", points.size() - 2, "distance", (int) (distance * 1000), "duration", duration));
            answer.add("behavior", Backend.json("speeduptimes", ups.size(), "speeddowntimes", downs.size(), "turnningtimes", turns.size(),
                    "speeduppos", ups, "speeddownpos", downs, "turnningpos", turns));
        }
        return answer;
    }

    /**
     * A trip's analysis: its track (its inner points, each one's speed band), harsh driving, idling,
     * speed, time, distance and fuel with their advice, marks; as the report (trackanalysis) or as
     * the track screen (track, idling, colours) asks.
     */
    public static JsonObject analysis(Backend backend, Backend.Call call, boolean report) throws IOException, ParseException {
        JsonObject vehicle = vehicle(backend, call);
        JsonObject trip = trip(backend, call);
        JsonArray points = trip.getAsJsonArray("points");
        double[] band = new double[BANDS.length + 1];
        JsonArray idling = new JsonArray();
        int[] speedview = new int[points.size()];
        long idleFrom = 0;
        for (int i = 0; i < points.size(); i++) {
            JsonObject point = points.get(i).getAsJsonObject();
            double speed = number(point, "speed");
            int b = 0;
            while (b < BANDS.length && speed > BANDS[b]) b++;
            speedview[i] = b + 1;
            if (i > 0) band[b] += (time(point) - time(points.get(i - 1).getAsJsonObject())) / 60000.0;
            boolean idle = speed == 0 && number(point, "rpm") > 0;
            if (idle && idleFrom == 0) idleFrom = time(point);
            if (!idle && idleFrom != 0) {
                idling.add(Backend.json("pos", position(point), "time", (time(point) - idleFrom) / 60000));
                idleFrom = 0;
            }
        }
        List<JsonObject> all = trips(backend, vehicle);
        double allFuel = 0, allKm = 0;
        int lower = 0;
        for (JsonObject other : all) {
            allFuel += other.get("fuel").getAsDouble();
            allKm += other.get("distance").getAsDouble();
            if (other.get("mark").getAsInt() < trip.get("mark").getAsInt()) lower++;
        }
        double current = trip.get("avgoil").getAsDouble(), total = avgoil(allFuel, allKm);
        int mark = trip.get("mark").getAsInt(), duration = trip.get("duration").getAsInt();
        JsonArray speedAdvice = new JsonArray(), timeAdvice = new JsonArray(), harshAdvice = new JsonArray();
        if (band[BANDS.length] > 0) speedAdvice.add("有超过120km/h的行驶，请注意控制车速");
        if (duration > 4 * 3600) timeAdvice.add("连续驾驶超过4小时，请注意休息");
        if (mark < 100) harshAdvice.add("行程中有激烈驾驶，平稳驾驶更安全也更省油");
        JsonArray colours = new JsonArray();
        for (int b = 0; b <= BANDS.length; b++) {
            colours.add(Backend.json("item", b + 1, "name", b == BANDS.length ? ">" + BANDS[b - 1] + "km/h" : (b == 0 ? "0" : BANDS[b - 1] + "-" + BANDS[b]) + "km/h",
                    "value", BAND_COLOURS[b]));
        }
        JsonObject answer = Backend.json("starttime", trip.get("starttime"), "endtime", trip.get("endtime"), "distance", trip.get("distance"),
                "duration", duration, "fuelbills", trip.get("fuelbills"), "avgoil", current, "mark", mark, "safemark", mark,
                "greenmark", total == 0 || current <= total ? 100 : (int) Math.max(0, 100 - (current - total) / total * 100),
                "star", (mark + 19) / 20, "beatpercent", all.size() <= 1 ? 0 : lower * 100 / (all.size() - 1),
                "speedanalysis", Backend.json("time0km", round(band[0]), "time30km", round(band[1]), "time60km", round(band[2]),
                        "time100km", round(band[3]), "time120km", round(band[4]), "timeover120km", round(band[5]),
                        "avgspeed", (int) trip.get("avgspeed").getAsDouble(), "topspeed", (int) trip.get("maxspeed").getAsDouble(), "suggestions", speedAdvice),
                "durationanalysis", Backend.json("starttime", trip.get("starttime"), "endtime", trip.get("endtime"), "totaltime", duration, "suggestions", timeAdvice),
                "distanceanalysis", Backend.json("viewdistance", trip.get("distance").getAsString(), "judgedistance", trip.get("distance"), "suggestions", new JsonArray()),
                "avgoilanalysis", Backend.json("currentavgoil", current, "totalavgoil", total, "downpercent", total == 0 ? 0 : round((total - current) / total * 100),
                        "carbonemission", round(trip.get("fuel").getAsDouble() * CO2_PER_LITRE), "suggestions", new JsonArray()),
                "behavioranalysis", Backend.json("speeduptimes", trip.get("accel"), "speeddowntimes", trip.get("brake"), "trunningtimes", trip.get("turn"),
                        "speeduppos", positions(events(trip, "accel")), "speeddownpos", positions(events(trip, "brake")),
                        "turnningpos", positions(events(trip, "turn")), "suggestions", harshAdvice));
        if (report) {
            answer.add("trackanalysis", Backend.json("rtripid", trip.get("rtripid"), "starttime", trip.get("starttime"), "endtime", trip.get("endtime"),
                    "firstposdesc", trip.get("firstposdesc"), "lastposdesc", trip.get("lastposdesc"), "distance", trip.get("distance"),
                    "fuelbills", trip.get("fuelbills")));
        } else {
            JsonArray inner = inner(points);
            answer.add("track", Backend.json("firstpos", position(points.get(0).getAsJsonObject()), "lastpos", position(points.get(points.size() - 1).getAsJsonObject()),
                    "track", line(inner), "count", inner.size(), "speedview", speedview));
            answer.add("idlinginfo", idling);
            answer.add("colourinfo", colours);
        }
        return answer;
    }

    /** Footprints: the last points of the trips that start between from and to. */
    public static JsonObject footmarks(Backend backend, Backend.Call call, long from, long to) throws IOException, ParseException {
        JsonObject vehicle = vehicle(backend, call);
        JsonArray footmarks = new JsonArray();
        for (JsonObject trip : trips(backend, vehicle)) {
            long start = calendar(text(trip, "starttime")).getTimeInMillis();
            if (start < from || start >= to) continue;
            JsonArray points = trip.getAsJsonArray("points");
            JsonObject last = points.get(points.size() - 1).getAsJsonObject();
            footmarks.add(Backend.json("lat", last.get("lat"), "lon", last.get("lon"), "locationtime", last.get("time"),
                    "distance", trip.get("distance"), "description", trip.get("lastposdesc"), "platenumber", vehicle.get("platenumber"),
                    "vid", vehicle.get("vehicleid"), "rtripid", trip.get("rtripid")));
        }
        return Backend.json("footmarks", footmarks);
    }

    /**
     * One statistic (fuelbills, avgoil, distance, duration in hours, carbonemission in kg) of the
     * request's vehicle, by day or by month: over the last week, month or year (type 1, 2, 3), or
     * over the request's month or, with month 0, its year.
     */
    public static JsonObject statistic(Backend backend, Backend.Call call, String metric, boolean natural) throws IOException, ParseException {
        List<JsonObject> trips = trips(backend, vehicle(backend, call));
        int type = call.body.get("type").getAsInt();
        Calendar from = Calendar.getInstance();
        int count, field;
        if (natural) {
            int month = call.body.get("month").getAsInt();
            from = calendar(call.body.get("year").getAsInt() + "-" + Math.max(month, 1) + "-1 00:00:00");
            field = month > 0 ? Calendar.DAY_OF_MONTH : Calendar.MONTH;
            count = month > 0 ? from.getActualMaximum(Calendar.DAY_OF_MONTH) : 12;
        } else {
            field = type == 3 ? Calendar.MONTH : Calendar.DAY_OF_MONTH;
            count = type == 1 ? 7 : type == 2 ? 30 : 12;
            from = calendar(day(new Date()) + " 00:00:00");
            if (type == 3) from.set(Calendar.DAY_OF_MONTH, 1);
            from.add(field, 1 - count);
        }
        Calendar to = (Calendar) from.clone();
        to.add(field, count);
        JsonArray items = new JsonArray();
        double max = 0, min = Double.MAX_VALUE, sumFuel = 0, sumKm = 0, total = 0;
        int times = 0;
        int[] tags = new int[4];
        int[][] timeTags = new int[17][1];
        for (int i = 0; i < count; i++) {
            Calendar start = (Calendar) from.clone();
            start.add(field, i);
            Calendar end = (Calendar) start.clone();
            end.add(field, 1);
            double fuel = 0, km = 0, value = 0;
            for (JsonObject trip : trips) {
                Calendar at = calendar(text(trip, "starttime"));
                if (at.before(start) || !at.before(end)) continue;
                fuel += trip.get("fuel").getAsDouble();
                km += trip.get("distance").getAsDouble();
                value += metric.equals("duration") ? trip.get("duration").getAsDouble() / 3600
                        : metric.equals("carbonemission") ? trip.get("fuel").getAsDouble() * CO2_PER_LITRE : metric.equals("avgoil") ? 0 : trip.get(metric).getAsDouble();
                times++;
                double d = trip.get("distance").getAsDouble();
                tags[d < 1 ? 0 : d < 10 ? 1 : d < 50 ? 2 : 3]++;
                int hour = at.get(Calendar.HOUR_OF_DAY);
                if (hour >= 7 && hour < 9) timeTags[3][0]++;
                if (hour >= 17 && hour < 19) timeTags[4][0]++;
                if (hour >= 22 || hour < 5) timeTags[5][0]++;
                if (trip.get("duration").getAsDouble() > 4 * 3600) timeTags[6][0]++;
                if (at.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || at.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) timeTags[16][0]++;
            }
            if (metric.equals("avgoil")) value = avgoil(fuel, km);
            sumFuel += fuel;
            sumKm += km;
            total += value;
            max = Math.max(max, value);
            min = Math.min(min, value);
            items.add(Backend.json("datetime", new SimpleDateFormat("yyyy-MM-dd").format(start.getTime()), "value", round(value)));
        }
        boolean oil = metric.equals("avgoil");
        String[] names = {"油费", "油耗", "里程", "时间", "碳排放"};
        String[] units = {"元", "L/100km", "km", "小时", "kg"};
        int index = java.util.Arrays.asList("fuelbills", "avgoil", "distance", "duration", "carbonemission").indexOf(metric);
        JsonObject statistics = Backend.json("statistics", items, "maxvalue", round(max), "minvalue", round(min), "title", names[index],
                "unit", units[index], "total" + metric, oil ? avgoil(sumFuel, sumKm) : round(total), oil ? "avgoil" : "avg" + metric,
                oil ? avgoil(sumFuel, sumKm) : round(total / count));
        JsonObject answer = Backend.json("statistics", statistics, "drivingtimes", times);
        if (metric.equals("fuelbills")) answer.addProperty("fuelbills", round(total));
        if (metric.equals("carbonemission")) answer.addProperty("treeplanting", round(total / CO2_PER_TREE));
        if (oil) {
            double fuel = 0, km = 0;
            for (JsonObject trip : trips) {
                fuel += trip.get("fuel").getAsDouble();
                km += trip.get("distance").getAsDouble();
            }
            double range = avgoil(sumFuel, sumKm), whole = avgoil(fuel, km);
            answer.add("avgoil", Backend.GSON.toJsonTree(range));
            answer.add("totalavgoil", Backend.GSON.toJsonTree(whole));
            answer.add("versionavgoil", Backend.GSON.toJsonTree(modelAvgoil(backend, vehicle(backend, call))));
            answer.add("downpercent", Backend.GSON.toJsonTree(whole == 0 ? 0 : round((whole - range) / whole * 100)));
        }
        if (metric.equals("distance")) {
            JsonArray drivingtag = new JsonArray();
            int[] keys = {1, 8, 19, 10};
            String[] tagNames = {"零里程", "短里程", "中里程", "长里程"};
            for (int i = 0; i < 4; i++) drivingtag.add(Backend.json("key", keys[i], "paramname", tagNames[i], "unit", "次", "value", "" + tags[i]));
            answer.add("drivingtag", drivingtag);
        }
        if (metric.equals("duration")) {
            JsonArray drivingtag = new JsonArray();
            String[] tagNames = {"", "", "", "早高峰行车", "晚高峰行车", "夜间行车", "疲劳驾驶"};
            for (int k : new int[]{3, 4, 5, 6, 16}) {
                drivingtag.add(Backend.json("key", k, "paramname", k == 16 ? "周末行车" : tagNames[k], "unit", "次", "value", "" + timeTags[k][0]));
            }
            answer.add("statisticsdrivingtag", drivingtag);
        }
        return answer;
    }

    /** The affair costs of the vehicle in the year, as the calendar reads them (Affairs' records). */
    public static JsonArray affairs(Backend backend, JsonObject vehicle, int year) {
        double total = 0;
        double[] months = new double[13];
        java.util.Map<Integer, double[]> days = new java.util.TreeMap<>();
        for (JsonObject record : Affairs.records(backend, text(vehicle, "vehicleid"), null)) {
            if (!text(record, "date").startsWith(year + "-")) continue;
            Calendar at = calendar(text(record, "date").substring(0, 10) + " 00:00:00");
            double cost = Fleet.number(record, "cost");
            total += cost;
            months[at.get(Calendar.MONTH) + 1] += cost;
            days.computeIfAbsent(at.get(Calendar.DAY_OF_YEAR), k -> new double[6])[Affairs.kind(record)] += cost;
        }
        JsonArray answer = new JsonArray();
        if (total == 0) return answer;
        StringBuilder monthstat = new StringBuilder(), daystat = new StringBuilder();
        for (int m = 1; m <= 12; m++) if (months[m] > 0) monthstat.append(m).append('|').append(round(months[m])).append(',');
        for (java.util.Map.Entry<Integer, double[]> day : days.entrySet()) {
            daystat.append(day.getKey());
            // oil, maintain, insurance, annual inspection, repair, other
            for (int kind : new int[]{0, 1, 3, 4, 2, 5}) daystat.append('|').append(day.getValue()[kind] == 0 ? "" : round(day.getValue()[kind]));
            daystat.append(" ,");
        }
        answer.add(Backend.json("year", year, "statcalendar", Backend.json("yearstat", "" + round(total),
                "monthstat", monthstat.toString(), "daystat", daystat.toString())));
        return answer;
    }

    /** The price of a litre of the vehicle's grade of fuel in the city nearest the point (Affairs' oil prices). */
    public static double price(JsonObject vehicle, JsonObject point) {
        JsonObject nearest = null;
        for (JsonElement place : Affairs.DATA.getAsJsonArray("oilprices")) {
            if (nearest == null || Affairs.distance(place.getAsJsonObject(), number(point, "lat"), number(point, "lon"))
                    < Affairs.distance(nearest, number(point, "lat"), number(point, "lon"))) nearest = place.getAsJsonObject();
        }
        String grade = "price" + text(vehicle, "fuelgrade");
        return nearest == null ? 0 : number(nearest, nearest.has(grade) ? grade : "price93");
    }

    /** A point as the app's PositionInfo. */
    public static JsonObject position(JsonObject point) {
        return Backend.json("lat", point.get("lat"), "lon", point.get("lon"), "locationtime", point.get("time"),
                "speed", point.has("speed") ? point.get("speed") : 0, "direction", point.has("direction") ? point.get("direction") : 0,
                "description", place(point));
    }

    public static JsonArray positions(JsonArray points) {
        JsonArray list = new JsonArray();
        for (JsonElement point : points) list.add(position(point.getAsJsonObject()));
        return list;
    }

    /** The name of the place nearest the point (the map stand-in's places). */
    public static String place(JsonObject point) {
        PoiData.Place place = PoiData.nearest(number(point, "lat"), number(point, "lon"));
        return place == null ? "" : place.name;
    }

    /** The points between the first and the last (the track strings leave out its ends). */
    public static JsonArray inner(JsonArray points) {
        JsonArray inner = new JsonArray();
        for (int i = 1; i < points.size() - 1; i++) inner.add(points.get(i));
        return inner;
    }

    /** Points as the app's track strings: "lon|lat|lon|lat...". */
    public static String line(JsonArray points) {
        StringBuilder line = new StringBuilder();
        for (JsonElement point : points) line.append(lonlat(point.getAsJsonObject()));
        return line.length() == 0 ? "" : line.substring(0, line.length() - 1);
    }

    public static String lonlat(JsonObject point) {
        return number(point, "lon") + "|" + number(point, "lat") + "|";
    }

    /** The trip's harsh events of this type. */
    public static JsonArray events(JsonObject trip, String type) {
        JsonArray list = new JsonArray();
        for (JsonElement event : Fleet.list(trip, "events")) {
            if (type.equals(text(event.getAsJsonObject(), "type"))) list.add(event);
        }
        return list;
    }

    /** A calendar stat entry: distance, fuel and cost in tenths, minutes, trips. */
    public static String stat(double[] stat) {
        return Math.round(stat[0]) + "|" + Math.round(stat[1]) + "|" + Math.round(stat[2]) + "|" + Math.round(stat[3]) + "|" + (int) stat[4];
    }

    /** The average consumption (l/100km) of the trips of every vehicle of this vehicle's model. */
    public static double modelAvgoil(Backend backend, JsonObject vehicle) throws IOException, ParseException {
        double fuel = 0, km = 0;
        for (JsonObject other : backend.store.table("vehicles").values()) {
            if (!text(other, "modelid").equals(text(vehicle, "modelid"))) continue;
            for (JsonObject trip : trips(backend, other)) {
                fuel += trip.get("fuel").getAsDouble();
                km += trip.get("distance").getAsDouble();
            }
        }
        return avgoil(fuel, km);
    }

    public static double avgoil(double fuel, double km) {
        return km <= 0 ? 0 : round(fuel / km * 100);
    }

    public static int doy(int year, int month, int day) {
        return doy(calendar(year + "-" + month + "-" + day + " 00:00:00"));
    }

    public static int doy(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    public static Calendar calendar(String time) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(TIME.parse(time));
        } catch (ParseException e) {
            throw new Backend.Refusal(3007, "时间格式不正确");
        }
        return calendar;
    }

    /** "yyyy-MM-dd HH:mm" (as the range pickers send it) with seconds. */
    public static String minutes(String time) {
        return time.length() == 16 ? time + ":00" : time;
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

    public static double number(JsonObject object, String name) {
        return object == null || !object.has(name) || object.get(name).isJsonNull() ? 0 : object.get(name).getAsDouble();
    }

    /** A string field, "" when absent or null. */
    public static String text(JsonObject object, String name) {
        return object == null || !object.has(name) || object.get(name).isJsonNull() ? "" : object.get(name).getAsString();
    }

    /** A plain page of these lines. */
    public static byte[] page(List<String> lines) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>");
        for (String line : lines) html.append("<p>").append(line.replace("<", "&lt;")).append("</p>");
        return html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A one-page PDF of these lines, in the viewer's own Chinese font (STSong-Light, not embedded). */
    public static byte[] pdf(List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 14 Tf 50 780 Td 20 TL ");
        for (String line : lines) {
            content.append('<');
            for (char c : line.toCharArray()) content.append(String.format("%04X", (int) c));
            content.append("> Tj T* ");
        }
        content.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 6 0 R >>",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [5 0 R] >>",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        out.writeBytes(pdf.toString().getBytes(StandardCharsets.US_ASCII));
        return out.toByteArray();
    }

    public static void serve(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
