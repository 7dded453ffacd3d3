package com.pelnotro.vcars.admin;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnotro.vcars.api.common.entity.AppSession;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.api.service.ApiClient;
import app.upload.SpUtils;
import backend.Backend;
import c.l.a.e.session.SessionManager;

/** The backend stand-in for the fleet tests, with one logged-in user of enterprise "e1". */
public class FleetBackend {

    public final Backend backend;
    public final JsonObject user;

    public FleetBackend(Integer... roles) throws Exception {
        backend = new Backend(0, Files.createTempDirectory("backend").toFile());
        System.setProperty("vcars.backend", backend.url);
        user = Backend.json("userid", "u1", "enterpriseid", "e1", "roles", Arrays.asList(roles));
        backend.store.table("users").put("u1", user);
        backend.store.table("sessions").put("s1", Backend.json("userid", "u1"));
        Application app = RuntimeEnvironment.getApplication();
        ApiClient.instance = null;
        ApiClient.getInstance().setContext(app);
        SpUtils.putSpValue(app, "vcars_session_id", "s1");
        SpUtils.putSpValue(app, "vcars_user_id", "u1");
        SpUtils.putSpValue(app, "enterprise_id", "e1");
        AppSession session = Backend.GSON.fromJson(user, AppSession.class);
        session.sessionid = "s1";
        SessionManager.getInstance().setSession(session);
    }

    /** A vehicle of the enterprise, or (owner not null) a private one, bound to the box serial (or none). */
    public JsonObject vehicle(String id, String plate, String serial, String owner) {
        JsonArray devices = new JsonArray();
        if (serial != null) devices.add(Backend.json("deviceid", serial));
        JsonObject v = Backend.json("vehicleid", id, "platenumber", plate, "brandname", "Brand " + id, "vehicletype", owner == null ? 1 : 2,
                "departmentname", "车队", "enterpriseid", owner == null ? "e1" : "", "devices", devices);
        if (owner != null) v.addProperty("userid", owner);
        backend.store.table("vehicles").put(id, v);
        return v;
    }

    /** Writes the telematics data file; single quotes stand for double ones. */
    public void telematics(String json) throws Exception {
        Files.write(new File(backend.dir, "telematics.json").toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
    }

    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }
}
