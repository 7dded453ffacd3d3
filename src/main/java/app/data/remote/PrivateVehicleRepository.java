/*
 * Forwards private-vehicle list, delete and cancel-authorization requests to the vehicle-manage
 * API, composing the three RxAdapter transformers on each and nothing else. No errcode is
 * inspected here, so checking the response header is left to the subscriber.
 */
package app.data.remote;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleManageApi;
import app.mvp.BaseModel;
import app.fleet.core.profile.view.PrivateVehicleContract;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.caradmin.request.CancelBeAuthRequest;
import com.pelnotro.vcars.api.caradmin.response.CancelBeAuthResponse;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleDeleteRequest;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleQueryListRequest;
import com.pelnotro.vcars.api.carme.response.PrivateVehicleQueryListResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

public class PrivateVehicleRepository extends BaseModel implements PrivateVehicleContract {
    public final VehicleManageApi service;

    public PrivateVehicleRepository(Context context) {
        super(context);
        service = ApiClient.getInstance().getVehicleManageApi();
    }

    @Override
    public Observable<PrivateVehicleQueryListResponse> queryPrivateVehicles(PrivateVehicleQueryListRequest request) {
        // The caller builds the query request; this method only adds the transformers.
        return service.queryPrivateVehicleList(request)
                .compose(RxAdapter.<PrivateVehicleQueryListResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<PrivateVehicleQueryListResponse>schedulersTransformer())
                .compose(RxAdapter.<PrivateVehicleQueryListResponse>exceptionTransformer());
    }

    @Override
    public Observable<BaseResponseHeader> deletePrivateVehicle(PrivateVehicleDeleteRequest requestEntity) {
        return service.deletePrivateVehicle(requestEntity)
                .compose(RxAdapter.<BaseResponseHeader>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<BaseResponseHeader>schedulersTransformer())
                .compose(RxAdapter.<BaseResponseHeader>exceptionTransformer());
    }

    @Override
    public Observable<CancelBeAuthResponse> cancelBeAuth(CancelBeAuthRequest requestEntity) {
        return service.cancelBeAuth(requestEntity)
                .compose(RxAdapter.<CancelBeAuthResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<CancelBeAuthResponse>schedulersTransformer())
                .compose(RxAdapter.<CancelBeAuthResponse>exceptionTransformer());
    }
}
