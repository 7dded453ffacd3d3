/*
 * Supplies the splash screen's startup network calls: advert pictures, the vehicle library version
 * and the stored user session. Each call builds an empty request and sends it through the common
 * API client. It ties the request to the model's lifecycle provider and applies the shared
 * scheduler transformer; unlike the other models, no exception transformer is added. The session
 * call also writes a successful session into shared preferences and the session manager before
 * passing it on, so later reads of app_session see the refreshed value.
 */
package main.model;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.CommonApi;
import app.upload.SpUtils;

import app.mvp.BaseModel;
import c.l.a.e.session.SessionManager;

import com.google.gson.Gson;
import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.common.entity.AppSession;
import com.pelnotro.vcars.api.common.request.UserSessionQueryRequest;
import com.pelnotro.vcars.api.common.request.VehicleVersionRequest;
import com.pelnotro.vcars.api.common.response.AdPicListResponse;
import com.pelnotro.vcars.api.common.response.UserSessionQueryResponse;
import com.pelnotro.vcars.api.common.response.VehicleVersionResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import main.contract.AdPicModelContract;

/**
 * description:客户端模型数据协议
 */
public class AdPicModel extends BaseModel implements AdPicModelContract {

    /**
     * Obtained once per model instance from the ApiClient singleton when the model is constructed.
     */
    public CommonApi api = ApiClient.getInstance().getCommonApi();

    public AdPicModel(Context context) {
        super(context);
    }

    public Observable<AdPicListResponse> getAdPics() {
        BaseRequestHeader request = new BaseRequestHeader();
        return api.getAdPicList(request)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer());
    }

    public Observable<VehicleVersionResponse> getVehicleVersion() {
        VehicleVersionRequest request = new VehicleVersionRequest();
        return api.getVehicleVersion(request)
                 .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                 .compose(RxAdapter.schedulersTransformer());
    }

    /**
     * The mapping comes after the scheduler transformer, so the preference writes run on the
     * scheduler that transformer delivers on.
     */
    public Observable<AppSession> getUserSession() {
        UserSessionQueryRequest request = new UserSessionQueryRequest();
        return api.querySession(request)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .map(new Function<UserSessionQueryResponse, AppSession>() {
                    @Override
                    public AppSession apply(UserSessionQueryResponse response) {
                        // The session is persisted only when errcode is 0 and a session is
                        // present; other responses are passed on without side effects.
                        if (response.getNtspheader().errcode == 0) {
                            if (response.session != null) {
                                AppSession session = response.session;
                                SpUtils.putSpValue(getContext(), "vcars_user_id", session.userid);
                                SpUtils.putSpValue(getContext(), "vcars_session_id", session.sessionid);
                                SpUtils.putSpValue(getContext(), "enterprise_id", session.enterpriseid);
                                // app_session holds the whole session as JSON; SplashPresenter
                                // reads this key to choose between login and restoring the
                                // session.
                                SpUtils.putSpValue(getContext(), "app_session", new Gson().toJson(session));
                                SessionManager.getInstance().setSession(session);
                            }
                        }
                        // response.session is returned whatever the errcode; RxJava 2's map does
                        // not accept a null result, so a null session ends the stream with a
                        // NullPointerException.
                        return response.session;
                    }
                });
    }


}
