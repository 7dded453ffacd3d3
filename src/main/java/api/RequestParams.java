/*
 * Builds the parameter maps that the API classes start from. Each call returns a fresh HashMap, so
 * callers can add or overwrite keys without affecting other requests.
 */
package api;

import com.pelnotro.vcars.api.base.RequestHeader;

import c.l.a.e.session.VehicleManager;

import java.util.HashMap;

public class RequestParams {
    public static HashMap<String, Object> buildBaseParams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ntspheader", RequestHeader.getInstance());
        return map;
    }
    public static HashMap<String, Object> buildVehicleParams() {
        HashMap<String, Object> map = buildBaseParams();
        map.put("devicetype", 0);
        map.put("plateno", "");
        // Read at call time, so each request uses the vehicle of the current session.
        String vehicleId = VehicleManager.getInstance().getVehicleId();
        map.put("vehicleid", vehicleId);
        return map;
    }
}
