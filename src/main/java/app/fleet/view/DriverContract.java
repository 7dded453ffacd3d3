package app.fleet.view;

import com.pelnotro.vcars.api.common.entity.SimpleUserInfo;
import io.reactivex.Observable;
import java.util.List;

/**
 * Model side of the driver list: query, add and delete, each yielding the list anew.
 */
public interface DriverContract {

    Observable<List<SimpleUserInfo>> deleteDriver(String enterpriseId, String nickname);

    Observable<List<SimpleUserInfo>> queryDrivers(String enterpriseId);

    Observable<List<SimpleUserInfo>> addDriver(String enterpriseId, String nickname);
}
