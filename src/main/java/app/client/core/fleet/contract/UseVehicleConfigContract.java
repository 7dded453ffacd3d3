package app.client.core.fleet.contract;

import com.pelnotro.vcars.api.carme.request.GetUseVehicleConfigRequest;
import com.pelnotro.vcars.api.carme.request.SetUseVehicleConfigRequest;
import com.pelnotro.vcars.api.carme.response.GetUseVehicleConfigResponse;
import com.pelnotro.vcars.api.carme.response.SetUseVehicleConfigResponse;
import io.reactivex.Observable;

/**
 * Model side of the use-car settings.
 */
public interface UseVehicleConfigContract {

    Observable<GetUseVehicleConfigResponse> getUseVehicleConfig(
            GetUseVehicleConfigRequest getUseVehicleConfigRequest);

    Observable<SetUseVehicleConfigResponse> setUseVehicleConfig(
            SetUseVehicleConfigRequest setUseVehicleConfigRequest);
}
