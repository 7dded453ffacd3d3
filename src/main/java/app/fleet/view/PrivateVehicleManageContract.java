/*
 * Declares the model calls for a private vehicle: adding or updating it from a request object,
 * binding or unbinding its device, and sending a code to a mobile number. Each returns an
 * Observable. Add, update and the code request have their own response types, while bind and
 * unbind yield only a BaseResponseHeader.
 */
package app.fleet.view;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleAddRequest;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleDeviceBindRequest;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleDeviceUnbindRequest;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleUpdateRequest;
import com.pelnotro.vcars.api.carme.response.PrivateVehicleAddResponse;
import com.pelnotro.vcars.api.carme.response.PrivateVehicleUpdateResponse;
import com.pelnotro.vcars.api.common.request.SendMobileCodeRequest;
import com.pelnotro.vcars.api.common.response.SendMobileCodeResponse;
import io.reactivex.Observable;

/**
 * Model side of adding and editing a private vehicle and its device.
 */
public interface PrivateVehicleManageContract {

    Observable<PrivateVehicleAddResponse> addPrivateVehicle(
            PrivateVehicleAddRequest privateVehicleAddRequest);

    Observable<PrivateVehicleUpdateResponse> updatePrivateVehicle(
            PrivateVehicleUpdateRequest request);

    Observable<BaseResponseHeader> bindPrivateVehicleDevice(
            PrivateVehicleDeviceBindRequest bindRequest);

    Observable<BaseResponseHeader> unbindPrivateVehicleDevice(
            PrivateVehicleDeviceUnbindRequest unbindRequest);

    /**
     * Its request and response types come from the common API package, not the carme one the
     * vehicle calls use.
     */
    Observable<SendMobileCodeResponse> sendMobileCode(SendMobileCodeRequest request);
}
