package app.bellenia.presenter;

import android.content.Context;

import app.bellenia.api.PrivateVehiclePresenter;
import app.listener.TripSetListener;
import app.mvp.BasePresenter;
import util.ToastUtils;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.caradmin.request.FinishPublicRequest;
import com.pelnotro.vcars.api.caradmin.request.GetTripSetByDurationRequest;
import com.pelnotro.vcars.api.caradmin.request.RestorePrivateVehicleRequest;
import com.pelnotro.vcars.api.caradmin.response.GetTripSetByDurationResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Re-checks the trips of a use between two times (yyyyMMddHHmm), then finishes a public task
 * (onStartTime) or returns a private car (onEndTime) with those times.
 */
public class VehicleAdminPresenter extends BasePresenter<PrivateVehiclePresenter, TripSetListener> {

    public VehicleAdminPresenter(Context context) {
        super(context);
    }

    @Override
    public PrivateVehiclePresenter createModel() {
        return new PrivateVehiclePresenter(context);
    }

    public void loadTripSet(String vehicleId, String startTime, String endTime) {
        model.getTripSetByDuration(new GetTripSetByDurationRequest(vehicleId, startTime, endTime))
                .subscribe(new Observer<GetTripSetByDurationResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showTransLoadingView();
                    }

                    @Override
                    public void onNext(GetTripSetByDurationResponse response) {
                        if (view != null) {
                            view.hideNetWorkErrView();
                            view.onTripSetLoaded(response.getNtspheader().errcode == 0 ? response : null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideTransLoadingView();
                            view.showNetWorkErrView();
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

    public void finishPublic(String taskId, String startTime, final String endTime) {
        send(model.finishPublic(new FinishPublicRequest(taskId, startTime, endTime)), false, endTime);
    }

    public void restorePrivate(String applyId, String startTime, final String endTime) {
        send(model.restorePrivateVehicle(new RestorePrivateVehicleRequest(applyId, startTime, endTime)), true, endTime);
    }

    public void send(Observable<BaseResponseHeader> request, final boolean isPrivate, final String endTime) {
        request.subscribe(new Observer<BaseResponseHeader>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showTransLoadingView();
            }

            @Override
            public void onNext(BaseResponseHeader response) {
                if (view == null) {
                    return;
                }
                if (response.getNtspheader().errcode != 0) {
                    ToastUtils.show(response.getNtspheader().errmsg);
                } else if (isPrivate) {
                    view.onEndTime(endTime);
                } else {
                    view.onStartTime(endTime);
                }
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
}
