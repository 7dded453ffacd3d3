/*
 * Wraps the VehicleApi add-use-vehicle call for one request type. The constructor fetches the
 * service, and addUseVehicle returns the service Observable after passing it, in order, through
 * RxAdapter's bindUntilEvent (with this model's lifecycle provider), schedulersTransformer and
 * exceptionTransformer.
 */
package app.bellenia.api;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleApi;
import app.mvp.BaseModel;
import app.listener.ZoneTag;

import com.pelnotro.vcars.api.bellenia.request.AddUseVehicleRequest;
import com.pelnotro.vcars.api.bellenia.response.AddUseVehicleResponsee;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

/**
 * 调派车辆
 */
public class AddUseVehicleApi extends BaseModel implements ZoneTag {
    public VehicleApi api;

    public AddUseVehicleApi(Context context) {
        super(context);
        api = ApiClient.getInstance().getVehicleApi();
    }

    public Observable<AddUseVehicleResponsee> addUseVehicle(AddUseVehicleRequest addUseVehicleRequest) {
        // The response is passed on unchanged, so the subscriber has to check its header.
        return api.addUseVehicle(addUseVehicleRequest)
                .compose(RxAdapter.<AddUseVehicleResponsee>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<AddUseVehicleResponsee>schedulersTransformer())
                .compose(RxAdapter.<AddUseVehicleResponsee>exceptionTransformer());
    }
}
