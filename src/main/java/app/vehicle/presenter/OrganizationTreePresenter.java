/*
 * Loads the enterprise's organization tree and gives the view a path and level to show. It also
 * offers synchronous user and department searches that go straight to EnterpriseRepository.
 * loadOrganizationTree reads the enterprise id from the session and shows the init loader. When
 * the root arrives, it wraps the root in a one-item list and calls showSubOrganizations, which
 * only forwards the list and level to the view.
 */
package app.vehicle.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import app.mvp.BasePresenter;
import c.l.a.e.session.SessionManager;
import app.fleet.view.OrganizationTreeContract;
import app.fleet.view.OrganizationView;
import app.data.remote.EnterpriseRepository;

import com.pelnotro.vcars.api.carme.entity.OrganizationItem;
import com.pelnotro.vcars.api.carme.entity.UserItem;
import com.pelnotro.vcars.api.common.entity.AppSession;

import java.util.ArrayList;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OrganizationTreePresenter extends BasePresenter<EnterpriseRepository, OrganizationView>
        implements OrganizationTreeContract {

    public OrganizationTreePresenter(Context context, int role) {
        super(context);
    }

    @Override
    public EnterpriseRepository createModel() {
        return new EnterpriseRepository(context);
    }

    /**
     * 显示树节点
     */
    public void showSubOrganizations(ArrayList<OrganizationItem> collections, OrganizationItem level) {
        // The order flips here: showOrganization takes the level first and the list second.
        view.showOrganization(level, collections);
    }

    /**
     * 搜索用户
     */
    public ArrayList<UserItem> getUsers(@NonNull String nameOrPhone) {
        return model.searchUsers(nameOrPhone);
    }

    /**
     * 加载企业组织架构树.
     */
    public void loadOrganizationTree() {
        AppSession session = SessionManager.getInstance().getSession();
        // With no session the method stops before the loader is shown.
        if (session == null) return;
        model.loadOrganization(session.enterpriseid)
                .subscribe(new Observer<OrganizationItem>() {
                    // A refused load emits no root, so this stays false and onComplete shows the
                    // empty view.
                    boolean loaded;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showInitLoadView();
                    }

                    @Override
                    public void onNext(OrganizationItem root) {
                        // If the view is gone, the callback ends early and loaded stays false.
                        if (view == null) return;
                        loaded = true;
                        // A null root still counts as loaded, so the no-data view is shown here
                        // and not a second time in onComplete.
                        if (root == null) view.showNoDataView();
                        else {
                            view.showOrganizationError(root.name);
                            ArrayList<OrganizationItem> collections = new ArrayList<>();
                            // The path starts with the root alone, and the root is also the level
                            // displayed.
                            collections.add(root);
                            showSubOrganizations(collections, root);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // The network error view is shown and then the init loader is hidden;
                            // the loaded flag plays no part on this path.
                            view.showNetWorkErrView();
                            view.hideInitLoadView();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            if (!loaded) view.showNoDataView();
                            view.hideInitLoadView();
                        }
                    }
                });
    }

    /**
     * 搜索部门
     */
    public ArrayList<OrganizationItem> searchOrganizations(@NonNull String keyword) {
        return model.searchOrganizations(keyword);
    }

}
