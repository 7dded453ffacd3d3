/*
 * Loads the drivers of the session's enterprise into a UserListView, using the DriverListService
 * built by createModel. loadUsers reads the enterprise id from SessionManager. If the id is null
 * or empty, it makes no request and only hides the no-data view. Otherwise it subscribes to
 * model.queryDrivers: it shows the initial loading view on subscribe and passes each emitted list
 * to showUsers. An error shows the network error view.
 */
package app.vehicle.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.mvp.BasePresenter;
import c.l.a.e.session.SessionManager;
import app.fleet.view.ContactListContract;
import app.fleet.view.UserListView;
import app.data.remote.DriverListService;

import com.pelnotro.vcars.api.common.entity.SimpleUserInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ContactListPresenter extends BasePresenter<DriverListService, UserListView> implements ContactListContract {
    public ContactListPresenter(Context context) {
        super(context);
    }

    @Override
    public DriverListService createModel() {
        return new DriverListService(context);
    }

    public void loadUsers() {
        if (TextUtils.isEmpty(SessionManager.getInstance().getEnterpriseId())) {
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
                    view.showUsers(users);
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
                        // The loading view is hidden only on completion; the error path shows the
                        // network error view instead.
                        view.hideInitLoadView();
                    }
                }
            });
        }
    }
}
