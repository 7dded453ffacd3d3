/*
 * Reads and writes an enterprise's vehicle-use configuration through the enterprise API.
 * getUseVehicleConfig and setUseVehicleConfig each forward the caller's request to the matching
 * API call. Both chain the RxAdapter lifecycle, scheduler and exception transformers in that
 * order. Neither looks at the response, so the caller checks its errcode.
 */
package app.data.remote;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.EnterpriseApi;
import app.client.core.fleet.contract.UseVehicleConfigContract;
import app.mvp.BaseModel;

import com.pelnotro.vcars.api.carme.request.GetUseVehicleConfigRequest;
import com.pelnotro.vcars.api.carme.request.SetUseVehicleConfigRequest;
import com.pelnotro.vcars.api.carme.response.GetUseVehicleConfigResponse;
import com.pelnotro.vcars.api.carme.response.SetUseVehicleConfigResponse;
import com.pelnotro.vcars.api.http.RxAdapter;
import io.reactivex.Observable;

public class UseVehicleConfigService extends BaseModel implements UseVehicleConfigContract {

    /**
     * Taken from the ApiClient singleton as each instance is built; being public and non-final, it
     * can be replaced before a call, and each method reads it afresh.
     */
    public EnterpriseApi useVehicleConfigApi = ApiClient.getInstance().getEnterpriseApi();

    public UseVehicleConfigService(Context context) {
        super(context);
    }

    @Override
    public Observable<GetUseVehicleConfigResponse> getUseVehicleConfig(GetUseVehicleConfigRequest getUseVehicleConfigRequest) {
        return useVehicleConfigApi.getUseVehicleConfig(getUseVehicleConfigRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<SetUseVehicleConfigResponse> setUseVehicleConfig(SetUseVehicleConfigRequest setUseVehicleConfigRequest) {
        return useVehicleConfigApi.setUseVehicleConfig(setUseVehicleConfigRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
