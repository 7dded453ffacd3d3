/*
 * Queries user information and logs the user out. queryUserInfo returns the user API's response as
 * is, after the RxAdapter lifecycle, scheduler and exception transformers. isSuccessful sends a
 * logout request through the common API with the same chain, then reduces the response header to a
 * Boolean. Both API fields are fetched from the ApiClient singleton when an instance is built.
 */
package app.data.remote;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.CommonApi;
import app.api.service.UserApi;
import app.client.core.fleet.contract.UserInfoContract;
import app.mvp.BaseModel;

import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.carme.request.UserInfoQueryRequest;
import com.pelnotro.vcars.api.carme.response.UserInfoQueryResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

public class UserInfoService extends BaseModel implements UserInfoContract {

    public UserApi userInfoApi = ApiClient.getInstance().getUserApi();
    public CommonApi commonApi = ApiClient.getInstance().getCommonApi();

    public UserInfoService(Context context) {
        super(context);
    }

    @Override
    public Observable<UserInfoQueryResponse> queryUserInfo(UserInfoQueryRequest request) {
        return userInfoApi.queryUserInfo(request)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<Boolean> isSuccessful(BaseRequestHeader request) {
        return commonApi.logout(request)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .map(new Function<BaseResponseHeader, Boolean>() {
                    @Override
                    public Boolean apply(BaseResponseHeader baseResponseHeader) throws Exception {
                        // Errcode 0 maps to true, and any other code, say 2, maps to false; a
                        // request that fails with an error never reaches this mapper.
                        if (baseResponseHeader.getNtspheader().getErrcode() == 0) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
    }
}
