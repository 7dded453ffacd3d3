package app.fleet.view;

import com.pelnotro.vcars.api.common.entity.SimpleUserInfo;
import io.reactivex.Observable;
import java.util.List;

/**
 * Model side of the driver picker.
 */
public interface DriverListContract {

    Observable<List<SimpleUserInfo>> queryDrivers(String enterpriseId);
}
