package app.client.core.fleet.contract;

import com.pelnotro.vcars.api.carme.request.EnterpriseVehicleQueryItemRequest;
import com.pelnotro.vcars.api.carme.request.EnterpriseVehicleUpdateRequest;
import com.pelnotro.vcars.api.carme.response.EnterpriseVehicleQueryItemResponse;
import com.pelnotro.vcars.api.carme.response.EnterpriseVehicleUpdateResponse;
import io.reactivex.Observable;

/**
 * Model side of an enterprise vehicle: query and update.
 */
public interface EnterpriseVehicleContract {

    Observable<EnterpriseVehicleUpdateResponse> updateEnterpriseVehicle(
            EnterpriseVehicleUpdateRequest updateRequest);

    Observable<EnterpriseVehicleQueryItemResponse> queryEnterpriseVehicleItem(
            EnterpriseVehicleQueryItemRequest request);
}
