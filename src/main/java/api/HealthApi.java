/*
 * Sends vehicle health queries through the shared NetworkManager, each starting from the vehicle
 * parameter map so the request carries the header, a device type and the current session vehicle
 * id. Each method adds its own keys, names an endpoint and a response class, and passes the
 * callback and tag straight through. Results arrive only through the callback, since every method
 * returns void.
 */
package api;

import com.pelnotro.vcars.compat.lib.health.response.AllIndexLatestResponse;
import com.pelnotro.vcars.compat.lib.health.response.FaultLatestResponse;
import com.pelnotro.vcars.compat.lib.health.response.FullWOCLatestRequest;
import com.pelnotro.vcars.compat.lib.health.response.IndexLatestResponse;

import app.net.ApiCallback;
import app.net.NetworkManager;

import java.util.HashMap;

public class HealthApi extends RequestParams {
    public static void getIndexLatest(String index, int times, ApiCallback<IndexLatestResponse> callback, Object tag) {
        HashMap<String, Object> map = buildVehicleParams();
        map.put("index", index);
        // The times key is added only for positive counts; zero or a negative value leaves it out
        // of the map entirely, and getAllIndexLatest follows the same rule.
        if(times > 0) {
            map.put("times", times);
        }
        NetworkManager.getInstance().request("managevehicle/getindexlatest", map, IndexLatestResponse.class, callback, tag);
    }

    public static void getFullWocLatest(ApiCallback<FullWOCLatestRequest> callback, Object tag) {
        NetworkManager.getInstance().request("managevehicle/getfullwoclatest", buildVehicleParams(), FullWOCLatestRequest.class, callback, tag);
    }

    public static void getFaultLatest(ApiCallback<FaultLatestResponse> callback, Object tag) {
        NetworkManager.getInstance().request("managevehicle/getfaultlatest", buildVehicleParams(), FaultLatestResponse.class, callback, tag);
    }

    public static void getAllIndexLatest(int times, ApiCallback<AllIndexLatestResponse> callback, Object tag) {
        HashMap<String, Object> map = buildVehicleParams();
        if(times > 0) {
            map.put("times", times);
        }
        NetworkManager.getInstance().request("managevehicle/getallindexlatest", map, AllIndexLatestResponse.class, callback, tag);
    }
}
