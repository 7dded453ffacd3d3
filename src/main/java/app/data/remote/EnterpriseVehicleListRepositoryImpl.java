/*
 * Exposes the enterprise-vehicle list query and vehicle deletion as Observables behind the
 * EnterpriseVehicleListRepository interface. Both calls send their request through vehicleApi and
 * apply the same lifecycle, scheduler and exception transformers in the same order. Each returns
 * the server response unchanged.
 */
package app.data.remote;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleManageApi;
import app.fleet.view.EnterpriseVehicleListRepository;

import app.mvp.BaseModel;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.carme.request.EnterpriseVehicleDeleteRequest;
import com.pelnotro.vcars.api.carme.request.EnterpriseVehicleQueryListRequest;
import com.pelnotro.vcars.api.carme.response.EnterpriseVehicleQueryListResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

/**
 * 企业车辆管理
 */

public class EnterpriseVehicleListRepositoryImpl extends BaseModel implements EnterpriseVehicleListRepository {

    /**
     * Fetched once from the ApiClient singleton in the constructor and used by both calls.
     */
    public final VehicleManageApi vehicleApi;

    public EnterpriseVehicleListRepositoryImpl(Context context) {
        super(context);
        vehicleApi = ApiClient.getInstance().getVehicleManageApi();
    }


    public Observable<EnterpriseVehicleQueryListResponse> queryEnterpriseVehicleList(EnterpriseVehicleQueryListRequest request) {
        return vehicleApi.queryEnterpriseVehicleList(request)
                .compose(RxAdapter.bindUntilEvent(this.getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * Only the response header is emitted, so a caller learns whether the delete succeeded by
     * reading its error code; nothing here turns a non-zero code into an error.
     */
    public Observable<BaseResponseHeader> deleteEnterpriseVehicle(EnterpriseVehicleDeleteRequest deleteRequest) {
        return vehicleApi.deleteEnterpriseVehicle(deleteRequest)
                .compose(RxAdapter.bindUntilEvent(this.getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

}
