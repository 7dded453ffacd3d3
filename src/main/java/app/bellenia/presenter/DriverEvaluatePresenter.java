/*
 * Loads an existing driver evaluation and submits a new one through the
 * app.bellenia.api.DriverEvaluatePresenter model, which shares this class's simple name and so is
 * written fully qualified. Both methods show the translucent loading view on subscribe and hide it
 * on error or completion, and they check view for null before each call to it. A submit finishes
 * the screen and posts EventMessage 8211 only when the reply header's errcode is 0. Any other code
 * shows the header's errmsg as a toast.
 */
package app.bellenia.presenter;

import android.content.Context;

import util.ToastUtils;
import app.listener.DriverEvaluateListener;
import app.listener.TimeTag;

import com.pelnotro.vcars.compat.lib.event.EventMessage;
import app.mvp.BasePresenter;

import com.pelnotro.vcars.api.bellenia.request.DriverEvaluateRequest;
import com.pelnotro.vcars.api.bellenia.request.GetDriverEvaluateRequest;
import com.pelnotro.vcars.api.bellenia.response.DriverEvaluateResponse;
import com.pelnotro.vcars.api.bellenia.response.GetDriverEvaluateResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import org.greenrobot.eventbus.EventBus;

public class DriverEvaluatePresenter extends BasePresenter<app.bellenia.api.DriverEvaluatePresenter,DriverEvaluateListener> implements TimeTag {

    public DriverEvaluatePresenter(Context context) {
        super(context);
    }

    @Override
    public app.bellenia.api.DriverEvaluatePresenter createModel() {
        return new app.bellenia.api.DriverEvaluatePresenter(context);
    }

    /**
     * 获取司机评价
     */
    public void loadDriverEvaluate(String id) {
        // The id is wrapped in a GetDriverEvaluateRequest. The response object is handed to
        // onDriverEvaluate as it is, without any check of its header.
        model.getDriverEvaluate(new GetDriverEvaluateRequest(id)).subscribe(new Observer<GetDriverEvaluateResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                if(view != null) {
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onNext(GetDriverEvaluateResponse getDriverEvaluateResponse) {
                if(view != null) {
                    view.onDriverEvaluate(getDriverEvaluateResponse);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if(view != null) {
                    view.hideTransLoadingView();
                }
            }

            @Override
            public void onComplete() {
                if(view != null) {
                    view.hideTransLoadingView();
                }
            }
        });
    }

    /**
     * 提交司机评价
     */
    public void submitDriverEvaluate(DriverEvaluateRequest request) {
        model.submitDriverEvaluate(request).subscribe(new Observer<DriverEvaluateResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                if(view != null) {
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onNext(DriverEvaluateResponse driverEvaluateResponse) {
                // A reply without an ntspheader is ignored: there is no finish, no event and no
                // toast, and only onComplete hides the loading view.
                if(driverEvaluateResponse.getNtspheader() != null) {
                    if(driverEvaluateResponse.getNtspheader().errcode == 0) {
                        if(view != null) {
                            view.finishActivity();
                        }
                        // Event 8211 is posted after finishActivity and is posted even when view
                        // is null, so EventBus subscribers still learn of the successful submit.
                        EventBus.getDefault().post(new EventMessage(8211));
                    }else {
                        // The errcode is read as a public field while errmsg goes through a
                        // getter; a non-zero code shows that message and leaves the screen open.
                        ToastUtils.show(driverEvaluateResponse.getNtspheader().getErrmsg());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Only a reply with errcode 0 finishes the screen, so the evaluation can be
                // submitted again after an error.
                if(view != null) {
                    view.hideTransLoadingView();
                }
            }

            @Override
            public void onComplete() {
                if(view != null) {
                    view.hideTransLoadingView();
                }
            }
        });
    }

}
