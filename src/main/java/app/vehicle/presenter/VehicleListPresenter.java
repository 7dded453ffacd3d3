/*
 * Loads either the user's private vehicles or the current enterprise's vehicles and feeds them to
 * the list view. loadVehicles picks the branch from the apply type. Each branch builds its
 * request, subscribes to the matching model query and shows the initial loading view. It then
 * shows the vehicles, an empty state or a network error.
 */
package app.vehicle.presenter;

import android.content.Context;

import app.mvp.BasePresenter;
import c.l.a.e.session.SessionManager;
import app.client.core.vehicle.contract.VehicleListContract;
import app.fleet.view.VehicleListView;
import app.data.remote.VehicleListService;

import com.pelnotro.vcars.api.carme.request.EnterpriseVehicleQueryListRequest;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleQueryListRequest;
import com.pelnotro.vcars.api.carme.response.EnterpriseVehicleQueryListResponse;
import com.pelnotro.vcars.api.carme.response.PrivateVehicleQueryListResponse;
import com.pelnotro.vcars.api.bellenia.enums.ApplyType;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.me.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 车辆列表
 */
public class VehicleListPresenter extends BasePresenter<VehicleListService, VehicleListView> implements
        VehicleListContract {

    public VehicleListPresenter(Context ctx) {
        super(ctx);
    }

    @Override
    public void loadVehicles(int applyType) {

        // Only an exact match with ApplyType.PRIVATE.id loads private vehicles; every other value,
        // including an unknown one, loads the enterprise list.
        if (ApplyType.PRIVATE.id == applyType) {
            loadPrivateVehicles();
        } else {
            loadEnterpriseVehicles();
        }

    }

    /**
     * 获取私车车辆列表
     */
    public final void loadPrivateVehicles() {

        PrivateVehicleQueryListRequest request = new PrivateVehicleQueryListRequest(false);
        model.queryPrivateVehicleList(request).subscribe(new Observer<PrivateVehicleQueryListResponse>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                // The view is used here without a null check, so a view must be attached when the
                // query is subscribed; the same holds in the enterprise branch.
                view.showInitLoadView();
            }

            @Override
            public void onNext(PrivateVehicleQueryListResponse resp) {
                if (view == null) {
                    return;
                }
                List<VehicleInfo> vehicles = resp.vehicle;
                // A null list and an empty list both count as no data. Here the empty state uses
                // the empty_pic_nocar drawable, while the enterprise branch uses the default
                // no-data view.
                if (vehicles != null && vehicles.size() > 0) {
                    view.showVehicles(vehicles);
                } else {
                    view.showNoDataView(R.drawable.empty_pic_nocar);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view == null) {
                    return;
                }
                // Any error, whatever its type, hides the loader and shows the network-error view.
                view.hideInitLoadView();
                view.showNetWorkErrView();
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
     * 获取企业车辆列表
     */
    public final void loadEnterpriseVehicles() {

        SessionManager sessionManager = SessionManager.getInstance();
        // The enterprise id is read from the current session object, so a session must exist
        // before this branch runs.
        String entId = sessionManager.getSession().getEnterpriseid();
        EnterpriseVehicleQueryListRequest request = new EnterpriseVehicleQueryListRequest(entId);
        model.queryEnterpriseVehicleList(request).subscribe(
                new Observer<EnterpriseVehicleQueryListResponse>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showInitLoadView();
                    }

                    @Override
                    public void onNext(EnterpriseVehicleQueryListResponse resp) {
                        if (view == null) {
                            return;
                        }
                        List<VehicleInfo> vehicles = resp.getVehicle();
                        // The same rule as the private branch: only a non-null, non-empty list
                        // reaches showVehicles, and a list of zero vehicles shows the no-data
                        // view.
                        if (vehicles != null && vehicles.size() > 0) {
                            view.showVehicles(vehicles);
                        } else {
                            view.showNoDataView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        view.hideInitLoadView();
                        view.showNetWorkErrView();
                    }

                    @Override
                    public void onComplete() {

                        if (view != null) {
                            view.hideInitLoadView();
                        }
                    }

                });
    }

    @Override
    public VehicleListService createModel() {
        return new VehicleListService(context);
    }

}
