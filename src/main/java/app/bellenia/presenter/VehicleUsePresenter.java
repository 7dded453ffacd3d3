/*
 * Uploads a list of images for a vehicle-use application through OssUploader and loads the values
 * last submitted for an id. It also sends departure, private-vehicle departure and use-vehicle
 * update requests through the DeparturePresenter model. Each request shows the translucent loading
 * view on subscribe and hides it on error or completion. The three submit methods share one
 * success path: a true reply posts EventMessage 8197 and finishes the activity. A false reply only
 * lets onComplete hide the loading view.
 */
package app.bellenia.presenter;

import android.content.Context;

import app.bellenia.api.DeparturePresenter;
import app.listener.ReturnValueListener;
import app.listener.TextTag;

import com.pelnotro.vcars.api.enums.ApiEndpoint;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import app.mvp.BasePresenter;
import c.l.a.e.session.SessionManager;
import app.upload.OssUploader;
import util.ToastUtils;

import com.pelnotro.vcars.api.bellenia.request.DeparturePriVehicleRequest;
import com.pelnotro.vcars.api.bellenia.request.DepartureVehicleRequest;
import com.pelnotro.vcars.api.bellenia.request.GetLastReturnValueRequest;
import com.pelnotro.vcars.api.bellenia.request.UpdateUseVehicleRequest;
import com.pelnotro.vcars.api.bellenia.response.GetLastReturnValueResponse;
import com.pelnotro.vcars.api.upload.response.MediaResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class VehicleUsePresenter extends BasePresenter<DeparturePresenter,ReturnValueListener> implements TextTag {

    public VehicleUsePresenter(Context context) {
        super(context);
    }

    @Override
    public DeparturePresenter createModel() {
        return new DeparturePresenter(context);
    }

    /**
     * 用车申请
     */
    public void submitUseCarApply(List<String> arrayList) {
        // The upload key is userid= plus the session user id, the same form the driving-license
        // upload uses, and it needs a non-null session.
        String key = "userid=" + SessionManager.getInstance().getSession().userid;
        // uploadMedia takes the whole list, and only onBatchSuccess forwards results to the view;
        // onSuccess is left empty.
        OssUploader.uploadMedia(context, ApiEndpoint.USECAR_APPLY.getValue(), key, arrayList, new OssUploader.UploadCallback() {
            @Override
            public void onStart() {
                if(view != null) {
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onSuccess(MediaResponse mediaResponse) {

            }

            @Override
            public void onBatchSuccess(List<MediaResponse> list) {
                // With no view the batch result is dropped. Otherwise the loading view is hidden
                // before the list is checked.
                if(view == null) {
                    return;
                }
                view.hideTransLoadingView();
                // A null or empty list hides the loading view but never calls onMediaList, so the
                // view receives no result at all.
                if(list != null && list.size() > 0) {
                    view.onMediaList(list);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(view != null) {
                    view.hideTransLoadingView();
                }
                // The failure toast is shown whether or not a view is attached.
                ToastUtils.show("图片上传失败");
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
     * 获取上一次提交的信息
     */
    public void loadLastReturnValue(String id) {
        // The id is wrapped in a GetLastReturnValueRequest before it goes to the model.
        model.getLastReturnValue(new GetLastReturnValueRequest(id)).subscribe(new Observer<GetLastReturnValueResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                if(view != null) {
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onNext(GetLastReturnValueResponse getLastReturnValueResponse) {
                // The response reaches onLastReturnValue with no null check on view, so the view
                // must still be attached when the reply arrives.
                view.onLastReturnValue(getLastReturnValueResponse);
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
     * 提交出车信息
     */
    public void submitDeparture(DepartureVehicleRequest request) {
        // The request goes to the model as the caller built it; this presenter adds no fields and
        // does no checks.
        model.departureVehicle(request).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                if(view != null) {
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if(aBoolean) {
                    // The update and private-vehicle submits post the same event, 8197, so
                    // subscribers cannot tell which of the three requests succeeded.
                    EventBus.getDefault().post(new EventMessage(8197));
                    // Here and in updateUseVehicle, finishActivity is called without a null check,
                    // unlike in submitPriVehicleDeparture.
                    view.finishActivity();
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
     * Sends an UpdateUseVehicleRequest and, on a true reply, acts exactly like submitDeparture: it
     * posts event 8197, then the screen closes.
     */
    public void updateUseVehicle(UpdateUseVehicleRequest request) {
        model.updateUseVehicle(request).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                if(view != null) {
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if(aBoolean) {
                    EventBus.getDefault().post(new EventMessage(8197));
                    view.finishActivity();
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
     * 提交私车出车信息
     */
    public void submitPriVehicleDeparture(DeparturePriVehicleRequest request) {
        // Follows the same flow as submitDeparture, but through departurePrivateVehicle with a
        // DeparturePriVehicleRequest.
        model.departurePrivateVehicle(request).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                if(view != null) {
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if(aBoolean) {
                    // The event is posted even when no view is attached, but finishActivity runs
                    // only if there is one.
                    EventBus.getDefault().post(new EventMessage(8197));
                    if(view != null) {
                        view.finishActivity();
                    }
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
}
