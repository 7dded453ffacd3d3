/*
 * Wraps the vehicle-management API for position data: current positions for a requested vehicle
 * type, all vehicle positions of an enterprise, and starting or ending public use of a private
 * vehicle. Every call passes through the same three RxAdapter transformers in the same order:
 * bound to the lifecycle provider, moved onto its schedulers, then mapped for exceptions. The API
 * instance is taken once from the ApiClient singleton when the object is constructed.
 */
package app.remote;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleManageApi;
import app.mvp.BaseModel;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.caradmin.request.CurrentPositionRequest;
import com.pelnotro.vcars.api.caradmin.request.PublicUsedEndRequest;
import com.pelnotro.vcars.api.caradmin.request.PublicUsedStartRequest;
import com.pelnotro.vcars.api.caradmin.request.VehiclePositionRequest;
import com.pelnotro.vcars.api.caradmin.response.CurrentPositionResponse;
import com.pelnotro.vcars.api.caradmin.response.VehiclePositionResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

/**
 * 车辆位置: the positions of one kind of vehicle or of all the enterprise sees, and a private
 * vehicle made visible to the enterprise or hidden again.
 */
public class CurrentPositionRemote extends BaseModel {

    public VehicleManageApi api;

    public CurrentPositionRemote(Context context) {
        super(context);
        api = ApiClient.getInstance().getVehicleManageApi();
    }

    public Observable<CurrentPositionResponse> fetchCurrentPosition(CurrentPositionRequest request) {
        // getLifecycleProvider is read when the chain is built, so setLifecycleProvider has to run
        // before the request is made. A provider set later does not reach chains that are already
        // composed.
        return api.getCurrentPosition(request).compose(RxAdapter.<CurrentPositionResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<CurrentPositionResponse>schedulersTransformer())
                .compose(RxAdapter.<CurrentPositionResponse>exceptionTransformer());
    }

    public Observable<VehiclePositionResponse> fetchVehiclePosition(VehiclePositionRequest request) {
        return api.getVehiclePosition(request).compose(RxAdapter.<VehiclePositionResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<VehiclePositionResponse>schedulersTransformer())
                .compose(RxAdapter.<VehiclePositionResponse>exceptionTransformer());
    }

    public Observable<BaseResponseHeader> updatePublicUse(String vehicleId, String enterpriseId, boolean isPublic) {
        // Start and end use separate endpoints with their own request types, and casting both to
        // BaseResponseHeader lets one chain serve either. For example, isPublic true sends a
        // PublicUsedStartRequest.
        Observable<BaseResponseHeader> call = isPublic
                ? api.privateVehiclePublicuUsedStart(new PublicUsedStartRequest(vehicleId, enterpriseId)).cast(BaseResponseHeader.class)
                : api.privateVehiclePublicuUsedEnd(new PublicUsedEndRequest(vehicleId, enterpriseId)).cast(BaseResponseHeader.class);
        // The transformers are applied after the choice is made, so both branches get the same
        // lifecycle, thread and error handling.
        return call.compose(RxAdapter.<BaseResponseHeader>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<BaseResponseHeader>schedulersTransformer())
                .compose(RxAdapter.<BaseResponseHeader>exceptionTransformer());
    }
}
