/*
 * Fetches the private and the enterprise vehicle lists from the vehicle-management API. Each
 * method passes its list request unchanged to the API. It returns the typed list response after
 * the RxAdapter lifecycle, scheduler and exception transformers, applied in that order. No
 * filtering or errcode check happens here, and the single API field is shared by both methods.
 */
package app.data.remote;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleManageApi;
import app.client.core.fleet.contract.VehicleListContract;
import app.mvp.BaseModel;

import com.pelnotro.vcars.api.carme.request.EnterpriseVehicleQueryListRequest;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleQueryListRequest;
import com.pelnotro.vcars.api.carme.response.EnterpriseVehicleQueryListResponse;
import com.pelnotro.vcars.api.carme.response.PrivateVehicleQueryListResponse;
import com.pelnotro.vcars.api.http.RxAdapter;
import io.reactivex.Observable;

public class VehicleListService extends BaseModel implements VehicleListContract {

    /**
     * Not final, so it can be replaced after construction; both methods read it at call time.
     */
    public VehicleManageApi vehicleListApi = ApiClient.getInstance().getVehicleManageApi();

    public VehicleListService(Context context) {
        super(context);
    }

    @Override
    public Observable<PrivateVehicleQueryListResponse> queryPrivateVehicleList(PrivateVehicleQueryListRequest privateVehicleQueryListRequest) {
        return vehicleListApi.queryPrivateVehicleList(privateVehicleQueryListRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<EnterpriseVehicleQueryListResponse> queryEnterpriseVehicleList(EnterpriseVehicleQueryListRequest request) {
        return vehicleListApi.queryEnterpriseVehicleList(request)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
