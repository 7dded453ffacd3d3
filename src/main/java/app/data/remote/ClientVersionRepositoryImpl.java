/*
 * Asks the common API for client version information and returns the response unchanged, after
 * binding it to the model's lifecycle provider and applying RxAdapter's schedulers transformer and
 * then its exception transformer.
 */
package app.data.remote;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.CommonApi;
import app.fleet.view.ClientVersionRepository;

import app.mvp.BaseModel;

import com.pelnotro.vcars.api.common.request.ClientVersionRequest;
import com.pelnotro.vcars.api.common.response.ClientVersionResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

/**
 * 客户端版本接口
 */
public class ClientVersionRepositoryImpl extends BaseModel implements ClientVersionRepository {

    /**
     * Filled once in the constructor from the ApiClient singleton and used by checkClientVersion.
     */
    public CommonApi clientApi;

    public ClientVersionRepositoryImpl(Context context) {
        super(context);
        this.clientApi = ApiClient.getInstance().getCommonApi();
    }

    public Observable<ClientVersionResponse> checkClientVersion(ClientVersionRequest request) {
        return this.clientApi.getClientVersion(request)
                .compose(RxAdapter.bindUntilEvent(this.getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
