/*
 * Saves and deletes people in the enterprise organization through OrgMemberRepository, and only
 * while the session reports an admin or manager; for any other user both calls do nothing. A
 * successful request returns a refreshed GetOrganizationResponse. Its organization and image are
 * broadcast as an OrganizationUpdatedEvent on the default EventBus, and then the view is told the
 * refresh is complete. The loading view is shown on subscribe and hidden on both error and
 * completion.
 */
package app.vehicle.presenter;

import android.content.Context;

import app.mvp.BasePresenter;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import com.pelnotro.vcars.compat.lib.event.OrganizationUpdatedEvent;
import c.l.a.e.session.SessionManager;
import app.fleet.view.OrganizationEditContract;
import app.fleet.view.RefreshCompleteView;
import app.data.remote.OrgMemberRepository;

import com.pelnotro.vcars.api.carme.response.GetOrganizationResponse;
import com.pelnotro.vcars.api.common.entity.AppSession;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

/**
 * The model is the OrgMemberRepository that createModel builds, and the view only needs the
 * loading calls and onRefreshComplete.
 */
public class OrganizationEditPresenter extends BasePresenter<OrgMemberRepository, RefreshCompleteView> implements OrganizationEditContract {
    public OrganizationEditPresenter(Context context) {
        super(context);
    }

    @Override
    public OrgMemberRepository createModel() {
        return new OrgMemberRepository(context);
    }

    /**
     * Saves with a null user id and isDriver set to false.
     */
    public void addPerson(String username, String phone, String email, String departId) {
        savePerson(null, username, phone, email, departId, false);
    }

    /**
     * Without a session, or when the user is neither admin nor manager, this returns without
     * touching the view or starting a request.
     */
    public void savePerson(String userId, String username, String phone, String email, String departId, boolean isDriver) {
        AppSession session = SessionManager.getInstance().getSession();
        if (session == null)
            return;
        if (SessionManager.getInstance().isAdminOrManager()) {
            // updatePerson takes departId before phone and email, which differs from the
            // parameter order of this method.
            model.updatePerson(userId, username, departId, phone, email, isDriver, session.enterpriseid)
                    .subscribe(new Observer<GetOrganizationResponse>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            view.showTransLoadingView();
                        }

                        @Override
                        public void onNext(GetOrganizationResponse getOrganizationResponse) {
                            // A null response skips both events and the refresh callback, but
                            // onComplete still hides the loading view.
                            if (getOrganizationResponse != null) {
                                EventBus.getDefault().post(new OrganizationUpdatedEvent(getOrganizationResponse.organization, getOrganizationResponse.enterpimage));
                                // EventMessage 20480 is posted after the update event, so it
                                // follows OrganizationUpdatedEvent, and only then does the view
                                // get onRefreshComplete.
                                EventBus.getDefault().post(new EventMessage(20480));
                                view.onRefreshComplete();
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

    public void deletePerson(String userId) {
        // Unlike savePerson there is no session check here, and the enterprise id
        // comes from getEnterpriseId.
        if (SessionManager.getInstance().isAdminOrManager())
            model.deletePerson(userId, SessionManager.getInstance().getEnterpriseId())
                    .subscribe(new Observer<GetOrganizationResponse>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            view.showTransLoadingView();
                        }

                        @Override
                        public void onNext(GetOrganizationResponse getOrganizationResponse) {
                            if (getOrganizationResponse != null) {
                                // Only the update event is sent here, not MessageEvent 20480.
                                // Listeners for 20480 therefore see saves but not deletes.
                                EventBus.getDefault().post(new OrganizationUpdatedEvent(getOrganizationResponse.organization, getOrganizationResponse.enterpimage));
                                // The view is told the refresh is done only after the update event
                                // has been posted.
                                view.onRefreshComplete();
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
