/*
 * View callback that receives vehicle-related results, namely departure, dispatch, driver
 * evaluation, return check, return vehicle and apply detail data, along with view state and a
 * button array. Each result has its own method, so an implementer handles each one independently.
 * The interface itself sets no order of calls.
 */
package app.listener;

import com.pelnotro.vcars.api.caradmin.entity.TripSetItem;
import com.pelnotro.vcars.api.bellenia.entity.DepartureVehicleInfo;
import com.pelnotro.vcars.api.bellenia.entity.DispatchVehicleInfo;
import com.pelnotro.vcars.api.bellenia.entity.DriverEvaluateInfo;
import com.pelnotro.vcars.api.bellenia.entity.ReturnCheckInfo;
import com.pelnotro.vcars.api.bellenia.entity.ReturnVehicleInfo;
import com.pelnotro.vcars.api.bellenia.response.GetAppyDetailResponse;
import com.pelnotro.vcars.api.common.entity.ButtonEntity;

import java.util.List;

public interface VehicleListener extends app.mvp.BaseView {

    void onDepartureVehicle(DepartureVehicleInfo departureVehicle);

    void onDispatchVehicle(DispatchVehicleInfo dispatchVehicle, boolean onlyById);

    void onDriverEvaluateInfo(DriverEvaluateInfo evaluateInfo);

    /**
     * Unlike the other methods, this one bundles the check result with a return-permission flag, a
     * trip set list and four string identifiers or keys in a single call, so all of them must be
     * available together.
     */
    void onReturnCheck(ReturnCheckInfo checkResult,
                       boolean canSourceReturn,
                       List<TripSetItem> tripSetList,
                       String gpsId,
                       String amapKey,
                       String bdKey,
                       String esId);

    void onReturnVehicle(ReturnVehicleInfo returnVehicle);

    void onApplyDetail(GetAppyDetailResponse detail, boolean isReturn);

    /**
     * Visibility is passed as a raw int next to the enabled flag, so the interface itself does not
     * limit it to any set of values.
     */
    void onStateChanged(boolean enabled, int visibility);

    void onButtons(ButtonEntity[] buttons);
}
