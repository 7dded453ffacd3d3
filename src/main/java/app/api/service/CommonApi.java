/*
 * Declares the backend's shared endpoints for login, session lookup, version checks, ad pictures,
 * upload tokens and logout. Retrofit turns each method into a POST whose @Body object Gson writes
 * as JSON. The returned Observable is cold: nothing is sent until subscription, and each new
 * subscription sends the request again.
 */
package app.api.service;

import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.common.request.ClientVersionRequest;
import com.pelnotro.vcars.api.common.request.MobileLoginRequest;
import com.pelnotro.vcars.api.common.request.SendMobileCodeRequest;
import com.pelnotro.vcars.api.common.request.UserSessionQueryRequest;
import com.pelnotro.vcars.api.common.request.VehicleVersionRequest;
import com.pelnotro.vcars.api.common.response.AdPicListResponse;
import com.pelnotro.vcars.api.common.response.ClientVersionResponse;
import com.pelnotro.vcars.api.common.response.MobileLoginResponse;
import com.pelnotro.vcars.api.common.response.SendMobileCodeResponse;
import com.pelnotro.vcars.api.common.response.UserSessionQueryResponse;
import com.pelnotro.vcars.api.common.response.VehicleVersionResponse;
import com.pelnotro.vcars.api.upload.request.TokenRequest;
import com.pelnotro.vcars.api.upload.response.UserTokenResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every path starts with '/', which Retrofit resolves from the host root, so any path segment in
 * ApiClient's base URL is dropped for these calls. A non-2xx status arrives as an HttpException
 * through onError instead of as a parsed response.
 */
public interface CommonApi {
    /**
     * 获取广告图列表
     */
    @POST("/advert/pic/list")
    Observable<AdPicListResponse> getAdPicList(@Body BaseRequestHeader baseRequest);

    /**
     * 获取客户端版本信息
     */
    @POST("/system/other/clientversion")
    Observable<ClientVersionResponse> getClientVersion(@Body ClientVersionRequest clientVersionRequest);

    /**
     * 手机登录
     */
    @POST("/system/user/mobilelogin")
    Observable<MobileLoginResponse> mobileLogin(@Body MobileLoginRequest mobileLoginRequest);

    /**
     * 请求短信验证码(发送手机验证码)
     */
    @POST("/system/other/sendmobilecode")
    Observable<SendMobileCodeResponse> sendMobileCode(@Body SendMobileCodeRequest sendMobileCodeRequest);

    /**
     * 查询用户会话信息
     */
    @POST("/system/user/session")
    Observable<UserSessionQueryResponse> querySession(@Body UserSessionQueryRequest userSessionQueryRequest);

    /**
     * 获取车辆版本号
     */
    @POST("/system/user/vehicle/getvehicleversionv2")
    Observable<VehicleVersionResponse> getVehicleVersion(@Body VehicleVersionRequest vehicleVersionRequest);


    /**
     * 获取上传 token
     */
    @POST("/system/upload/gettokenv2")
    Observable<UserTokenResponse> getUploadToken(@Body TokenRequest tokenRequest);

    /**
     * 注销退出登录
     */
    @POST("/system/user/logout")
    Observable<BaseResponseHeader> logout(@Body BaseRequestHeader baseRequest);
}
