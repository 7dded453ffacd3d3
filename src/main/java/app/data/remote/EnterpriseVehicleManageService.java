/*
 * Wraps the vehicle-management and common APIs for enterprise vehicles: adding and updating a
 * vehicle, updating or deleting its device, and sending a mobile code. Each method forwards its
 * request unchanged to one API call. It then applies the same three RxAdapter transformers in the
 * same order: lifecycle binding, then schedulers, then exception handling. No response is examined
 * or converted, so errcode checks fall to the caller. Both API fields are filled from the
 * ApiClient singleton at construction.
 */
package app.data.remote;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.CommonApi;
import app.api.service.VehicleManageApi;
import app.fleet.view.EnterpriseVehicleManageContract;
import app.mvp.BaseModel;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.carme.request.DeviceDeleteRequest;
import com.pelnotro.vcars.api.carme.request.DeviceUpdateRequest;
import com.pelnotro.vcars.api.carme.request.EnterpriseVehicleAddRequest;
import com.pelnotro.vcars.api.carme.request.EnterpriseVehicleUpdateRequest;
import com.pelnotro.vcars.api.carme.response.EnterpriseVehicleAddResponse;
import com.pelnotro.vcars.api.carme.response.EnterpriseVehicleUpdateResponse;
import com.pelnotro.vcars.api.common.request.SendMobileCodeRequest;
import com.pelnotro.vcars.api.common.response.SendMobileCodeResponse;
import com.pelnotro.vcars.api.http.RxAdapter;
import io.reactivex.Observable;

public class EnterpriseVehicleManageService extends BaseModel implements EnterpriseVehicleManageContract {

    /**
     * Not final, unlike commonApi, so it can be reassigned after construction; each method reads
     * it at call time.
     */
    public VehicleManageApi vehicleApi = ApiClient.getInstance().getVehicleManageApi();
    /**
     * Used only by sendMobileCode.
     */
    public final CommonApi commonApi = ApiClient.getInstance().getCommonApi();

    public EnterpriseVehicleManageService(Context context) {
        super(context);
    }

    @Override
    public Observable<EnterpriseVehicleAddResponse> addEnterpriseVehicle(EnterpriseVehicleAddRequest enterpriseVehicleAddRequest) {
        // The request passes through untouched; any field checks belong to the caller.
        return vehicleApi.addEnterpriseVehicle(enterpriseVehicleAddRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<EnterpriseVehicleUpdateResponse> updateEnterpriseVehicle(EnterpriseVehicleUpdateRequest request) {
        return vehicleApi.updateEnterpriseVehicle(request)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponseHeader> updateDevice(DeviceUpdateRequest deviceUpdateRequest) {
        // The contract method updateDevice calls the API's updateEnterpriseVehicleDevice, and only
        // the header comes back.
        return vehicleApi.updateEnterpriseVehicleDevice(deviceUpdateRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponseHeader> deleteDevice(DeviceDeleteRequest deviceDeleteRequest) {
        // Delete, like the device update, yields just the response header.
        return vehicleApi.deleteEnterpriseVehicleDevice(deviceDeleteRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<SendMobileCodeResponse> sendMobileCode(SendMobileCodeRequest request) {
        // The one call that goes to commonApi rather than vehicleApi; it is chained in the same
        // order as the vehicle calls.
        return commonApi.sendMobileCode(request).compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
