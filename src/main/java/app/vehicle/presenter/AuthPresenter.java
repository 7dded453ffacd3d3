/*
 * Drives the authorization screen: each public method wraps its arguments in a request object,
 * passes it to the repository built by createModel, and subscribes an RxJava Observer. The
 * Observer shows a loading view on subscribe, reports the outcome through a toast or the view in
 * onNext, and hides that same loader in onError or onComplete. inviteAuth and cancelAuth use the
 * translucent loader, while loadAuthList uses the initial-load view. The model and view fields are
 * inherited from BasePresenter and are read whenever a callback runs.
 */
package app.vehicle.presenter;

import android.content.Context;

import app.mvp.BasePresenter;
import util.ToastUtils;
import app.fleet.view.AuthContract;
import app.fleet.view.AuthView;
import app.data.remote.AuthRepositoryImpl;

import com.pelnotro.vcars.api.caradmin.entity.AuthUserInfo;
import com.pelnotro.vcars.api.caradmin.request.CancelAuthRequest;
import com.pelnotro.vcars.api.caradmin.request.GetAuthRequest;
import com.pelnotro.vcars.api.caradmin.request.InviteAuthRequest;
import com.pelnotro.vcars.api.caradmin.response.InviteAuthResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 授权管理的P层
 */
public class AuthPresenter extends BasePresenter<AuthRepositoryImpl, AuthView> implements AuthContract {
    public AuthPresenter(Context context) {
        super(context);
    }

    /**
     * Sends an invitation built from the four arguments; the outcome reaches the user only as a
     * toast, and the view receives nothing but the loader calls.
     */
    public void inviteAuth(String invitorId, String inviteeId, String phoneNum, boolean shareenterprise) {
        model.inviteAuth(new InviteAuthRequest(invitorId, inviteeId, phoneNum, shareenterprise))
                .subscribe(new Observer<InviteAuthResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showTransLoadingView();
                    }

                    @Override
                    public void onNext(InviteAuthResponse response) {
                        // An errcode of 0 in the response header counts as success; any other code
                        // shows the server's errmsg instead of the fixed text.
                        if (response.getNtspheader().errcode == 0) {
                            ToastUtils.show("授权邀请已发送,等待好友通过验证");
                        } else {
                            ToastUtils.show(response.getNtspheader().getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The null check lets a callback that arrives after the view is gone skip
                        // the UI call; no message is shown here, so a failed invitation only
                        // removes the loader.
                        if (view != null) {
                            view.hideTransLoadingView();
                        }
                    }

                    // Both terminal callbacks hide the loader because an Observable ends with
                    // exactly one of onError or onComplete, so the loader is removed on either
                    // path.
                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.hideTransLoadingView();
                        }
                    }
                });
    }

    /**
     * Fetches the users authorized under userId and hands the array straight to showAuthUsers
     * without inspecting any response header.
     */
    public void loadAuthList(String userId) {
        model.getAuthUsers(new GetAuthRequest(userId))
                .subscribe(new Observer<AuthUserInfo[]>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showInitLoadView();
                    }

                    @Override
                    public void onNext(AuthUserInfo[] authUserInfos) {
                        view.showAuthUsers(authUserInfos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load only hides the initial loader, and the list stays as it
                        // was.
                        if (view != null) {
                            view.hideInitLoadView();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.hideInitLoadView();
                        }
                    }
                });
    }

    /**
     * Removes one authorization; the repository's Boolean picks the toast text and is also passed
     * to showResult, so the view receives true or false and reacts itself.
     */
    public void cancelAuth(String authUserId) {
        model.cancelAuth(new CancelAuthRequest(authUserId))
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showTransLoadingView();
                    }

                    @Override
                    public void onNext(Boolean result) {
                        ToastUtils.show(result ? "删除成功" : "删除失败");
                        view.showResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideTransLoadingView();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.hideTransLoadingView();
                        }
                    }
                });
    }

    /**
     * Supplies the repository that serves as model, built with the presenter's context.
     */
    @Override
    public AuthRepositoryImpl createModel() {
        return new AuthRepositoryImpl(context);
    }
}
