/*
 * Drives the vehicle list screen. loadPositions asks the model for every vehicle position of the
 * session's enterprise and hands the list to the view, or reports a request error. updatePublicUse
 * starts or ends public use of a private vehicle for that enterprise and tells the view whether
 * the server accepted the change.
 */
package app.position.presenter;

import android.content.Context;

import app.contract.PublicUsedContract;
import app.mvp.BaseListPresenter;
import app.remote.CurrentPositionRemote;
import c.l.a.e.session.SessionManager;

import com.pelnotro.vcars.api.caradmin.entity.PositionDetail;
import com.pelnotro.vcars.api.caradmin.request.VehiclePositionRequest;

/**
 * 车辆列表: every vehicle the enterprise sees, and a private vehicle made visible to the
 * enterprise or hidden again.
 */
public class PublicCarPresenter extends BaseListPresenter<CurrentPositionRemote, PublicUsedContract<PositionDetail>, PositionDetail> {

    public PublicCarPresenter(Context context) {
        super(context);
    }

    @Override
    public CurrentPositionRemote createModel() {
        return new CurrentPositionRemote(context);
    }

    /**
     * Reloads the whole list. No page state is kept, so a refresh sends the same request as the
     * first load.
     */
    public void refresh() {
        loadPositions();
    }

    public void loadPositions() {
        model.fetchVehiclePosition(new VehiclePositionRequest(SessionManager.getInstance().getEnterpriseId()))
                .subscribe(response -> {
                    // Each callback checks the view first, because a response can arrive after the
                    // view is gone.
                    if (view != null) view.showVehicleList(response.allposition);
                }, error -> {
                    if (view != null) view.showRequestError();
                });
    }

    public void updatePublicUse(String vehicleId, boolean isPublic) {
        model.updatePublicUse(vehicleId, SessionManager.getInstance().getEnterpriseId(), isPublic)
                .subscribe(response -> {
                    if (view == null) return;
                    // Only errcode 0 counts as success. Any other code leads to onRequestFailed,
                    // just as a request error does.
                    if (response.getNtspheader().errcode == 0) view.onRequestCompleted();
                    else view.onRequestFailed();
                }, error -> {
                    if (view != null) view.onRequestFailed();
                });
    }
}
