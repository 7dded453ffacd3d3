package com.pelnotro.vcars.trip;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.api.service.ApiClient;
import c.l.a.e.session.VehicleManager;
import app.upload.SpUtils;
import backend.Backend;

/**
 * The backend stand-in for the trip tests: user u1 of enterprise e1 logged in, and the vehicles and
 * telematics data a test puts there.
 */
public class TripStand {

    public final Backend backend;
    public final JsonObject boxes = new JsonObject();

    public TripStand() throws Exception {
        backend = new Backend(0, Files.createTempDirectory("backend").toFile());
        backend.store.table("users").put("u1", Backend.json("userid", "u1", "enterpriseid", "e1"));
        backend.store.table("sessions").put("s1", Backend.json("userid", "u1"));
        System.setProperty("vcars.backend", backend.url);
        Application app = RuntimeEnvironment.getApplication();
        ApiClient.instance = null;
        ApiClient.getInstance().setContext(app);
        SpUtils.putSpValue(app, "vcars_session_id", "s1");
        SpUtils.putSpValue(app, "vcars_user_id", "u1");
        SpUtils.putSpValue(app, "enterprise_id", "e1");
    }

    /** A public vehicle of e1 carrying the box of this serial (none when null). */
    public JsonObject vehicle(String id, String plate, String serial) {
        JsonArray devices = new JsonArray();
        if (serial != null) devices.add(Backend.json("deviceid", serial));
        JsonObject vehicle = Backend.json("vehicleid", id, "platenumber", plate, "enterpriseid", "e1",
                "vehicletype", 1, "devices", devices);
        backend.store.table("vehicles").put(id, vehicle);
        return vehicle;
    }

    /** Makes the vehicle of this id the app's current one, as choosing it in a list does. */
    public void current(String vehicleid) {
        VehicleInfo vehicle = new VehicleInfo();
        vehicle.setVehicleid(vehicleid);
        VehicleManager.getInstance().setVehicle(vehicle);
    }

    /**
     * Adds to the box a trip starting at start: one point a minute for the given minutes at a
     * steady speed covering km kilometres; events are (minute, type) pairs.
     */
    public void trip(String serial, Date start, int minutes, double km, double fuel, Object... events) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonArray points = new JsonArray();
        for (int i = 0; i <= minutes; i++) {
            points.add(Backend.json("time", format.format(new Date(start.getTime() + i * 60000L)),
                    "lat", 31.23 + i * 0.001, "lon", 121.47 + i * 0.001, "speed", i == 0 ? 0 : km * 60 / minutes,
                    "direction", 45, "odometer", 1000 + km * i / minutes, "rpm", 1800, "watertemp", 88));
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < events.length; i += 2) {
            list.add(Backend.json("time", format.format(new Date(start.getTime() + (Integer) events[i] * 60000L)),
                    "type", events[i + 1], "lat", 31.23, "lon", 121.47));
        }
        box(serial).getAsJsonArray("trips").add(Backend.json("fuel", fuel, "points", points, "events", list));
        save();
    }

    public JsonObject box(String serial) {
        if (!boxes.has(serial)) boxes.add(serial, Backend.json("trips", new JsonArray()));
        return boxes.getAsJsonObject(serial);
    }

    public void save() throws Exception {
        Files.write(backend.telematics.file.toPath(), boxes.toString().getBytes("UTF-8"));
    }

    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            // The main looper's clock moves with the real one, so delayed posts run too.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.getAsBoolean());
    }
}
