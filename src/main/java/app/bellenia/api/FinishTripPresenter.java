/*
 * Handles the end of a trip. It looks up the trip set for a duration, submits one of two finish
 * requests, and computes mileage and cost. The two finish calls reduce their replies to a Boolean
 * by errcode and toast errmsg on failure, while the duration and cost calls return raw responses.
 * Every call uses one VehicleApi fetched in the constructor and passes through the RxAdapter
 * lifecycle binding, scheduler transformer and exception transformer, in that order. No method
 * here checks or enforces the order in which the calls are made.
 */
package app.bellenia.api;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleApi;
import app.listener.MarkerTag;
import app.mvp.BaseModel;
import util.ToastUtils;

import com.pelnotro.vcars.api.caradmin.request.GetTripSetByDurationRequest;
import com.pelnotro.vcars.api.caradmin.response.GetTripSetByDurationResponse;
import com.pelnotro.vcars.api.bellenia.request.CompMileAndCostRequest;
import com.pelnotro.vcars.api.bellenia.request.FinishNewRequest;
import com.pelnotro.vcars.api.bellenia.request.FinishPublicNewRequest;
import com.pelnotro.vcars.api.bellenia.response.CompMileAndCostResponse;
import com.pelnotro.vcars.api.bellenia.response.FinishNewResponse;
import com.pelnotro.vcars.api.bellenia.response.FinishPublicNewResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 结束用车
 */
public class FinishTripPresenter extends BaseModel implements MarkerTag {
    public VehicleApi tripApi;

    public FinishTripPresenter(Context context) {
        super(context);
        // Set after super(context) and shared by all four methods.
        tripApi = ApiClient.getInstance().getVehicleApi();
    }

    /**
     * 获取车辆可以结束用车的时间
     */
    public Observable<GetTripSetByDurationResponse> getTripSetByDuration(GetTripSetByDurationRequest getTripSetByDurationRequest) {
        // Uses the caradmin request and response pair, the same one used by
        // PrivateVehiclePresenter and TripSetPresenter. The reply is returned without any errcode
        // check.
        return tripApi.getTripSetByDuration(getTripSetByDurationRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 结束用车
     */
    public Observable<Boolean> finishNew(FinishNewRequest finishNewRequest) {
        // finishNew posts to finishUse, and finishPublicNew posts to finishPublicUse. Both apply
        // the same errcode mapping.
        return tripApi.finishUse(finishNewRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .map(new Function<FinishNewResponse, Boolean>() {

                    @Override
                    public Boolean apply(FinishNewResponse finishNewResponse) throws Exception {
                        // errcode 0 emits true. Any other code shows errmsg first and then emits
                        // false.
                        if (finishNewResponse.getNtspheader().errcode == 0) {
                            return true;
                        }
                        ToastUtils.show(finishNewResponse.getNtspheader().errmsg);
                        return false;
                    }
                });
    }

    /**
     * 行程结束
     */
    public Observable<Boolean> finishPublicNew(FinishPublicNewRequest finishPublicNewRequest) {
        return tripApi.finishPublicUse(finishPublicNewRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .map(new Function<FinishPublicNewResponse, Boolean>() {

                    @Override
                    public Boolean apply(FinishPublicNewResponse finishPublicNewResponse) throws Exception {
                        // Same rule as finishNew: a nonzero code, for example 2, toasts errmsg and
                        // yields false.
                        if (finishPublicNewResponse.getNtspheader().errcode == 0) {
                            return true;
                        }
                        ToastUtils.show(finishPublicNewResponse.getNtspheader().errmsg);
                        return false;
                    }
                });
    }

    /**
     * 计算里程和费用
     */
    public Observable<CompMileAndCostResponse> compMileAndCost(CompMileAndCostRequest compMileAndCostRequest) {
        // Calls compMileageAndCost and returns the raw CompMileAndCostResponse. Its figures and
        // errcode are read by the subscriber.
        return tripApi.compMileageAndCost(compMileAndCostRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
