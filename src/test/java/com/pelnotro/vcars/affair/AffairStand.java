package com.pelnotro.vcars.affair;

import com.google.gson.JsonObject;
import com.pelnotro.vcars.admin.FleetBackend;

import backend.Backend;

/** The fleet tests' stand-in with public vehicle v1 of user u1's enterprise and the affair records a test puts there. */
public class AffairStand extends FleetBackend {

    public AffairStand() throws Exception {
        super(1);
        vehicle("v1", "沪A11111", null, null);
    }

    /** A record of this kind on v1 from key, value pairs (single quotes in strings stand for double ones). */
    public JsonObject record(String kind, String id, Object... pairs) {
        JsonObject record = Backend.json(pairs);
        record.addProperty("id", id);
        record.addProperty("kind", kind);
        record.addProperty("vehicleid", "v1");
        backend.store.table("affairs").put(id, record);
        return record;
    }
}
