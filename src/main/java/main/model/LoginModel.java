/*
 * Performs mobile login and verification-code requests against the common API. Both calls are
 * bound to the model's lifecycle and pass through the shared scheduler and exception transformers.
 * Login reduces the server response to a success flag. On success it stores the session fields in
 * shared preferences under the same keys AdPicModel uses and hands the session to the session
 * manager, so the splash flow can restore it on a later start.
 */
package main.model;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.CommonApi;
import app.upload.SpUtils;

import app.mvp.BaseModel;
import c.l.a.e.session.SessionManager;

import com.google.gson.Gson;
import com.pelnotro.vcars.api.common.entity.AppSession;
import com.pelnotro.vcars.api.common.request.MobileLoginRequest;
import com.pelnotro.vcars.api.common.request.SendMobileCodeRequest;
import com.pelnotro.vcars.api.common.response.MobileLoginResponse;
import com.pelnotro.vcars.api.common.response.SendMobileCodeResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import main.contract.LoginModelContract;

public class LoginModel extends BaseModel implements LoginModelContract {

    public CommonApi api = ApiClient.getInstance().getCommonApi();

    public LoginModel(Context context) {
        super(context);
    }

    /**
     * 登录
     *
     * @param login
     * @return
     */
    public Observable<Boolean> login(MobileLoginRequest login) {
        // The map comes last, so it sees only responses that passed the exception transformer.
        return api.mobileLogin(login).compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .map(new Function<MobileLoginResponse, Boolean>() {
                    @Override
                    public Boolean apply(MobileLoginResponse response) throws Exception {
                        // A zero errcode counts as success even when no session came back; in that
                        // case true is returned but nothing is stored.
                        if (response.getNtspheader().errcode == 0) {
                            AppSession session = response.session;
                            if (session != null) {
                                // Same four keys and order as AdPicModel's session sync, so either
                                // path leaves preferences in the same shape.
                                SpUtils.putSpValue(getContext(), "vcars_user_id", session.userid);
                                SpUtils.putSpValue(getContext(), "vcars_session_id", session.sessionid);
                                SpUtils.putSpValue(getContext(), "enterprise_id", session.enterpriseid);
                                SpUtils.putSpValue(getContext(), "app_session", new Gson().toJson(session));
                                SessionManager.getInstance().setSession(session);
                            }
                            return true;
                        }
                        // A non-zero errcode yields false rather than an error, so LoginPresenter
                        // receives onNext(false), navigates nowhere and only hides its loading
                        // view on completion.
                        return false;
                    }
                });
    }

    /**
     * 发送验证码
     */
    public Observable<SendMobileCodeResponse> sendMobileCode(SendMobileCodeRequest request) {
        // Returns the raw response; reading its result is left to the caller.
        return api.sendMobileCode(request)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
