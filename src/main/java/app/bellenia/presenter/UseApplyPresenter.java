/*
 * Creates a new vehicle-use application and uploads its images, reporting progress through a
 * MediaListListener view. submitUseVehicle sends the request and, when errcode is 0, posts an
 * EventBus message and finishes the activity. Otherwise it shows the server's error message.
 */
package app.bellenia.presenter;

import android.content.Context;

import app.bellenia.api.AddUseVehicleApi;
import app.listener.BelleNiaTag;
import app.listener.MediaListListener;
import app.mvp.BasePresenter;
import com.pelnotro.vcars.api.enums.ApiEndpoint;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import c.l.a.e.session.SessionManager;
import util.ToastUtils;
import app.upload.OssUploader;

import com.pelnotro.vcars.api.bellenia.request.AddUseVehicleRequest;
import com.pelnotro.vcars.api.bellenia.response.AddUseVehicleResponsee;
import com.pelnotro.vcars.api.upload.response.MediaResponse;

import io.reactivex.Observer;

import java.util.List;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class UseApplyPresenter extends BasePresenter<AddUseVehicleApi, MediaListListener> implements BelleNiaTag {

    public UseApplyPresenter(Context context) {
        super(context);
    }

    @Override
    public AddUseVehicleApi createModel() {
        return new AddUseVehicleApi(context);
    }

    /**
     * The overlay shown on subscribe is hidden by onComplete or onError, both of which use view
     * without a null check.
     */
    public void submitUseVehicle(AddUseVehicleRequest request) {
        model.addUseVehicle(request).subscribe(new Observer<AddUseVehicleResponsee>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.showTransLoadingView();
            }

            @Override
            public void onNext(AddUseVehicleResponsee responsee) {
                // A non-zero errcode keeps the screen open so the user can correct the request and
                // resubmit.
                if (responsee.getNtspheader().errcode == 0) {
                    EventBus.getDefault().post(new EventMessage(8212));
                    view.finishActivity();
                } else {
                    ToastUtils.show(responsee.getNtspheader().getErrmsg());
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

    public void uploadImages(List<String> uriStrings){
        // Tags the upload with the current session's user, e.g. id "u1" gives "userid=u1".
        String extra = "userid="+ SessionManager.getInstance().getSession().userid;
        // Uploads every URI string to the application endpoint; results reach the view only
        // through onBatchSuccess.
        OssUploader.uploadMedia(context, ApiEndpoint.USECAR_APPLY.getValue(), extra, uriStrings, new OssUploader.UploadCallback() {
            @Override
            public void onStart() {
                if (view != null) view.showTransLoadingView();
            }

            @Override
            public void onComplete() {
                if (view != null) view.hideTransLoadingView();
            }

            // Per-file results are ignored; only the batch callback forwards media.
            @Override
            public void onSuccess(MediaResponse mediaResponse) {

            }

            @Override
            public void onBatchSuccess(List<MediaResponse> mediaResponses) {
                if (view == null) return;
                view.hideTransLoadingView();
                // A null or empty batch is not forwarded to the view, though the overlay is still
                // hidden.
                if (mediaResponses != null && mediaResponses.size() > 0) {
                    view.onMediaList(mediaResponses);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) view.hideTransLoadingView();
                // The toast is shown even when no view is attached.
                ToastUtils.show("图片上传失败");
            }
        });
    }

}
