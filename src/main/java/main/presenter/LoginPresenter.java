/*
 * Drives the login screen: it builds requests from user input, subscribes to LoginModel, and tells
 * the MainView where to go next. Login shows a loading view on subscribe and hides it on error or
 * completion. After a successful login it compares the installed version code with the one stored
 * in preferences to choose between the guide and the main screen, then binds the push account.
 */
package main.presenter;

import android.content.Context;

import app.upload.SpUtils;

import app.mvp.BasePresenter;
import c.l.a.e.session.PushAccountManager;

import com.pelnotro.vcars.api.common.request.MobileLoginRequest;
import com.pelnotro.vcars.api.common.request.SendMobileCodeRequest;
import com.pelnotro.vcars.api.common.response.SendMobileCodeResponse;
import com.pelnotro.vcars.api.enums.FunctionType;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import main.contract.AppStartContract;
import main.contract.MainView;
import main.model.LoginModel;

import util.AppInfo;
import util.ToastUtils;

public class LoginPresenter extends BasePresenter<LoginModel, MainView> implements AppStartContract {

    public LoginPresenter(Context context) {
        super(context);
    }

    @Override
    public LoginModel createModel() {
        return new LoginModel(context);
    }

    /**
     * 登录
     */
    public void login( String username,String password) {
        MobileLoginRequest mobileLoginRequest=new MobileLoginRequest(username,password);
        model.login(mobileLoginRequest).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showTransLoadingView();
            }

            @Override
            public void onNext(Boolean success) {
                if (success) {
                    // A missing app_version reads as 0. For example, stored 0 and installed 12
                    // gives 12 > 0, so 12 is saved and the guide shows; the next login compares 12
                    // with 12 and goes to main.
                    int versionCode = (int) SpUtils.getSpValue(context, "app_version", 0);
                    int currentVersionCode = AppInfo.getVersionCode(context);
                    if (currentVersionCode > versionCode) {
                        // The new code is saved before the guide is shown, so the guide appears
                        // once per version increase.
                        SpUtils.putSpValue(context, "app_version", currentVersionCode);
                        view.showGuide();
                    } else {
                        view.showMain();
                    }
                    // Push binding runs on every successful login, whichever screen was chosen.
                    PushAccountManager.bindAccount(context);
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error ends the stream without onComplete, so the loading view has to be
                // hidden here as well.
                view.hideTransLoadingView();
                ToastUtils.show("登录失败");
            }

            @Override
            public void onComplete() {
                view.hideTransLoadingView();
            }
        });
    }

    /**
     * 发送验证码
     */
    public void sendMobileCode(String mobile) {
        // The code is requested for the login-verification function type.
        SendMobileCodeRequest request = new SendMobileCodeRequest(mobile, FunctionType.LogVerification.id);
        model.sendMobileCode(request).subscribe(new Observer<SendMobileCodeResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SendMobileCodeResponse response) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
