/*
 * Supports private vehicles in public use: it looks up the trip set for a duration, finishes a
 * trip, and restores a trip, all through one final VehicleApi. All three methods use caradmin
 * request types. Each returns its response unchanged after the RxAdapter lifecycle binding,
 * scheduler transformer and exception transformer.
 */
package app.bellenia.api;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleApi;
import app.listener.HintTag;
import app.mvp.BaseModel;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.caradmin.request.FinishPublicRequest;
import com.pelnotro.vcars.api.caradmin.request.GetTripSetByDurationRequest;
import com.pelnotro.vcars.api.caradmin.request.RestorePrivateVehicleRequest;
import com.pelnotro.vcars.api.caradmin.response.GetTripSetByDurationResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

/**
 * @Description: 私车公用
 */
public class PrivateVehiclePresenter extends BaseModel implements HintTag {
    public final VehicleApi privateVehicleApi;

    public PrivateVehiclePresenter(Context context) {
        super(context);
        // Assigned once in the constructor, after BaseModel is initialized.
        privateVehicleApi = ApiClient.getInstance().getVehicleApi();
    }

    /**
     * Calls the same getTripSetByDuration endpoint as FinishTripPresenter and TripSetPresenter,
     * with the same request and response types.
     */
    public Observable<GetTripSetByDurationResponse> getTripSetByDuration(GetTripSetByDurationRequest request) {
        return privateVehicleApi.getTripSetByDuration(request)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * @Method: finishPublic
     * @Description: 公车用车结束用车
     */
    public Observable<BaseResponseHeader> finishPublic(FinishPublicRequest finishPublicRequest) {
        // The outcome is only in the returned header's errcode. Nothing is shown to the user here,
        // so the subscriber must show errmsg if needed.
        return privateVehicleApi.finishPublic(finishPublicRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * @Method: restorePrivateVehicle
     * @Description: 恢复私车公用用车
     */
    public Observable<BaseResponseHeader> restorePrivateVehicle(RestorePrivateVehicleRequest restoreVehicleRequest) {
        // Sends a RestorePrivateVehicleRequest to restorePrivateVehicle and returns the header
        // unchanged.
        return privateVehicleApi.restorePrivateVehicle(restoreVehicleRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
