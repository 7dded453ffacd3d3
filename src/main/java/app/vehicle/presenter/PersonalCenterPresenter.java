/*
 * Loads the current user's profile: queryUserInfo pairs the given user id with the enterprise id
 * held by the session singleton, sends the request through the repository, and shows the returned
 * user info on the view. Every callback returns early when view is null, so a response that
 * arrives after the view is detached is dropped.
 */
package app.vehicle.presenter;

import android.content.Context;

import app.mvp.BasePresenter;
import c.l.a.e.session.SessionManager;
import app.fleet.view.UserInfoContract;
import app.fleet.view.UserInfoView;
import app.data.remote.UserInfoRepository;

import com.pelnotro.vcars.api.base.ResponseHeader;
import com.pelnotro.vcars.api.carme.request.UserInfoQueryRequest;
import com.pelnotro.vcars.api.carme.response.UserInfoQueryResponse;
import com.pelnotro.vcars.api.http.ResponseThrowable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 个人信息界面的P层
 */
public class PersonalCenterPresenter extends BasePresenter<UserInfoRepository, UserInfoView> implements UserInfoContract {
    public PersonalCenterPresenter(Context context) {
        super(context);
    }

    public void queryUserInfo(String userId) {
        // The enterprise id is read at call time, so the query uses whichever enterprise the
        // session holds when queryUserInfo runs.
        String enterpriseId=SessionManager.getInstance().getEnterpriseId();
        model.queryUserInfo(new UserInfoQueryRequest(userId,enterpriseId))
                .subscribe(new Observer<UserInfoQueryResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (view == null) {
                            return;
                        }
                        view.showInitLoadView();
                    }

                    @Override
                    public void onNext(UserInfoQueryResponse response) {
                        if (view == null) {
                            return;
                        }
                        // Only a non-null response whose header has errcode 0 reaches
                        // showUserInfo; a null response, a null header or a non-zero code is
                        // ignored silently, and the screen keeps its previous content.
                        if (response != null) {
                            ResponseHeader header = response.getNtspheader();
                            if (header != null && header.errcode == 0) {
                                view.showUserInfo(response.getUserinfo());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        // The loader is hidden for every error. Only a ResponseThrowable with that
                        // code switches to the network-error view, and any other failure leaves
                        // the screen without a message.
                        view.hideInitLoadView();
                        // 1006: network error
                        if (e instanceof ResponseThrowable && 1006 == ((ResponseThrowable) e).code) {
                            view.showNetWorkErrView();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view == null) {
                            return;
                        }
                        view.hideInitLoadView();
                    }
                });
    }

    /**
     * Supplies the repository that serves as model, built with the presenter's context.
     */
    @Override
    public UserInfoRepository createModel() {
        return new UserInfoRepository(context);
    }
}
