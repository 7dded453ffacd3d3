/*
 * Builds the vehicle-version request Observable from the shared CommonApi and composes RxAdapter
 * transformers for lifecycle binding, schedulers and exceptions, in that order, so callers only
 * subscribe.
 */
package app.vehicle.model2;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.CommonApi;
import app.mvp.BaseModel;
import app.vehicle.contract.VersionModelContract;

import com.pelnotro.vcars.api.common.request.VehicleVersionRequest;
import com.pelnotro.vcars.api.common.response.VehicleVersionResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

public class VersionModel extends BaseModel implements VersionModelContract{

    public CommonApi api;

    public VersionModel(Context context){
        super(context);
        // The API instance is taken from the ApiClient singleton once, at construction.
        api = ApiClient.getInstance().getCommonApi();
    }

    public Observable<VehicleVersionResponse> requestVersion() {
        // A new empty VehicleVersionRequest is sent on each call.
        return api.getVehicleVersion(new VehicleVersionRequest())
                .compose(RxAdapter.<VehicleVersionResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<VehicleVersionResponse>schedulersTransformer())
                .compose(RxAdapter.<VehicleVersionResponse>exceptionTransformer());

    }
}
