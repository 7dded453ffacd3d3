package app.fleet.view;

import com.pelnotro.vcars.api.carme.request.GetEnterpriseRequest;
import com.pelnotro.vcars.api.carme.response.GetEnterpriseResponse;
import io.reactivex.Observable;

/**
 * Model side of loading an enterprise.
 */
public interface EnterpriseQueryContract {

    Observable<GetEnterpriseResponse> getEnterprise(GetEnterpriseRequest getEnterpriseRequest);
}
