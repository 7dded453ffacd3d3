/*
 * Wraps the client version check. It forwards the caller's request to the common API, binds it to
 * the model lifecycle, applies the shared scheduler and exception transformers, and returns the
 * response stream for UpgradePresenter to subscribe to.
 */
package main.model;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.CommonApi;

import app.mvp.BaseModel;

import com.pelnotro.vcars.api.common.request.ClientVersionRequest;
import com.pelnotro.vcars.api.common.response.ClientVersionResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

import main.contract.ClientVersionModelContract;

/**
 * description:客户端模型数据协议
 */
public class ClientVersionModel extends BaseModel implements ClientVersionModelContract {

    /**
     * Fetched from the ApiClient singleton when the model is constructed.
     */
    public CommonApi api = ApiClient.getInstance().getCommonApi();

    public ClientVersionModel(Context context) {
        super(context);
    }

    /**
     * 获取最新客户端版本信息
     */
    public Observable<ClientVersionResponse> checkClientVersion(ClientVersionRequest versionRequest) {
        return api.getClientVersion(versionRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
