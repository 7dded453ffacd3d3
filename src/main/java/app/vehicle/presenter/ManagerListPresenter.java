/*
 * Runs the ordinary-manager list for the session's enterprise. loadManagers fetches the array and
 * gives it to the view. addManager wraps a picked UserItem as a role-2 ManagerInfo and adds it,
 * and removeManager deletes one. Each call shows a loading view on subscribe and hides it on both
 * error and completion, so the indicator ends on either outcome. Add and remove update the view
 * with only the changed record, and only after a true result; neither reloads the list.
 */
package app.vehicle.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import app.mvp.BasePresenter;
import c.l.a.e.session.SessionManager;
import app.fleet.view.ManagerListContract;
import app.fleet.view.ManagerView;
import app.data.remote.OrdinaryManagerRepository;

import com.pelnotro.vcars.api.carme.entity.ManagerInfo;
import com.pelnotro.vcars.api.carme.entity.UserItem;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ManagerListPresenter extends BasePresenter<OrdinaryManagerRepository, ManagerView>
        implements ManagerListContract {

    public ManagerListPresenter(Context context) {
        super(context);
    }

    @Override
    public OrdinaryManagerRepository createModel() {
        return new OrdinaryManagerRepository(context);
    }

    /**
     * 加载管理员列表
     */
    public void loadManagers() {
        // The enterprise id comes from getEnterpriseId, and each emitted array is passed to
        // showManagers as it is.
        model.getOrdinaryManagers(SessionManager.getInstance().getEnterpriseId())
                .subscribe(new Observer<ManagerInfo[]>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showInitLoadView();
                    }

                    @Override
                    public void onNext(ManagerInfo[] managerInfo) {
                        view.showManagers(managerInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the init loader is hidden before the network error view
                        // appears, which is the reverse of the order used by the enterprise
                        // screen's load.
                        if (view != null) {
                            view.hideInitLoadView();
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

    /**
     * 添加管理员
     */
    public void addManager(@NonNull final UserItem managerInfo) {
        final ManagerInfo info = new ManagerInfo();
        info.userid = managerInfo.userid;
        info.username = managerInfo.name;
        info.headphoto = managerInfo.headphoto;
        // This uses role 2 through addOrdinaryManager, while EnterpriseMemberPresenter's
        // ordinary-manager call uses role 1 through editManager.
        info.role = 2;
        info.enterpriseid = SessionManager.getInstance().getEnterpriseId();

        model.addOrdinaryManager(info)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showTransLoadingView();
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            // The view receives the same info object that was sent to the
                            // repository: the user id, name, photo, role and enterprise id just
                            // set.
                            view.showManager(info);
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

    /**
     * 移除管理员
     */
    public void removeManager(@NonNull final ManagerInfo managerInfo) {
        model.deleteOrdinaryManager(managerInfo)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showTransLoadingView();
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            // The caller's own ManagerInfo is handed back to the view after a true
                            // result; a false result leaves the list untouched.
                            view.showManagerChange(managerInfo);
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
