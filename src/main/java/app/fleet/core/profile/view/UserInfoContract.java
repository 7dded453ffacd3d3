package app.fleet.core.profile.view;

import com.pelnotro.vcars.api.carme.request.UserInfoQueryRequest;
import com.pelnotro.vcars.api.carme.response.UserInfoQueryResponse;
import io.reactivex.Observable;

/**
 * Model side of the user's details.
 */
public interface UserInfoContract {

    Observable<UserInfoQueryResponse> queryUserInfo(UserInfoQueryRequest requestEntity);
}
