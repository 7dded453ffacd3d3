/*
 * Fetches the list of affair vehicles by passing the caller's request header to
 * listAffairVehicles, then composing lifecycle binding, scheduler and exception transformers in
 * that order.
 */
package app.vehicle.model;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleApi;
import app.mvp.BaseModel;
import app.affair.view.AffairMarker;

import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.tortalia.response.TrafficCarListResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

public class TrafficCarListModel extends BaseModel implements AffairMarker {

    public VehicleApi api;

    public TrafficCarListModel(Context context) {
        super(context);
        // The API comes from the ApiClient singleton once, at construction.
        this.api = ApiClient.getInstance().getVehicleApi();
    }

    public Observable<TrafficCarListResponse> fetchTrafficCarList(BaseRequestHeader requestHeader){
        // TrafficCarListPresenter supplies a new BaseRequestHeader on each call.
        return api.listAffairVehicles(requestHeader)
                .compose(RxAdapter.<TrafficCarListResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<TrafficCarListResponse>schedulersTransformer())
                .compose(RxAdapter.<TrafficCarListResponse>exceptionTransformer());
    }
}
