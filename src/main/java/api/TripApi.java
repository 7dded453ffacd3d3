/*
 * Wraps the trip, track, footmark and statistics endpoints as static calls. Each builds a
 * parameter map and passes it to NetworkManager with the endpoint path, response class, callback
 * and tag. Most methods start from the vehicle map and so target the session vehicle.
 * getRealTimeState, getTripTrackAnalysis and the two footmark methods start from the base map and
 * name the vehicle themselves. The statistics methods come in pairs: a plain form that sends only
 * a type, and a natural form that also sends a year and a month.
 */
package api;

import android.text.TextUtils;

import com.pelnotro.vcars.compat.lib.response.RealTimeStateResponse;
import com.pelnotro.vcars.compat.lib.trip.response.AvgOilStatisticsResponse;
import com.pelnotro.vcars.compat.lib.trip.response.CarbonEmissionStatisticsResponse;
import com.pelnotro.vcars.compat.lib.trip.response.DayTrackResponse;
import com.pelnotro.vcars.compat.lib.trip.response.DistanceStatisticsResponse;
import com.pelnotro.vcars.compat.lib.trip.response.DurationStatisticsResponse;
import com.pelnotro.vcars.compat.lib.trip.response.FootmarkResponse;
import com.pelnotro.vcars.compat.lib.trip.response.FuelBillsStatisticsResponse;
import com.pelnotro.vcars.compat.lib.trip.response.TrackResponse;
import com.pelnotro.vcars.compat.lib.trip.response.TripAnalysisResponse;
import com.pelnotro.vcars.compat.lib.trip.response.TripStatisticsResponse;
import com.pelnotro.vcars.compat.lib.trip.response.TripTrackAnalysisResponse;

import app.net.ApiCallback;
import app.net.NetworkManager;

import java.util.HashMap;

public class TripApi extends RequestParams {
    /**
     * getTripAnalysis alone forwards a flag as the extra final argument to request; the statistics
     * and track methods use the overload without it.
     */
    public static void getTripAnalysis(boolean isOnOff, String vehicleId, String rTripId, ApiCallback<TripAnalysisResponse> callback, Object tag) {
        HashMap<String, Object> map = buildVehicleParams();
        map.put("rtripid", rTripId);
        // A non-empty vehicleId overwrites the session id that buildVehicleParams put in, while
        // null or empty keeps the session vehicle.
        if (!TextUtils.isEmpty(vehicleId)) {
            map.put("vehicleid", vehicleId);
        }
        NetworkManager.getInstance().request("managevehicle/gettripanalysis", map, TripAnalysisResponse.class, callback, tag, isOnOff);
    }

    /**
     * type is sent as given and is not checked here. The plain statistics methods below differ
     * only in their endpoint and response class.
     */
    public static void getCarbonEmissionStatistics(int type, ApiCallback<CarbonEmissionStatisticsResponse> callback, Object tag) {
        HashMap<String, Object> map = buildVehicleParams();
        map.put("type", type);
        NetworkManager.getInstance().request("managevehicle/statistics/carbonemission", map, CarbonEmissionStatisticsResponse.class, callback, tag);
    }

    public static void getDistanceStatistics(int type, ApiCallback<DistanceStatisticsResponse> callback, Object tag) {
        HashMap<String, Object> map = buildVehicleParams();
        map.put("type", type);
        NetworkManager.getInstance().request("managevehicle/statistics/distance", map, DistanceStatisticsResponse.class, callback, tag);
    }

    public static void getDurationStatistics(int type, ApiCallback<DurationStatisticsResponse> callback, Object tag) {
        HashMap<String, Object> map = buildVehicleParams();
        map.put("type", type);
        NetworkManager.getInstance().request("managevehicle/statistics/duration", map, DurationStatisticsResponse.class, callback, tag);
    }

    public static void getFuelBillsStatistics(int type, ApiCallback<FuelBillsStatisticsResponse> callback, Object tag) {
        HashMap<String, Object> map = buildVehicleParams();
        map.put("type", type);
        NetworkManager.getInstance().request("managevehicle/statistics/fuelbills", map, FuelBillsStatisticsResponse.class, callback, tag);
    }

    /**
     * Adds year and month next to type. Month is passed through unchanged, so the server receives
     * whatever numbering the caller uses.
     */
    public static void getTripStatistics(int type, int year, int month, ApiCallback<TripStatisticsResponse> callback, Object tag) {
        HashMap<String, Object> map = buildVehicleParams();
        map.put("type", type);
        map.put("year", year);
        map.put("month", month);
        NetworkManager.getInstance().request("managevehicle/statistics/tripnatural", map, TripStatisticsResponse.class, callback, tag);
    }

    /**
     * Has the same shape as getTripStatistics, with type, year and month over the vehicle map.
     * Each metric has its own natural endpoint.
     */
    public static void getCarbonEmissionStatisticsNatural(int type, int year, int month, ApiCallback<CarbonEmissionStatisticsResponse> callback, Object tag) {
        HashMap<String, Object> map = buildVehicleParams();
        map.put("type", type);
        map.put("year", year);
        map.put("month", month);
        NetworkManager.getInstance().request("managevehicle/statistics/carbonemissionnatural", map, CarbonEmissionStatisticsResponse.class, callback, tag);
    }

    public static void getDistanceStatisticsNatural(int type, int year, int month, ApiCallback<DistanceStatisticsResponse> callback, Object tag) {
        HashMap<String, Object> map = buildVehicleParams();
        map.put("type", type);
        map.put("year", year);
        map.put("month", month);
        NetworkManager.getInstance().request("managevehicle/statistics/distancenatural", map, DistanceStatisticsResponse.class, callback, tag);
    }

    public static void getDurationStatisticsNatural(int type, int year, int month, ApiCallback<DurationStatisticsResponse> callback, Object tag) {
        HashMap<String, Object> map = buildVehicleParams();
        map.put("type", type);
        map.put("year", year);
        map.put("month", month);
        NetworkManager.getInstance().request("managevehicle/statistics/durationnatural", map, DurationStatisticsResponse.class, callback, tag);
    }

    public static void getFuelBillsStatisticsNatural(int type, int year, int month, ApiCallback<FuelBillsStatisticsResponse> callback, Object tag) {
        HashMap<String, Object> map = buildVehicleParams();
        map.put("type", type);
        map.put("year", year);
        map.put("month", month);
        NetworkManager.getInstance().request("managevehicle/statistics/fuelbillsnatural", map, FuelBillsStatisticsResponse.class, callback, tag);
    }

    /**
     * Starts from the base map, so the vehicle goes under vehid rather than vehicleid, and no
     * devicetype or session id is added. The type goes to requestWithType as an argument instead
     * of into the map, together with a true flag.
     */
    public static void getRealTimeState(int type, String vehicleId, String st, ApiCallback<RealTimeStateResponse> callback, Object tag) {
        HashMap<String, Object> map = buildBaseParams();
        map.put("vehid", vehicleId);
        map.put("st", st);
        NetworkManager.getInstance().requestWithType(type, "managevehicle/getrealtimestate", map, RealTimeStateResponse.class, callback, tag, true);
    }

    /**
     * As in getTripAnalysis, the session vehicle is sent unless a non-empty vehicleId replaces it.
     * statIndex is sent as a string.
     */
    public static void getTrack(String vehicleId, String rtripId, String statIndex, ApiCallback<TrackResponse> callback, Object tag) {
        HashMap<String, Object> map = buildVehicleParams();
        map.put("rtripid", rtripId);
        map.put("statindex", statIndex);
        if (!TextUtils.isEmpty(vehicleId)) {
            map.put("vehicleid", vehicleId);
        }
        NetworkManager.getInstance().request("managevehicle/gettrack", map, TrackResponse.class, callback, tag);
    }

    /**
     * The date string is sent unparsed, so its format must match what the endpoint expects.
     */
    public static void getDayTrackByDate(String date, ApiCallback<DayTrackResponse> callback, Object tag) {
        HashMap<String, Object> map = buildVehicleParams();
        map.put("date", date);
        NetworkManager.getInstance().request("managevehicle/gettrackbydate", map, DayTrackResponse.class, callback, tag);
    }

    /**
     * Both bounds are sent as strings, with no check that startTime comes before endTime.
     */
    public static void getDayTrackByDuration(String startTime, String endTime, ApiCallback<DayTrackResponse> callback, Object tag) {
        HashMap<String, Object> map = buildVehicleParams();
        map.put("starttime", startTime);
        map.put("endtime", endTime);
        NetworkManager.getInstance().request("managevehicle/gettrackbyduration", map, DayTrackResponse.class, callback, tag);
    }

    /**
     * Uses the base map, so devicetype comes from the argument instead of the fixed 0 in
     * buildVehicleParams. vehicleId goes into the map with no emptiness check.
     */
    public static void getTripTrackAnalysis(String vehicleId, String rTripId, int deviceType, ApiCallback<TripTrackAnalysisResponse> callback, Object tag) {
        HashMap<String, Object> map = buildBaseParams();
        map.put("rtripid", rTripId);
        map.put("vehicleid", vehicleId);
        map.put("devicetype", deviceType);
        NetworkManager.getInstance().request("managevehicle/gettriptrackanalysis", map, TripTrackAnalysisResponse.class, callback, tag);
    }

    /**
     * The devicetype argument is stored under the type key, while the devicetype key is fixed at 0
     * as in buildVehicleParams. The vehicle comes only from the argument.
     */
    public static void getFootmarkNatural(int devicetype, String vehicleid, int year, int month, ApiCallback<FootmarkResponse> callback, Object tag) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("type", devicetype);
        params.put("devicetype", 0);
        params.put("vehicleid", vehicleid);
        params.put("year", year);
        params.put("month", month);
        NetworkManager.getInstance().request("managevehicle/getfootmarknatural", params, FootmarkResponse.class, callback, tag);
    }

    /**
     * Builds the same map as getFootmarkNatural, with start and end time strings in place of year
     * and month.
     */
    public static void getFootmark(int devicetype, String vehicleid, String startTime, String endTime, ApiCallback<FootmarkResponse> callback, Object tag) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("type", devicetype);
        params.put("devicetype", 0);
        params.put("vehicleid", vehicleid);
        params.put("starttime", startTime);
        params.put("endtime", endTime);
        NetworkManager.getInstance().request("managevehicle/getfootmark", params, FootmarkResponse.class, callback, tag);
    }

    /**
     * Plain average-oil statistics, sending only type for the session vehicle.
     */
    public static void getAvgOilStatistics(int type, ApiCallback<AvgOilStatisticsResponse> callback, Object tag) {
        HashMap<String, Object> map = buildVehicleParams();
        map.put("type", type);
        NetworkManager.getInstance().request("managevehicle/statistics/avgoil", map, AvgOilStatisticsResponse.class, callback, tag);
    }

    /**
     * Natural form of getAvgOilStatistics, adding year and month like the other natural methods.
     */
    public static void getAvgOilStatisticsNatural(int type, int year, int month, ApiCallback<AvgOilStatisticsResponse> callback, Object tag) {
        HashMap<String, Object> map = buildVehicleParams();
        map.put("type", type);
        map.put("year", year);
        map.put("month", month);
        NetworkManager.getInstance().request("managevehicle/statistics/avgoilnatural", map, AvgOilStatisticsResponse.class, callback, tag);
    }
}
