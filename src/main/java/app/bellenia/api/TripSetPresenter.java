/*
 * Fetches the trip set for a duration through the shared VehicleApi and returns the caradmin
 * response as it is, after the RxAdapter lifecycle binding, scheduler transformer and exception
 * transformer. There is no Boolean mapping and no toast, so the caller reads errcode itself.
 */
package app.bellenia.api;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleApi;
import app.listener.StatusTag;
import app.mvp.BaseModel;

import com.pelnotro.vcars.api.caradmin.request.GetTripSetByDurationRequest;
import com.pelnotro.vcars.api.caradmin.response.GetTripSetByDurationResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

/**
 * 配置可进行的行程
 */
public class TripSetPresenter extends BaseModel implements StatusTag {
    public VehicleApi tripSetApi;

    public TripSetPresenter(Context context) {
        super(context);
        tripSetApi = ApiClient.getInstance().getVehicleApi();
    }

    public Observable<GetTripSetByDurationResponse> getTripSetByDuration(GetTripSetByDurationRequest getTripSetByDurationRequest) {
        return tripSetApi.getTripSetByDuration(getTripSetByDurationRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
