package app.client.core.fleet.contract;

import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.carme.request.UserInfoQueryRequest;
import com.pelnotro.vcars.api.carme.response.UserInfoQueryResponse;
import io.reactivex.Observable;

/**
 * Model side of the user's details.
 */
public interface UserInfoContract {

    Observable<UserInfoQueryResponse> queryUserInfo(UserInfoQueryRequest request);

    Observable<Boolean> isSuccessful(BaseRequestHeader request);
}
