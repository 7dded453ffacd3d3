/*
 * Reads and saves fence vehicle data through FenceApi. getFenceVehicles returns the typed response
 * after lifecycle binding, then exception handling, then scheduling. saveFenceVehicles binds,
 * schedules and handles exceptions, then maps the response header to a Boolean success flag. Both
 * use the FenceApi from the ApiClient singleton.
 */
package c.l.a.g.fence.model;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.FenceApi;

import app.mvp.BaseModel;
import c.l.a.g.fence.contract.FenceVehiclesApi;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.fence.request.FenceVehiclesRequest;
import com.pelnotro.vcars.api.fence.request.SaveFenceVehiclesRequest;
import com.pelnotro.vcars.api.fence.response.FenceVehiclesResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

/**
 * 车辆电子围栏关系数据仓库
 */
public class FenceVehiclesModel extends BaseModel implements FenceVehiclesApi {

    public FenceApi apiService;

    public FenceVehiclesModel(Context context) {
        super(context);
        apiService = ApiClient.getInstance().getFenceApi();
    }

    /**
     * Here exceptionTransformer is applied before schedulersTransformer, the reverse of the order
     * saveFenceVehicles uses.
     */
    public Observable<FenceVehiclesResponse> getFenceVehicles(FenceVehiclesRequest request) {
        return apiService.getFenceVehicles(request)
                .compose(RxAdapter.<FenceVehiclesResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<FenceVehiclesResponse>exceptionTransformer())
                .compose(RxAdapter.<FenceVehiclesResponse>schedulersTransformer());
    }

    /**
     * Emits true when errcode is 0 and false otherwise, so a non-zero code arrives as a value
     * rather than an error.
     */
    public Observable<Boolean> saveFenceVehicles(SaveFenceVehiclesRequest request) {
        return apiService.saveFenceVehicles(request)
                .compose(RxAdapter.<BaseResponseHeader>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<BaseResponseHeader>schedulersTransformer())
                .compose(RxAdapter.<BaseResponseHeader>exceptionTransformer())
                .map(new Function<BaseResponseHeader, Boolean>() {
                    @Override
                    public Boolean apply(BaseResponseHeader header) throws Exception {
                        // For example errcode 0 gives true and errcode 1 gives false. An exception
                        // thrown here reaches onError without passing exceptionTransformer, which
                        // runs earlier in the chain.
                        if (header.getNtspheader().errcode == 0)
                            return true;
                        else
                            return false;
                    }
                });

    }
}
