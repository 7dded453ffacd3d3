package app.position.presenter;

import android.content.Context;

import app.contract.PositionContract;
import app.mvp.BasePresenter;
import app.remote.CurrentPositionRemote;
import c.l.a.e.session.SessionManager;

import com.pelnotro.vcars.api.caradmin.request.VehiclePositionRequest;

/**
 * 车辆位置地图: every vehicle the enterprise sees with the counts of those driving and in all, and
 * a private vehicle made visible to the enterprise or hidden again.
 */
public class PositionPresenter extends BasePresenter<CurrentPositionRemote, PositionContract> {

    public PositionPresenter(Context context) {
        super(context);
    }

    @Override
    public CurrentPositionRemote createModel() {
        return new CurrentPositionRemote(context);
    }

    public void loadPositions() {
        model.fetchVehiclePosition(new VehiclePositionRequest(SessionManager.getInstance().getEnterpriseId()))
                .subscribe(response -> {
                    if (view == null) return;
                    view.showPositions(response.allposition);
                    view.showCounts(response.privehdrivingcount, response.privehonlinecount,
                            response.pubvehdrivingcount, response.pubvehonlinecount);
                }, error -> {
                    if (view != null) view.showFailure();
                });
    }

    /**
     * The switch stops waiting either way; only a change the server made is confirmed.
     */
    public void updatePublicUse(final String vehicleId, final boolean isPublic) {
        model.updatePublicUse(vehicleId, SessionManager.getInstance().getEnterpriseId(), isPublic)
                .subscribe(response -> {
                    if (view == null) return;
                    view.setPublicUse(vehicleId, false);
                    if (response.getNtspheader().errcode == 0) view.confirmPublicUse(vehicleId, isPublic);
                }, error -> {
                    if (view != null) view.setPublicUse(vehicleId, false);
                });
    }
}
