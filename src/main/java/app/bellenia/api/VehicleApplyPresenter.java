/*
 * Supplies what a vehicle application needs. It loads approver, initialization and organization
 * data together in one zipped stream, then submits one of three application kinds: public, private
 * in public use, or direct. Each submit call reduces its reply to a Boolean by errcode, but only
 * the public path toasts errmsg on failure. All calls share one VehicleApi and end with the
 * RxAdapter lifecycle binding, scheduler transformer and exception transformer.
 */
package app.bellenia.api;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleApi;
import app.listener.BaseListener;
import app.model.ApplyInfoHolder;
import app.mvp.BaseModel;
import util.ToastUtils;

import com.pelnotro.vcars.api.carme.request.GetOrganizationRequest;
import com.pelnotro.vcars.api.carme.response.GetOrganizationResponse;
import com.pelnotro.vcars.api.bellenia.request.ApplyInitializeRequest;
import com.pelnotro.vcars.api.bellenia.request.ApplyPriVehRequest;
import com.pelnotro.vcars.api.bellenia.request.ApplyPubVehRequest;
import com.pelnotro.vcars.api.bellenia.request.DirectAppVehRequest;
import com.pelnotro.vcars.api.bellenia.request.GetApproverRequest;
import com.pelnotro.vcars.api.bellenia.response.ApplyInitializeResponse;
import com.pelnotro.vcars.api.bellenia.response.ApplyPubVehResponse;
import com.pelnotro.vcars.api.bellenia.response.DirectAppVehResponse;
import com.pelnotro.vcars.api.bellenia.response.GetApproverResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

/**
 * 用车申请
 */
public class VehicleApplyPresenter extends BaseModel implements BaseListener {
    public VehicleApi vehicleApplyApi;

    public VehicleApplyPresenter(Context context) {
        super(context);
        // Assigned after super(context) and shared by every method, including the three sources
        // zipped in loadApplyInitData.
        vehicleApplyApi = ApiClient.getInstance().getVehicleApi();
    }

    /**
     * 提交公务用车申请
     */
    public Observable<Boolean> submitPublicVehicleApply(ApplyPubVehRequest pubVehRequest) {
        // Posts to applyPublicVehicle, the same endpoint and errcode mapping as
        // ApplyApproverPresenter.submitPublicApplyPlan.
        return vehicleApplyApi.applyPublicVehicle(pubVehRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .map(new Function<ApplyPubVehResponse, Boolean>() {

                    @Override
                    public Boolean apply(ApplyPubVehResponse response) throws Exception {
                        // errcode 0 gives true. Otherwise errmsg is shown before false is emitted.
                        if (response.getNtspheader().errcode == 0) {
                            return true;
                        }
                        ToastUtils.show(response.getNtspheader().errmsg);
                        return false;
                    }
                });
    }

    /**
     * 提交私车公用申请
     */
    public Observable<Boolean> submitPrivateVehicleApply(ApplyPriVehRequest priVehRequest) {
        // The private application goes to applyPrivateVehicle, but its reply is decoded as
        // ApplyPubVehResponse, the same type as the public one.
        return vehicleApplyApi.applyPrivateVehicle(priVehRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .map(new Function<ApplyPubVehResponse, Boolean>() {

                    @Override
                    public Boolean apply(ApplyPubVehResponse response) throws Exception {
                        // A nonzero errcode gives false without a toast, so the caller handles any
                        // message.
                        if (response.getNtspheader().errcode == 0) {
                            return true;
                        }
                        return false;
                    }
                });
    }

    /**
     * 提交直接用车申请
     */
    public Observable<Boolean> submitDirectApply(DirectAppVehRequest request) {
        // The direct application goes to directAppointVehicle and uses its own
        // DirectAppVehResponse type.
        return vehicleApplyApi.directAppointVehicle(request)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .map(new Function<DirectAppVehResponse, Boolean>() {

                    @Override
                    public Boolean apply(DirectAppVehResponse response) throws Exception {
                        // Same errcode rule as the private path: success only on 0, and no toast
                        // on failure.
                        if (response.getNtspheader().errcode == 0) {
                            return true;
                        }
                        return false;
                    }
                });
    }

    /**
     * 获取初始化数据
     */
    public Observable<ApplyInfoHolder> loadApplyInitData(GetApproverRequest request, ApplyInitializeRequest initializeRequest, GetOrganizationRequest getOrganizationRequest) {
        // zip subscribes to these three sources when the returned Observable is subscribed. Each
        // source is used raw, with no RxAdapter transformer of its own.
        Observable<GetApproverResponse> approverResponseObservable = vehicleApplyApi.getApprover(request);
        Observable<ApplyInitializeResponse> applyInitializeResponseObservable = vehicleApplyApi.applyInitialize(initializeRequest);
        Observable<GetOrganizationResponse> organizationResponseObservable = vehicleApplyApi.getOrganization(getOrganizationRequest);
        // zip waits for one item from each source and pairs them into an ApplyInfoHolder. If any
        // source errors, the combined stream errors and no holder is emitted. If a source
        // completes without an item, the stream completes empty. The three transformers below are
        // applied once, to the zipped stream.
        return Observable.zip(approverResponseObservable, applyInitializeResponseObservable, organizationResponseObservable, new Function3<GetApproverResponse, ApplyInitializeResponse, GetOrganizationResponse, ApplyInfoHolder>() {
            @Override
            public ApplyInfoHolder apply(GetApproverResponse getApproverResponse, ApplyInitializeResponse applyInitializeResponse, GetOrganizationResponse getOrganizationResponse) throws Exception {
                // None of the three errcodes is checked here, so a holder can carry failed
                // responses that the subscriber must inspect.
                return new ApplyInfoHolder(getApproverResponse, applyInitializeResponse, getOrganizationResponse);
            }
        })
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
