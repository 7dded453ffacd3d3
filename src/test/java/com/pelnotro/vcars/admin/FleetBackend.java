package com.pelnotro.vcars.admin;

import com.google.gson.JsonObject;
import com.pelnotro.vcars.api.common.entity.AppSession;
import com.pelnotro.vcars.trip.TripStand;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import backend.Backend;
import c.l.a.e.session.SessionManager;

/** The trip tests' stand-in, with the user's roles and session known to the app too. */
public class FleetBackend extends TripStand {

    public final JsonObject user;

    public FleetBackend(Integer... roles) throws Exception {
        user = backend.store.table("users").get("u1");
        user.add("roles", Backend.GSON.toJsonTree(Arrays.asList(roles)));
        AppSession session = Backend.GSON.fromJson(user, AppSession.class);
        session.sessionid = "s1";
        SessionManager.getInstance().setSession(session);
    }

    /** A vehicle of e1, or (owner not null) the owner's private one, carrying the box of this serial (none when null). */
    public JsonObject vehicle(String id, String plate, String serial, String owner) {
        JsonObject v = vehicle(id, plate, serial);
        v.addProperty("brandname", "Brand " + id);
        v.addProperty("departmentname", "车队");
        if (owner != null) {
            v.addProperty("enterpriseid", "");
            v.addProperty("vehicletype", 2);
            v.addProperty("userid", owner);
        }
        return v;
    }

    /** Writes the telematics data file; single quotes stand for double ones. */
    public void telematics(String json) throws Exception {
        Files.write(backend.telematics.file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
    }
}
