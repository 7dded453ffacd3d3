/*
 * Loads the passengers inside for one appid through a PassengerApi model and hands the response to
 * a PassengerListener view. loadInsidePassengers wraps appid in a request, subscribes to the
 * model's stream and ties the stream's lifecycle to the view's transparent loading indicator.
 * createModel builds the PassengerApi from the context given to the constructor.
 */
package app.bellenia.presenter;

import android.content.Context;

import app.mvp.BasePresenter;
import app.bellenia.api.PassengerApi;
import app.listener.ExtraTag;
import app.listener.PassengerListener;

import com.pelnotro.vcars.api.bellenia.request.InsidePassagersRequest;
import com.pelnotro.vcars.api.bellenia.response.InsidePassagersResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class PassengersPresenter extends BasePresenter<PassengerApi, PassengerListener> implements ExtraTag{

    public PassengersPresenter(Context context) {
        super(context);
    }


    /**
     * Every callback checks the view first, since it may be detached before the request ends.
     * Loading is shown on subscribe and hidden on error or completion, not in onNext.
     */
    public void loadInsidePassengers(String appid) {
        // Each call builds a new request and subscribes separately. The Disposable is not kept, so
        // the request runs until it errors or completes.
        model.getInsidePassengers(new InsidePassagersRequest(appid)).subscribe(new Observer<InsidePassagersResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (view != null) view.showTransLoadingView();
            }

            @Override
            public void onNext(InsidePassagersResponse inspectionLoad) {
                if (view != null) view.onPassengersLoaded(inspectionLoad);
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) view.hideTransLoadingView();
            }

            @Override
            public void onComplete() {
                if (view != null) view.hideTransLoadingView();
            }
        });
    }


    @Override
    public PassengerApi createModel() {
        return new PassengerApi(context);
    }
}
