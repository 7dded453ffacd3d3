/*
 * Sends enterprise updates through the enterprise API and hands back only the response header.
 * updateEnterprise passes the request on as given and applies the RxAdapter lifecycle, scheduler
 * and exception transformers in that order. The header's errcode is not inspected here, so callers
 * must check it.
 */
package app.data.remote;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.EnterpriseApi;
import app.fleet.view.EnterpriseUpdateContract;
import app.mvp.BaseModel;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.carme.request.UpdateEnterpriseRequest;
import com.pelnotro.vcars.api.http.RxAdapter;
import io.reactivex.Observable;

public class EnterpriseUpdateService extends BaseModel implements EnterpriseUpdateContract {

    public final EnterpriseApi enterpriseUpdateApi = ApiClient.getInstance().getEnterpriseApi();

    public EnterpriseUpdateService(Context context) {
        super(context);
        // The returned API instance is not kept.
        ApiClient.getInstance().getCommonApi();
    }

    @Override
    public Observable<BaseResponseHeader> updateEnterprise(UpdateEnterpriseRequest updateEnterpriseRequest) {
        // No mapping follows the transformers, so the header arrives exactly as the API call
        // produced it.
        return enterpriseUpdateApi.updateEnterprise(updateEnterpriseRequest).compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
