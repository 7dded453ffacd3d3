/*
 * Loads the vehicles tied to one fence and saves a new vehicle selection, both through
 * FenceVehiclesModel. Each call shows the view's transparent loading view from subscription until
 * the stream ends in an error or completion. Loaded data goes to the view as the raw response. A
 * save result is a Boolean that picks a toast; on success an EventMessage is posted to the
 * EventBus and the screen is finished.
 */
package app.fence.presenter;

import android.content.Context;

import app.mvp.BasePresenter;

import util.ToastUtils;

import c.l.a.g.fence.contract.FenceSelectContract;
import c.l.a.g.fence.contract.FenceVehiclesView;
import c.l.a.g.fence.model.FenceVehiclesModel;

import com.pelnotro.vcars.api.fence.request.FenceVehiclesRequest;
import com.pelnotro.vcars.api.fence.request.SaveFenceVehiclesRequest;
import com.pelnotro.vcars.api.fence.response.FenceVehiclesResponse;

import org.greenrobot.eventbus.EventBus;
import com.pelnotro.vcars.compat.lib.event.EventMessage;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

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

    public void loadFenceVehicles(String fenceId) {
        // The fence ID is wrapped in a FenceVehiclesRequest, and the model does the fetch.
        model.getFenceVehicles(new FenceVehiclesRequest(fenceId))
                .subscribe(new Observer<FenceVehiclesResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (view != null) {
                            view.showTransLoadingView();
                        }
                    }

                    @Override
                    public void onNext(FenceVehiclesResponse fenceVehiclesResponse) {
                        // The whole response is passed on for the view to render, with no check
                        // here.
                        view.showFenceVehicles(fenceVehiclesResponse);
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

    public void saveFenceVehicles(SaveFenceVehiclesRequest request) {
        // The caller builds the full SaveFenceVehiclesRequest, so this method only runs it and
        // reacts to the Boolean result.
        model.saveFenceVehicles(request)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (view != null) {
                            view.showTransLoadingView();
                        }
                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        // Only true posts the event and finishes the activity. False shows a
                        // failure toast and keeps the screen open.
                        if (isSuccess) {
                            ToastUtils.show("保存成功!");
                            EventBus.getDefault().post(new EventMessage(28675));
                            view.finishActivity();
                        } else {
                            ToastUtils.show("保存失败!");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with loading, an error only hides the loading view and shows no
                        // toast.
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
}
