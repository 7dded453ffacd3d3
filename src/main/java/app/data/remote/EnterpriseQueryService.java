/*
 * Fetches enterprise details from the enterprise API. getEnterprise forwards the caller's request
 * unchanged and returns the raw response after the RxAdapter lifecycle, scheduler and exception
 * transformers. Any errcode check is left to the caller.
 */
package app.data.remote;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.EnterpriseApi;
import app.fleet.view.EnterpriseQueryContract;
import app.mvp.BaseModel;

import com.pelnotro.vcars.api.carme.request.GetEnterpriseRequest;
import com.pelnotro.vcars.api.carme.response.GetEnterpriseResponse;
import com.pelnotro.vcars.api.http.RxAdapter;
import io.reactivex.Observable;

public class EnterpriseQueryService extends BaseModel implements EnterpriseQueryContract {

    /**
     * Obtained from the ApiClient singleton when each instance is built.
     */
    public final EnterpriseApi enterpriseApi = ApiClient.getInstance().getEnterpriseApi();

    public EnterpriseQueryService(Context context) {
        super(context);
        // The returned API instance is not kept.
        ApiClient.getInstance().getCommonApi();
    }

    @Override
    public Observable<GetEnterpriseResponse> getEnterprise(GetEnterpriseRequest getEnterpriseRequest) {
        // The transformers apply in the order written, each wrapping the stream the previous one
        // returns.
        return enterpriseApi.getEnterprise(getEnterpriseRequest).compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
