/*
 * Saves driving-license details, uploads one license image and loads stored license data for a
 * LicenseListener view. It uses the app.bellenia.api.DrivingLicensePresenter model for the two
 * network calls and OssUploader for the image. Every path shows the translucent loading view when
 * work starts and hides it on error or completion. A successful save also posts EventMessage
 * 20489, closes the screen and shows a toast.
 */
package app.bellenia.presenter;

import android.content.Context;

import app.listener.LicenseListener;
import app.listener.WindowTag;

import com.pelnotro.vcars.api.enums.ApiEndpoint;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import app.mvp.BasePresenter;
import c.l.a.e.session.SessionManager;
import app.upload.OssUploader;
import util.ToastUtils;

import com.pelnotro.vcars.api.bellenia.request.GetDrivingLicenseRequest;
import com.pelnotro.vcars.api.bellenia.request.SaveDrivingLicenseRequest;
import com.pelnotro.vcars.api.bellenia.response.GetDrivingLicenseResponse;
import com.pelnotro.vcars.api.upload.response.MediaResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class DrivingLicensePresenter extends BasePresenter<app.bellenia.api.DrivingLicensePresenter,LicenseListener> implements WindowTag {

    public DrivingLicensePresenter(Context context) {
        super(context);
    }

    @Override
    public app.bellenia.api.DrivingLicensePresenter createModel() {
        return new app.bellenia.api.DrivingLicensePresenter(context);
    }

    /**
     * 保存驾驶证信息
     */
    public void saveDrivingLicense (SaveDrivingLicenseRequest request ) {
        // The save observer calls view with no null check, so a view must be attached for the
        // whole request.
        model.saveDrivingLicense(request).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.showTransLoadingView();
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // A false reply does nothing here: the screen stays open and onComplete still
                // hides the loading view.
                if(aBoolean) {
                    // The event is posted before finishActivity, so subscribers hear of the save
                    // before this screen closes.
                    EventBus.getDefault().post(new EventMessage(20489));
                    view.finishActivity();
                    ToastUtils.show("上传成功");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideTransLoadingView();
            }

            @Override
            public void onComplete() {
                view.hideTransLoadingView();
            }
        });
    }

    /**
     * 上传驾驶证图片
     */
    public void uploadDrivingLicenseImage(String arrayList) {
        // The upload key is the text userid= followed by the current session's user id, for
        // example userid=42; getSession() must return a session here.
        String key = "userid=" + SessionManager.getInstance().getSession().userid;
        // Here arrayList holds one string and goes to uploadSingle. Only onSuccess forwards a
        // result to the view; onBatchSuccess does nothing.
        OssUploader.uploadSingle(context, ApiEndpoint.DRIVING_LICENCE.getValue(), key, arrayList, new OssUploader.UploadCallback() {
            @Override
            public void onStart() {
                if(view != null) {
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onSuccess(MediaResponse mediaResponse) {
                if(view != null) {
                    // The loading view is hidden before the null check, so a null MediaResponse
                    // still clears it but gives the view no URL.
                    view.hideTransLoadingView();
                    if(mediaResponse != null) {
                        view.onLicenseNumber(mediaResponse.getUrl());
                    }
                }
            }

            @Override
            public void onBatchSuccess(List<MediaResponse> list) {

            }

            @Override
            public void onError(Throwable e) {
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
     * 获取驾照信息
     */
    public void loadDrivingLicense(String id) {
        model.getDrivingLicense(new GetDrivingLicenseRequest(id)).subscribe(new Observer<GetDrivingLicenseResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                if(view != null) {
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onNext(GetDrivingLicenseResponse response) {
                // The response is passed to onDrivingLicense unchanged, and no null check guards
                // this call, so the view must still be attached.
                view.onDrivingLicense(response);
            }

            @Override
            public void onError(Throwable throwable) {
                if(view != null) {
                    view.hideTransLoadingView();
                }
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

}
