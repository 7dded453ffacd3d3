/*
 * Updates an existing enterprise, creates a new one and uploads its logo, reporting each outcome
 * to a result-message view. updateEnterprise goes through the model and posts an EventBus message
 * on success. createEnterprise calls the enterprise API directly. When creation succeeds it tells
 * the view, then queries the user session again and stores the returned session in the session
 * manager and shared preferences before event 20483 is posted. uploadCompanyLogo sends a local
 * file through OssUploader and hands the returned URL to the view.
 */
package app.vehicle.presenter;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.CommonApi;
import app.api.service.EnterpriseApi;
import app.upload.OssUploader;
import app.upload.SpUtils;
import com.pelnotro.vcars.api.enums.ApiEndpoint;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import app.mvp.BasePresenter;
import c.l.a.e.session.SessionManager;
import util.ToastUtils;
import log.KLog;
import app.fleet.view.EnterpriseContract;
import app.fleet.view.ResultMessageView;
import app.data.remote.EnterpriseUpdateService;

import com.google.gson.Gson;
import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.base.ResponseHeader;
import com.pelnotro.vcars.api.carme.request.CreateEnterpriseRequest;
import com.pelnotro.vcars.api.carme.request.UpdateEnterpriseRequest;
import com.pelnotro.vcars.api.carme.response.CreateEnterpriseResponse;
import com.pelnotro.vcars.api.common.request.UserSessionQueryRequest;
import com.pelnotro.vcars.api.common.response.UserSessionQueryResponse;
import com.pelnotro.vcars.api.http.RxAdapter;
import com.pelnotro.vcars.api.upload.response.MediaResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EnterprisePresenter
        extends BasePresenter<EnterpriseUpdateService ,ResultMessageView> implements EnterpriseContract {

    /**
     * Raw API handles used only by createEnterprise; updateEnterprise uses the model instead.
     */
    public final EnterpriseApi enterpriseRepository = ApiClient.getInstance().getEnterpriseApi();
    public final CommonApi sessionRepository = ApiClient.getInstance().getCommonApi();

    public EnterprisePresenter(Context ctx) {
        super(ctx);
    }

    @Override
    public void updateEnterprise(UpdateEnterpriseRequest request){
        // The loader shown at subscription stays up until onComplete or onError; no path in this
        // observer hides it earlier.
        model.updateEnterprise(request).subscribe(new Observer<BaseResponseHeader>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (view != null) {
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onNext(BaseResponseHeader response) {
                // Only errcode 0 posts the event and calls onFailure, and only while a view
                // is attached. Other codes just hide the loading view when the stream ends.
                if(response != null && response.getNtspheader().errcode == 0){
                    if (view != null) {
                        // The event is posted before onFailure, so other subscribers hear of
                        // the update before the view reacts.
                        EventBus.getDefault().post(new EventMessage(20484));
                        view.onFailure();
                    }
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
    public void createEnterprise(String name, String address, String licenseNo, String contactName,
            String contactTel, String entType) {
        // The create request goes through the same three RxAdapter transformers as the session
        // query returned from flatMap, and both are bound to the model's lifecycle provider.
        enterpriseRepository.createEnterprise(new CreateEnterpriseRequest(name,address,licenseNo,contactName,contactTel,entType))
        .compose(RxAdapter.<CreateEnterpriseResponse>bindUntilEvent(model.getLifecycleProvider())).compose(RxAdapter.<CreateEnterpriseResponse>schedulersTransformer()).compose(RxAdapter.<CreateEnterpriseResponse>exceptionTransformer()).flatMap(new Function<CreateEnterpriseResponse, ObservableSource<UserSessionQueryResponse>>() {
            @Override
            public ObservableSource<UserSessionQueryResponse> apply(CreateEnterpriseResponse response)
                    throws Exception {
                // A detached view, a null response or header, or a non-zero errcode all yield an
                // empty Observable, so the observer below gets only onComplete and hides the
                // loader. Unlike dissolving a company, a failed create shows no error message.
                if(view == null){
                    return Observable.empty();
                }
                // The loader is hidden as soon as the create call answers. onSuccess fires before
                // the session query is issued, so the view reacts even if the session refresh
                // later fails.
                view.hideTransLoadingView();
                if(response != null){
                    ResponseHeader res = response.getNtspheader();
                    if(res != null && res.errcode == 0){
                        //成功 处理session
                        view.onSuccess();
                        return sessionRepository.querySession(new UserSessionQueryRequest())
                                .compose(RxAdapter.<UserSessionQueryResponse>bindUntilEvent(model.getLifecycleProvider()))
                                .compose(RxAdapter.<UserSessionQueryResponse>schedulersTransformer())
                                .compose(RxAdapter.<UserSessionQueryResponse>exceptionTransformer());
                    }
                }
                return Observable.empty();
            }
        }).subscribe(new Observer<UserSessionQueryResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
                if(view != null){
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onNext(UserSessionQueryResponse response) {
                // Same persistence order as after dissolving a company: in-memory session, then
                // enterprise_id, then the full session as JSON under app_session, then the event.
                // Unlike that flow, nothing is called on the view here.
                if(response != null && response.getNtspheader() != null
                        && response.getNtspheader().errcode == 0){
                    SessionManager.getInstance().setSession(response.session);
                    SpUtils.putSpValue(context,"enterprise_id",
                            response.session.enterpriseid);
                    SpUtils.putSpValue(context, "app_session",new Gson().toJson(response.session));
                    KLog.verbose("MYTAG", "create company succ");
                    EventBus.getDefault().post(new EventMessage(20483));
                }
            }

            @Override
            public void onError(Throwable e) {
                if(view != null) {
                    view.hideTransLoadingView();
                }
            }

            @Override
            public void onComplete() {
                if(view != null){
                    view.hideTransLoadingView();
                }
            }
        });

    }

    @Override
    public EnterpriseUpdateService createModel(){
        return new EnterpriseUpdateService(context);
    }

    @Override
    public void uploadCompanyLogo(String path) {

        // The upload description carries the current user id; a session userid of 42, for example,
        // gives userid=42. getSession() must return a session before this call, because its field
        // is read directly.
        String describe = "userid=" + SessionManager.getInstance().getSession().userid;

        // COMPANY_LOGO supplies the endpoint value for the upload. The callbacks below come from
        // OssUploader, and most of them touch the view only when one is attached.
        OssUploader.uploadSingle(context, ApiEndpoint.COMPANY_LOGO.getValue(), describe, path, new OssUploader.UploadCallback() {
            @Override
            public void onStart() {
                if(view != null){
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onBatchSuccess(List<MediaResponse> dataList) {

            }

            @Override
            public void onSuccess(MediaResponse response) {
                if(view == null){
                    return;
                }
                // On success the loader is hidden and the uploaded file's URL is passed to
                // showResultMessage; a null response only hides the loader.
                view.hideTransLoadingView();
                if(response != null){
                    view.showResultMessage(response.getUrl());
                }
            }

            @Override
            public void onError(Throwable e) {
                if(view != null){
                    view.hideTransLoadingView();
                }
                // The failure toast is shown even when no view is attached.
                ToastUtils.show("图片上传失败");
            }

            @Override
            public void onComplete() {
                if(view != null){
                    view.hideTransLoadingView();
                }
            }

        });

    }

}
