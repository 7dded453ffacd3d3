package app.client.core.fleet.contract;

import com.pelnotro.vcars.api.carme.request.PrivateVehicleQueryItemRequest;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleUpdateRequest;
import com.pelnotro.vcars.api.carme.response.PrivateVehicleQueryItemResponse;
import com.pelnotro.vcars.api.carme.response.PrivateVehicleUpdateResponse;
import io.reactivex.Observable;

/**
 * Model side of a private vehicle: query and update.
 */
public interface PrivateVehicleContract {

    Observable<PrivateVehicleUpdateResponse> updatePrivateVehicle(
            PrivateVehicleUpdateRequest updateRequest);

    Observable<PrivateVehicleQueryItemResponse> queryPrivateVehicleItem(
            PrivateVehicleQueryItemRequest request);
}
