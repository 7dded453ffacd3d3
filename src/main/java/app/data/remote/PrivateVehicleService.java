/*
 * Reads and updates a single private vehicle through the vehicle-management API. Each method hands
 * the request as given to the API and applies the RxAdapter lifecycle, scheduler and exception
 * transformers in that order. It returns the typed response with no errcode check. The API field
 * is fetched from the ApiClient singleton at construction and shared by both methods.
 */
package app.data.remote;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleManageApi;
import app.client.core.fleet.contract.PrivateVehicleContract;
import app.mvp.BaseModel;

import com.pelnotro.vcars.api.carme.request.PrivateVehicleQueryItemRequest;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleUpdateRequest;
import com.pelnotro.vcars.api.carme.response.PrivateVehicleQueryItemResponse;
import com.pelnotro.vcars.api.carme.response.PrivateVehicleUpdateResponse;
import com.pelnotro.vcars.api.http.RxAdapter;
import io.reactivex.Observable;

public class PrivateVehicleService extends BaseModel implements PrivateVehicleContract {

    public final VehicleManageApi privateVehicleApi = ApiClient.getInstance().getVehicleManageApi();

    public PrivateVehicleService(Context context) {
        super(context);
    }

    @Override
    public Observable<PrivateVehicleUpdateResponse> updatePrivateVehicle(PrivateVehicleUpdateRequest updateRequest) {
        // Makes the same API call as PrivateVehicleManageService.updatePrivateVehicle, through the
        // same chain.
        return privateVehicleApi.updatePrivateVehicle(updateRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<PrivateVehicleQueryItemResponse> queryPrivateVehicleItem(PrivateVehicleQueryItemRequest request) {
        // The item request is passed through without changes, and the caller reads the result.
        return privateVehicleApi.queryPrivateVehicleItem(request)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
