package app.fleet.view;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.carme.request.DeviceDeleteRequest;
import com.pelnotro.vcars.api.carme.request.DeviceUpdateRequest;
import com.pelnotro.vcars.api.carme.request.EnterpriseVehicleAddRequest;
import com.pelnotro.vcars.api.carme.request.EnterpriseVehicleUpdateRequest;
import com.pelnotro.vcars.api.carme.response.EnterpriseVehicleAddResponse;
import com.pelnotro.vcars.api.carme.response.EnterpriseVehicleUpdateResponse;
import com.pelnotro.vcars.api.common.request.SendMobileCodeRequest;
import com.pelnotro.vcars.api.common.response.SendMobileCodeResponse;
import io.reactivex.Observable;

/**
 * Model side of adding and editing an enterprise vehicle and its device.
 */
public interface EnterpriseVehicleManageContract {

    Observable<EnterpriseVehicleAddResponse> addEnterpriseVehicle(
            EnterpriseVehicleAddRequest enterpriseVehicleAddRequest);

    Observable<EnterpriseVehicleUpdateResponse> updateEnterpriseVehicle(
            EnterpriseVehicleUpdateRequest request);

    Observable<BaseResponseHeader> updateDevice(DeviceUpdateRequest deviceUpdateRequest);

    Observable<BaseResponseHeader> deleteDevice(DeviceDeleteRequest deviceDeleteRequest);

    Observable<SendMobileCodeResponse> sendMobileCode(SendMobileCodeRequest request);
}
