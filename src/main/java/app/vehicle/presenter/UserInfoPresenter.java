/*
 * Loads the signed-in user's profile and checks whether the current login is still valid, both
 * through the UserInfoService built by createModel. loadUserInfo takes the user and enterprise ids
 * from the SessionManager session and reports to the view: onQueryStart on subscribe,
 * showUserQuery on errcode 0 and onQueryEmpty on error. verifyLogin sends a bare request header
 * and logs out through LogoutHelper when the service emits true, without touching the view.
 */
package app.vehicle.presenter;

import android.content.Context;

import app.fleet.view.UserQueryContract;
import app.fleet.view.UserQueryView;

import app.data.remote.UserInfoService;
import app.upload.LogoutHelper;

import app.mvp.BasePresenter;
import c.l.a.e.session.SessionManager;

import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.base.ResponseHeader;
import com.pelnotro.vcars.api.carme.request.UserInfoQueryRequest;
import com.pelnotro.vcars.api.carme.response.UserInfoQueryResponse;
import com.pelnotro.vcars.api.common.entity.AppSession;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 用户相关信息
 */
public class UserInfoPresenter extends BasePresenter<UserInfoService, UserQueryView> implements UserQueryContract {


    public UserInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public UserInfoService createModel() {
        return new UserInfoService(context);
    }

    public void loadUserInfo() {
        // Without a session, uid and enterpriseid stay empty strings and the query is still sent
        // with them.
        final AppSession appSession = SessionManager.getInstance().getSession();
        String uid = "";
        String enterpriseid = "";
        if (appSession != null) {
            uid = appSession.userid;
            enterpriseid = appSession.getEnterpriseid();
        }
        Observable<UserInfoQueryResponse> observable = model.queryUserInfo(new UserInfoQueryRequest(uid, enterpriseid));
        observable.subscribe(new Observer<UserInfoQueryResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (view != null) {
                    // onQueryStart has no matching end callback, so on success the view learns of
                    // completion only through showUserQuery.
                    view.onQueryStart();
                }
            }

            @Override
            public void onNext(UserInfoQueryResponse response) {
                if (view == null) {
                    return;
                }
                if (response != null) {
                    ResponseHeader header = response.getNtspheader();
                    // A non-zero errcode or a missing header produces no view callback.
                    // onQueryEmpty is only called from onError.
                    if (header != null && header.errcode == 0) {
                        view.showUserQuery(response);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    // Any transport error is reported as an empty result, the same signal the view
                    // would use for a user with no data.
                    view.onQueryEmpty();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void verifyLogin() {
        // The request carries only a fresh BaseRequestHeader, so the result depends only on what
        // that header holds.
        Observable<Boolean> observable = model.isSuccessful(new BaseRequestHeader());
        observable.subscribe(new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            // A true value logs the user out with the presenter's context, while false does
            // nothing.
            @Override
            public void onNext(Boolean response) {
                //标识登录错误
                if (response) {
                    //退出登录
                    LogoutHelper.logout(context);
                }
            }

            // Errors are ignored, so a failed check never logs the user out.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
