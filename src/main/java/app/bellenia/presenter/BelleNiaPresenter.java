/*
 * Drives a trip-finishing screen by sending requests through the model from createModel and
 * mapping each request's lifecycle onto the attached view. Every network method follows one
 * pattern: show a loading view on subscribe, pass the result to the view on success, and hide the
 * loading view on either completion or error. Trip-set loading uses the initial loading view,
 * while cost, finish and upload calls use the transitional one. A successful finish of either kind
 * broadcasts an EventMessage on the default EventBus before closing the activity, so other
 * subscribers hear of it before the screen goes away. Image upload goes through OssUploader rather
 * than the model and tags the batch with the current session's user id.
 */
package app.bellenia.presenter;

import android.content.Context;

import app.bellenia.api.FinishTripPresenter;
import app.listener.CostListener;
import app.listener.NoteTag;
import app.mvp.BasePresenter;
import com.pelnotro.vcars.api.enums.ApiEndpoint;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import c.l.a.e.session.SessionManager;
import util.ToastUtils;
import app.upload.OssUploader;

import com.pelnotro.vcars.api.base.ResponseHeader;
import com.pelnotro.vcars.api.caradmin.request.GetTripSetByDurationRequest;
import com.pelnotro.vcars.api.caradmin.response.GetTripSetByDurationResponse;
import com.pelnotro.vcars.api.bellenia.request.CompMileAndCostRequest;
import com.pelnotro.vcars.api.bellenia.request.FinishNewRequest;
import com.pelnotro.vcars.api.bellenia.request.FinishPublicNewRequest;
import com.pelnotro.vcars.api.bellenia.response.CompMileAndCostResponse;
import com.pelnotro.vcars.api.upload.response.MediaResponse;

import io.reactivex.Observer;

import java.util.List;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class BelleNiaPresenter extends BasePresenter<FinishTripPresenter, CostListener> implements NoteTag {


    public BelleNiaPresenter(Context context) {
        super(context);
    }

    /**
     * 加载行程明细
     */
    public void loadTripSets(String start, String end, String vehicleId) {
        // The duration and vehicle id go straight into the request; the view callbacks check for
        // null because the screen may be detached before the response arrives.
        model.getTripSetByDuration(new GetTripSetByDurationRequest(start, end, vehicleId)).subscribe(new Observer<GetTripSetByDurationResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (view != null) {
                    view.showInitLoadView();
                }
            }

            @Override
            public void onNext(GetTripSetByDurationResponse response) {
                if (view == null) {
                    return;
                }
                if (response != null) {
                    ResponseHeader header = response.getNtspheader();
                    // A response is handed to the view only when its header reports errcode 0; any
                    // other code, a missing header or a null response is dropped silently, and
                    // only the loading view is cleared afterwards.
                    if (header != null && header.errcode == 0) {
                        view.onTripSetLoaded(response);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view == null) {
                    return;
                }
                view.hideInitLoadView();

            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.hideInitLoadView();
                }
            }
        });
    }

    /**
     * 获取费用
     */
    public void loadMileageAndCost(String tripSetId) {
        // The view receives the response unchecked, including any error header, so onCostLoaded
        // has to judge the result itself.
        model.compMileAndCost(new CompMileAndCostRequest(tripSetId)).subscribe(new Observer<CompMileAndCostResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (view != null) {
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onNext(CompMileAndCostResponse response) {
                if (view != null) {
                    view.onCostLoaded(response);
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

    /**
     * 结束用车
     */
    public void finishUse(FinishNewRequest request) {
        model.finishNew(request).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showTransLoadingView();
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // A false result leaves the screen open, and onComplete then just hides the
                // loading view; true posts the event first and then closes the activity.
                if (aBoolean) {
                    EventBus.getDefault().post(new EventMessage(8199));
                    view.finishActivity();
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

    /**
     * 公务用车 结束用车
     */
    public void finishPublicUse(FinishPublicNewRequest request) {
        model.finishPublicNew(request).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showTransLoadingView();
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    // Uses the same event code as finishUse, so listeners cannot tell a public
                    // finish from a regular one by that code.
                    EventBus.getDefault().post(new EventMessage(8199));
                    view.finishActivity();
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

    public void uploadImages(List<String> pathList) {
        String name = "userid";
        // The upload parameters are one query-style pair built from the session user id, for
        // example a user id of 42 gives "userid=42".
        String value = String.valueOf(SessionManager.getInstance().getSession().userid);
        String params = name + "=" + value;
        OssUploader.uploadMedia(context, ApiEndpoint.USECAR_APPLY.getValue(), params, pathList, new OssUploader.UploadCallback() {
            @Override
            public void onStart() {
                if (view != null) {
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.hideTransLoadingView();
                }
            }

            @Override
            public void onSuccess(MediaResponse mediaResponse) {

            }

            // The loading view is hidden here as well as in onComplete, and an empty or null batch
            // results in no onMediaList call.
            @Override
            public void onBatchSuccess(List<MediaResponse> mediaResponses) {
                if (view == null) {
                    return;
                }
                view.hideTransLoadingView();
                if (mediaResponses != null && mediaResponses.size() > 0) {
                    view.onMediaList(mediaResponses);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (view != null) {
                    view.hideTransLoadingView();
                }
                // The failure toast is shown even when the view is detached, since it does not
                // depend on the view.
                ToastUtils.show("图片上传失败");
            }
        });
    }


    @Override
    public FinishTripPresenter createModel() {
        return new FinishTripPresenter(context);
    }
}
