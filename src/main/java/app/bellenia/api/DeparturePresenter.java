/*
 * Records vehicle departures and related data: a departure for a private vehicle in public use, a
 * regular departure, an edit of an existing departure, and a lookup of the last return record.
 * Three of the four calls reduce the reply to a Boolean by its errcode and toast errmsg on
 * failure. getLastReturnValue returns its raw response. Every call uses the same VehicleApi and
 * the same three RxAdapter transformers. getLastReturnValue and updateUseVehicle compose the
 * exception transformer before the scheduler transformer.
 */
package app.bellenia.api;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleApi;
import app.listener.ScreenTag;
import app.mvp.BaseModel;
import util.ToastUtils;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.bellenia.request.DeparturePriVehicleRequest;
import com.pelnotro.vcars.api.bellenia.request.DepartureVehicleRequest;
import com.pelnotro.vcars.api.bellenia.request.GetLastReturnValueRequest;
import com.pelnotro.vcars.api.bellenia.request.UpdateUseVehicleRequest;
import com.pelnotro.vcars.api.bellenia.response.DeparturePriVehicleResponse;
import com.pelnotro.vcars.api.bellenia.response.DepartureVehicleResponse;
import com.pelnotro.vcars.api.bellenia.response.GetLastReturnValueResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * @Description: 车辆出场
 */
public class DeparturePresenter extends BaseModel implements ScreenTag {
    public VehicleApi departureApi;

    public DeparturePresenter(Context context) {
        super(context);
        // Assigned once here, after the BaseModel constructor, and shared by all four methods.
        // Being public and non-final, it can be swapped by other code.
        departureApi = ApiClient.getInstance().getVehicleApi();
    }

    /**
     * @Method: departurePrivateVehicle
     * @Description: 私车公用出场
     */
    public Observable<Boolean> departurePrivateVehicle(DeparturePriVehicleRequest priVehicleRequest) {
        // Sends the DeparturePriVehicleRequest to departurePrivateVehicle. The mapping below turns
        // the typed reply into a plain success flag.
        return departureApi.departurePrivateVehicle(priVehicleRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .map(new Function<DeparturePriVehicleResponse, Boolean>() {
                    @Override
                    public Boolean apply(DeparturePriVehicleResponse departureResponse) throws Exception {
                        // errcode 0 is the only success value. Any other code, such as 1, shows
                        // errmsg and emits false.
                        if (departureResponse.getNtspheader().errcode == 0) {
                            return true;
                        }
                        ToastUtils.show(departureResponse.getNtspheader().errmsg);
                        return false;
                    }
                });
    }

    /**
     * @Method: departureVehicle
     * @Description: 车辆出场
     */
    public Observable<Boolean> departureVehicle(DepartureVehicleRequest vehicleRequest) {
        // A regular departure goes to departureVehicle with its own request and response types,
        // but is checked by the same errcode rule as the private departure.
        return departureApi.departureVehicle(vehicleRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .map(new Function<DepartureVehicleResponse, Boolean>() {

                    @Override
                    public Boolean apply(DepartureVehicleResponse vehicleResponse) throws Exception {
                        if (vehicleResponse.getNtspheader().errcode == 0) {
                            return true;
                        }
                        ToastUtils.show(vehicleResponse.getNtspheader().errmsg);
                        return false;
                    }
                });
    }

    /**
     * @Method: getLastReturnValue
     * @Description: 获取最后一次还车信息
     */
    public Observable<GetLastReturnValueResponse> getLastReturnValue(GetLastReturnValueRequest request) {
        // Composes exceptionTransformer ahead of schedulersTransformer, the reverse of the two
        // departure methods. The reply is emitted without an errcode check, so the subscriber must
        // read it.
        return departureApi.getLastReturnValue(request)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }

    /**
     * @Method: updateUseVehicle
     * @Description: 编辑车辆出场
     */
    public Observable<Boolean> updateUseVehicle(UpdateUseVehicleRequest request) {
        // Calls updateDepartureVehicle, whose reply is typed only as BaseResponseHeader. The
        // errcode in its ntspheader is therefore the only field the mapping reads.
        return departureApi.updateDepartureVehicle(request)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer())
                .map(new Function<BaseResponseHeader, Boolean>() {

                    @Override
                    public Boolean apply(BaseResponseHeader userDriveResponse) throws Exception {
                        // Like the departure calls, a nonzero errcode shows errmsg and maps to
                        // false. An exception thrown here bypasses exceptionTransformer and
                        // arrives as onError.
                        if (userDriveResponse.getNtspheader().errcode == 0) {
                            return true;
                        }
                        ToastUtils.show(userDriveResponse.getNtspheader().errmsg);
                        return false;
                    }
                });
    }
}
