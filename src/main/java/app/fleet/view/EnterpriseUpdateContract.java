package app.fleet.view;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.carme.request.UpdateEnterpriseRequest;
import io.reactivex.Observable;

/**
 * Model side of editing an enterprise.
 */
public interface EnterpriseUpdateContract {

    Observable<BaseResponseHeader> updateEnterprise(
            UpdateEnterpriseRequest updateEnterpriseRequest);
}
