/*
 * Requests the trip set for one vehicle and time range from its model and routes the outcome to
 * the attached view. loadTripSet builds the request and subscribes, showing a loading overlay on
 * subscription and hiding it when the stream completes or fails. A reply with a non-zero error
 * code is shown as a toast and not passed to the view. The model comes from createModel and the
 * view from BasePresenter.
 */
package core.lib.app.usecar.presenter;

import android.content.Context;

import app.listener.TripSetLoadListener;
import app.mvp.BasePresenter;
import util.ToastUtils;

import com.pelnotro.vcars.api.caradmin.request.GetTripSetByDurationRequest;
import com.pelnotro.vcars.api.caradmin.response.GetTripSetByDurationResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Loads the trips a vehicle made between two times (yyyyMMddHHmm) for the record's track screen.
 */
public class TripSetPresenter extends BasePresenter<app.bellenia.api.TripSetPresenter, TripSetLoadListener> {

    public TripSetPresenter(Context context) {
        super(context);
    }

    @Override
    public app.bellenia.api.TripSetPresenter createModel() {
        // A new model is built for each presenter, using the presenter's context.
        return new app.bellenia.api.TripSetPresenter(context);
    }

    public void loadTripSet(String vehicleId, String startTime, String endTime) {
        // The Disposable handed to onSubscribe is not stored, so this method offers no way to
        // cancel the request; the null checks below cover a view that goes away in the meantime.
        model.getTripSetByDuration(new GetTripSetByDurationRequest(vehicleId, startTime, endTime))
                .subscribe(new Observer<GetTripSetByDurationResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The view must be attached when loadTripSet is called, since this
                        // callback uses it without a null check.
                        view.showTransLoadingView();
                    }

                    @Override
                    public void onNext(GetTripSetByDurationResponse response) {
                        // If the view has been detached by the time the reply arrives, the reply
                        // is dropped.
                        if (view == null) {
                            return;
                        }
                        // errcode 0 means success; any other code shows the server's errmsg and
                        // the view's callback is not called.
                        if (response.getNtspheader().errcode == 0) {
                            view.onTripSetLoaded(response);
                        } else {
                            ToastUtils.show(response.getNtspheader().errmsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only hides the loader; nothing is shown to the user
                        // here.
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
