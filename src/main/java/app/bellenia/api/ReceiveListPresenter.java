/*
 * Serves a list of received vehicle jobs: it fetches the list, confirms a dispatch instruction,
 * and finishes a basic trip. Only enterVehicle reduces its reply to a Boolean; the list and finish
 * calls return responses as they are. All three share one final VehicleApi and pass through the
 * RxAdapter lifecycle binding, scheduler transformer and exception transformer, in that order.
 */
package app.bellenia.api;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleApi;
import app.listener.EvaluateTag;
import app.mvp.BaseModel;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.bellenia.request.EnterRequest;
import com.pelnotro.vcars.api.bellenia.request.FinishRequest;
import com.pelnotro.vcars.api.bellenia.request.GetMyReceiveListRequest;
import com.pelnotro.vcars.api.bellenia.response.GetMyReceiveListResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 我的接车列表
 */
public class ReceiveListPresenter extends BaseModel implements EvaluateTag {
    public final VehicleApi receiveApi;

    public ReceiveListPresenter(Context context) {
        super(context);
        receiveApi = ApiClient.getInstance().getVehicleApi();
    }

    /**
     * Returns the raw list response, so the subscriber checks errcode before reading any items.
     */
    public Observable<GetMyReceiveListResponse> getMyReceiveList(GetMyReceiveListRequest getMyReceiveListRequest) {
        return receiveApi.getMyReceiveList(getMyReceiveListRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * 出车指令确认
     */
    public Observable<Boolean> enterVehicle(EnterRequest enterRequest) {
        // Sends the confirmation to enterVehicle and reduces the BaseResponseHeader reply to a
        // flag.
        return receiveApi.enterVehicle(enterRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .map(new Function<BaseResponseHeader, Boolean>() {

                    @Override
                    public Boolean apply(BaseResponseHeader baseResponseHeader) throws Exception {
                        // errcode 0 emits true. Any other code emits false, and errmsg is neither
                        // shown nor passed on, so the subscriber only has the Boolean.
                        if (baseResponseHeader.getNtspheader().errcode == 0) {
                            return true;
                        }
                        return false;
                    }
                });
    }

    /**
     * 基本用车结束用车
     */
    public Observable<BaseResponseHeader> finishUse(FinishRequest finishRequest) {
        // Calls finishUseBasic, a different endpoint from FinishTripPresenter's finishUse. The
        // header is returned for the caller to check.
        return receiveApi.finishUseBasic(finishRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
