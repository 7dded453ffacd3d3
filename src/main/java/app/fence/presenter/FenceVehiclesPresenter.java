package app.fence.presenter;

import android.content.Context;

import app.common.mvp.BasePresenter;

import util.ToastUtils;

import c.l.a.g.fence.contract.FenceSelectContract;
import c.l.a.g.fence.contract.FenceVehiclesView;
import c.l.a.g.fence.model.FenceVehiclesModel;

import com.pelnotro.vcars.api.fence.request.FenceVehiclesRequest;
import com.pelnotro.vcars.api.fence.request.SaveFenceVehiclesRequest;
import com.pelnotro.vcars.api.fence.response.FenceVehiclesResponse;

import h.a.a.c_2;
import app.common.event.message.EventMessage;

import d.a.c0.b_2;
import d.a.v;

/**
 * 围栏选车
 */
public class FenceVehiclesPresenter extends BasePresenter<FenceVehiclesModel, FenceVehiclesView> implements FenceSelectContract{

    public FenceVehiclesPresenter(Context context) {
        super(context);
    }

    @Override
    public FenceVehiclesModel createModel() {
        return new FenceVehiclesModel(context);
    }

    /**
     * Loads the vehicles for fenceId. The overlay shown on subscribe is hidden on either error or
     * completion.
     */
    public void loadFenceVehicles(String fenceId) {
        model.getFenceVehicles(new FenceVehiclesRequest(fenceId))
                .subscribe(new v<FenceVehiclesResponse>() {
                    @Override
                    public void onSubscribe(b_2 disposable) {
                        if (mvpView != null) {
                            mvpView.showTransLoadingView();
                        }
                    }

                    @Override
                    public void onNext(FenceVehiclesResponse fenceVehiclesResponse) {
                        mvpView.showFenceVehicles(fenceVehiclesResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mvpView != null) {
                            mvpView.hideTransLoadingView();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mvpView != null) {
                            mvpView.hideTransLoadingView();
                        }
                    }
                });
    }

    /**
     * The request is passed to the model as the caller built it.
     */
    public void saveFenceVehicles(SaveFenceVehiclesRequest request) {
        model.saveFenceVehicles(request)
                .subscribe(new v<Boolean>() {
                    @Override
                    public void onSubscribe(b_2 disposable) {
                        if (mvpView != null) {
                            mvpView.showTransLoadingView();
                        }
                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        // isSuccess is unboxed, so a null value would throw. On success the toast
                        // is shown, then the EventMessage is sent, then the screen finishes. A
                        // false result keeps the screen open with a failure toast.
                        if (isSuccess) {
                            ToastUtils.show("保存成功!");
                            c_2.d().a(new EventMessage(28675));
                            mvpView.finishActivity();
                        } else {
                            ToastUtils.show("保存失败!");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mvpView != null) {
                            mvpView.hideTransLoadingView();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mvpView != null) {
                            mvpView.hideTransLoadingView();
                        }
                    }
                });
    }
}
