package app.fleet.core.profile.view;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.carme.request.UserUpdateRequest;
import io.reactivex.Observable;

/**
 * Model side of editing the user.
 */
public interface UserUpdateContract {

    Observable<BaseResponseHeader> updateUser(UserUpdateRequest requestEntity);
}
