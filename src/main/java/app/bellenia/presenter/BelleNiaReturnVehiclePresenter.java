package app.bellenia.presenter;

import android.content.Context;

import com.pelnotro.vcars.api.enums.ApiEndpoint;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import app.mvp.BasePresenter;
import c.l.a.e.session.SessionManager;
import util.ToastUtils;
import app.bellenia.api.RestoreVehicleApi;
import app.listener.DepartureListener;
import app.listener.UnitTag;
import app.upload.OssUploader;

import com.pelnotro.vcars.api.bellenia.request.GetDepartureVehicleRequest;
import com.pelnotro.vcars.api.bellenia.request.RestorePrivateVehicleNewRequest;
import com.pelnotro.vcars.api.bellenia.request.RestoreVehicleNewRequest;
import com.pelnotro.vcars.api.bellenia.response.GetDepartureVehicleResponse;
import com.pelnotro.vcars.api.upload.response.MediaResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Presenter for returning vehicles, uploading car-use photos and looking up departing vehicles.
 * Each call shows a loading view when it starts and hides it when the stream ends.
 */
public class BelleNiaReturnVehiclePresenter extends BasePresenter<RestoreVehicleApi, DepartureListener> implements UnitTag {

    public BelleNiaReturnVehiclePresenter(Context context) {
        super(context);
    }

    public void restorePrivateVehicle(RestorePrivateVehicleNewRequest request) {
        model.restorePrivateVehicleNew(request).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (view != null) {
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onNext(Boolean response) {
                // Only a true result sends EventMessage 8198 and closes the screen. With false the
                // screen stays open, and onComplete hides the loading view.
                if (response) {
                    EventBus.getDefault().post(new EventMessage(8198));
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


    public void restoreVehicle(RestoreVehicleNewRequest request) {
        model.restoreVehicleNew(request).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (view != null) {
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onNext(Boolean response) {
                // Same rule as restorePrivateVehicle: only true sends the event and finishes the
                // activity.
                if (response) {
                    EventBus.getDefault().post(new EventMessage(8198));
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


    @Override
    public RestoreVehicleApi createModel() {
        return new RestoreVehicleApi(context);
    }


    public void applyUseCar(List<String> mediaList) {
        // The upload verify code carries the signed-in user's id; userid 42 gives "userid=42".
        String veriryCode = "userid=" + SessionManager.getInstance().getSession().userid;
        OssUploader.uploadMedia(context, ApiEndpoint.USECAR_APPLY.getValue(), veriryCode, mediaList, new OssUploader.UploadCallback() {
            @Override
            public void onStart() {
                if (view != null) {
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onSuccess(MediaResponse mediaResponse) {

            }

            @Override
            public void onBatchSuccess(List<MediaResponse> mediaList) {
                if (view == null) {
                    return;
                }
                view.hideTransLoadingView();
                // A null or empty batch is not passed on, so the view only sees the loading view
                // hidden.
                if (mediaList != null && mediaList.size() > 0) {
                    view.onMediaList(mediaList);
                }
            }

            // hideTransLoadingView can run both in onBatchSuccess and here, so it has to tolerate
            // being called twice.
            @Override
            public void onComplete() {
                if (view != null) {
                    view.hideTransLoadingView();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.hideTransLoadingView();
                }
                // The toast shows even when no view is attached.
                ToastUtils.show("图片上传失败");
            }
        });
    }

    /**
     * 查询离场车辆
     * @param cardcode
     */
    public void loadDepartureVehicle(String cardcode){
        model.getDepartureVehicle(new GetDepartureVehicleRequest(cardcode)).subscribe(new Observer<GetDepartureVehicleResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (view != null) {
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onNext(GetDepartureVehicleResponse response) {
                // The response goes to the view as it is. The loading view stays up until onError
                // or onComplete hides it.
                if (view != null) {
                    view.onDepartureVehicleLoaded(response);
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
