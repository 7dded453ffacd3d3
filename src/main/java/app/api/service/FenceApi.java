/*
 * Declares the electronic-fence endpoints for creating, reading, updating and deleting fences,
 * linking vehicles to them and listing alarms. Each method is a JSON POST through ApiClient's
 * shared Retrofit. The returned Observable emits one parsed response and completes, or signals an
 * error for a failed call or a non-2xx status.
 */
package app.api.service;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.fence.request.AlarmRecordRequest;
import com.pelnotro.vcars.api.fence.request.AllfencesRequest;
import com.pelnotro.vcars.api.fence.request.FenceAddRequest;
import com.pelnotro.vcars.api.fence.request.FenceDelRequest;
import com.pelnotro.vcars.api.fence.request.FenceInfoRequest;
import com.pelnotro.vcars.api.fence.request.FenceUpdateRequest;
import com.pelnotro.vcars.api.fence.request.FenceUpdateResponse;
import com.pelnotro.vcars.api.fence.request.FenceVehiclesRequest;
import com.pelnotro.vcars.api.fence.request.GetAlarmListRequest;
import com.pelnotro.vcars.api.fence.request.SaveFenceVehiclesRequest;
import com.pelnotro.vcars.api.fence.response.AlarmRecordResponse;
import com.pelnotro.vcars.api.fence.response.AllfencesResponse;
import com.pelnotro.vcars.api.fence.response.FenceAddResponse;
import com.pelnotro.vcars.api.fence.response.FenceInfoResponse;
import com.pelnotro.vcars.api.fence.response.FenceVehiclesResponse;
import com.pelnotro.vcars.api.fence.response.GetAlarmListResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Fence operations post under /electronicfence/ while alarm queries post under /alarmrecord/.
 * saveFenceVehicles and deleteFence return nothing beyond the common response header. The other
 * calls return operation-specific types that Gson fills, leaving any field the server omits as
 * null, 0 or false.
 */
public interface FenceApi {
    /**
     * 获取电子围栏关联的车辆
     */
    @POST("/electronicfence/getfencevehicles")
    Observable<FenceVehiclesResponse> getFenceVehicles(@Body FenceVehiclesRequest vehiclesRequest);

    /**
     * 获取电子围栏详情信息
     */
    @POST("/electronicfence/getfence")
    Observable<FenceInfoResponse> getFenceInfo(@Body FenceInfoRequest fenceInfoRequest);

    /**
     * 获取电子围栏报警信息列表
     */
    @POST("/alarmrecord/getalarmlist")
    Observable<GetAlarmListResponse> getAlarmList(@Body GetAlarmListRequest infoRequest);

    /**
     * 获取报警记录列表
     */
    @POST("/alarmrecord/getlist")
    Observable<AlarmRecordResponse> getAlarmRecords(@Body AlarmRecordRequest recordRequest);

    /**
     * 给车辆关联电子围栏
     */
    @POST("/electronicfence/savefencevehicles")
    Observable<BaseResponseHeader> saveFenceVehicles(@Body SaveFenceVehiclesRequest vehiclesRequest);

    /**
     * 添加电子围栏
     */
    @POST("/electronicfence/addvehiclefence")
    Observable<FenceAddResponse> addFence(@Body FenceAddRequest fenceAddRequest);

    /**
     * 删除电子围栏
     */
    @POST("/electronicfence/delvehiclefence")
    Observable<BaseResponseHeader> deleteFence(@Body FenceDelRequest fenceDelRequest);

    /**
     * 获取所有电子围栏
     */
    @POST("/electronicfence/getallfences")
    Observable<AllfencesResponse> getAllFences(@Body AllfencesRequest allfencesRequest);

    /**
     * 修改电子围栏
     */
    @POST("/electronicfence/updatefence")
    Observable<FenceUpdateResponse> updateFence(@Body FenceUpdateRequest fenceUpdateRequest);

}
