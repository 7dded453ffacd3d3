/*
 * Wraps the vehicle-management and common APIs for private vehicles: adding and updating a
 * vehicle, binding and unbinding its device, and sending a mobile code. Each method forwards its
 * request unchanged to one API call and chains the RxAdapter lifecycle, scheduler and exception
 * transformers in that order. No response is examined or converted, so errcode checks fall to the
 * caller. Both API fields come from the ApiClient singleton when an instance is created.
 */
package app.data.remote;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.CommonApi;
import app.api.service.VehicleManageApi;
import app.fleet.view.PrivateVehicleManageContract;
import app.mvp.BaseModel;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleAddRequest;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleDeviceBindRequest;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleDeviceUnbindRequest;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleUpdateRequest;
import com.pelnotro.vcars.api.carme.response.PrivateVehicleAddResponse;
import com.pelnotro.vcars.api.carme.response.PrivateVehicleUpdateResponse;
import com.pelnotro.vcars.api.common.request.SendMobileCodeRequest;
import com.pelnotro.vcars.api.common.response.SendMobileCodeResponse;
import com.pelnotro.vcars.api.http.RxAdapter;
import io.reactivex.Observable;

public class PrivateVehicleManageService extends BaseModel implements PrivateVehicleManageContract {

    /**
     * Not final, unlike commonApi, so it may be reassigned after construction; the methods read it
     * each time they run.
     */
    public VehicleManageApi vehicleApi = ApiClient.getInstance().getVehicleManageApi();
    /**
     * Only sendMobileCode goes through this field.
     */
    public final CommonApi commonApi = ApiClient.getInstance().getCommonApi();

    public PrivateVehicleManageService(Context context) {
        super(context);
    }

    @Override
    public Observable<PrivateVehicleAddResponse> addPrivateVehicle(PrivateVehicleAddRequest privateVehicleAddRequest) {
        return vehicleApi.addPrivateVehicle(privateVehicleAddRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<PrivateVehicleUpdateResponse> updatePrivateVehicle(PrivateVehicleUpdateRequest request) {
        return vehicleApi.updatePrivateVehicle(request)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponseHeader> bindPrivateVehicleDevice(PrivateVehicleDeviceBindRequest bindRequest) {
        // Binding and unbinding return only the response header, while add and update return typed
        // responses.
        return vehicleApi.bindPrivateVehicleDevice(bindRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponseHeader> unbindPrivateVehicleDevice(PrivateVehicleDeviceUnbindRequest unbindRequest) {
        // Same chain as binding; the caller tells success from failure by the header's errcode.
        return vehicleApi.unbindPrivateVehicleDevice(unbindRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<SendMobileCodeResponse> sendMobileCode(SendMobileCodeRequest request) {
        // The only request sent through commonApi; the transformers are applied in the same order
        // as in the vehicle calls.
        return commonApi.sendMobileCode(request).compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
