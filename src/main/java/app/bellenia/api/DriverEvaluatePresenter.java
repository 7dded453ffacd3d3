/*
 * Fetches and submits driver evaluations through the shared VehicleApi. Both replies go to the
 * caller unchanged after the RxAdapter lifecycle binding, scheduler transformer and exception
 * transformer. Neither method reads errcode or shows a toast, so the subscriber must decide
 * success or failure.
 */
package app.bellenia.api;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleApi;
import app.listener.PassengerTag;
import app.mvp.BaseModel;

import com.pelnotro.vcars.api.bellenia.request.DriverEvaluateRequest;
import com.pelnotro.vcars.api.bellenia.request.GetDriverEvaluateRequest;
import com.pelnotro.vcars.api.bellenia.response.DriverEvaluateResponse;
import com.pelnotro.vcars.api.bellenia.response.GetDriverEvaluateResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

/**
 * @Description: 司机评价
 */
public class DriverEvaluatePresenter extends BaseModel implements PassengerTag {
    public VehicleApi evaluateApi;

    public DriverEvaluatePresenter(Context context) {
        super(context);
        // Fetched once per instance from ApiClient, after super(context).
        evaluateApi = ApiClient.getInstance().getVehicleApi();
    }

    /**
     * @Method: getDriverEvaluate
     * @Description: 获取驾驶员评估信息
     */
    public Observable<GetDriverEvaluateResponse> getDriverEvaluate(GetDriverEvaluateRequest getDriverEvaluateRequest) {
        return evaluateApi.getDriverEvaluate(getDriverEvaluateRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * @Method: submitDriverEvaluate
     * @Description: 提交驾驶员评估
     */
    public Observable<DriverEvaluateResponse> submitDriverEvaluate(DriverEvaluateRequest driverEvaluateRequest) {
        // Submits through evaluateDriver and emits the DriverEvaluateResponse as it is. Unlike
        // most submit calls in this package, the reply is not reduced to a Boolean.
        return evaluateApi.evaluateDriver(driverEvaluateRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
