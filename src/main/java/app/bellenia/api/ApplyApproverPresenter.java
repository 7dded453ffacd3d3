/*
 * Wraps three VehicleApi calls for dispatch approval in Observables: two submissions of an
 * ApplyPubVehRequest are reduced to a Boolean, and an approver lookup is returned as the raw
 * response. Each call is chained through the RxAdapter lifecycle binding, scheduler transformer
 * and exception transformer, in that order. The lifecycle binding uses the provider inherited from
 * BaseModel. The only state is the shared VehicleApi reference, and nothing in the class requires
 * one call to come before another.
 */
package app.bellenia.api;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleApi;
import app.listener.DispatchTag;
import app.mvp.BaseModel;
import util.ToastUtils;

import com.pelnotro.vcars.api.bellenia.request.ApplyPubVehRequest;
import com.pelnotro.vcars.api.bellenia.request.GetApproverRequest;
import com.pelnotro.vcars.api.bellenia.response.ApplyPubVehResponse;
import com.pelnotro.vcars.api.bellenia.response.GetApproverResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * @Description: 派车审批
 */
public class ApplyApproverPresenter extends BaseModel implements DispatchTag {
    /**
     * Set by a field initializer, which runs only after super(context) returns, so it is still
     * null while the BaseModel constructor runs. Because it is public and not final, reassigning
     * it changes the endpoint object that every later call uses.
     */
    public VehicleApi applyApi = ApiClient.getInstance().getVehicleApi();

    public ApplyApproverPresenter(Context context) {
        super(context);
    }

    /**
     * @Method: submitPublicApply
     * @Description: 申请车辆(公务用车)
     */
    public Observable<Boolean> submitPublicApply(ApplyPubVehRequest pubVehRequest) {
        // Sends the request to applyPubVehicle, while submitPublicApplyPlan sends the same request
        // type to applyPublicVehicle. Both replies decode to ApplyPubVehResponse.
        return applyApi.applyPubVehicle(pubVehRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .map(new Function<ApplyPubVehResponse, Boolean>() {
                    @Override
                    public Boolean apply(ApplyPubVehResponse response) throws Exception {
                        // Only errcode 0 maps to true. Any other code, for example 1, emits false
                        // and drops errmsg, unlike submitPublicApplyPlan, which shows it. The
                        // subscriber then has only the Boolean to go on.
                        if (response.getNtspheader().errcode == 0) {
                            return true;
                        }
                        return false;
                    }
                });
    }

    /**
     * @Method: submitPublicApplyPlan
     * @Description: 预约车辆(公务用车)
     */
    public Observable<Boolean> submitPublicApplyPlan(ApplyPubVehRequest pubVehRequest) {
        return applyApi.applyPublicVehicle(pubVehRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .map(new Function<ApplyPubVehResponse, Boolean>() {
                    @Override
                    public Boolean apply(ApplyPubVehResponse response) throws Exception {
                        if (response.getNtspheader().errcode == 0) {
                            return true;
                        }
                        // The server's errmsg is shown before false is emitted, so subscribers do
                        // not need to show it again.
                        ToastUtils.show(response.getNtspheader().errmsg);
                        return false;
                    }
                });
    }

    /**
     * @Method: getApprover
     * @Description: 获取用人审批信息
     */
    public Observable<GetApproverResponse> getApprover(GetApproverRequest approverRequest) {
        // Returns the response untouched, so the subscriber must check errcode before reading
        // approver data.
        return applyApi.getApprover(approverRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
