/*
 * Sends an activation code to the enterprise API and turns the reply into view updates. The
 * request runs on an io thread and its callbacks arrive on the Android main thread. A blocking
 * loading view is shown at subscription and hidden when the stream completes or fails. A
 * successful reply asks the view to refresh, and two specific error codes surface the server's
 * message as a toast.
 */
package app.vehicle.presenter;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.EnterpriseApi;
import app.mvp.BasePresenter;
import util.ToastUtils;
import app.fleet.view.ActivationCodeContract;
import app.fleet.view.RefreshableView;
import app.data.remote.ConfigInitService;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.base.ResponseHeader;
import com.pelnotro.vcars.api.carme.request.VerifyActivationCodeRequest;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ActivationCodePresenter extends BasePresenter<ConfigInitService,RefreshableView> implements ActivationCodeContract {

    /**
     * Shared enterprise API handle from the ApiClient singleton; verifyActivationCode calls it
     * directly rather than going through the model.
     */
    public final EnterpriseApi activationRepository = ApiClient.getInstance().getEnterpriseApi();

    public ActivationCodePresenter(Context ctx) {
        super(ctx);
    }

    @Override
    public void verifyActivationCode(String code) {
        VerifyActivationCodeRequest verifyActivationCodeRequest = new VerifyActivationCodeRequest(code);
        activationRepository.verifyActivationCode(verifyActivationCodeRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers
                        .mainThread()).subscribe(new Observer<BaseResponseHeader>() {
            @Override
            public void onSubscribe(Disposable d) {
                if(view != null){
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onNext(BaseResponseHeader response) {
                if(response != null){
                    ResponseHeader res = response.getNtspheader();
                    // The header's errcode picks the outcome: 0 refreshes the view, 100201 or
                    // 100202 toast errmsg, and any other code falls through with no feedback
                    // beyond the loading view closing in onComplete.
                    switch (res.errcode){
                        case 0:
                            if(view != null) view.onRefresh();
                            break;
                        case 100202:
                        case 100201:
                            ToastUtils.show(res.getErrmsg());
                            break;
                        default:
                            break;

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(view != null) {
                    view.hideTransLoadingView();
                }
            }

            @Override
            public void onComplete() {
                if(view != null){
                    view.hideTransLoadingView();
                }
            }
        });
    }

    @Override
    public ConfigInitService createModel() {
        // Returns a new service built from the presenter's context; verifyActivationCode does not
        // use this model.
        return new ConfigInitService(context);
    }

}
