/*
 * Wraps the vehicle-management API's authorisation calls as lifecycle-bound Observables behind the
 * AuthRepository interface. Each method passes its request to authApi and then applies three
 * RxAdapter transformers in the same order: lifecycle binding, schedulers, exception handling. The
 * lookup and cancel calls then reduce the response to a plain result by checking the header
 * errcode. The invite call returns the raw response for the caller to inspect.
 */
package app.data.remote;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleManageApi;
import app.fleet.view.AuthRepository;

import app.mvp.BaseModel;

import com.pelnotro.vcars.api.caradmin.entity.AuthUserInfo;
import com.pelnotro.vcars.api.caradmin.request.CancelAuthRequest;
import com.pelnotro.vcars.api.caradmin.request.GetAuthRequest;
import com.pelnotro.vcars.api.caradmin.request.InviteAuthRequest;
import com.pelnotro.vcars.api.caradmin.response.CancelAuthResponse;
import com.pelnotro.vcars.api.caradmin.response.GetAuthResponse;
import com.pelnotro.vcars.api.caradmin.response.InviteAuthResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class AuthRepositoryImpl extends BaseModel implements AuthRepository {

    /**
     * Taken once from the ApiClient singleton in the constructor and shared by all three calls.
     */
    public final VehicleManageApi authApi;

    public AuthRepositoryImpl(Context context) {
        super(context);
        authApi = ApiClient.getInstance().getVehicleManageApi();
    }

    /**
     * Emits the authorised users only when the response is present and its header errcode is 0.
     * Any other response maps to an empty array rather than to an error.
     */
    public Observable<AuthUserInfo[]> getAuthUsers(GetAuthRequest getAuth) {
        return authApi.getAuth(getAuth)
                .compose(RxAdapter.bindUntilEvent(this.getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .map(new Function<GetAuthResponse, AuthUserInfo[]>() {
                    @Override
                    public AuthUserInfo[] apply(GetAuthResponse getAuthResponse) throws Exception {
                        // getNtspheader() is called only after the null check; if it returns null,
                        // the dereference throws inside apply, and RxJava delivers that as onError
                        // rather than as an empty array.
                        if (getAuthResponse != null && getAuthResponse.getNtspheader().errcode == 0) {
                            return getAuthResponse.authusers;
                        }
                        return new AuthUserInfo[0];
                    }
                });
    }

    /**
     * No map step is applied here, unlike the other two calls, so the subscriber must read success
     * or failure from the response header.
     */
    public Observable<InviteAuthResponse> inviteAuth(InviteAuthRequest inviteAuthRequest) {
        return authApi.inviteAuth(inviteAuthRequest)
                .compose(RxAdapter.bindUntilEvent(this.getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    public Observable<Boolean> cancelAuth(CancelAuthRequest cancelAuthRequest) {
        return authApi.cancelAuth(cancelAuthRequest)
                .compose(RxAdapter.bindUntilEvent(this.getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .map(new Function<CancelAuthResponse, Boolean>() {
                    @Override
                    public Boolean apply(CancelAuthResponse cancelAuthResponse) throws Exception {
                        // Example: errcode 0 gives true, while errcode 5 or a null response gives
                        // false, so a server-side rejection arrives through onNext and not through
                        // onError.
                        return cancelAuthResponse != null && cancelAuthResponse.getNtspheader().errcode == 0;
                    }
                });
    }
}
