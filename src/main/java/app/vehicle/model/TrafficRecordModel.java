/*
 * Supplies the two observables TrafficRecordPresenter subscribes to: a car's overview through
 * getOverview and its vehicle license through getVehicleLicense. Each call is composed with
 * lifecycle binding from BaseModel's provider, then the scheduler transformer, then the exception
 * transformer.
 */
package app.vehicle.model;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleApi;
import app.mvp.BaseModel;
import app.affair.view.AffairListMarker;

import com.pelnotro.vcars.api.tortalia.request.TrafficreRequest;
import com.pelnotro.vcars.api.tortalia.response.TrafficreResponse;
import com.pelnotro.vcars.api.bellenia.request.VehiclelicenseGetRequest;
import com.pelnotro.vcars.api.bellenia.response.VehiclelicenseGetResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

public class TrafficRecordModel extends BaseModel implements AffairListMarker {

    /**
     * Set from the ApiClient singleton in the constructor and used by both fetches.
     */
    public VehicleApi api;
    public TrafficRecordModel(Context context) {
        super(context);
        this.api = ApiClient.getInstance().getVehicleApi();
    }

    public Observable<TrafficreResponse> fetchTrafficRecord(TrafficreRequest request){
        // The TrafficreRequest built from a car id is forwarded as is to getOverview.
        return api.getOverview(request)
                .compose(RxAdapter.<TrafficreResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<TrafficreResponse>schedulersTransformer())
                .compose(RxAdapter.<TrafficreResponse>exceptionTransformer());

    }

    public Observable<VehiclelicenseGetResponse> fetchVehicleLicense(VehiclelicenseGetRequest request){
        // The request carries the plate number; the response is handed back unchanged apart from
        // the three composes.
        return api.getVehicleLicense(request)
                .compose(RxAdapter.<VehiclelicenseGetResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<VehiclelicenseGetResponse>schedulersTransformer())
                .compose(RxAdapter.<VehiclelicenseGetResponse>exceptionTransformer());
    }
}
