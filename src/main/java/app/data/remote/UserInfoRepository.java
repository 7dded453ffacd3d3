/*
 * Fetches user information through the user API, composes the three RxAdapter transformers and
 * returns the raw response, whose errcode the subscriber must check.
 */
package app.data.remote;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.UserApi;
import app.mvp.BaseModel;
import app.fleet.core.profile.view.UserInfoContract;

import com.pelnotro.vcars.api.carme.request.UserInfoQueryRequest;
import com.pelnotro.vcars.api.carme.response.UserInfoQueryResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

public class UserInfoRepository extends BaseModel implements UserInfoContract {
    public final UserApi service;

    public UserInfoRepository(Context context) {
        super(context);
        service = ApiClient.getInstance().getUserApi();
    }

    @Override
    public Observable<UserInfoQueryResponse> queryUserInfo(UserInfoQueryRequest requestEntity) {
        // The caller builds the query request; this model adds only the transformers.
        return service.queryUserInfo(requestEntity)
                .compose(RxAdapter.<UserInfoQueryResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<UserInfoQueryResponse>schedulersTransformer())
                .compose(RxAdapter.<UserInfoQueryResponse>exceptionTransformer());
    }
}
