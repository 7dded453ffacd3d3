/*
 * Loads the current enterprise for display and dissolves it on request. loadEnterprise reads the
 * enterprise id from the session manager, queries it through the model and switches between the
 * enterprise, no-data and network-error views. dissolveCompany chains two calls: the deregister
 * request, then a fresh session query that runs only when the deregister header reports errcode 0.
 * The new session replaces the in-memory one, is saved to shared preferences under enterprise_id
 * and app_session, and is announced on the EventBus.
 */
package app.vehicle.presenter;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.CommonApi;
import app.api.service.EnterpriseApi;
import app.upload.SpUtils;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import app.mvp.BasePresenter;
import c.l.a.e.session.SessionManager;
import log.KLog;
import app.fleet.view.CompanyDissolveContract;
import app.fleet.view.EnterpriseView;
import app.data.remote.EnterpriseQueryService;

import com.google.gson.Gson;
import com.pelnotro.vcars.api.base.BaseRequestHeader;
import com.pelnotro.vcars.api.base.ResponseHeader;
import com.pelnotro.vcars.api.carme.request.GetEnterpriseRequest;
import com.pelnotro.vcars.api.carme.response.CompanyDissolveRespone;
import com.pelnotro.vcars.api.carme.response.GetEnterpriseResponse;
import com.pelnotro.vcars.api.common.request.UserSessionQueryRequest;
import com.pelnotro.vcars.api.common.response.UserSessionQueryResponse;
import com.pelnotro.vcars.api.http.ResponseThrowable;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

public class CompanyDissolvePresenter
        extends BasePresenter<EnterpriseQueryService ,EnterpriseView> implements CompanyDissolveContract {

    /**
     * Raw API handles used only by dissolveCompany; loadEnterprise goes through the model instead.
     */
    public final EnterpriseApi enterpriseRepository = ApiClient.getInstance().getEnterpriseApi();
    public final CommonApi sessionRepository = ApiClient.getInstance().getCommonApi();

    public CompanyDissolvePresenter(Context ctx) {
        super(ctx);
    }

    @Override
    public void loadEnterprise() {
        String entId = SessionManager.getInstance().getEnterpriseId();
        model.getEnterprise(new GetEnterpriseRequest(entId)).subscribe(new Observer<GetEnterpriseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                if(view != null){
                    view.showInitLoadView();
                }
            }

            @Override
            public void onNext(GetEnterpriseResponse resp) {
                if(view == null){
                    return;
                }
                if(resp != null){
                    // A non-null response with errcode 0 shows the enterprise, and any other
                    // errcode shows the no-data view. A null response changes nothing, and the
                    // loader still closes in onComplete.
                    if(resp.getNtspheader().errcode == 0){
                        view.hideNoDataView();
                        view.showEnterprise(resp);
                    } else{
                        view.showNoDataView();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

                if(view == null){
                    return;
                }

                // Errors split three ways: a ResponseThrowable with code 1006 shows the
                // network-error view, one with any other code only hides the loader, and any other
                // Throwable shows the no-data view.
                view.hideInitLoadView();
                if(e instanceof ResponseThrowable){
                    int code = ((ResponseThrowable)e).code;
                    if(1006 == code){
                        view.showNetWorkErrView();
                    }
                }else{
                    view.showNoDataView();
                }
            }

            @Override
            public void onComplete() {

                if(view != null){
                    view.hideInitLoadView();
                }

            }
        });
    }

    @Override
    public void dissolveCompany() {

        // The deregister request passes through the three RxAdapter transformers in this order.
        // The session query returned from flatMap reuses the same three with the same lifecycle
        // provider.
        enterpriseRepository.deregisterEnterprise(new BaseRequestHeader())
                .compose(RxAdapter.<CompanyDissolveRespone>bindUntilEvent(model.getLifecycleProvider()))
                .compose(RxAdapter.<CompanyDissolveRespone>schedulersTransformer())
                .compose(RxAdapter.<CompanyDissolveRespone>exceptionTransformer())
                .flatMap(new Function<CompanyDissolveRespone, ObservableSource<UserSessionQueryResponse>>() {
                    @Override
                    public ObservableSource<UserSessionQueryResponse> apply(CompanyDissolveRespone respone)
                            throws Exception {
                        // Returning an empty Observable ends the chain without an onNext, so the
                        // observer below only hides the loader in onComplete. This happens when
                        // the view has detached, when the response is null, or when the errcode is
                        // not 0.
                        if(view == null){
                            return Observable.empty();
                        }
                        // The loader shown at subscription is hidden as soon as deregistration
                        // answers, before any session query starts; onComplete or onError hides it
                        // again at the very end.
                        view.hideTransLoadingView();
                        if(respone != null){
                            ResponseHeader res = respone.getNtspheader();
                            if(res != null && res.errcode == 0){
                                //成功 处理session
                                return sessionRepository.querySession(new UserSessionQueryRequest())
                                        .compose(RxAdapter.<UserSessionQueryResponse>bindUntilEvent(model.getLifecycleProvider()))
                                        .compose(RxAdapter.<UserSessionQueryResponse>schedulersTransformer())
                                        .compose(RxAdapter.<UserSessionQueryResponse>exceptionTransformer());
                            }
                            else {
                                // A non-zero errcode sends the server message to
                                // showEnterpriseError, and no session refresh follows.
                                view.showEnterpriseError(res.errmsg);
                            }
                        }
                        return Observable.empty();
                    }
                })
                .subscribe(new Observer<UserSessionQueryResponse>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        if(view != null){
                            view.showTransLoadingView();
                        }
                    }

                    @Override
                    public void onNext(UserSessionQueryResponse response) {
                        // Only a non-null reply with errcode 0 updates state. The in-memory
                        // session is set first, then the enterprise id and the whole session as
                        // JSON go to preferences, and event 20487 is posted last. Any listener
                        // that reads the session or preferences therefore already sees the new
                        // values.
                        if(response != null && response.getNtspheader() != null
                                && response.getNtspheader().errcode == 0){
                            SessionManager.getInstance().setSession(response.session);
                            SpUtils.putSpValue(context, "enterprise_id",
                                    response.session.enterpriseid);
                            SpUtils.putSpValue(context, "app_session", new Gson().toJson(response.session));
                            KLog.verbose("MYTAG", "dissolve company succ");
                            EventBus.getDefault().post(new EventMessage(20487));
                        }
                        // The screen closes only now: the session query is bound to its lifecycle.
                        if(view != null){
                            // onLoadEmpty runs for any session reply, including one with a
                            // non-zero errcode, so the screen leaves even when the session was not
                            // refreshed.
                            view.onLoadEmpty();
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
    public EnterpriseQueryService createModel(){
        // Supplies the EnterpriseQueryService that loadEnterprise queries and whose lifecycle
        // provider both dissolve calls are bound to.
        return new EnterpriseQueryService(context);
    }

}
