package app.bellenia.presenter;

import android.content.Context;

import app.bellenia.api.AppointRestoreRefuseApi;
import app.listener.ModuleListener;
import app.mvp.BasePresenter;

import com.pelnotro.vcars.api.bellenia.request.AppointRefuseRequest;
import com.pelnotro.vcars.api.bellenia.request.RestoreRefuseRequest;
import com.pelnotro.vcars.compat.lib.event.EventMessage;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Refuses a dispatch or a return with a reason; the model toasts a refusal, a success updates the
 * received list (8196) and closes the screen.
 */
public class AppointRefusePresenter extends BasePresenter<AppointRestoreRefuseApi, ModuleListener> {

    public AppointRefusePresenter(Context context) {
        super(context);
    }

    @Override
    public AppointRestoreRefuseApi createModel() {
        return new AppointRestoreRefuseApi(context);
    }

    public void refuseAppoint(String applyId, String reason) {
        send(model.appointRefuse(new AppointRefuseRequest(applyId, reason)));
    }

    public void restoreRefuse(String applyId, String reason) {
        send(model.restoreRefuse(new RestoreRefuseRequest(applyId, reason)));
    }

    public void send(Observable<Boolean> request) {
        request.subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showTransLoadingView();
            }

            @Override
            public void onNext(Boolean success) {
                if (success && view != null) {
                    EventBus.getDefault().post(new EventMessage(8196));
                    view.finishActivity();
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
