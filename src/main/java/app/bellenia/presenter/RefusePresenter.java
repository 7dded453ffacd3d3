package app.bellenia.presenter;

import android.content.Context;

import app.bellenia.api.RefuseApi;
import app.listener.CloseListener;
import app.mvp.BasePresenter;
import util.ToastUtils;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.bellenia.request.RefuseRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Refuses an application with a reason; the screen closes once the server accepts it.
 */
public class RefusePresenter extends BasePresenter<RefuseApi, CloseListener> {

    public RefusePresenter(Context context) {
        super(context);
    }

    @Override
    public RefuseApi createModel() {
        return new RefuseApi(context);
    }

    public void refuse(String applyId, String taskId, String reason) {
        model.refuse(new RefuseRequest(applyId, taskId, reason)).subscribe(new Observer<BaseResponseHeader>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showTransLoadingView();
            }

            @Override
            public void onNext(BaseResponseHeader response) {
                if (view == null) {
                    return;
                }
                if (response.getNtspheader().errcode == 0) {
                    view.onClose();
                } else {
                    ToastUtils.show(response.getNtspheader().errmsg);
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
