package app.api.service;

import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.caradmin.request.FinishPublicRequest;
import com.pelnotro.vcars.api.caradmin.request.GetTripSetByDurationRequest;
import com.pelnotro.vcars.api.caradmin.request.RestorePrivateVehicleRequest;
import com.pelnotro.vcars.api.caradmin.response.GetTripSetByDurationResponse;
import com.pelnotro.vcars.api.tortalia.request.DeleteTrafficreRequest;
import com.pelnotro.vcars.api.tortalia.request.GetAffairListRequest;
import com.pelnotro.vcars.api.tortalia.request.TrafficreRequest;
import com.pelnotro.vcars.api.tortalia.response.FueldiaryResponse;
import com.pelnotro.vcars.api.tortalia.response.GetAffairListResponse;
import com.pelnotro.vcars.api.tortalia.response.InspectionResponse;
import com.pelnotro.vcars.api.tortalia.response.InsuranceResponse;
import com.pelnotro.vcars.api.tortalia.response.MaintainResponse;
import com.pelnotro.vcars.api.tortalia.response.OtherResponse;
import com.pelnotro.vcars.api.tortalia.response.RepairResponse;
import com.pelnotro.vcars.api.tortalia.response.TrafficCarListResponse;
import com.pelnotro.vcars.api.tortalia.response.TrafficreResponse;
import com.pelnotro.vcars.api.carme.request.GetOrganizationRequest;
import com.pelnotro.vcars.api.carme.response.GetOrganizationResponse;
import com.pelnotro.vcars.api.bellenia.request.AddUseVehicleRequest;
import com.pelnotro.vcars.api.bellenia.request.ApplyInitializeRequest;
import com.pelnotro.vcars.api.bellenia.request.ApplyPriVehRequest;
import com.pelnotro.vcars.api.bellenia.request.ApplyPubVehRequest;
import com.pelnotro.vcars.api.bellenia.request.AppointRefuseRequest;
import com.pelnotro.vcars.api.bellenia.request.AppointVehicleRequest;
import com.pelnotro.vcars.api.bellenia.request.CancelRequest;
import com.pelnotro.vcars.api.bellenia.request.CompMileAndCostRequest;
import com.pelnotro.vcars.api.bellenia.request.DelUseVehicleRequest;
import com.pelnotro.vcars.api.bellenia.request.DeparturePriVehicleRequest;
import com.pelnotro.vcars.api.bellenia.request.DepartureVehicleRequest;
import com.pelnotro.vcars.api.bellenia.request.DirectAppVehRequest;
import com.pelnotro.vcars.api.bellenia.request.DriverEvaluateRequest;
import com.pelnotro.vcars.api.bellenia.request.EnterRequest;
import com.pelnotro.vcars.api.bellenia.request.FinishNewRequest;
import com.pelnotro.vcars.api.bellenia.request.FinishPublicNewRequest;
import com.pelnotro.vcars.api.bellenia.request.FinishRequest;
import com.pelnotro.vcars.api.bellenia.request.GetApproverRequest;
import com.pelnotro.vcars.api.bellenia.request.GetAppyDetailRequest;
import com.pelnotro.vcars.api.bellenia.request.GetDepartureVehicleRequest;
import com.pelnotro.vcars.api.bellenia.request.GetDriverEvaluateRequest;
import com.pelnotro.vcars.api.bellenia.request.GetDrivingLicenseRequest;
import com.pelnotro.vcars.api.bellenia.request.GetLastReturnValueRequest;
import com.pelnotro.vcars.api.bellenia.request.GetMyApplyListRequest;
import com.pelnotro.vcars.api.bellenia.request.GetMyReceiveListRequest;
import com.pelnotro.vcars.api.bellenia.request.GetPolicyRequest;
import com.pelnotro.vcars.api.bellenia.request.GetUseStatusListRequest;
import com.pelnotro.vcars.api.bellenia.request.GetUseVehicleListRequest;
import com.pelnotro.vcars.api.bellenia.request.InsidePassagersRequest;
import com.pelnotro.vcars.api.bellenia.request.PendingApprovalTaskCountRequest;
import com.pelnotro.vcars.api.bellenia.request.RefuseRequest;
import com.pelnotro.vcars.api.bellenia.request.RestorePrivateVehicleNewRequest;
import com.pelnotro.vcars.api.bellenia.request.RestoreRefuseRequest;
import com.pelnotro.vcars.api.bellenia.request.RestoreVehicleNewRequest;
import com.pelnotro.vcars.api.bellenia.request.RestoreVehicleRequest;
import com.pelnotro.vcars.api.bellenia.request.SaveDrivingLicenseRequest;
import com.pelnotro.vcars.api.bellenia.request.SetPolicyRequest;
import com.pelnotro.vcars.api.bellenia.request.UpdateUseVehicleRequest;
import com.pelnotro.vcars.api.bellenia.request.VehiclelicenseGetRequest;
import com.pelnotro.vcars.api.bellenia.response.AddUseVehicleResponsee;
import com.pelnotro.vcars.api.bellenia.response.ApplyInitializeResponse;
import com.pelnotro.vcars.api.bellenia.response.ApplyPubVehResponse;
import com.pelnotro.vcars.api.bellenia.response.AppointRefuseResponse;
import com.pelnotro.vcars.api.bellenia.response.AppointVehicleResponse;
import com.pelnotro.vcars.api.bellenia.response.CompMileAndCostResponse;
import com.pelnotro.vcars.api.bellenia.response.DelUseVehicleResponse;
import com.pelnotro.vcars.api.bellenia.response.DeparturePriVehicleResponse;
import com.pelnotro.vcars.api.bellenia.response.DepartureVehicleResponse;
import com.pelnotro.vcars.api.bellenia.response.DirectAppVehResponse;
import com.pelnotro.vcars.api.bellenia.response.DriverEvaluateResponse;
import com.pelnotro.vcars.api.bellenia.response.FinishNewResponse;
import com.pelnotro.vcars.api.bellenia.response.FinishPublicNewResponse;
import com.pelnotro.vcars.api.bellenia.response.GetApproverResponse;
import com.pelnotro.vcars.api.bellenia.response.GetAppyDetailResponse;
import com.pelnotro.vcars.api.bellenia.response.GetDepartureVehicleResponse;
import com.pelnotro.vcars.api.bellenia.response.GetDriverEvaluateResponse;
import com.pelnotro.vcars.api.bellenia.response.GetDrivingLicenseResponse;
import com.pelnotro.vcars.api.bellenia.response.GetLastReturnValueResponse;
import com.pelnotro.vcars.api.bellenia.response.GetMyApplyListResponse;
import com.pelnotro.vcars.api.bellenia.response.GetMyReceiveListResponse;
import com.pelnotro.vcars.api.bellenia.response.GetPolicyResponse;
import com.pelnotro.vcars.api.bellenia.response.GetUseStatusListResponse;
import com.pelnotro.vcars.api.bellenia.response.GetUseVehicleListResponse;
import com.pelnotro.vcars.api.bellenia.response.InsidePassagersResponse;
import com.pelnotro.vcars.api.bellenia.response.PendingApprovalTaskCountResponse;
import com.pelnotro.vcars.api.bellenia.response.RestorePrivateVehicleNewResponse;
import com.pelnotro.vcars.api.bellenia.response.RestoreRefuseResponse;
import com.pelnotro.vcars.api.bellenia.response.RestoreVehicleNewResponse;
import com.pelnotro.vcars.api.bellenia.response.SaveDrivingLicenseResponse;
import com.pelnotro.vcars.api.bellenia.response.VehiclelicenseGetResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 车辆相关功能 (用车及车务)
 */
public interface VehicleApi {

    /**
     * 查询上次的返回值
     */
    @POST("/usevehiclev2/getlastreturnvalue")
    Observable<GetLastReturnValueResponse> getLastReturnValue(@Body GetLastReturnValueRequest baseRequest);

    /**
     * 申请初始化
     *
     * @param baseRequest
     */
    @POST("/usevehiclev2/applyinitialize")
    Observable<ApplyInitializeResponse> applyInitialize(@Body ApplyInitializeRequest baseRequest);

    /**
     * 向他人/其他单位 查询已发起的使用申请
     */
    @POST("/usevehiclev2/getmyapplylist")
    Observable<GetMyApplyListResponse> getMyApplyList(@Body GetMyApplyListRequest baseRequest);


    /**
     * 查询其他人/单位 向自己发起的使用申请中的,可预约的,未接收的列表
     */
    @POST("/usevehiclev2/getmyreceivelist")
    Observable<GetMyReceiveListResponse> getMyReceiveList(@Body GetMyReceiveListRequest baseRequest);

    /**
     * 添加使用车辆
     *
     * @param baseRequest
     */
    @POST("/usevehiclev2/addusevehicle")
    Observable<AddUseVehicleResponsee> addUseVehicle(@Body AddUseVehicleRequest baseRequest);

    /**
     * 获取使用车辆列表（单位）
     *
     * @param baseRequest
     */
    @POST("/usevehiclev2/getusevehiclelist")
    Observable<GetUseVehicleListResponse> getUseVehicleList(@Body GetUseVehicleListRequest baseRequest);

    /**
     * 直接预约
     *
     * @param baseRequest
     */
    @POST("/usevehiclev2/directappointvehicle")
    Observable<DirectAppVehResponse> directAppointVehicle(@Body DirectAppVehRequest baseRequest);

    //获取驾驶证信息
    @POST("/usevehiclev2/getdrivinglicense")
    Observable<GetDrivingLicenseResponse> getDrivingLicense(@Body GetDrivingLicenseRequest baseRequest);
    //获取申请详情
    @POST("/usevehiclev2/getappydetail")
    Observable<GetAppyDetailResponse> getApplyDetail(@Body GetAppyDetailRequest baseRequest);
    //获取行驶证信息
    @POST("/system/vehicle/license/get")
    Observable<VehiclelicenseGetResponse> getVehicleLicense(@Body VehiclelicenseGetRequest baseRequest);

    /**
     * 保存 驾驶证有效期
     *
     * @param baseRequest
     */
    @POST("/usevehiclev2/savedrivinglicense")
    Observable<SaveDrivingLicenseResponse> saveDrivingLicense(@Body SaveDrivingLicenseRequest baseRequest);

    /**
     * 取消申请
     *
     * @param baseRequest
     */
    @POST("/usevehiclev2/cancel")
    Observable<BaseResponseHeader> cancelUse(@Body CancelRequest baseRequest);


    /**
     * 获取审批人
     *
     * @param baseRequest
     */
    @POST("/usevehiclev2/getapprover")
    Observable<GetApproverResponse> getApprover(@Body GetApproverRequest baseRequest);

    /**
     * 拒绝预约
     *
     * @param baseRequest
     */
    @POST("/usevehiclev2/appointrefuse")
    Observable<AppointRefuseResponse> appointRefuse(@Body AppointRefuseRequest baseRequest);

    /**
     * 审批拒绝
     *
     * @param baseRequest
     */
    @POST("/usevehiclev2/refuse")
    Observable<BaseResponseHeader> refuseUse(@Body RefuseRequest baseRequest);

    /**
     * 恢复拒绝
     *
     * @param baseRequest
     */
    @POST("/usevehiclev2/restorerefuse")
    Observable<RestoreRefuseResponse> restoreRefuse(@Body RestoreRefuseRequest baseRequest);

    /**
     * 获取用车政策
     *
     * @param baseRequest
     */
    @POST("/usevehiclev2/getpolicy")
    Observable<GetPolicyResponse> getPolicy(@Body GetPolicyRequest baseRequest);

    /**
     * 集体用车出发
     *
     * @param baseRequest
     */
    @POST("/usevehiclev2/departurevehicle")
    Observable<DepartureVehicleResponse> departureVehicle(@Body DepartureVehicleRequest baseRequest);

    /**
     * 个人用车出发
     *
     * @param baseRequest
     */
    @POST("/usevehiclev2/departureprivehicle")
    Observable<DeparturePriVehicleResponse> departurePrivateVehicle(@Body DeparturePriVehicleRequest baseRequest);

    /**
     * 集体车辆任务完成
     *
     * @param baseRequest
     */
    @POST("/usevehiclev2/finish")
    Observable<FinishNewResponse> finishUse(@Body FinishNewRequest baseRequest);

    /**
     * 私车公用车辆任务完成
     *
     * @param baseRequest
     */
    @POST("/usevehiclev2/finishpublic")
    Observable<FinishPublicNewResponse> finishPublicUse(@Body FinishPublicNewRequest baseRequest);

    //集体车辆任务完成
    @POST("/usevehiclev2/finish")
    Observable<BaseResponseHeader> finishUseBasic(@Body FinishRequest baseRequest);

    //私车公用车辆任务完成
    @POST("/usevehiclev2/finishpublic")
    Observable<BaseResponseHeader> finishPublic(@Body FinishPublicRequest baseRequest);


    /**
     * 个人车辆恢复
     *
     * @param baseRequest
     */
    @POST("/usevehiclev2/restoreprivatevehicle")
    Observable<RestorePrivateVehicleNewResponse> restorePrivateVehicleNew(@Body RestorePrivateVehicleNewRequest baseRequest);

    //个人车辆恢复
    @POST("/usevehiclev2/restoreprivatevehicle")
    Observable<BaseResponseHeader> restorePrivateVehicle(@Body RestorePrivateVehicleRequest baseRequest);
    /**
     * 按时间段获取行程集
     *
     * @param baseRequest
     */
    @POST("/usevehiclev2/gettripsetbyduration")
    Observable<GetTripSetByDurationResponse> getTripSetByDuration(@Body GetTripSetByDurationRequest baseRequest);

    //申请用车，集体用车使用
    @POST("/usevehiclev2/applyprivate")
    Observable<ApplyPubVehResponse> applyPubVehicle(@Body ApplyPubVehRequest token);
    //申请个人用车
    @POST("/usevehiclev2/applyprivate")
    Observable<ApplyPubVehResponse> applyPrivateVehicle(@Body ApplyPriVehRequest token);
    //直接预约
    @POST("/usevehiclev2/appointvehicle")
    Observable<AppointVehicleResponse> appointVehicle(@Body AppointVehicleRequest token);
    //恢复车辆
    @POST("/usevehiclev2/restorevehicle")
    Observable<RestoreVehicleNewResponse> restoreVehicleNew(@Body RestoreVehicleNewRequest token);
    //恢复车辆
    @POST("/usevehiclev2/restorevehicle")
    Observable<BaseResponseHeader> restoreVehicle(@Body RestoreVehicleRequest token);

    //删除使用车辆
    @POST("/usevehiclev2/delusevehicle")
    Observable<DelUseVehicleResponse> deleteUseVehicle(@Body DelUseVehicleRequest token);
    //获取驾驶人评价页面信息
    @POST("/usevehiclev2/getdriverInfo")
    Observable<GetDriverEvaluateResponse> getDriverEvaluate(@Body GetDriverEvaluateRequest token);
    //提交驾驶人评价
    @POST("/usevehiclev2/driverevaluate")
    Observable<DriverEvaluateResponse> evaluateDriver(@Body DriverEvaluateRequest token);
    //车辆进站
    @POST("/usevehiclev2/enter")
    Observable<BaseResponseHeader> enterVehicle(@Body EnterRequest token);
    //获取车内乘车人员
    @POST("/usevehiclev2/getinsidepassagers")
    Observable<InsidePassagersResponse> getInsidePassengers(@Body InsidePassagersRequest token);
    //查询车辆使用情况
    @POST("/usevehiclev2/getusestatuslist")
    Observable<GetUseStatusListResponse> getUseStatusList(@Body GetUseStatusListRequest token);
    //反估公里
    @POST("/usevehiclev2/compmileandcost")
    Observable<CompMileAndCostResponse> compMileageAndCost(@Body CompMileAndCostRequest token);
    //设定用车政策
    @POST("/usevehiclev2/setpolicy")
    Observable<BaseResponseHeader> setPolicy(@Body SetPolicyRequest token);

    //更新集体用车出发信息
    @POST("/usevehiclev2/updatedeparturevehicle")
    Observable<BaseResponseHeader> updateDepartureVehicle(@Body UpdateUseVehicleRequest token);
    //获取车辆任务
    @POST("/usevehiclev2/getdeparturevehicle")
    Observable<GetDepartureVehicleResponse> getDepartureVehicle(@Body GetDepartureVehicleRequest baseRequest);

    /**
     * 查询待审批任务数
     *
     * @param token
     */
    @POST("/usevehiclev2/pendingapprovaltaskcount")
    Observable<PendingApprovalTaskCountResponse> getPendingApprovalCount(@Body PendingApprovalTaskCountRequest token);

    //申请私车公用
    @POST("/usevehiclev2/applypublic")
    Observable<ApplyPubVehResponse> applyPublicVehicle(@Body ApplyPubVehRequest token);

    //获取组织
    @POST("/organization/get")
    Observable<GetOrganizationResponse> getOrganization(@Body GetOrganizationRequest request);

    //车务: 获取车辆列表
    @POST("/vehicle/affair/getvehicles")
    Observable<TrafficCarListResponse> listAffairVehicles(@Body BaseRequestHeader request);

    //车务: 获取车务列表
    @POST("/vehicle/affair/getaffairlist")
    Observable<GetAffairListResponse> getAffairList(@Body GetAffairListRequest request);

    //车务: 获取概览
    @POST("/vehicle/affair/getoverview")
    Observable<TrafficreResponse> getOverview(@Body TrafficreRequest request);

    //车务: 获取维修记录
    @POST("/vehicle/affair/getrepairs")
    Observable<RepairResponse> getRepairs(@Body TrafficreRequest request);

    //车务: 获取保险记录
    @POST("/vehicle/affair/getinsurances")
    Observable<InsuranceResponse> getInsurances(@Body TrafficreRequest request);

    //车务: 获取年检记录
    @POST("/vehicle/affair/getinspections")
    Observable<InspectionResponse> getInspections(@Body TrafficreRequest request);

    //车务: 获取其他记录
    @POST("/vehicle/affair/getothers")
    Observable<OtherResponse> getOthers(@Body TrafficreRequest request);

    //车务: 获取加油记录
    @POST("/vehicle/affair/getfuelups")
    Observable<FueldiaryResponse> getFuelUps(@Body TrafficreRequest request);

    //车务: 获取保养记录
    @POST("/vehicle/affair/getmaintains")
    Observable<MaintainResponse> getMaintains(@Body TrafficreRequest request);

    //车务: 删除维修记录
    @POST("/vehicle/affair/delrepair")
    Observable<BaseResponseHeader> deleteRepair(@Body DeleteTrafficreRequest request);

    //车务: 删除其他记录
    @POST("/vehicle/affair/delother")
    Observable<BaseResponseHeader> deleteOther(@Body DeleteTrafficreRequest request);

    //车务: 删除保险记录
    @POST("/vehicle/affair/delinsurance")
    Observable<BaseResponseHeader> deleteInsurance(@Body DeleteTrafficreRequest request);

    //车务: 删除加油记录
    @POST("/vehicle/affair/delfuelup")
    Observable<BaseResponseHeader> deleteFuelUp(@Body DeleteTrafficreRequest request);

    //车务: 删除保养记录
    @POST("/vehicle/affair/delmaintain")
    Observable<BaseResponseHeader> deleteMaintain(@Body DeleteTrafficreRequest request);

    //车务: 删除年检记录
    @POST("/vehicle/affair/delinspection")
    Observable<BaseResponseHeader> deleteInspection(@Body DeleteTrafficreRequest request);
}
