/*
 * Sends a user update through the user API with the three RxAdapter transformers and returns only
 * the base response header, which the subscriber has to check.
 */
package app.data.remote;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.UserApi;
import app.mvp.BaseModel;
import app.fleet.core.profile.view.UserUpdateContract;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.carme.request.UserUpdateRequest;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

public class UserUpdateRepository extends BaseModel implements UserUpdateContract {
    public final UserApi service;

    public UserUpdateRepository(Context context) {
        super(context);
        service = ApiClient.getInstance().getUserApi();
    }

    @Override
    public Observable<BaseResponseHeader> updateUser(UserUpdateRequest requestEntity) {
        // Nothing is mapped or filtered here, so a refused update still arrives as an item.
        return service.updateUser(requestEntity)
                .compose(RxAdapter.<BaseResponseHeader>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<BaseResponseHeader>schedulersTransformer())
                .compose(RxAdapter.<BaseResponseHeader>exceptionTransformer());
    }
}
