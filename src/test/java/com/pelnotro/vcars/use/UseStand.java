package com.pelnotro.vcars.use;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnotro.vcars.api.common.entity.AppSession;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.api.service.ApiClient;
import app.upload.SpUtils;
import backend.Backend;
import c.l.a.e.session.SessionManager;

/**
 * The backend stand-in for the use-car tests: enterprise e1 with applicant u1, approver u2, driver
 * d1 and public-car manager m1 (role 3), public vehicle v1 carrying box SN1; one of them logged in.
 */
public class UseStand extends ExternalResource {

    public Backend backend;

    @Override
    protected void before() throws Exception {
        backend = new Backend(0, Files.createTempDirectory("backend").toFile());
        user("u1", "张三");
        user("u2", "李四");
        user("d1", "王司机");
        user("m1", "赵管理", 3);
        backend.store.table("vehicles").put("v1", Backend.json("vehicleid", "v1", "platenumber", "沪A12345", "enterpriseid", "e1",
                "brandname", "大众", "seriesname", "帕萨特", "vehicletype", 1, "devices", Arrays.asList(Backend.json("deviceid", "SN1"))));
        System.setProperty("vcars.backend", backend.url);
        ApiClient.instance = null;
        ApiClient.getInstance().setContext(RuntimeEnvironment.getApplication());
    }

    /** Stops the stand-in and forgets the session, which other tests do not expect. */
    @Override
    protected void after() {
        backend.stop();
        SessionManager.getInstance().setSession(null);
    }

    public JsonObject user(String id, String name, Integer... roles) {
        JsonObject user = Backend.json("userid", id, "fullname", name, "bindphone", "1380000" + id, "enterpriseid", "e1",
                "roles", Arrays.asList(roles));
        backend.store.table("users").put(id, user);
        backend.store.table("sessions").put("s-" + id, Backend.json("userid", id));
        return user;
    }

    /** u1's own car v9, which the enterprise may use, carrying the box of this serial (none when null). */
    public void privateCar(String serial) {
        backend.store.table("vehicles").put("v9", Backend.json("vehicleid", "v9", "platenumber", "沪C00001", "userid", "u1",
                "enterpriseid", "e1", "ispublicused", true, "devices", serial == null ? Arrays.asList() : Arrays.asList(Backend.json("deviceid", serial))));
    }

    /** Logs this user in, as the splash screen leaves a session. */
    public void login(String id) {
        JsonObject user = backend.store.table("users").get(id);
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.putSpValue(app, "vcars_session_id", "s-" + id);
        SpUtils.putSpValue(app, "vcars_user_id", id);
        SpUtils.putSpValue(app, "enterprise_id", "e1");
        SessionManager.getInstance().setSession(Backend.GSON.fromJson(user, AppSession.class));
    }

    /** A request to the stand-in as this user, as another device would send it; its answer. */
    public JsonObject post(String as, String path, Object... pairs) throws Exception {
        JsonObject body = Backend.json(pairs);
        body.add("ntspheader", Backend.json("sessionid", "s-" + as));
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.root + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** u1's public application for v1 (yyyy-MM-dd HH:mm), with u2 approving; its id. */
    public String apply(String start, String end) throws Exception {
        post("u1", "/usevehiclev2/applypublic", "vehicleid", "v1", "starttime", start, "endtime", end, "reason", "拜访客户",
                "approvalpersons", Arrays.asList("u2"), "isneeddriver", true);
        return last().get("applyid").getAsString();
    }

    /** Takes u1's application through approval (u2), dispatch of v1 with driver d1 (m1) and, as far as asked, departure and return (d1). */
    public void advance(String applyid, int status) throws Exception {
        post("u2", "/usevehiclev2/enter", "applyid", applyid, "taskid", applyid + "#0");
        if (status > 3) post("m1", "/usevehiclev2/appointvehicle", "applyid", applyid, "vehicleid", "v1", "driverid", "d1", "isneeddriver", true, "remark", "");
        if (status > 5) post("d1", "/usevehiclev2/departurevehicle", "applyid", applyid, "mileage", "12000", "runningmileage", "400",
                "departuretime", "2030-01-02 09:05", "position", "公司");
        if (status > 6) post("d1", "/usevehiclev2/restorevehicle", "applyid", applyid, "mileage", "12030", "runningmileage", "370",
                "returnvehicletime", "2030-01-02 10:50", "postion", "公司", "vehiclecondition", "完好如初",
                "vehiclecostdetail", list(Backend.json("name", "停车费", "cost", "10", "type", 3)));
    }

    /** A trip of the box: one point a minute from start (yyyy-MM-dd HH:mm:ss) covering km, using fuel litres. */
    public void boxTrip(String serial, String start, int minutes, double km, double fuel) throws Exception {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonArray points = new JsonArray();
        long from = format.parse(start).getTime();
        for (int i = 0; i <= minutes; i++) {
            points.add(Backend.json("time", format.format(new java.util.Date(from + i * 60000L)), "lat", 31.23 + i * 0.001,
                    "lon", 121.47 + i * 0.001, "speed", 40, "direction", 45, "odometer", 12000 + km * i / minutes, "rpm", 1800, "watertemp", 88));
        }
        JsonObject boxes = Backend.json(serial, Backend.json("trips", list(Backend.json("fuel", fuel, "points", points))));
        Files.write(backend.telematics.file.toPath(), boxes.toString().getBytes(StandardCharsets.UTF_8));
    }

    public JsonObject last() {
        JsonObject last = null;
        for (JsonObject a : backend.store.table("applications").values()) last = a;
        return last;
    }

    public int status(String applyid) {
        return backend.store.table("applications").get(applyid).get("status").getAsInt();
    }

    public static JsonArray list(Object... items) {
        return Backend.GSON.toJsonTree(items).getAsJsonArray();
    }

    /** Confirms the CommonDialogFragment shown under this tag. */
    public static void confirm(android.support.v4.app.FragmentManager fragments, String tag) {
        ShadowLooper.idleMainLooper();
        ((android.support.v4.app.DialogFragment) fragments.findFragmentByTag(tag)).getDialog()
                .findViewById(com.pelnotro.vcars.common.R.id.btn_dialog_confirm).performClick();
    }

    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }
}
