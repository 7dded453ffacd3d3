/*
 * Declares the organization-structure endpoints for departments, managers, ordinary managers,
 * drivers, persons and vehicle managers, and for leaving an enterprise. Each operation has its own
 * request and response type and posts that request as JSON to a path under /organization/, the
 * same prefix EnterpriseApi uses. Callers get the proxy from ApiClient.getOrganizationApi(), so
 * these requests share its OkHttp client, SSL setup, logging interceptor and version header. The
 * returned Observable sends nothing until subscribed and sends again on every new subscription, so
 * subscribing twice repeats an add or delete.
 */
package app.api.service;

import com.pelnotro.vcars.api.carme.request.AddDriverRequest;
import com.pelnotro.vcars.api.carme.request.AddOrdinaryManagerRequest;
import com.pelnotro.vcars.api.carme.request.DeleteDepartRequest;
import com.pelnotro.vcars.api.carme.request.DeleteDriverRequest;
import com.pelnotro.vcars.api.carme.request.DeleteOrdinaryManagerRequest;
import com.pelnotro.vcars.api.carme.request.DeletePersonRequest;
import com.pelnotro.vcars.api.carme.request.DriversRequest;
import com.pelnotro.vcars.api.carme.request.EditManagerRequest;
import com.pelnotro.vcars.api.carme.request.GetManagersRequest;
import com.pelnotro.vcars.api.carme.request.GetOrdinaryManagersRequest;
import com.pelnotro.vcars.api.carme.request.GetOrganizationRequest;
import com.pelnotro.vcars.api.carme.request.LeaveEnterpriseRequest;
import com.pelnotro.vcars.api.carme.request.UpdateDepartRequest;
import com.pelnotro.vcars.api.carme.request.UpdatePersonRequest;
import com.pelnotro.vcars.api.carme.request.UpdateVehicleManagerRequest;
import com.pelnotro.vcars.api.carme.response.AddDriverResponse;
import com.pelnotro.vcars.api.carme.response.AddOrdinaryManagerResponse;
import com.pelnotro.vcars.api.carme.response.DeleteDepartResponse;
import com.pelnotro.vcars.api.carme.response.DeleteDriverResponse;
import com.pelnotro.vcars.api.carme.response.DeleteOrdinaryManagerResponse;
import com.pelnotro.vcars.api.carme.response.DeletePersonResponse;
import com.pelnotro.vcars.api.carme.response.DriversResponse;
import com.pelnotro.vcars.api.carme.response.EditManagerResponse;
import com.pelnotro.vcars.api.carme.response.GetManagersResponse;
import com.pelnotro.vcars.api.carme.response.GetOrdinaryManagersResponse;
import com.pelnotro.vcars.api.carme.response.GetOrganizationResponse;
import com.pelnotro.vcars.api.carme.response.LeaveEnterpriseResponse;
import com.pelnotro.vcars.api.carme.response.UpdateDepartResponse;
import com.pelnotro.vcars.api.carme.response.UpdatePersonResponse;
import com.pelnotro.vcars.api.carme.response.UpdateVehicleManagerResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Gson parses each response into the named response class. JSON fields without a matching Java
 * field are ignored, and Java fields the server leaves out keep their default null, 0 or false. A
 * non-2xx status reaches onError as an HttpException. Because ApiClient uses
 * RxJava2CallAdapterFactory.create(), the HTTP call runs on whichever thread subscribes, so add
 * subscribeOn before subscribing from the main thread.
 */
public interface OrganizationApi {
    /**
     * 编辑部门
     */
    @POST("/organization/updatedepart")
    Observable<UpdateDepartResponse> updateDepart(@Body UpdateDepartRequest body);

    /**
     * 删除部门
     */
    @POST("/organization/deletedepart")
    Observable<DeleteDepartResponse> deleteDepart(@Body DeleteDepartRequest body);

    /**
     * 获取管理员列表
     */
    @POST("/organization/getmanagers")
    Observable<GetManagersResponse> getManagers(@Body GetManagersRequest body);

    /**
     * 编辑管理员
     */
    @POST("/organization/editmanager")
    Observable<EditManagerResponse> editManager(@Body EditManagerRequest body);

    /**
     * 获取驾驶员列表
     */
    @POST("/organization/drivers")
    Observable<DriversResponse> getDrivers(@Body DriversRequest body);

    /**
     * 添加驾驶员
     */
    @POST("/organization/adddriver")
    Observable<AddDriverResponse> addDriver(@Body AddDriverRequest body);

    /**
     * 删除驾驶员
     */
    @POST("/organization/deletedriver")
    Observable<DeleteDriverResponse> deleteDriver(@Body DeleteDriverRequest body);

    /**
     * 修改人员信息
     */
    @POST("/organization/updateperson")
    Observable<UpdatePersonResponse> updatePerson(@Body UpdatePersonRequest body);

    /**
     * 获取组织信息
     */
    @POST("/organization/get")
    Observable<GetOrganizationResponse> getOrganization(@Body GetOrganizationRequest body);

    /**
     * 离开企业
     */
    @POST("/organization/leaveenterprise")
    Observable<LeaveEnterpriseResponse> leaveEnterprise(@Body LeaveEnterpriseRequest body);

    /**
     * 删除人员
     */
    @POST("/organization/deleteperson")
    Observable<DeletePersonResponse> deletePerson(@Body DeletePersonRequest body);

    /**
     * 更新车辆管理人员
     */
    @POST("/organization/updatevehiclemanager")
    Observable<UpdateVehicleManagerResponse> updateVehicleManager(@Body UpdateVehicleManagerRequest body);

    /**
     * 添加普通管理员
     */
    @POST("/organization/addordinarymanager")
    Observable<AddOrdinaryManagerResponse> addOrdinaryManager(@Body AddOrdinaryManagerRequest body);

    /**
     * 删除普通管理员
     */
    @POST("/organization/deleteordinarymanager")
    Observable<DeleteOrdinaryManagerResponse> deleteOrdinaryManager(@Body DeleteOrdinaryManagerRequest body);

    /**
     * 获取普通管理员列表
     */
    @POST("/organization/getordinarymanagers")
    Observable<GetOrdinaryManagersResponse> getOrdinaryManagers(@Body GetOrdinaryManagersRequest body);
}
