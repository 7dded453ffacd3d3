/*
 * Saves and deletes departments of the session's enterprise through OrgMemberRepository. A
 * non-null response is reported to the view through onComplete and broadcast as an
 * OrganizationUpdatedEvent on the default EventBus. Both saveDepartment overloads end in
 * model.updateDepart with the session's enterpriseid; the three-argument form passes a null
 * department id. deleteDepartment also requires SessionManager to report an admin or manager, and
 * otherwise does nothing. Each request shows the transient loading view on subscribe and hides it
 * on error or completion.
 */
package app.vehicle.presenter;

import android.content.Context;

import com.pelnotro.vcars.compat.lib.event.OrganizationUpdatedEvent;
import app.mvp.BasePresenter;
import c.l.a.e.session.SessionManager;
import app.fleet.view.CompletableView;
import app.fleet.view.OrganizationContract;
import app.data.remote.OrgMemberRepository;

import com.pelnotro.vcars.api.carme.response.GetOrganizationResponse;
import com.pelnotro.vcars.api.common.entity.AppSession;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class OrganizationPresenter extends BasePresenter<OrgMemberRepository, CompletableView> implements OrganizationContract {
    public OrganizationPresenter(Context context) {
        super(context);
    }

    @Override
    public OrgMemberRepository createModel() {
        return new OrgMemberRepository(context);
    }

    /**
     * Same request with a null department id.
     */
    public void saveDepartment(String name, String parentId, String leaderId) {
        saveDepartment(name, parentId, leaderId, null);
    }

    public void saveDepartment(String name, String parentId, String leaderId, String departmentId) {
        AppSession userSession = SessionManager.getInstance().getSession();
        // Without a session nothing is sent and the view gets no callback at all, not even the
        // loading view.
        if (userSession != null) {
            Observable<GetOrganizationResponse> observable = model.updateDepart(name, parentId, leaderId, departmentId, userSession.enterpriseid);
            observable.subscribe(new Observer<GetOrganizationResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    if (view != null) {
                        view.showTransLoadingView();
                    }
                }

                @Override
                public void onNext(GetOrganizationResponse organizationResponse) {
                    // A null response neither tells the view nor posts an event; only the loading
                    // view is later hidden.
                    if (organizationResponse != null) {
                        if (view != null) {
                            // view.onComplete is the view's own success callback, distinct from
                            // this Observer's onComplete, which runs later if the stream completes
                            // and hides the loading view.
                            view.onComplete();
                        }
                        // The event carries the organization and enterpimage from the response, so
                        // EventBus subscribers to OrganizationUpdatedEvent receive the updated
                        // tree without a request of their own.
                        EventBus.getDefault().post(new OrganizationUpdatedEvent(organizationResponse.organization, organizationResponse.enterpimage));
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

    public void deleteDepartment(String id) {
        AppSession userSession = SessionManager.getInstance().getSession();
        // Both checks must pass: with no session, or when the user is neither admin nor manager,
        // the method returns silently with no view callback.
        if (userSession != null && SessionManager.getInstance().isAdminOrManager()) {
            Observable<GetOrganizationResponse> observable = model.deleteDepart(id, userSession.enterpriseid);
            observable.subscribe(new Observer<GetOrganizationResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    view.showTransLoadingView();
                }

                @Override
                public void onNext(GetOrganizationResponse organizationResponse) {
                    if (organizationResponse != null) {
                        // Here the event is posted before the view is told, the reverse of the
                        // order in saveDepartment.
                        EventBus.getDefault().post(new OrganizationUpdatedEvent(organizationResponse.organization, organizationResponse.enterpimage));
                        if (view != null) {
                            view.onComplete();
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
    }

}
