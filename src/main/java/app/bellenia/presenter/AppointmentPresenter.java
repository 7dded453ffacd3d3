/*
 * Presenter for a vehicle appointment screen with two flows. submitAppointment sends the request
 * through the AppointVehiclePresenter model; on a true result it posts event 8196 on the default
 * EventBus and finishes the activity. uploadImages sends local image paths through OssUploader and
 * passes the returned media list to the view. Both flows show a translucent loading view when they
 * start and hide it when they end or fail, and every view call is skipped when view is null.
 */
package app.bellenia.presenter;

import android.content.Context;

import app.listener.DetailTag;
import app.listener.MediaListener;
import app.bellenia.api.AppointVehiclePresenter;
import app.upload.OssUploader;

import com.pelnotro.vcars.api.enums.ApiEndpoint;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import app.mvp.BasePresenter;
import c.l.a.e.session.SessionManager;

import org.greenrobot.eventbus.EventBus;

import util.ToastUtils;

import com.pelnotro.vcars.api.bellenia.request.AppointVehicleRequest;
import com.pelnotro.vcars.api.upload.response.MediaResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.List;

public class AppointmentPresenter extends BasePresenter<AppointVehiclePresenter, MediaListener> implements DetailTag {

    public AppointmentPresenter(Context context) {
        super(context);
    }

    public void submitAppointment(AppointVehicleRequest apptVehReq) {
        model.appointVehicle(apptVehReq)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading shows on subscription. RxJava then ends the stream with exactly
                        // one of onError or onComplete, and both of them hide it again.
                        if (null != view) view.showTransLoadingView();
                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        // A false result posts nothing and leaves the screen open; onComplete
                        // still hides the loading view.
                        if (isSuccess) {
                            EventBus.getDefault().post(new EventMessage(8196));
                            if (null != view) view.finishActivity();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != view) view.hideTransLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        if (null != view) view.hideTransLoadingView();
                    }
                });
    }

    //上传图片
    public void uploadImages(List<String> imagePaths) {
        // The session user id is sent as "userid=" plus the id, together with the endpoint value
        // taken from USECAR_APPLY.
        final String userId = "userid="+ SessionManager.getInstance().getSession().userid;
        OssUploader.uploadMedia(context,ApiEndpoint.USECAR_APPLY.getValue(), userId,imagePaths, new OssUploader.UploadCallback() {

            // Per-file results are ignored; only the batch result reaches the view.
            @Override
            public void onSuccess(MediaResponse mediaResponse) {
            }

            @Override
            public void onBatchSuccess(List<MediaResponse> mediaResponses) {
                if (null == view) return;
                view.hideTransLoadingView();
                // A null or empty batch only hides loading, so the view's media list is left
                // unchanged.
                if (mediaResponses==null || mediaResponses.size()<=0) return;
                view.onMediaList(mediaResponses);
            }

            @Override
            public void onStart() {
                if (null == view) return;
                view.showTransLoadingView();
            }

            @Override
            public void onComplete() {
                if (null == view) return;
                view.hideTransLoadingView();
            }

            @Override
            public void onError(Throwable error) {
                // The failure toast is shown even when view is already null.
                if (null != view) {
                    view.hideTransLoadingView();
                }
                ToastUtils.show("图片上传失败");
            }
        });
    }

    /**
     * 创建模型
     */
    @Override
    public AppointVehiclePresenter createModel() {
        // Supplies the model type the base class is parameterized with, built on this presenter's
        // context.
        return new AppointVehiclePresenter(context);
    }
}
