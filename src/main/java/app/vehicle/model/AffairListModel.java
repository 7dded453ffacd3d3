/*
 * Fetches one page of affair items through the shared VehicleApi for AffairListPresenter, wrapping
 * the call in lifecycle binding, exception and scheduler transformers.
 */
package app.vehicle.model;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleApi;
import app.mvp.BaseModel;
import app.affair.view.FuelDiaryMarker;

import com.pelnotro.vcars.api.tortalia.request.GetAffairListRequest;
import com.pelnotro.vcars.api.tortalia.response.GetAffairListResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

public class AffairListModel extends BaseModel implements FuelDiaryMarker {
    public VehicleApi api;

    public AffairListModel(Context context) {
        super(context);
        this.api = ApiClient.getInstance().getVehicleApi();
    }


    public Observable<GetAffairListResponse> fetchAffairList(GetAffairListRequest request){
        // Here the exception transformer is composed before the scheduler transformer, the reverse
        // of the order used by the other models in this package.
        return api.getAffairList(request)
                .compose(RxAdapter.<GetAffairListResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<GetAffairListResponse>exceptionTransformer())
                .compose(RxAdapter.<GetAffairListResponse>schedulersTransformer());
    }
}
