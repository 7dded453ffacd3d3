/*
 * Reads and updates a single enterprise vehicle through the vehicle-management API. Both methods
 * pass the caller's request straight to the API and apply the RxAdapter lifecycle, scheduler and
 * exception transformers in that order. They return the typed response without looking at its
 * header. The one API field is taken from the ApiClient singleton as each instance is built and is
 * shared by both calls.
 */
package app.data.remote;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleManageApi;
import app.client.core.fleet.contract.EnterpriseVehicleContract;
import app.mvp.BaseModel;

import com.pelnotro.vcars.api.carme.request.EnterpriseVehicleQueryItemRequest;
import com.pelnotro.vcars.api.carme.request.EnterpriseVehicleUpdateRequest;
import com.pelnotro.vcars.api.carme.response.EnterpriseVehicleQueryItemResponse;
import com.pelnotro.vcars.api.carme.response.EnterpriseVehicleUpdateResponse;
import com.pelnotro.vcars.api.http.RxAdapter;
import io.reactivex.Observable;

public class EnterpriseVehicleService extends BaseModel implements EnterpriseVehicleContract {

    public final VehicleManageApi enterpriseVehicleApi = ApiClient.getInstance().getVehicleManageApi();

    public EnterpriseVehicleService(Context context) {
        super(context);
    }

    @Override
    public Observable<EnterpriseVehicleUpdateResponse> updateEnterpriseVehicle(EnterpriseVehicleUpdateRequest updateRequest) {
        // Same API call as EnterpriseVehicleManageService.updateEnterpriseVehicle, with the same
        // transformer chain.
        return enterpriseVehicleApi.updateEnterpriseVehicle(updateRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<EnterpriseVehicleQueryItemResponse> queryEnterpriseVehicleItem(EnterpriseVehicleQueryItemRequest request) {
        return enterpriseVehicleApi.queryEnterpriseVehicleItem(request)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
