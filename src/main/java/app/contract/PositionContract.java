package app.contract;

import app.mvp.BaseView;

import com.pelnotro.vcars.api.caradmin.entity.PositionDetail;

import java.util.List;

/**
 * The fleet map: the vehicles' positions, the counts of public and private vehicles driving and
 * in all, and a private vehicle made visible to the enterprise or hidden again.
 */
public interface PositionContract extends BaseView {

    void showPositions(List<PositionDetail> positionDetails);

    void showCounts(int priRun, int priAll, int pubRun, int pubAll);

    void showFailure();

    /** The switch of this vehicle waits (true) or not. */
    void setPublicUse(String vid, boolean isPublic);

    /** The enterprise now sees this vehicle (true) or no longer does. */
    void confirmPublicUse(String vid, boolean isPublic);
}
