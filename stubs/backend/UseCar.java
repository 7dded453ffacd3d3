package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Part of the backend stand-in: using the enterprise's cars (usevehiclev2/*). An application
 * (table "applications", by applyid) goes through its approvers in turn; a public one then gets a
 * car from a public-car manager, a private one (the applicant's own car) goes straight on; the
 * driver reports departure and return, and a manager checks the return, which ends it. Each list
 * and detail carries the buttons the caller may press now. A use entered afterwards (addusevehicle)
 * is an ended application. Vehicle policies are in table "policies" (by vehicleid), driving
 * licences on the user (drivinglicenseup, drivinglicensedown); trips come from the vehicle's box.
 * Roles: 1 and 2 manage everything, 3 public cars, 4 private cars.
 */
public class UseCar {

    public static final int CANCEL = 1, WAITING = 2, AGREE = 3, REFUSE = 4, WAIT_DEPARTURE = 5, RETURN = 6,
            RETURN_CHECK = 7, CLOSE = 8, CANCEL_DISPATCH = 9, CHECK_REFUSE = 10;
    public static final int PUBLIC = 0, PRIVATE = 1, DIRECT = 2;
    public static final String[] BUTTONS = {"", "撤销", "同意", "拒绝", "派车", "出车上报", "还车", "还车核验", "拒绝还车", "详情", "拒绝派车", "", "评价"};
    /** Fuel price (元 per litre) the trips' fuel bills are reckoned at. */
    public static final double FUEL_PRICE = 7.5;
    public static final int PAGE = 10;
    public static final SimpleDateFormat MINUTE = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static void register(Backend backend) {
        backend.route("/usevehiclev2/applyinitialize", call -> {
            JsonObject enterprise = backend.store.table("enterprises").get(Trip.text(call.user, "enterpriseid"));
            return Backend.json("hasdriverlicence", hasLicence(call.user), "allowselfapproval", setting(enterprise, "allowselfapproval"),
                    "allowdriverevaluate", setting(enterprise, "allowdriverevaluate"), "allowapprovalnull", setting(enterprise, "allowapprovalnull"),
                    "onlymanagerdistribution", setting(enterprise, "onlymanagerdistribution"));
        });
        backend.route("/usevehiclev2/getapprover", call -> {
            JsonObject manager = manager(backend, Trip.text(call.body, "enterpriseid"), call.body.get("type").getAsInt());
            return manager == null ? null : Backend.json("approver", user(manager));
        });
        backend.route("/usevehiclev2/applypublic", call -> apply(backend, call, PUBLIC));
        backend.route("/usevehiclev2/applyprivate", call -> apply(backend, call, PRIVATE));
        backend.route("/usevehiclev2/directappointvehicle", call -> {
            if (!roles(call.user, 3)) throw new Backend.Refusal(4003, "没有直接派车的权限");
            return apply(backend, call, DIRECT);
        });
        backend.route("/usevehiclev2/getmyapplylist", call -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject a : applications(backend, call.user)) {
                if (Trip.text(a, "applyuserid").equals(me(call))) mine.add(a);
            }
            JsonArray list = new JsonArray();
            List<JsonObject> page = page(mine, Trip.text(call.body, "startid"));
            for (JsonObject a : page) list.add(item(backend, call.user, a));
            return Backend.json("myapplylist", list, "nextid", next(mine, page));
        });
        backend.route("/usevehiclev2/getmyreceivelist", call -> {
            int state = call.body.has("state") ? call.body.get("state").getAsInt() : 0;
            List<JsonObject> found = new ArrayList<>();
            int approval = 0, dispatch = 0, report = 0, pending = 0;
            for (JsonObject a : received(backend, call.user)) {
                List<Integer> buttons = buttons(a, call.user);
                boolean approve = buttons.contains(2), dispatchIt = buttons.contains(4), reportIt = buttons.contains(5) || buttons.contains(6);
                approval += approve ? 1 : 0;
                dispatch += dispatchIt ? 1 : 0;
                report += reportIt ? 1 : 0;
                pending += pending(buttons) ? 1 : 0;
                if (state == 0 || state == 2 && approve || state == 3 && dispatchIt || state == 6 && reportIt) found.add(a);
            }
            JsonArray list = new JsonArray();
            List<JsonObject> page = page(found, Trip.text(call.body, "startid"));
            for (JsonObject a : page) list.add(item(backend, call.user, a));
            return Backend.json("myreceivelist", list, "nextid", next(found, page), "waitapprovalcount", approval,
                    "waitdispatchcount", dispatch, "upreportcount", report, "pendingapprovalcount", pending);
        });
        backend.route("/usevehiclev2/pendingapprovaltaskcount", call -> {
            int count = 0;
            for (JsonObject a : received(backend, call.user)) count += pending(buttons(a, call.user)) ? 1 : 0;
            return Backend.json("count", count);
        });
        backend.route("/usevehiclev2/getappydetail", call -> detail(backend, call.user, application(backend, call, Trip.text(call.body, "applyid"))));
        backend.route("/usevehiclev2/cancel", call -> act(backend, call, 1, CANCEL, null));
        backend.route("/usevehiclev2/enter", call -> {
            JsonObject a = act(backend, call, 2, -1, null);
            a.addProperty("step", a.get("step").getAsInt() + 1);
            a.getAsJsonArray("handletimes").add(MINUTE.format(new Date()));
            if (a.get("step").getAsInt() >= a.getAsJsonArray("approvers").size()) a.addProperty("status", approved(a));
            return null;
        });
        backend.route("/usevehiclev2/refuse", call -> {
            JsonObject a = act(backend, call, 3, REFUSE, null);
            a.addProperty("refusereason", Trip.text(call.body, "reason"));
            return null;
        });
        backend.route("/usevehiclev2/appointvehicle", call -> {
            JsonObject vehicle = Trip.vehicle(backend, call, Trip.text(call.body, "vehicleid"));
            JsonObject a = act(backend, call, 4, WAIT_DEPARTURE, "dispatch");
            a.addProperty("vehicleid", vehicle.get("vehicleid").getAsString());
            a.addProperty("driverid", Trip.text(call.body, "driverid"));
            a.addProperty("isneeddriver", call.body.has("isneeddriver") && call.body.get("isneeddriver").getAsBoolean());
            return null;
        });
        backend.route("/usevehiclev2/appointrefuse", call -> act(backend, call, 10, CANCEL_DISPATCH, "dispatch"));
        backend.route("/usevehiclev2/departurevehicle", call -> act(backend, call, 5, RETURN, "departure"));
        backend.route("/usevehiclev2/departureprivehicle", call -> act(backend, call, 5, RETURN, "departure"));
        backend.route("/usevehiclev2/updatedeparturevehicle", call -> {
            JsonObject a = application(backend, call, Trip.text(call.body, "applyid"));
            if (!a.has("departure") || !drives(a, call.user)) throw new Backend.Refusal(4003, "不能修改出车信息");
            a.add("departure", form(call));
            return null;
        });
        backend.route("/usevehiclev2/getdeparturevehicle", call -> {
            JsonObject departure = application(backend, call, Trip.text(call.body, "applyid")).getAsJsonObject("departure");
            return departure == null ? null : departure.deepCopy();
        });
        backend.route("/usevehiclev2/getlastreturnvalue", call -> {
            JsonObject last = null;
            for (JsonObject a : applications(backend, call.user)) {
                if (Trip.text(a, "vehicleid").equals(Trip.text(call.body, "vehicleid")) && a.has("return")
                        && (last == null || Trip.text(a.getAsJsonObject("return"), "returnvehicletime").compareTo(Trip.text(last, "returnvehicletime")) > 0)) {
                    last = a.getAsJsonObject("return");
                }
            }
            return last == null ? null : Backend.json("mileage", Trip.text(last, "mileage"), "runningmileage", Trip.text(last, "runningmileage"));
        });
        backend.route("/usevehiclev2/restorevehicle", call -> restore(backend, call));
        backend.route("/usevehiclev2/restoreprivatevehicle", call -> restore(backend, call));
        backend.route("/usevehiclev2/restorerefuse", call -> act(backend, call, 8, CHECK_REFUSE, "check"));
        backend.route("/usevehiclev2/finish", call -> finish(backend, call));
        backend.route("/usevehiclev2/finishpublic", call -> finish(backend, call));
        backend.route("/usevehiclev2/gettripsetbyduration", call -> {
            JsonObject vehicle = Trip.vehicle(backend, call, Trip.text(call.body, "vehicleid"));
            return trips(backend, vehicle, Trip.text(call.body, "starttime"), Trip.text(call.body, "endtime"));
        });
        backend.route("/usevehiclev2/compmileandcost", call -> {
            JsonObject a = application(backend, call, Trip.text(call.body, "applyid"));
            JsonObject trips = trips(backend, Trip.vehicle(backend, call, Trip.text(a, "vehicleid")), departed(a), returned(a));
            return Backend.json("mileage", String.valueOf(trips.get("distance").getAsDouble()), "cost", String.valueOf(trips.get("fuelbills").getAsDouble()));
        });
        backend.route("/usevehiclev2/getinsidepassagers", call -> {
            JsonArray list = new JsonArray();
            for (String id : passengers(application(backend, call, Trip.text(call.body, "applyid")))) {
                JsonObject u = backend.store.table("users").get(id);
                if (u != null) list.add(Backend.json("id", id, "name", Messages.name(u), "drivinglicenseup", Trip.text(u, "drivinglicenseup"),
                        "drivinglicensedown", Trip.text(u, "drivinglicensedown")));
            }
            return Backend.json("insidepassagers", list);
        });
        backend.route("/usevehiclev2/getdriverInfo", call -> {
            JsonObject driver = backend.store.table("users").get(Trip.text(application(backend, call, Trip.text(call.body, "applyid")), "driverid"));
            if (driver == null) throw new Backend.Refusal(4004, "该申请没有司机");
            return Backend.json("driverId", driver.get("userid"), "drivername", Messages.name(driver), "driverheadphoto", Trip.text(driver, "headphoto"));
        });
        backend.route("/usevehiclev2/driverevaluate", call -> {
            int score = call.body.get("score").getAsInt();
            if (score < 1 || score > 5) throw new Backend.Refusal(4005, "评分应为1到5星");
            act(backend, call, 12, -1, "evaluation");
            return null;
        });
        backend.route("/usevehiclev2/getdrivinglicense", call -> {
            JsonObject u = backend.store.table("users").get(Trip.text(call.body, "userid"));
            return Backend.json("drivinglicenseup", Trip.text(u, "drivinglicenseup"), "drivinglicensedown", Trip.text(u, "drivinglicensedown"));
        });
        backend.route("/usevehiclev2/savedrivinglicense", call -> {
            if (!Trip.text(call.body, "userid").equals(me(call))) throw new Backend.Refusal(4003, "只能上传自己的驾驶证");
            call.user.add("drivinglicenseup", call.body.get("drivinglicenseup"));
            call.user.add("drivinglicensedown", call.body.get("drivinglicensedown"));
            return null;
        });
        backend.route("/usevehiclev2/getpolicy", call -> policy(backend, Trip.vehicle(backend, call, Trip.text(call.body, "vehicleid"))));
        backend.route("/usevehiclev2/setpolicy", call -> {
            JsonObject vehicle = Trip.vehicle(backend, call, Trip.text(call.body, "vehicleid"));
            if (!roles(call.user, 3)) throw new Backend.Refusal(4003, "只有车辆负责人可以设置用车安排");
            JsonObject policy = call.body.deepCopy();
            policy.remove("ntspheader");
            backend.store.table("policies").put(vehicle.get("vehicleid").getAsString(), policy);
            return null;
        });
        backend.route("/usevehiclev2/getusestatuslist", call -> {
            String date = Trip.text(call.body, "date");
            JsonObject answer = Backend.json("nextid", "");
            JsonArray list = new JsonArray();
            for (JsonObject v : Fleet.page(Fleet.vehicles(backend, call.user, 1), "vehicleid", Trip.text(call.body, "startid"), answer)) {
                list.add(status(backend, call.user, v, date));
            }
            answer.add("statuslist", list);
            return answer;
        });
        backend.route("/usevehiclev2/addusevehicle", call -> {
            JsonObject vehicle = Trip.vehicle(backend, call, Trip.text(call.body, "vehicleid"));
            JsonObject go = call.body.getAsJsonObject("departurevehicle"), back = call.body.getAsJsonObject("restorevehicle");
            if (go == null || back == null || Trip.text(back, "returnvehicletime").compareTo(Trip.text(go, "departuretime")) <= 0) {
                throw new Backend.Refusal(4006, "还车时间应晚于出车时间");
            }
            JsonObject a = call.body.deepCopy();
            a.remove("ntspheader");
            a.remove("departurevehicle");
            a.remove("restorevehicle");
            a.addProperty("applyid", Store.newId());
            a.addProperty("enterpriseid", Trip.text(vehicle, "enterpriseid"));
            a.addProperty("applytype", Trip.text(vehicle, "userid").isEmpty() ? PUBLIC : PRIVATE);
            a.addProperty("applyuserid", Trip.text(call.body, "userid"));
            a.addProperty("isneeddriver", call.body.get("isneeddriver").getAsInt() == 1);
            a.addProperty("startdate", Trip.text(go, "departuretime"));
            a.addProperty("enddate", Trip.text(back, "returnvehicletime"));
            a.addProperty("applytime", MINUTE.format(new Date()));
            a.addProperty("status", CLOSE);
            a.add("approvers", new JsonArray());
            a.addProperty("step", 0);
            a.add("handletimes", new JsonArray());
            a.add("departure", go);
            a.add("return", back);
            a.add("check", Backend.json("runningmileage", Trip.text(back, "runningmileage"), "tatalcost", Trip.text(back, "totalcost"),
                    "vehiclecondition", Trip.text(back, "vehiclecondition"), "remark", Trip.text(back, "remark")));
            backend.store.table("applications").put(a.get("applyid").getAsString(), a);
            return null;
        });
        backend.route("/usevehiclev2/getusevehiclelist", call -> {
            String key = Trip.text(call.body, "queryvalue");
            boolean byCar = call.body.get("querytype").getAsInt() == 2;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : applications(backend, call.user)) {
                JsonObject v = backend.store.table("vehicles").get(Trip.text(a, "vehicleid"));
                String text = byCar ? Trip.text(v, "platenumber") : Messages.name(backend.store.table("users").get(Trip.text(a, "applyuserid")));
                if (a.get("status").getAsInt() == CLOSE && dr(a) == 0 && text.contains(key)) found.add(a);
            }
            JsonArray list = new JsonArray();
            List<JsonObject> page = page(found, Trip.text(call.body, "startid"));
            for (JsonObject a : page) {
                JsonObject u = backend.store.table("users").get(Trip.text(a, "applyuserid"));
                JsonObject check = a.getAsJsonObject("check");
                list.add(Backend.json("applyid", a.get("applyid"), "headphoto", Trip.text(u, "headphoto"), "username", Messages.name(u),
                        "deptname", Trip.text(u, "departmentname"), "leage", Trip.text(check, "runningmileage"), "cost", Trip.text(check, "tatalcost"),
                        "startime", departed(a), "platenumber", Trip.text(backend.store.table("vehicles").get(Trip.text(a, "vehicleid")), "platenumber")));
            }
            return Backend.json("list", list, "nextid", next(found, page));
        });
        backend.route("/usevehiclev2/delusevehicle", call -> {
            JsonObject a = application(backend, call, Trip.text(call.body, "applyid"));
            if (a.get("status").getAsInt() != CLOSE || !roles(call.user, a.get("applytype").getAsInt() == PRIVATE ? 4 : 3)) {
                throw new Backend.Refusal(4003, "不能删除该用车记录");
            }
            a.addProperty("dr", 1);
            return null;
        });
    }

    /** A new application from the request; a direct one is dispatched at once. */
    public static Object apply(Backend backend, Backend.Call call, int type) {
        JsonObject a = call.body.deepCopy();
        a.remove("ntspheader");
        String enterprise = Trip.text(call.user, "enterpriseid");
        if (enterprise.isEmpty()) throw new Backend.Refusal(4001, "请先加入企业");
        if (Trip.text(a, "reason").isEmpty()) throw new Backend.Refusal(4006, "请输入用车事由");
        if (Trip.text(a, "endtime").compareTo(Trip.text(a, "starttime")) <= 0) throw new Backend.Refusal(4006, "返回时间应晚于出发时间");
        JsonArray approvers = a.has("approvalpersons") && !a.get("approvalpersons").isJsonNull() ? a.getAsJsonArray("approvalpersons") : new JsonArray();
        JsonObject settings = backend.store.table("enterprises").get(enterprise);
        if (type != DIRECT && approvers.size() == 0 && setting(settings, "allowapprovalnull") == 1) throw new Backend.Refusal(4007, "请选择审批人");
        for (JsonElement approver : approvers) {
            if (approver.getAsString().equals(me(call)) && setting(settings, "allowselfapproval") == 1) throw new Backend.Refusal(4007, "审批人不能为自己");
        }
        String vehicleid = Trip.text(a, "vehicleid");
        if (type != PUBLIC && vehicleid.isEmpty()) throw new Backend.Refusal(4006, "请选择车辆");
        if (!vehicleid.isEmpty()) {
            Trip.vehicle(backend, call, vehicleid);
            for (JsonObject other : applications(backend, call.user)) {
                if (vehicleid.equals(Trip.text(other, "vehicleid")) && active(other)
                        && Trip.text(other, "startdate").compareTo(Trip.text(a, "endtime")) < 0
                        && Trip.text(other, "enddate").compareTo(Trip.text(a, "starttime")) > 0) {
                    throw new Backend.Refusal(4008, "该时间段车辆已被预约");
                }
            }
        }
        JsonArray inside = a.has("insidepassagers") && !a.get("insidepassagers").isJsonNull() ? a.getAsJsonArray("insidepassagers") : new JsonArray();
        JsonArray named = new JsonArray();
        for (JsonElement id : inside) {
            named.add(Backend.json("UserId", id, "UserName", Messages.name(backend.store.table("users").get(id.getAsString()))));
        }
        a.addProperty("insidepassagers", named.toString());
        a.addProperty("applyid", Store.newId());
        a.addProperty("enterpriseid", enterprise);
        a.addProperty("applytype", type);
        a.addProperty("applyuserid", type == DIRECT ? Trip.text(a, "applyuserid") : me(call));
        a.addProperty("startdate", Trip.text(a, "starttime"));
        a.addProperty("enddate", Trip.text(a, "endtime"));
        a.addProperty("applytime", MINUTE.format(new Date()));
        a.add("approvers", type == DIRECT ? new JsonArray() : approvers);
        a.addProperty("step", 0);
        a.add("handletimes", new JsonArray());
        a.addProperty("dr", 0);
        if (type == DIRECT) {
            a.add("dispatch", Backend.json("vehicleid", vehicleid, "driverid", Trip.text(a, "driverid"), "remark", ""));
            a.addProperty("status", WAIT_DEPARTURE);
        } else {
            a.addProperty("status", approvers.size() == 0 ? approved(a) : WAITING);
        }
        backend.store.table("applications").put(a.get("applyid").getAsString(), a);
        return null;
    }

    /** After the last approver: a public car waits for its dispatch, the applicant's own car goes. */
    public static int approved(JsonObject a) {
        return a.get("applytype").getAsInt() == PRIVATE ? WAIT_DEPARTURE : AGREE;
    }

    /**
     * Presses button on the caller's behalf: refused unless the caller may press it now; moves the
     * application to status (-1 keeps it) and keeps the request's form under key (if any).
     */
    public static JsonObject act(Backend backend, Backend.Call call, int button, int status, String key) {
        String applyid = Trip.text(call.body, "applyid");
        if (applyid.isEmpty()) applyid = Trip.text(call.body, "taskid").split("#")[0];
        JsonObject a = application(backend, call, applyid);
        if (!buttons(a, call.user).contains(button)) throw new Backend.Refusal(4003, "当前状态不能" + BUTTONS[button]);
        if (key != null) a.add(key, form(call));
        if (status > 0) a.addProperty("status", status);
        if (status == REFUSE || status == CANCEL) a.addProperty("handletime", MINUTE.format(new Date()));
        return a;
    }

    /** The return: the full form, or from the list or the re-check just its time (now, or the re-checked end). */
    public static Object restore(Backend backend, Backend.Call call) {
        String time = call.body.has("starttime") ? Trip.text(call.body, "endtime")
                : call.body.has("returnvehicletime") ? Trip.text(call.body, "returnvehicletime") : MINUTE.format(new Date());
        if (time.compareTo(departed(application(backend, call, Trip.text(call.body, "applyid")))) <= 0) {
            throw new Backend.Refusal(4006, "还车时间应晚于出车时间");
        }
        JsonObject a = act(backend, call, 6, RETURN_CHECK, "return");
        JsonObject back = a.getAsJsonObject("return");
        back.addProperty("returnvehicletime", time);
        a.remove("check");
        double total = 0;
        for (JsonElement cost : back.has("vehiclecostdetail") ? back.getAsJsonArray("vehiclecostdetail") : new JsonArray()) {
            total += Double.parseDouble(Trip.text(cost.getAsJsonObject(), "cost"));
        }
        back.addProperty("tatalcost", Trip.round(total));
        back.addProperty("totalcost", Trip.round(total));
        return null;
    }

    /** The check that ends the use; from the received list by its task id, with the return's own figures. */
    public static Object finish(Backend backend, Backend.Call call) {
        JsonObject a = act(backend, call, 7, CLOSE, "check");
        JsonObject check = a.getAsJsonObject("check"), back = a.getAsJsonObject("return");
        if (!check.has("mileage")) check.addProperty("mileage", Trip.text(back, "runningmileage"));
        check.addProperty("runningmileage", Trip.text(check, "mileage"));
        check.addProperty("tatalcost", check.has("totalcost") ? Trip.text(check, "totalcost") : Trip.text(back, "totalcost"));
        return null;
    }

    /** The request's fields, less its header. */
    public static JsonObject form(Backend.Call call) {
        JsonObject form = call.body.deepCopy();
        form.remove("ntspheader");
        return form;
    }

    /** What the caller may do with the application now, as button types. */
    public static List<Integer> buttons(JsonObject a, JsonObject user) {
        List<Integer> list = new ArrayList<>();
        String me = Trip.text(user, "userid");
        int status = a.get("status").getAsInt(), type = a.get("applytype").getAsInt();
        boolean applicant = me.equals(Trip.text(a, "applyuserid")), driver = drives(a, user);
        boolean manager = roles(user, type == PRIVATE ? 4 : 3) && Trip.text(user, "enterpriseid").equals(Trip.text(a, "enterpriseid"));
        JsonArray approvers = a.getAsJsonArray("approvers");
        if (applicant && (status == WAITING || status == AGREE)) list.add(1);
        if (status == WAITING && me.equals(approvers.get(a.get("step").getAsInt()).getAsString())) {
            list.add(2);
            list.add(3);
        }
        if (status == AGREE && manager) {
            list.add(4);
            list.add(10);
        }
        if (status == WAIT_DEPARTURE && driver) list.add(5);
        if ((status == RETURN || status == CHECK_REFUSE) && driver) list.add(6);
        if (status == RETURN_CHECK && manager) {
            list.add(7);
            list.add(8);
        }
        if (status == CLOSE && applicant && a.has("isneeddriver") && a.get("isneeddriver").getAsBoolean()
                && !Trip.text(a, "driverid").isEmpty() && !a.has("evaluation")) list.add(12);
        return list;
    }

    /** The driver reports departure and return: the one named, else the applicant. */
    public static boolean drives(JsonObject a, JsonObject user) {
        String driver = Trip.text(a, "driverid");
        return Trip.text(user, "userid").equals(driver.isEmpty() ? Trip.text(a, "applyuserid") : driver);
    }

    /** Whether the caller has something to do with it (not just cancel or evaluate). */
    public static boolean pending(List<Integer> buttons) {
        for (int b : buttons) {
            if (b != 1 && b != 12) return true;
        }
        return false;
    }

    public static boolean active(JsonObject a) {
        int status = a.get("status").getAsInt();
        return status == WAITING || status == AGREE || status == WAIT_DEPARTURE || status == RETURN || status == RETURN_CHECK || status == CHECK_REFUSE;
    }

    public static int dr(JsonObject a) {
        return a.has("dr") ? a.get("dr").getAsInt() : 0;
    }

    /** Whether the user holds role 1, 2 or the given one. */
    public static boolean roles(JsonObject user, int role) {
        JsonArray roles = user.has("roles") ? user.getAsJsonArray("roles") : new JsonArray();
        for (JsonElement r : roles) {
            if (r.getAsInt() == 1 || r.getAsInt() == 2 || r.getAsInt() == role) return true;
        }
        return false;
    }

    /** The enterprise's public-car (type 0) or private-car (type 1) manager: role 3 or 4, else its creator. */
    public static JsonObject manager(Backend backend, String enterprise, int type) {
        JsonObject creator = null;
        for (JsonObject u : backend.store.table("users").values()) {
            if (!enterprise.equals(Trip.text(u, "enterpriseid"))) continue;
            for (JsonElement r : u.has("roles") ? u.getAsJsonArray("roles") : new JsonArray()) {
                if (r.getAsInt() == (type == PRIVATE ? 4 : 3)) return u;
                if (r.getAsInt() == 1 && creator == null) creator = u;
            }
        }
        return creator;
    }

    public static int setting(JsonObject enterprise, String name) {
        return enterprise != null && enterprise.has(name) ? enterprise.get(name).getAsInt() : 0;
    }

    public static boolean hasLicence(JsonObject user) {
        return !Trip.text(user, "drivinglicenseup").isEmpty() && !Trip.text(user, "drivinglicensedown").isEmpty();
    }

    public static String me(Backend.Call call) {
        return Trip.text(call.user, "userid");
    }

    /** The applications of the caller's enterprise, newest first. */
    public static List<JsonObject> applications(Backend backend, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : backend.store.table("applications").values()) {
            if (Trip.text(a, "enterpriseid").equals(Trip.text(user, "enterpriseid"))) list.add(0, a);
        }
        return list;
    }

    /** Those others filed that the caller approves, is copied on, drives or manages. */
    public static List<JsonObject> received(Backend backend, JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        String me = Trip.text(user, "userid");
        for (JsonObject a : applications(backend, user)) {
            int type = a.get("applytype").getAsInt();
            if (me.equals(Trip.text(a, "applyuserid")) || dr(a) != 0) continue;
            if (a.getAsJsonArray("approvers").contains(Backend.GSON.toJsonTree(me)) || contains(a, "ccpersons", me)
                    || me.equals(Trip.text(a, "driverid")) || roles(user, type == PRIVATE ? 4 : 3)) list.add(a);
        }
        return list;
    }

    public static boolean contains(JsonObject a, String key, String id) {
        return a.has(key) && a.get(key).isJsonArray() && a.getAsJsonArray(key).contains(Backend.GSON.toJsonTree(id));
    }

    public static JsonObject application(Backend backend, Backend.Call call, String applyid) {
        JsonObject a = backend.store.table("applications").get(applyid);
        if (a == null || !Trip.text(a, "enterpriseid").equals(Trip.text(call.user, "enterpriseid"))) {
            throw new Backend.Refusal(4004, "用车申请不存在");
        }
        return a;
    }

    public static List<JsonObject> page(List<JsonObject> all, String startid) {
        int from = 0;
        while (from < all.size() && !Trip.text(all.get(from), "applyid").equals(startid)) from++;
        from = from == all.size() ? 0 : from;
        return all.subList(from, Math.min(all.size(), from + PAGE));
    }

    public static String next(List<JsonObject> all, List<JsonObject> page) {
        int end = page.isEmpty() ? 0 : all.indexOf(page.get(page.size() - 1)) + 1;
        return end < all.size() && !page.isEmpty() ? Trip.text(all.get(end), "applyid") : "";
    }

    /** A user as the screens show one (SimpleUserInfo). */
    public static JsonObject user(JsonObject u) {
        if (u == null) return null;
        return Backend.json("userid", u.get("userid"), "nickname", Trip.text(u, "nickname"), "fullname", Messages.name(u),
                "headphoto", Trip.text(u, "headphoto"), "bindphone", Trip.text(u, "bindphone"), "departmentid", Trip.text(u, "departmentid"),
                "departmentname", Trip.text(u, "departmentname"), "hasdriverlicence", hasLicence(u));
    }

    /** A row of the apply and receive lists (MyApplyInfo, MyReceiveInfo). */
    public static JsonObject item(Backend backend, JsonObject caller, JsonObject a) {
        JsonObject applicant = backend.store.table("users").get(Trip.text(a, "applyuserid"));
        JsonObject v = backend.store.table("vehicles").get(Trip.text(a, "vehicleid"));
        JsonObject item = Backend.json("applyid", a.get("applyid"), "type", a.get("applytype"), "status", a.get("status"), "dr", dr(a),
                "vehicleid", Trip.text(a, "vehicleid"), "isneeddriver", a.has("isneeddriver") && a.get("isneeddriver").getAsBoolean(),
                "driver", user(backend.store.table("users").get(Trip.text(a, "driverid"))), "startdate", Trip.text(a, "startdate"),
                "enddate", Trip.text(a, "enddate"), "applytime", Trip.text(a, "applytime"), "startpos", Trip.text(a, "startpos"),
                "startposdes", Trip.text(a, "startposdes"), "startposalias", Trip.text(a, "startposalias"),
                "startaddress", Trip.text(a, "startaddress"), "destination", Trip.text(a, "destination"), "reason", Trip.text(a, "reason"),
                "refusereason", Trip.text(a, "refusereason"), "platenumber", Trip.text(v, "platenumber"), "brandid", Trip.text(v, "brandid"),
                "brandname", Trip.text(v, "brandname"), "seriesname", Trip.text(v, "seriesname"), "model", Trip.text(v, "model"),
                "userid", Trip.text(a, "applyuserid"), "username", Messages.name(applicant), "headphoto", Trip.text(applicant, "headphoto"),
                "departname", Trip.text(applicant, "departmentname"), "taskid", a.get("applyid").getAsString() + "#" + a.get("step"),
                "vehiclecondition", Trip.text(a.getAsJsonObject("return"), "vehiclecondition"),
                "tripstartdate", departed(a), "tripenddate", returned(a));
        JsonArray buttons = new JsonArray();
        for (int b : buttons(a, caller)) buttons.add(Backend.json("type", b, "name", BUTTONS[b], "activty", 1));
        buttons.add(Backend.json("type", 9, "name", BUTTONS[9], "activty", 1));
        item.add("viewbutton", buttons);
        return item;
    }

    /** The whole application as its detail screen shows it, with the caller's buttons. */
    public static JsonObject detail(Backend backend, JsonObject caller, JsonObject a) throws Exception {
        JsonObject d = item(backend, caller, a);
        int status = a.get("status").getAsInt(), type = a.get("applytype").getAsInt();
        d.add("applytype", a.get("applytype"));
        d.add("applystatus", a.get("status"));
        d.addProperty("applyuserid", Trip.text(a, "applyuserid"));
        d.add("userinfo", user(backend.store.table("users").get(Trip.text(a, "applyuserid"))));
        d.add("vehiclemanager", user(manager(backend, Trip.text(a, "enterpriseid"), type == PRIVATE ? PRIVATE : PUBLIC)));
        JsonObject v = backend.store.table("vehicles").get(Trip.text(a, "vehicleid"));
        d.add("vehicleinfo", v);
        d.add("reasonattachement", a.get("reasonattachement"));
        d.addProperty("insidepassagers", Trip.text(a, "insidepassagers"));
        d.addProperty("outsidepassagers", Trip.text(a, "outsidepassagers"));
        JsonArray progress = new JsonArray();
        JsonObject applicant = backend.store.table("users").get(Trip.text(a, "applyuserid"));
        progress.add(progress(applicant, 0, 0, Trip.text(a, "applytime"), ""));
        JsonArray approvers = a.getAsJsonArray("approvers");
        int step = a.get("step").getAsInt();
        for (int i = 0; i < approvers.size(); i++) {
            int handle = i < step ? 3 : i > step ? 1 : status == WAITING ? 2 : status == REFUSE ? 4 : status == CANCEL ? 7 : 1;
            String time = i < step ? a.getAsJsonArray("handletimes").get(i).getAsString() : handle == 4 || handle == 7 ? Trip.text(a, "handletime") : "";
            progress.add(progress(backend.store.table("users").get(approvers.get(i).getAsString()), 1, handle, time,
                    handle == 4 ? Trip.text(a, "refusereason") : ""));
        }
        d.add("handleprogress", progress);
        JsonArray cc = new JsonArray();
        if (a.has("ccpersons") && a.get("ccpersons").isJsonArray()) {
            for (JsonElement id : a.getAsJsonArray("ccpersons")) {
                JsonObject u = backend.store.table("users").get(id.getAsString());
                if (u != null) cc.add(Backend.json("userid", id, "name", Messages.name(u), "headphoto", Trip.text(u, "headphoto")));
            }
        }
        d.add("ccpersons", cc);
        if (status == WAITING) {
            d.add("currentapprover", Backend.json("userid", approvers.get(step), "taskeid", a.get("applyid").getAsString() + "#" + step, "status", 2));
        }
        if (a.has("dispatch")) {
            JsonObject dispatch = a.getAsJsonObject("dispatch");
            JsonObject dv = backend.store.table("vehicles").get(Trip.text(dispatch, "vehicleid"));
            d.add("dispatchvehicleinfo", Backend.json("vehicleid", Trip.text(dispatch, "vehicleid"), "platenumber", Trip.text(dv, "platenumber"),
                    "vehicleversionname", Trip.text(dv, "model"), "driverid", Trip.text(dispatch, "driverid"),
                    "drivername", Messages.name(backend.store.table("users").get(Trip.text(dispatch, "driverid"))),
                    "isneeddriver", dispatch.has("isneeddriver") && dispatch.get("isneeddriver").getAsBoolean(),
                    "remark", Trip.text(dispatch, "remark"), "reason", Trip.text(dispatch, "reason"), "attachement", dispatch.get("attachement")));
        }
        if (a.has("departure")) {
            JsonObject departure = a.getAsJsonObject("departure").deepCopy();
            departure.add("continuationmileage", departure.get("runningmileage"));
            d.add("departurevehicleinfo", departure);
        }
        if (a.has("return")) {
            JsonObject back = a.getAsJsonObject("return").deepCopy();
            back.add("continuationmileage", back.get("runningmileage"));
            d.add("returnvehicleinfo", back);
        }
        if (a.has("check")) {
            JsonObject check = a.getAsJsonObject("check");
            d.add("returncheckinfo", Backend.json("runningmileage", Trip.text(check, "runningmileage"), "tatalcost", Trip.text(check, "tatalcost"),
                    "vehiclecondition", Trip.text(check, "vehiclecondition"), "remark", Trip.text(check, "remark"), "reason", Trip.text(check, "reason")));
        }
        if (v != null && a.has("departure") && a.has("return")) {
            JsonObject trips = trips(backend, v, departed(a), returned(a));
            for (String key : new String[]{"tripset", "distance", "duration", "averageoil", "fuelbills", "mark"}) d.add(key, trips.get(key));
        }
        if (status == CLOSE && a.has("isneeddriver") && a.get("isneeddriver").getAsBoolean()) {
            JsonObject driver = backend.store.table("users").get(Trip.text(a, "driverid"));
            JsonObject evaluation = a.getAsJsonObject("evaluation");
            d.add("driverevaluateInfo", Backend.json("evaltype", evaluation == null ? 0 : 1, "score", evaluation == null ? 0 : evaluation.get("score"),
                    "desc", Trip.text(evaluation, "desc"), "driverId", Trip.text(a, "driverid"), "drivername", Messages.name(driver),
                    "driverheadphoto", Trip.text(driver, "headphoto")));
        }
        // The detail's own buttons stand for 详情.
        d.getAsJsonArray("viewbutton").remove(d.getAsJsonArray("viewbutton").size() - 1);
        return d;
    }

    public static JsonObject progress(JsonObject u, int usertype, int handle, String time, String reason) {
        return Backend.json("userid", Trip.text(u, "userid"), "name", Messages.name(u), "departmentname", Trip.text(u, "departmentname"),
                "headphoto", Trip.text(u, "headphoto"), "usertype", usertype, "handlestatus", handle, "handletime", time, "refusereason", reason);
    }

    public static String departed(JsonObject a) {
        return Trip.text(a.getAsJsonObject("departure"), "departuretime");
    }

    public static String returned(JsonObject a) {
        return Trip.text(a.getAsJsonObject("return"), "returnvehicletime");
    }

    public static List<String> passengers(JsonObject a) {
        List<String> list = new ArrayList<>();
        JsonArray inside = Backend.GSON.fromJson(Trip.text(a, "insidepassagers").isEmpty() ? "[]" : Trip.text(a, "insidepassagers"), JsonArray.class);
        for (JsonElement p : inside) list.add(Trip.text(p.getAsJsonObject(), "UserId"));
        return list;
    }

    /**
     * The vehicle's trips that started between the two times (yyyy-MM-dd HH:mm) and their totals:
     * distance (km), duration (s), fuel bills at FUEL_PRICE, average fuel (l per 100 km).
     */
    public static JsonObject trips(Backend backend, JsonObject vehicle, String start, String end) throws Exception {
        JsonArray set = new JsonArray();
        double distance = 0, fuel = 0;
        long duration = 0;
        for (JsonObject trip : Trip.serial(vehicle) == null ? new ArrayList<JsonObject>() : Trip.trips(backend, vehicle)) {
            String time = Trip.text(trip, "starttime").substring(0, 16);
            if (time.compareTo(start) < 0 || time.compareTo(end) > 0) continue;
            JsonArray points = trip.getAsJsonArray("points");
            distance += trip.get("distance").getAsDouble();
            fuel += trip.get("fuel").getAsDouble();
            duration += trip.get("duration").getAsLong();
            set.add(Backend.json("rtripid", trip.get("rtripid"), "dtcheck_start", trip.get("starttime"), "dtcheck_end", trip.get("endtime"),
                    "distance", trip.get("distance"), "fuelbills", money(trip.get("fuel").getAsDouble()),
                    "deviceid", Trip.serial(vehicle), "firstposdesc", place(points.get(0)), "lastposdesc", place(points.get(points.size() - 1)),
                    "mark", -1));
        }
        return Backend.json("tripset", set, "distance", Trip.round(distance), "duration", duration, "fuelbills", money(fuel),
                "averageoil", distance == 0 ? 0 : Trip.round(fuel * 100 / distance), "mark", -1);
    }

    /** What this much fuel costs, in 元 and fen. */
    public static double money(double litres) {
        return Math.round(litres * FUEL_PRICE * 100) / 100.0;
    }

    public static String place(JsonElement point) {
        return point.getAsJsonObject().get("lat").getAsString() + "," + point.getAsJsonObject().get("lon").getAsString();
    }

    /** The vehicle's use policy, as set or as none. */
    public static JsonObject policy(Backend backend, JsonObject vehicle) {
        JsonObject policy = backend.store.table("policies").get(vehicle.get("vehicleid").getAsString());
        return policy != null ? policy : Backend.json("cannotforever", false, "cannotweekday", new JsonArray(),
                "cannotcustomtime", Backend.json("starttime", "", "endtime", ""), "appointtip", "");
    }

    /**
     * One vehicle's day (yyyy-MM-dd) in 48 half hours: the slots its live applications take
     * (usetime, with who took them) and those its policy closes (cannotappoint).
     */
    public static JsonObject status(Backend backend, JsonObject caller, JsonObject v, String date) throws ParseException {
        JsonArray users = new JsonArray();
        List<String> used = new ArrayList<>(), closed = new ArrayList<>();
        for (JsonObject a : applications(backend, caller)) {
            if (!v.get("vehicleid").getAsString().equals(Trip.text(a, "vehicleid")) || !active(a)) continue;
            for (int slot = 0; slot < 48; slot++) {
                String from = slot(date, slot), to = slot(date, slot + 1);
                if (Trip.text(a, "startdate").compareTo(to) < 0 && Trip.text(a, "enddate").compareTo(from) > 0 && !used.contains("" + slot)) {
                    used.add("" + slot);
                    users.add(Backend.json("usertime", slot, "userid", Trip.text(a, "applyuserid"),
                            "username", Messages.name(backend.store.table("users").get(Trip.text(a, "applyuserid")))));
                }
            }
        }
        JsonObject policy = policy(backend, v);
        Calendar day = Calendar.getInstance();
        day.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        int weekday = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        JsonObject custom = policy.getAsJsonObject("cannotcustomtime");
        for (int slot = 0; slot < 48; slot++) {
            String from = slot(date, slot), to = slot(date, slot + 1);
            if (policy.get("cannotforever").getAsBoolean() || policy.getAsJsonArray("cannotweekday").contains(Backend.GSON.toJsonTree(weekday))
                    || !Trip.text(custom, "starttime").isEmpty() && Trip.text(custom, "starttime").compareTo(to) < 0 && Trip.text(custom, "endtime").compareTo(from) > 0) {
                closed.add("" + slot);
            }
        }
        JsonObject item = v.deepCopy();
        item.add("vheicleid", v.get("vehicleid"));
        item.addProperty("departname", Trip.text(v, "departmentname"));
        item.add("belongtype", Backend.GSON.toJsonTree(Fleet.belongtypes(v, caller)));
        item.addProperty("usetime", String.join("|", used));
        item.addProperty("cannotappoint", String.join("|", closed));
        item.addProperty("appointtip", Trip.text(policy, "appointtip"));
        item.add("applyusers", users);
        return item;
    }

    /** The start of half hour n of the day, yyyy-MM-dd HH:mm (48 is the next day's 00:00). */
    public static String slot(String date, int n) {
        return n == 48 ? date + " 24:00" : String.format("%s %02d:%02d", date, n / 2, n % 2 * 30);
    }
}
