/*
 * Adds, deletes and lists an enterprise's drivers through the organization API, and each method
 * answers with a driver list. Add and delete send their request first. When the header reports
 * errcode 0, they chain a second getDrivers call for the same enterprise, so the subscriber gets
 * the list as it stands after the change. queryDrivers sends only the list request. All three
 * methods share the single API field and pass the first request through the RxAdapter lifecycle,
 * scheduler and exception transformers, in that order.
 */
package app.data.remote;

import android.content.Context;
import android.support.annotation.NonNull;

import app.api.service.ApiClient;
import app.api.service.OrganizationApi;
import app.fleet.view.DriverContract;
import app.mvp.BaseModel;

import com.pelnotro.vcars.api.carme.request.AddDriverRequest;
import com.pelnotro.vcars.api.carme.request.DeleteDriverRequest;
import com.pelnotro.vcars.api.carme.request.DriversRequest;
import com.pelnotro.vcars.api.carme.response.AddDriverResponse;
import com.pelnotro.vcars.api.carme.response.DeleteDriverResponse;
import com.pelnotro.vcars.api.carme.response.DriversResponse;
import com.pelnotro.vcars.api.common.entity.SimpleUserInfo;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.functions.Function;

import java.util.List;
import io.reactivex.Observable;

public class DriverService extends BaseModel implements DriverContract {

    /**
     * Read by every method and by the flatMap steps, so add and delete use the same API instance
     * for both of their calls.
     */
    public final OrganizationApi driverApi = ApiClient.getInstance().getOrganizationApi();

    public DriverService(Context context) {
        super(context);
    }

    @Override
    public Observable<List<SimpleUserInfo>> deleteDriver(@NonNull final String enterpriseId, @NonNull final String nickname) {
        // The request takes nickname first and enterpriseId second, the reverse of this method's
        // parameters.
        DeleteDriverRequest request = new DeleteDriverRequest(nickname, enterpriseId);
        return driverApi.deleteDriver(request)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .flatMap(new Function<DeleteDriverResponse, Observable<DriversResponse>>() {
                    @Override
                    public Observable<DriversResponse> apply(DeleteDriverResponse deleteDirverResponse) throws Exception {
                        // Only a zero errcode starts the follow-up list request; enterpriseId is
                        // final so that this inner function can capture it.
                        if (deleteDirverResponse.getNtspheader().errcode == 0) {
                            return driverApi.getDrivers(new DriversRequest(enterpriseId))
                                    .compose(RxAdapter.schedulersTransformer());
                        }
                        return null;
                    }
                })
                .map(new Function<DriversResponse, List<SimpleUserInfo>>() {
                    @Override
                    public List<SimpleUserInfo> apply(DriversResponse driversResponse) throws Exception {
                        // A failed list fetch becomes an error instead of an item; for errcode 5
                        // the message reads "Driver list request failed, errcode 5".
                        if (driversResponse.getNtspheader().errcode == 0) {
                            return driversResponse.drivers;
                        } else {
                            throw new IllegalStateException("Driver list request failed, errcode "
                                    + driversResponse.getNtspheader().errcode);
                        }
                    }
                });
    }

    @Override
    public Observable<List<SimpleUserInfo>> queryDrivers(String enterpriseId) {
        DriversRequest request = new DriversRequest(enterpriseId);
        return driverApi.getDrivers(request)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .map(new Function<DriversResponse, List<SimpleUserInfo>>() {
                    @Override
                    public List<SimpleUserInfo> apply(DriversResponse driversResponse) throws Exception {
                        // A non-zero errcode is not turned into an exception here, as it is in
                        // addDriver and deleteDriver.
                        if (driversResponse.getNtspheader().errcode == 0) {
                            return driversResponse.drivers;
                        } else {
                            return null;
                        }
                    }
                });
    }

    @Override
    public Observable<List<SimpleUserInfo>> addDriver(@NonNull final String enterpriseId, @NonNull final String nickname) {
        // Same argument order as the delete request: nickname, then enterpriseId.
        AddDriverRequest request = new AddDriverRequest(nickname, enterpriseId);
        return driverApi.addDriver(request)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .flatMap(new Function<AddDriverResponse, Observable<DriversResponse>>() {
                    @Override
                    public Observable<DriversResponse> apply(AddDriverResponse addDriverResponse) throws Exception {
                        // Mirrors deleteDriver: a zero errcode on the add starts a fresh
                        // getDrivers for the same enterprise, with only the scheduler transformer.
                        if (addDriverResponse.getNtspheader().errcode == 0) {
                            return driverApi.getDrivers(new DriversRequest(enterpriseId))
                                    .compose(RxAdapter.schedulersTransformer());
                        }
                        return null;
                    }
                })
                .map(new Function<DriversResponse, List<SimpleUserInfo>>() {
                    @Override
                    public List<SimpleUserInfo> apply(DriversResponse driversResponse) throws Exception {
                        // For errcode 3 the subscriber gets an IllegalStateException reading
                        // "Driver list request failed, errcode 3".
                        if (driversResponse.getNtspheader().errcode == 0) {
                            return driversResponse.drivers;
                        } else {
                            throw new IllegalStateException("Driver list request failed, errcode "
                                    + driversResponse.getNtspheader().errcode);
                        }
                    }
                });
    }
}
