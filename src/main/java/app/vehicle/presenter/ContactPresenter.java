/*
 * Lists, adds and removes the drivers of the session's enterprise and pushes every resulting list
 * to a SimpleUserListView through showSimpleUsers. loadUsers makes no request when the enterprise
 * id is null or empty and only hides the no-data view. Otherwise it shows the initial loading view
 * until completion and shows the network error view on failure. addDriver and deleteDriver wrap
 * their request in the transient loading view instead. They hide that view on both error and
 * completion and show no error view.
 */
package app.vehicle.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.mvp.BasePresenter;
import c.l.a.e.session.SessionManager;
import app.fleet.view.ContactView;
import app.fleet.view.SimpleUserListView;
import app.data.remote.DriverService;

import com.pelnotro.vcars.api.common.entity.SimpleUserInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ContactPresenter extends BasePresenter<DriverService, SimpleUserListView> implements ContactView {
    public ContactPresenter(Context context) {
        super(context);
    }

    @Override
    public DriverService createModel() {
        return new DriverService(context);
    }

    public void loadUsers() {
        if (TextUtils.isEmpty(SessionManager.getInstance().getEnterpriseId())) {
            // No request is made here, so onSubscribe never runs and no loading view appears.
            view.hideNoDataView();
        } else {
            Observable<List<SimpleUserInfo>> observable = model.queryDrivers(SessionManager.getInstance().getEnterpriseId());
            observable.subscribe(new Observer<List<SimpleUserInfo>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    view.showInitLoadView();
                }

                @Override
                public void onNext(List<SimpleUserInfo> users) {
                    // The same callback receives the lists from addDriver and deleteDriver, so the
                    // last list to arrive is the one shown.
                    view.showSimpleUsers(users);
                }

                @Override
                public void onError(Throwable e) {
                    if (view != null) {
                        view.showNetWorkErrView();
                    }
                }

                @Override
                public void onComplete() {
                    if (view != null) {
                        view.hideInitLoadView();
                    }
                }
            });
        }
    }

    /**
     * Sends the enterprise id as is, even when empty, together with the user id to
     * model.addDriver. The returned list replaces what the view shows.
     */
    public void addDriver(String userId) {
        Observable<List<SimpleUserInfo>> observable = model.addDriver(SessionManager.getInstance().getEnterpriseId(), userId);
        observable.subscribe(new Observer<List<SimpleUserInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showTransLoadingView();
            }

            @Override
            public void onNext(List<SimpleUserInfo> userBindInfo) {
                // The list emitted by model.addDriver goes whole to showSimpleUsers; nothing is
                // merged with what the view already holds.
                view.showSimpleUsers(userBindInfo);
            }

            @Override
            public void onError(Throwable e) {
                // An error only hides the loading view; the user sees no toast or error view for a
                // failed add.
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
     * Same flow as addDriver but through model.deleteDriver. The transient loading view is
     * hidden on both error and completion.
     */
    public void deleteDriver(String userId) {
        Observable<List<SimpleUserInfo>> observable = model.deleteDriver(SessionManager.getInstance().getEnterpriseId(), userId);
        observable.subscribe(new Observer<List<SimpleUserInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showTransLoadingView();
            }

            @Override
            public void onNext(List<SimpleUserInfo> userBindInfo) {
                // As in addDriver, the emitted list is passed whole to showSimpleUsers.
                view.showSimpleUsers(userBindInfo);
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
