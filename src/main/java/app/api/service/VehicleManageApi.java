/*
 * Declares the Retrofit HTTP calls for managing vehicles, in the same request/Observable style as
 * the other service interfaces. The calls cover live position and fault-code lookups, adding,
 * listing, updating and deleting enterprise vehicles and their remote devices, and granting or
 * withdrawing vehicle authorisations. They also cover starting and ending a private vehicle's
 * public use, and adding, listing, updating, binding and unbinding private vehicles. Every method
 * is an independent POST whose request object is serialised as the body. The interface holds no
 * shared state and imposes no call order, so any sequencing, such as adding a vehicle before
 * binding a device, is left to the callers and the server.
 */
package app.api.service;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.caradmin.request.CancelAuthRequest;
import com.pelnotro.vcars.api.caradmin.request.CancelBeAuthRequest;
import com.pelnotro.vcars.api.caradmin.request.CurrentPositionRequest;
import com.pelnotro.vcars.api.caradmin.request.FailureCodesRequest;
import com.pelnotro.vcars.api.caradmin.request.GetAuthRequest;
import com.pelnotro.vcars.api.caradmin.request.InviteAuthRequest;
import com.pelnotro.vcars.api.caradmin.request.PublicUsedEndRequest;
import com.pelnotro.vcars.api.caradmin.request.PublicUsedStartRequest;
import com.pelnotro.vcars.api.caradmin.request.VehiclePositionRequest;
import com.pelnotro.vcars.api.caradmin.response.CancelAuthResponse;
import com.pelnotro.vcars.api.caradmin.response.CancelBeAuthResponse;
import com.pelnotro.vcars.api.caradmin.response.CurrentPositionResponse;
import com.pelnotro.vcars.api.caradmin.response.FailureCodesResponse;
import com.pelnotro.vcars.api.caradmin.response.GetAuthResponse;
import com.pelnotro.vcars.api.caradmin.response.InviteAuthResponse;
import com.pelnotro.vcars.api.caradmin.response.PublicUsedEndResponse;
import com.pelnotro.vcars.api.caradmin.response.PublicUsedStartResponse;
import com.pelnotro.vcars.api.caradmin.response.VehiclePositionResponse;
import com.pelnotro.vcars.api.carme.request.DeviceDeleteRequest;
import com.pelnotro.vcars.api.carme.request.DeviceUpdateRequest;
import com.pelnotro.vcars.api.carme.request.EnterpriseVehicleAddRequest;
import com.pelnotro.vcars.api.carme.request.EnterpriseVehicleDeleteRequest;
import com.pelnotro.vcars.api.carme.request.EnterpriseVehicleQueryItemRequest;
import com.pelnotro.vcars.api.carme.request.EnterpriseVehicleQueryListRequest;
import com.pelnotro.vcars.api.carme.request.EnterpriseVehicleUpdateRequest;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleAddRequest;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleDeleteRequest;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleDeviceBindRequest;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleDeviceUnbindRequest;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleQueryItemRequest;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleQueryListRequest;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleUpdateRequest;
import com.pelnotro.vcars.api.carme.response.EnterpriseVehicleAddResponse;
import com.pelnotro.vcars.api.carme.response.EnterpriseVehicleQueryItemResponse;
import com.pelnotro.vcars.api.carme.response.EnterpriseVehicleQueryListResponse;
import com.pelnotro.vcars.api.carme.response.EnterpriseVehicleUpdateResponse;
import com.pelnotro.vcars.api.carme.response.PrivateVehicleAddResponse;
import com.pelnotro.vcars.api.carme.response.PrivateVehicleQueryItemResponse;
import com.pelnotro.vcars.api.carme.response.PrivateVehicleQueryListResponse;
import com.pelnotro.vcars.api.carme.response.PrivateVehicleUpdateResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VehicleManageApi {

    /**
     * 车辆管理-终端用户
     */
    /**
     * 查询车辆位置实况
     * /managevehicle/getcurrentposition POST，查询车辆位置实况
     * @param request
     * @return 返回车辆位置状况。
     */
    @POST("/managevehicle/getcurrentposition")
    Observable<CurrentPositionResponse> getCurrentPosition(@Body CurrentPositionRequest request);

    /**
     * 获取车辆位置
     * /managevehicle/getvehicleposition POST，定位
     * @param request
     * @return 返回车辆位置数据。
     */
    @POST("/managevehicle/getvehicleposition")
    Observable<VehiclePositionResponse> getVehiclePosition(@Body VehiclePositionRequest request);

    /**
     * 查询车辆故障
     * /managevehicle/getfailurecode POST，获取车辆故障代码列表
     * @param request
     * @return 返回车辆故障状况。
     */
    @POST("/managevehicle/getfailurecode")
    Observable<FailureCodesResponse> getFailureCodes(@Body FailureCodesRequest request);

    /**
     * 车辆管理-分系统用户
     */

    /**
     * 车辆信息查询
     * /system/enterprise/vehicle/queryitem POST，参数vehicleId指定要查询的车辆id
     * @param request
     */
    //车辆查询一项
    @POST("/system/enterprise/vehicle/queryitem")
    Observable<EnterpriseVehicleQueryItemResponse> queryEnterpriseVehicleItem(@Body EnterpriseVehicleQueryItemRequest request);

    /**
     * 车辆列表查询
     * /system/enterprise/vehicle/querylist POST，参数id指定部门id，参数pc,ps表示当前页和每一页的纪录数目
     * @param request
     * @return 返回列表。需要从pb中取得总纪录数和其他信息。
     */
    @POST("/system/enterprise/vehicle/querylist")
    Observable<EnterpriseVehicleQueryListResponse> queryEnterpriseVehicleList(@Body EnterpriseVehicleQueryListRequest request);

    /**
     * 车辆添加
     * /system/enterprise/vehicle/add POST
     * @param request
     * @return 返回添加的车辆。
     */
    //车辆信息添加
    @POST("/system/enterprise/vehicle/add")
    Observable<EnterpriseVehicleAddResponse> addEnterpriseVehicle(@Body EnterpriseVehicleAddRequest request);
    /**
     * 车辆更新
     * /system/enterprise/vehicle/update POST,部分数据更新
     * @param request
     * @return 返回更新后的车辆信息。
     */
    //车辆信息更新 之部分更新
    @POST("/system/enterprise/vehicle/update")
    Observable<EnterpriseVehicleUpdateResponse> updateEnterpriseVehicle(@Body EnterpriseVehicleUpdateRequest request);
    /**
     * 车辆删除
     * /system/enterprise/vehicle/delete POST，删除车辆
     * @param request
     */
    //车辆删除
    @POST("/system/enterprise/vehicle/delete")
    Observable<BaseResponseHeader> deleteEnterpriseVehicle(@Body EnterpriseVehicleDeleteRequest request);


    /**
     * 车辆设备绑定
     * /system/enterprise/vehicle/device/update POST，修改远程设备
     * @param request
     */
    //修改远程设备
    @POST("/system/enterprise/vehicle/device/update")
    Observable<BaseResponseHeader> updateEnterpriseVehicleDevice(@Body DeviceUpdateRequest request);
    /**
     * 车辆设备解绑
     * /system/enterprise/vehicle/device/delete POST，删除远程设备
     * @param request
     */
    //删除远程设备
    @POST("/system/enterprise/vehicle/device/delete")
    Observable<BaseResponseHeader> deleteEnterpriseVehicleDevice(@Body DeviceDeleteRequest request);


    /**
     * 邀请车辆授权
     * /system/enterprise/vehicle/inviteauth POST，主动邀请授权
     * @param request
     */
    @POST("/system/enterprise/vehicle/inviteauth")
    Observable<InviteAuthResponse> inviteAuth(@Body InviteAuthRequest request);
    /**
     * 取消车辆授权
     * /system/enterprise/vehicle/cancelauth POST，主动收回授权
     * @param request
     */
    @POST("/system/enterprise/vehicle/cancelauth")
    Observable<CancelAuthResponse> cancelAuth(@Body CancelAuthRequest request);
    /**
     * 取消被授权
     * /system/enterprise/vehicle/cancelbeauth POST，取消被授权
     * @param request
     */
    @POST("/system/enterprise/vehicle/cancelbeauth")
    Observable<CancelBeAuthResponse> cancelBeAuth(@Body CancelBeAuthRequest request);
    /**
     * 查询我的授权
     * /system/enterprise/vehicle/getauth POST
     * @param request
     */
    @POST("/system/enterprise/vehicle/getauth")
    Observable<GetAuthResponse> getAuth(@Body GetAuthRequest request);

    /**
     * 车辆管理-私车公用
     */
    /**
     * 启用公用车辆
     * /system/private/vehicle/publicused/start POST，启用公用车辆
     * @param request
     */
    @POST("/system/private/vehicle/publicused/start")
    Observable<PublicUsedStartResponse> privateVehiclePublicuUsedStart(@Body PublicUsedStartRequest request);
    /**
     * 结束公用车辆
     * /system/private/vehicle/publicused/end POST 结束公用车辆
     * @param request
     */
    @POST("/system/private/vehicle/publicused/end")
    Observable<PublicUsedEndResponse> privateVehiclePublicuUsedEnd(@Body PublicUsedEndRequest request);
    /**
     * 私车车辆更新
     * /system/private/vehicle/update POST
     * @param request
     */
    @POST("/system/private/vehicle/update")
    Observable<PrivateVehicleUpdateResponse> updatePrivateVehicle(@Body PrivateVehicleUpdateRequest request);
    /**
     * 私车车辆添加
     * /system/private/vehicle/add POST
     * @param request
     */
    @POST("/system/private/vehicle/add")
    Observable<PrivateVehicleAddResponse> addPrivateVehicle(@Body PrivateVehicleAddRequest request);
    /**
     * 私车车辆删除
     * /system/private/vehicle/delete POST，删除车辆
     * @param request
     */
    @POST("/system/private/vehicle/delete")
    Observable<BaseResponseHeader> deletePrivateVehicle(@Body PrivateVehicleDeleteRequest request);
    /**
     * 私车车辆绑定
     * /system/private/vehicle/device/bind POST
     * @param request
     */
    @POST("/system/private/vehicle/device/bind")
    Observable<BaseResponseHeader> bindPrivateVehicleDevice(@Body PrivateVehicleDeviceBindRequest request);
    /**
     * 私车车辆解绑
     * /system/private/vehicle/device/unbind POST
     * @param request
     */
    @POST("/system/private/vehicle/device/unbind")
    Observable<BaseResponseHeader> unbindPrivateVehicleDevice(@Body PrivateVehicleDeviceUnbindRequest request);

    /**
     * 私车车辆列表查询
     * /system/private/vehicle/querylist POST，参数id指定部门id，参数pc,ps表示当前页和每一页的纪录数目
     * @param request
     * @return 返回列表。需要从pb中取得总纪录数和其他信息。
     */
    @POST("/system/private/vehicle/querylist")
    Observable<PrivateVehicleQueryListResponse> queryPrivateVehicleList(@Body PrivateVehicleQueryListRequest request);

    /**
     * 私车车辆信息查询
     * /system/private/vehicle/queryitem POST，参数vehicleId指定要查询的车辆id
     * @param request
     */
    @POST("/system/private/vehicle/queryitem")
    Observable<PrivateVehicleQueryItemResponse> queryPrivateVehicleItem(@Body PrivateVehicleQueryItemRequest request);

}
