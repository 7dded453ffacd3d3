package app.client.core.fleet.contract;

import com.pelnotro.vcars.api.carme.request.EnterpriseVehicleQueryListRequest;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleQueryListRequest;
import com.pelnotro.vcars.api.carme.response.EnterpriseVehicleQueryListResponse;
import com.pelnotro.vcars.api.carme.response.PrivateVehicleQueryListResponse;
import io.reactivex.Observable;

/**
 * Model side of the private and enterprise vehicle lists.
 */
public interface VehicleListContract {

    Observable<PrivateVehicleQueryListResponse> queryPrivateVehicleList(
            PrivateVehicleQueryListRequest privateVehicleQueryListRequest);

    Observable<EnterpriseVehicleQueryListResponse> queryEnterpriseVehicleList(
            EnterpriseVehicleQueryListRequest request);
}
