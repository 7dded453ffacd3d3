package app.api.service;

import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.carme.request.CreateEnterpriseRequest;
import com.pelnotro.vcars.api.carme.request.GetEnterpriseRequest;
import com.pelnotro.vcars.api.carme.request.GetUseVehicleConfigRequest;
import com.pelnotro.vcars.api.carme.request.SetUseVehicleConfigRequest;
import com.pelnotro.vcars.api.carme.request.UpdateEnterpriseRequest;
import com.pelnotro.vcars.api.carme.request.VerifyActivationCodeRequest;
import com.pelnotro.vcars.api.carme.response.CompanyDissolveRespone;
import com.pelnotro.vcars.api.carme.response.CreateEnterpriseResponse;
import com.pelnotro.vcars.api.carme.response.GetEnterpriseResponse;
import com.pelnotro.vcars.api.carme.response.GetUseVehicleConfigResponse;
import com.pelnotro.vcars.api.carme.response.SetUseVehicleConfigResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 企业接口
 */
public interface EnterpriseApi {
    /**
     * 创建企业
     */
    @POST("/organization/createenterprise")
    Observable<CreateEnterpriseResponse> createEnterprise(@Body CreateEnterpriseRequest enterpriseRequest);

    /**
     * 获取企业信息
     */
    @POST("/organization/getenterprise")
    Observable<GetEnterpriseResponse> getEnterprise(@Body GetEnterpriseRequest enterpriseRequest);

    /**
     * 获取用车配置
     */
    @POST("/organization/getusevehicleconfig")
    Observable<GetUseVehicleConfigResponse> getUseVehicleConfig(@Body GetUseVehicleConfigRequest enterpriseResponse);

    /**
     * 设置用车配置
     */
    @POST("/organization/setusevehicleconfig")
    Observable<SetUseVehicleConfigResponse> setUseVehicleConfig(@Body SetUseVehicleConfigRequest enterpriseResponse);

    /**
     * 验证激活码
     */
    @POST("/organization/verifyactivationcode")
    Observable<BaseResponseHeader> verifyActivationCode(@Body VerifyActivationCodeRequest enterpriseRequest);

    /**
     * 修改企业信息
     */
    @POST("/organization/updateenterprise")
    Observable<BaseResponseHeader> updateEnterprise(@Body UpdateEnterpriseRequest enterpriseRequest);

    /**
     * 注销企业
     */
    @POST("/organization/deregisterenterprise")
    Observable<CompanyDissolveRespone> deregisterEnterprise(@Body BaseRequestHeader baseRequestHeader);


}
