/*
 * Fetches the inside-passengers response for a given request. The VehicleApi comes from ApiClient
 * when the model is constructed, and getInsidePassengers returns the service Observable after
 * RxAdapter's bindUntilEvent, schedulersTransformer and exceptionTransformer, in that order.
 */
package app.bellenia.api;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleApi;
import app.mvp.BaseModel;
import app.listener.WarningTag;

import com.pelnotro.vcars.api.bellenia.request.InsidePassagersRequest;
import com.pelnotro.vcars.api.bellenia.response.InsidePassagersResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

public class PassengerApi extends BaseModel implements WarningTag {
    public VehicleApi api;

    public PassengerApi(Context context) {
        super(context);
        api = ApiClient.getInstance().getVehicleApi();
    }

    /**
     * The response header is not inspected here; errors are left for the subscriber to check.
     */
    public Observable<InsidePassagersResponse> getInsidePassengers(InsidePassagersRequest request) {
        return api.getInsidePassengers(request)
                .compose(RxAdapter.<InsidePassagersResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<InsidePassagersResponse>schedulersTransformer())
                .compose(RxAdapter.<InsidePassagersResponse>exceptionTransformer());
    }
}
