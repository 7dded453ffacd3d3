package app.contract;

import app.mvp.BaseDataView;

import com.pelnotro.vcars.api.caradmin.entity.PositionDetail;

import java.util.List;

/**
 * The fleet list, whose private vehicles can be made visible to the enterprise.
 */
public interface PublicUsedContract<T> extends BaseDataView<T> {

    void showVehicleList(List<PositionDetail> positions);

    void showRequestError();

    void onRetryClicked();

    void setPublicUseState(String vehicleid, boolean isPublic, boolean isPublicuse);

    /** The change of visibility was made. */
    void onRequestCompleted();

    void onRequestFailed();
}
