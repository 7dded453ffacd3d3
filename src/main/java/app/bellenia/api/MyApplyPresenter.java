/*
 * Lists the current user's vehicle applications and cancels or restores one of them through
 * VehicleApi. Each method returns the server response unchanged after the RxAdapter lifecycle
 * binding, scheduler transformer and exception transformer. None of them shows a toast.
 */
package app.bellenia.api;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleApi;
import app.listener.ApplyTag;
import app.mvp.BaseModel;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.bellenia.request.CancelRequest;
import com.pelnotro.vcars.api.bellenia.request.GetMyApplyListRequest;
import com.pelnotro.vcars.api.bellenia.request.RestoreVehicleRequest;
import com.pelnotro.vcars.api.bellenia.response.GetMyApplyListResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

/**
 * 我的用车申请
 */
public class MyApplyPresenter extends BaseModel implements ApplyTag {
    /**
     * Holds the VehicleApi from ApiClient, not a MessageApi. Being final, it is assigned exactly
     * once, in the constructor.
     */
    public final VehicleApi messageApi;

    public MyApplyPresenter(Context context) {
        super(context);
        messageApi = ApiClient.getInstance().getVehicleApi();
    }

    public Observable<GetMyApplyListResponse> getMyApplyList(GetMyApplyListRequest getMyApplyListRequest) {
        // getLifecycleProvider() is evaluated when this method is called, not at subscription. The
        // raw response is returned, so the caller must check its errcode.
        return messageApi.getMyApplyList(getMyApplyListRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 取消申请用车
     */
    public Observable<BaseResponseHeader> cancelApply(CancelRequest cancelRequest) {
        // Returns BaseResponseHeader, so the outcome of the cancel is only in its ntspheader
        // errcode and errmsg.
        return messageApi.cancelUse(cancelRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());

    }

    /**
     * @Method: restoreVehicle
     * @Description: 恢复用车
     */
    public Observable<BaseResponseHeader> restoreVehicle(RestoreVehicleRequest restoreVehicleRequest) {
        // Restoring uses the same response shape as cancelling and likewise leaves the errcode
        // check to the subscriber.
        return messageApi.restoreVehicle(restoreVehicleRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
