/*
 * Reads and saves the license of a vehicle the caller names, and reads that vehicle's overview.
 * All three methods start from the base map, so no session vehicle id or devicetype is added.
 */
package api;

import com.pelnotro.vcars.compat.lib.affair.entity.VehicleLicense;
import com.pelnotro.vcars.compat.lib.affair.response.VehicleLicenseResponse;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;
import com.pelnotro.vcars.compat.lib.trip.response.OverviewResponse;

import app.net.ApiCallback;
import app.net.NetworkManager;

import java.util.HashMap;

public class VehicleApi extends RequestParams {
    public static void getVehicleLicense(String vehicleId, ApiCallback<VehicleLicenseResponse> callback, Object tag) {
        HashMap<String, Object> map = buildBaseParams();
        map.put("vehicleid", vehicleId);
        NetworkManager.getInstance().request("/system/vehicle/license/get", map, VehicleLicenseResponse.class, callback, tag);
    }

    /**
     * Takes the same parameters as getVehicleLicense; only the endpoint and the response class
     * differ.
     */
    public static void getOverview(String vehicleId, ApiCallback<OverviewResponse> callback, Object tag) {
        HashMap<String, Object> map = buildBaseParams();
        map.put("vehicleid", vehicleId);
        NetworkManager.getInstance().request("managevehicle/getoverview", map, OverviewResponse.class, callback, tag);
    }

    /**
     * The whole VehicleLicense object goes into the map as one value under vehiclelicense instead
     * of as separate fields. The reply is read as a plain ApiResponseBean.
     */
    public static void saveVehicleLicense(VehicleLicense license, ApiCallback<ApiResponseBean> callback, Object tag) {
        HashMap<String, Object> map = buildBaseParams();
        map.put("vehiclelicense", license);
        NetworkManager.getInstance().request("/system/vehicle/license/save", map, ApiResponseBean.class, callback, tag);
    }
}
