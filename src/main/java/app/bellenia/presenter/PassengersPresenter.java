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
     * Every callback uses the view directly, so it must stay attached until the request ends.
     * Loading is shown on subscribe and hidden on error or completion, not in onNext.
     */
    public void loadInsidePassengers(String appid) {
        model.getInsidePassengers(new InsidePassagersRequest(appid)).subscribe(new Observer<InsidePassagersResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showTransLoadingView();
            }

            @Override
            public void onNext(InsidePassagersResponse inspectionLoad) {
                view.onPassengersLoaded(inspectionLoad);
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


    @Override
    public PassengerApi createModel() {
        return new PassengerApi(context);
    }
}
