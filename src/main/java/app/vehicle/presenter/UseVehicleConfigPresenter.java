/*
 * Presenter for the enterprise's vehicle-use configuration. It loads the configuration for the
 * enterprise id held by the SessionManager singleton and saves edits through a
 * UseVehicleConfigService model onto a UseConfigView. Loading uses the full-screen init loader and
 * saving uses the transparent one, and each is hidden in onError or onComplete, whichever ends the
 * stream. These callbacks call view and read the response header without null checks, so a view
 * must stay attached and every response must carry a header while a request is outstanding.
 */
package app.vehicle.presenter;

import android.content.Context;

import app.data.remote.UseVehicleConfigService;
import app.fleet.view.UseConfigView;
import app.fleet.view.UseVehicleConfigContract;

import app.mvp.BasePresenter;
import c.l.a.e.session.SessionManager;
import util.ToastUtils;

import com.pelnotro.vcars.api.base.ResponseHeader;
import com.pelnotro.vcars.api.carme.entity.UseVehicleConfig;
import com.pelnotro.vcars.api.carme.request.GetUseVehicleConfigRequest;
import com.pelnotro.vcars.api.carme.request.SetUseVehicleConfigRequest;
import com.pelnotro.vcars.api.carme.response.GetUseVehicleConfigResponse;
import com.pelnotro.vcars.api.carme.response.SetUseVehicleConfigResponse;
import com.pelnotro.vcars.api.http.ResponseThrowable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UseVehicleConfigPresenter extends BasePresenter<UseVehicleConfigService, UseConfigView>
        implements UseVehicleConfigContract {

    public UseVehicleConfigPresenter(Context context) {
        super(context);
    }

    @Override
    public UseVehicleConfigService createModel() {
        return new UseVehicleConfigService(context);
    }

    /**
     * On errcode 0 the screen is closed through finishActivity; otherwise the server's errmsg is
     * shown as a toast and the screen stays open.
     */
    public void saveUseVehicleConfig(UseVehicleConfig config) {
        SetUseVehicleConfigRequest request = new SetUseVehicleConfigRequest(config);
        model.setUseVehicleConfig(request).subscribe(new Observer<SetUseVehicleConfigResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showTransLoadingView();
            }

            @Override
            public void onNext(SetUseVehicleConfigResponse response) {
                ResponseHeader header = response.getNtspheader();
                if (header.errcode == 0) {
                    view.finishActivity();
                } else {
                    ToastUtils.show(header.errmsg);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideTransLoadingView();
            }

            @Override
            public void onComplete() {
                view.hideTransLoadingView();
            }
        });
    }

    public void loadUseVehicleConfig() {
        String enterpriseId = SessionManager.getInstance().getEnterpriseId();
        GetUseVehicleConfigRequest request = new GetUseVehicleConfigRequest(enterpriseId);
        model.getUseVehicleConfig(request).subscribe(new Observer<GetUseVehicleConfigResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showInitLoadView();
            }

            @Override
            public void onNext(GetUseVehicleConfigResponse response) {
                // Only errcode 0 reaches the view; a non-zero code shows nothing beyond the loader
                // being hidden in onComplete.
                ResponseHeader header = response.getNtspheader();
                if (header.errcode == 0) {
                    view.showUseConfig(response.getConfig());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideInitLoadView();
                // Errors other than a ResponseThrowable with code 1006 only hide the loader,
                // leaving the view with no config and no error state.
                if (e instanceof ResponseThrowable) {
                    // 1006：网络错误
                    if (((ResponseThrowable) e).code == 1006) {
                        view.showNetWorkErrView();
                    }
                }
            }

            @Override
            public void onComplete() {
                view.hideInitLoadView();
            }
        });
    }
}
