/*
 * Wraps the server's vehicle-affair endpoints as static calls that return nothing. These cover
 * fuel-ups, inspections, insurance, maintenance, repairs and other entries, plus archives,
 * statistics, option lists and an upload token. Every method follows the same path: it takes a map
 * from RequestParams.buildBaseParams(), adds its own keys, and passes the path, map, expected
 * response class, callback and tag to the NetworkManager singleton. The class holds no fields, so
 * calls share no state here and may be made in any order. Results reach the caller only through
 * the ApiCallback, whose type parameter matches the response class passed beside it.
 */
package api;

import app.net.ApiCallback;
import app.net.NetworkManager;
import com.pelnotro.vcars.compat.lib.affair.entity.AnnualInspectionInfo;
import com.pelnotro.vcars.compat.lib.affair.entity.FuelUpInfo;
import com.pelnotro.vcars.compat.lib.affair.entity.InsuranceInfo;
import com.pelnotro.vcars.compat.lib.affair.entity.MaintainInfo;
import com.pelnotro.vcars.compat.lib.affair.entity.OtherInfo;
import com.pelnotro.vcars.compat.lib.affair.entity.RepairInfo;
import com.pelnotro.vcars.compat.lib.affair.response.AffairStatisticsResponse;
import com.pelnotro.vcars.compat.lib.affair.response.ArchivesListResponse;
import com.pelnotro.vcars.compat.lib.affair.response.ArchivesStatisticResponse;
import com.pelnotro.vcars.compat.lib.affair.response.GetFuelUpResponse;
import com.pelnotro.vcars.compat.lib.affair.response.GetFuelUpsResponse;
import com.pelnotro.vcars.compat.lib.affair.response.GetInspectionResponse;
import com.pelnotro.vcars.compat.lib.affair.response.GetInspectionsResponse;
import com.pelnotro.vcars.compat.lib.affair.response.GetInsuranceResponse;
import com.pelnotro.vcars.compat.lib.affair.response.GetInsurancesResponse;
import com.pelnotro.vcars.compat.lib.affair.response.GetMaintainResponse;
import com.pelnotro.vcars.compat.lib.affair.response.GetMaintainsResponse;
import com.pelnotro.vcars.compat.lib.affair.response.GetOilPriceResponse;
import com.pelnotro.vcars.compat.lib.affair.response.GetOtherResponse;
import com.pelnotro.vcars.compat.lib.affair.response.GetOthersResponse;
import com.pelnotro.vcars.compat.lib.affair.response.GetRepairResponse;
import com.pelnotro.vcars.compat.lib.affair.response.GetRepairsResponse;
import com.pelnotro.vcars.compat.lib.affair.response.InsCoInfoResponse;
import com.pelnotro.vcars.compat.lib.affair.response.MaintainOptResponse;
import com.pelnotro.vcars.compat.lib.affair.response.OtherOptResponse;
import com.pelnotro.vcars.compat.lib.affair.response.RepairOptResponse;
import com.pelnotro.vcars.compat.lib.affair.response.SaveOtherResponse;
import com.pelnotro.vcars.compat.lib.affair.response.SaveVehicleAffairResponse;
import com.pelnotro.vcars.compat.lib.affair.response.UserTokenV2Response;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

import java.util.HashMap;

/**
 * Extends RequestParams but always calls buildBaseParams through the class name, so every method
 * is static and no instance of this class is ever needed.
 */
public class VehicleAffairApi extends RequestParams {

    /**
     * Puts the FuelUpInfo object itself, not its fields, under the single key "fuelup"; turning it
     * into request data is left to NetworkManager. The reply is parsed as
     * SaveVehicleAffairResponse, the type shared with the maintain, repair, insurance and
     * inspection saves.
     */
    public static void saveFuelUp(String vehicleid, FuelUpInfo affair,
            final ApiCallback<SaveVehicleAffairResponse> callback, Object tag) {
        // Keys put below are added on top of whatever the base map already holds; because
        // HashMap.put overwrites, a base entry with the same name would be replaced.
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        // HashMap accepts null values, so a null vehicleid is placed in the map instead of being
        // rejected here.
        param.put("vehicleid", vehicleid);
        param.put("fuelup", affair);
        NetworkManager.getInstance().request("/vehicle/affair/savefuelup", param, SaveVehicleAffairResponse.class,
                callback, tag);
    }

    /**
     * Fetches one fuel-up by its record id alone; unlike deleteFuelUp, no vehicleid goes with it.
     */
    public static void getFuelUp(String id, final ApiCallback<GetFuelUpResponse> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("id", id);
        NetworkManager.getInstance().request("/vehicle/affair/getfuelup", param, GetFuelUpResponse.class, callback,
                tag);
    }

    /**
     * List counterpart of getFuelUp: keyed by vehicleid rather than a record id, and answered with
     * the plural response type. The same single-record/list pairing repeats below for inspections,
     * insurance, maintenance, other entries and repairs.
     */
    public static void getFuelUps(String vehicleid, final ApiCallback<GetFuelUpsResponse> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("vehicleid", vehicleid);
        NetworkManager.getInstance().request("/vehicle/affair/getfuelups", param, GetFuelUpsResponse.class, callback,
                tag);
    }

    /**
     * Same shape as getFuelUp: only "id" is added, and the reply is parsed as
     * GetInspectionResponse.
     */
    public static void getInspection(String id, final ApiCallback<GetInspectionResponse> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("id", id);
        NetworkManager.getInstance().request("/vehicle/affair/getinspection", param, GetInspectionResponse.class,
                callback, tag);
    }

    /**
     * Sends only "vehicleid"; pairs with getInspection as its list form.
     */
    public static void getInspections(String vehicleid, final ApiCallback<GetInspectionsResponse> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("vehicleid", vehicleid);
        NetworkManager.getInstance().request("/vehicle/affair/getinspections", param, GetInspectionsResponse.class,
                callback, tag);
    }

    /**
     * Single insurance record by "id", no vehicleid sent.
     */
    public static void getInsurance(String id, final ApiCallback<GetInsuranceResponse> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("id", id);
        NetworkManager.getInstance().request("/vehicle/affair/getinsurance", param, GetInsuranceResponse.class,
                callback, tag);
    }

    /**
     * List form of getInsurance, keyed by "vehicleid".
     */
    public static void getInsurances(String vehicleid, final ApiCallback<GetInsurancesResponse> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("vehicleid", vehicleid);
        NetworkManager.getInstance().request("/vehicle/affair/getinsurances", param, GetInsurancesResponse.class,
                callback, tag);
    }

    /**
     * Single maintenance record by "id" only.
     */
    public static void getMaintain(String id, final ApiCallback<GetMaintainResponse> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("id", id);
        NetworkManager.getInstance().request("/vehicle/affair/getmaintain", param, GetMaintainResponse.class,
                callback, tag);
    }

    /**
     * List form of getMaintain, keyed by "vehicleid".
     */
    public static void getMaintains(String vehicleid, final ApiCallback<GetMaintainsResponse> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("vehicleid", vehicleid);
        NetworkManager.getInstance().request("/vehicle/affair/getmaintains", param, GetMaintainsResponse.class,
                callback, tag);
    }

    /**
     * Single "other" record by "id" only.
     */
    public static void getOther(String id, final ApiCallback<GetOtherResponse> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("id", id);
        NetworkManager.getInstance().request("/vehicle/affair/getother", param, GetOtherResponse.class, callback,
                tag);
    }

    /**
     * List form of getOther, keyed by "vehicleid".
     */
    public static void getOthers(String vehicleid, final ApiCallback<GetOthersResponse> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("vehicleid", vehicleid);
        NetworkManager.getInstance().request("/vehicle/affair/getothers", param, GetOthersResponse.class, callback,
                tag);
    }

    /**
     * Single repair record by "id" only.
     */
    public static void getRepair(String id, final ApiCallback<GetRepairResponse> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("id", id);
        NetworkManager.getInstance().request("/vehicle/affair/getrepair", param, GetRepairResponse.class, callback,
                tag);
    }

    /**
     * List form of getRepair, keyed by "vehicleid".
     */
    public static void getRepairs(String vehicleid, final ApiCallback<GetRepairsResponse> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("vehicleid", vehicleid);
        NetworkManager.getInstance().request("/vehicle/affair/getrepairs", param, GetRepairsResponse.class, callback,
                tag);
    }

    /**
     * Deletes differ from single-record reads in two ways: they send both "vehicleid" and "id",
     * and they parse the reply only as the generic ApiResponseBean. The callback therefore gets no
     * typed payload beyond what that base bean carries.
     */
    public static void deleteInspection(String vehicleid, String id, ApiCallback<ApiResponseBean> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("vehicleid", vehicleid);
        param.put("id", id);
        NetworkManager.getInstance().request("/vehicle/affair/delinspection", param, ApiResponseBean.class, callback,
                tag);

    }

    /**
     * Same two-key delete as deleteInspection, aimed at the insurance endpoint.
     */
    public static void deleteInsurance(String vehicleid, String id, ApiCallback<ApiResponseBean> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("vehicleid", vehicleid);
        param.put("id", id);
        NetworkManager.getInstance().request("/vehicle/affair/delinsurance", param, ApiResponseBean.class, callback,
                tag);

    }

    /**
     * Same two-key delete, aimed at the maintenance endpoint.
     */
    public static void deleteMaintain(String vehicleid, String id, ApiCallback<ApiResponseBean> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("vehicleid", vehicleid);
        param.put("id", id);
        NetworkManager.getInstance().request("/vehicle/affair/delmaintain", param, ApiResponseBean.class, callback,
                tag);

    }

    /**
     * Same two-key delete, aimed at the endpoint for other entries.
     */
    public static void deleteOther(String vehicleid, String id, ApiCallback<ApiResponseBean> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("vehicleid", vehicleid);
        param.put("id", id);
        NetworkManager.getInstance().request("/vehicle/affair/delother", param, ApiResponseBean.class, callback, tag);

    }

    /**
     * Same two-key delete, aimed at the repair endpoint.
     */
    public static void deleteRepair(String vehicleid, String id, ApiCallback<ApiResponseBean> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("vehicleid", vehicleid);
        param.put("id", id);
        NetworkManager.getInstance().request("/vehicle/affair/delrepair", param, ApiResponseBean.class, callback,
                tag);

    }

    /**
     * location is forwarded as a plain string beside vehicleid; nothing here checks its format or
     * whether it is empty.
     */
    public static void getOilPrice(String vehicleid, String location, final ApiCallback<GetOilPriceResponse> callback,
            Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("vehicleid", vehicleid);
        param.put("location", location);
        NetworkManager.getInstance().request("/vehicle/affair/getoilprice", param, GetOilPriceResponse.class,
                callback, tag);
    }

    /**
     * Save for maintenance records: the MaintainInfo goes under "maintain". The parameter is
     * spelled vehicleId, but the key sent is still lower-case "vehicleid".
     */
    public static void saveMaintain(String vehicleId, MaintainInfo maintainInfo,
            final ApiCallback<SaveVehicleAffairResponse> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("vehicleid", vehicleId);
        param.put("maintain", maintainInfo);
        NetworkManager.getInstance().request("/vehicle/affair/savemaintain", param, SaveVehicleAffairResponse.class,
                callback, tag);
    }


    /**
     * Takes no request-specific input, so only the base parameters are sent. getMaintainOpt,
     * getOtherOpt and getRepairOpt below follow the same pattern and differ only in path and
     * response class.
     */
    public static void getInsCoInfo(final ApiCallback<InsCoInfoResponse> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        NetworkManager.getInstance().request("/vehicle/affair/getinscoinfo", param, InsCoInfoResponse.class,
                callback, tag);
    }

    /**
     * Base parameters only; the reply is parsed as MaintainOptResponse.
     */
    public static void getMaintainOpt(final ApiCallback<MaintainOptResponse> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        NetworkManager.getInstance().request("/vehicle/affair/getmaintainopt", param, MaintainOptResponse.class,
                callback, tag);
    }

    /**
     * Base parameters only; the reply is parsed as OtherOptResponse.
     */
    public static void getOtherOpt(final ApiCallback<OtherOptResponse> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        NetworkManager.getInstance().request("/vehicle/affair/getotheropt", param, OtherOptResponse.class, callback,
                tag);
    }

    /**
     * The RepairInfo goes under the key "repair", with the same SaveVehicleAffairResponse reply as
     * the other saves.
     */
    public static void saveRepair(String vehicleId, RepairInfo repairAffair,
            final ApiCallback<SaveVehicleAffairResponse> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("vehicleid", vehicleId);
        param.put("repair", repairAffair);
        NetworkManager.getInstance().request("/vehicle/affair/saverepair", param, SaveVehicleAffairResponse.class,
                callback, tag);
    }

    /**
     * The InsuranceInfo goes under the key "insurance".
     */
    public static void saveInsurance(String vehicleId, InsuranceInfo insuranceAffair,
            final ApiCallback<SaveVehicleAffairResponse> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("vehicleid", vehicleId);
        param.put("insurance", insuranceAffair);
        NetworkManager.getInstance().request("/vehicle/affair/saveinsurance", param, SaveVehicleAffairResponse.class,
                callback, tag);
    }

    /**
     * The AnnualInspectionInfo is sent under the shorter key "inspection", matching the
     * saveinspection path rather than the type name.
     */
    public static void saveInspection(String vehicleId, AnnualInspectionInfo annualInspection,
            final ApiCallback<SaveVehicleAffairResponse> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("vehicleid", vehicleId);
        param.put("inspection", annualInspection);
        NetworkManager.getInstance().request("/vehicle/affair/saveinspection", param, SaveVehicleAffairResponse.class,
                callback, tag);
    }

    /**
     * Same two-key delete as the others, for fuel-up records, even though it sits apart from them
     * in the file.
     */
    public static void deleteFuelUp(String vehicleid, String id, ApiCallback<ApiResponseBean> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("vehicleid", vehicleid);
        param.put("id", id);
        NetworkManager.getInstance().request("/vehicle/affair/delfuelup", param, ApiResponseBean.class, callback,
                tag);

    }

    /**
     * Base parameters only; the reply is parsed as RepairOptResponse.
     */
    public static void getRepairOpt(final ApiCallback<RepairOptResponse> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        NetworkManager.getInstance().request("/vehicle/affair/getrepairopt", param, RepairOptResponse.class,
                callback, tag);
    }

    /**
     * The only save whose reply is parsed as SaveOtherResponse instead of
     * SaveVehicleAffairResponse, so callers need a differently typed callback here. The OtherInfo
     * goes under "other".
     */
    public static void saveOther(String vehicleId, OtherInfo otherAffair, ApiCallback<SaveOtherResponse> callback,
            Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("vehicleid", vehicleId);
        param.put("other", otherAffair);
        NetworkManager.getInstance().request("/vehicle/affair/saveother", param, SaveOtherResponse.class, callback,
                tag);
    }

    /**
     * Uses the /vehicle/archives/ prefix rather than /vehicle/affair/, with vehicleid as its only
     * added key.
     */
    public static void getArchivesStatistic(String vehicleid, final ApiCallback<ArchivesStatisticResponse> callback,
            Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("vehicleid", vehicleid);
        NetworkManager.getInstance().request("/vehicle/archives/getarchivesstatistic", param,
                ArchivesStatisticResponse.class, callback, tag);
    }

    /**
     * ts, direct and pagesize are forwarded exactly as given, with no range check: a pagesize of 0
     * or any value of direct still reaches the server unchanged. The two ints are autoboxed to
     * Integer when stored in the Object-valued map. For example, a call with direct 1 and pagesize
     * 20 adds four keys on top of the base entries: vehicleid, ts, direct=1 and pagesize=20.
     */
    public static void getArchivesList(String vehicleid, String ts, int direct, int pagesize,
            final ApiCallback<ArchivesListResponse> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("vehicleid", vehicleid);
        param.put("ts", ts);
        param.put("direct", direct);
        param.put("pagesize", pagesize);
        NetworkManager.getInstance().request("/vehicle/archives/getarchiveslist", param, ArchivesListResponse.class,
                callback, tag);
    }

    /**
     * flag is sent under the key "type", not "flag", so anyone tracing the request parameters has
     * to look for "type". Like the other ints, it is autoboxed when put in the map.
     */
    public static void getAffairStatistics(String vehicleid, int flag, final ApiCallback<AffairStatisticsResponse> callback,
            Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("vehicleid", vehicleid);
        param.put("type", flag);
        NetworkManager.getInstance().request("/vehicle/affair/getstatistics", param,
                AffairStatisticsResponse.class, callback, tag);
    }

    /**
     * Lives under /system/upload/ and sends no vehicleid; filetype is the only key added to the
     * base map. The reply is parsed as UserTokenV2Response.
     */
    public static void getUploadToken(int filetype,
                                      final ApiCallback<UserTokenV2Response> callback, Object tag) {
        HashMap<String, Object> param = RequestParams.buildBaseParams();
        param.put("filetype", filetype);
        NetworkManager.getInstance().request(
                "/system/upload/gettokenv2", param, UserTokenV2Response.class, callback,
                tag);
    }
}
