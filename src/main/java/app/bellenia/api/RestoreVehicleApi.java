/*
 * Handles returning vehicles, with separate private and enterprise calls, plus a departure-vehicle
 * lookup, all through a VehicleApi obtained from ApiClient in the constructor. Every call passes
 * the service Observable through RxAdapter's bindUntilEvent, schedulersTransformer and
 * exceptionTransformer, in that order. The two return calls then reduce the response to a Boolean
 * and toast the server's errmsg on failure. getDepartureVehicle hands the whole response to the
 * subscriber.
 */
package app.bellenia.api;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleApi;
import app.mvp.BaseModel;
import app.listener.TokenTag;
import util.ToastUtils;

import com.pelnotro.vcars.api.bellenia.request.GetDepartureVehicleRequest;
import com.pelnotro.vcars.api.bellenia.request.RestorePrivateVehicleNewRequest;
import com.pelnotro.vcars.api.bellenia.request.RestoreVehicleNewRequest;
import com.pelnotro.vcars.api.bellenia.response.GetDepartureVehicleResponse;
import com.pelnotro.vcars.api.bellenia.response.RestorePrivateVehicleNewResponse;
import com.pelnotro.vcars.api.bellenia.response.RestoreVehicleNewResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 还车
 */
public class RestoreVehicleApi extends BaseModel implements TokenTag {
    /**
     * Public and non-final, and assigned once in the constructor after super(context) has run.
     */
    public VehicleApi api;

    public RestoreVehicleApi(Context context) {
        super(context);
        api = ApiClient.getInstance().getVehicleApi();
    }

    /**
     * 私车 还车
     */
    public Observable<Boolean> restorePrivateVehicleNew(RestorePrivateVehicleNewRequest request) {
        // Only errcode 0 counts as success. For any other code, such as 2, errmsg is toasted and
        // false is emitted, so a subscriber can treat false as already reported to the user.
        return api.restorePrivateVehicleNew(request)
                .compose(RxAdapter.<RestorePrivateVehicleNewResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<RestorePrivateVehicleNewResponse>schedulersTransformer())
                .compose(RxAdapter.<RestorePrivateVehicleNewResponse>exceptionTransformer())
                .map(new Function<RestorePrivateVehicleNewResponse, Boolean>() {
                    @Override
                    public Boolean apply(RestorePrivateVehicleNewResponse restorePrivateVehicleNewResponse) throws Exception {
                        // If getNtspheader() returns null, this dereference throws and the
                        // subscriber receives onError instead of a Boolean.
                        if (restorePrivateVehicleNewResponse.getNtspheader().errcode == 0) {
                            return true;
                        } else {
                            ToastUtils.show(restorePrivateVehicleNewResponse.getNtspheader().errmsg);
                            return false;
                        }
                    }
                });
    }

    /**
     * 企业车用车还车
     */
    public Observable<Boolean> restoreVehicleNew(RestoreVehicleNewRequest request) {
        // Works like restorePrivateVehicleNew but uses the enterprise request and response types;
        // the success rule and the toast on failure are the same.
        return api.restoreVehicleNew(request)
                .compose(RxAdapter.<RestoreVehicleNewResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<RestoreVehicleNewResponse>schedulersTransformer())
                .compose(RxAdapter.<RestoreVehicleNewResponse>exceptionTransformer())
                .map(new Function<RestoreVehicleNewResponse, Boolean>() {
                    @Override
                    public Boolean apply(RestoreVehicleNewResponse restoreVehicleNewResponse) throws Exception {
                        if (restoreVehicleNewResponse.getNtspheader().errcode == 0) {
                            return true;
                        } else {
                            ToastUtils.show(restoreVehicleNewResponse.getNtspheader().errmsg);
                            return false;
                        }
                    }
                });
    }

    /**
     * This method does not check the header; callers must read errcode from the returned response
     * themselves.
     */
    public Observable<GetDepartureVehicleResponse> getDepartureVehicle(GetDepartureVehicleRequest request) {
        return api.getDepartureVehicle(request)
                .compose(RxAdapter.<GetDepartureVehicleResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<GetDepartureVehicleResponse>schedulersTransformer())
                .compose(RxAdapter.<GetDepartureVehicleResponse>exceptionTransformer());
    }
}
