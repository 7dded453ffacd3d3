/*
 * Fetches an enterprise's drivers from the organization API and turns the response into a list of
 * user records. queryDrivers builds the request and passes it through the three RxAdapter
 * transformers in a fixed order. It then maps the response to its drivers field, but only when the
 * header reports errcode 0.
 */
package app.data.remote;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.OrganizationApi;
import app.fleet.view.DriverListContract;
import app.mvp.BaseModel;

import com.pelnotro.vcars.api.carme.request.DriversRequest;
import com.pelnotro.vcars.api.carme.response.DriversResponse;
import com.pelnotro.vcars.api.common.entity.SimpleUserInfo;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.functions.Function;

import java.util.List;
import io.reactivex.Observable;

public class DriverListService extends BaseModel implements DriverListContract {

    /**
     * Taken from the ApiClient singleton as each instance is built, after the BaseModel
     * constructor returns.
     */
    public final OrganizationApi driverListApi = ApiClient.getInstance().getOrganizationApi();

    public DriverListService(Context context) {
        super(context);
    }

    @Override
    public Observable<List<SimpleUserInfo>> queryDrivers(String enterpriseId) {
        return driverListApi.getDrivers(new DriversRequest(enterpriseId))
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .map(new Function<DriversResponse, List<SimpleUserInfo>>() {
                    @Override
                    public List<SimpleUserInfo> apply(DriversResponse driversResponse) throws Exception {
                        // Zero in the response header is the only code that yields the drivers
                        // list.
                        if (driversResponse.getNtspheader().errcode == 0) {
                            return driversResponse.drivers;
                        } else {
                            return null;
                        }
                    }
                });
    }
}
