package app.fleet.core.profile.view;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.caradmin.request.CancelBeAuthRequest;
import com.pelnotro.vcars.api.caradmin.response.CancelBeAuthResponse;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleDeleteRequest;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleQueryListRequest;
import com.pelnotro.vcars.api.carme.response.PrivateVehicleQueryListResponse;
import io.reactivex.Observable;

/**
 * Model side of the private vehicles list: query, delete and cancel an authorisation.
 */
public interface PrivateVehicleContract {

    Observable<PrivateVehicleQueryListResponse> queryPrivateVehicles(
            PrivateVehicleQueryListRequest request);

    Observable<BaseResponseHeader> deletePrivateVehicle(PrivateVehicleDeleteRequest requestEntity);

    Observable<CancelBeAuthResponse> cancelBeAuth(CancelBeAuthRequest requestEntity);
}
