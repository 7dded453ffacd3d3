/*
 * Model for one application's detail: it fetches the detail and sends cancel and enter requests
 * through a VehicleApi taken from ApiClient when the model is built. Each call runs the service
 * Observable through RxAdapter's bindUntilEvent, schedulersTransformer and exceptionTransformer,
 * in that order. The two write calls then map the response header to a Boolean, so callers learn
 * only whether the call succeeded or failed.
 */
package app.bellenia.api;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleApi;
import app.mvp.BaseModel;
import app.listener.ItemTag;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.bellenia.request.CancelRequest;
import com.pelnotro.vcars.api.bellenia.request.EnterRequest;
import com.pelnotro.vcars.api.bellenia.request.GetAppyDetailRequest;
import com.pelnotro.vcars.api.bellenia.response.GetAppyDetailResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ApplyDetailApi extends BaseModel implements ItemTag {
    public VehicleApi api;

    public ApplyDetailApi(Context context) {
        super(context);
        api = ApiClient.getInstance().getVehicleApi();
    }

    /**
     * Returns the whole detail response, so the subscriber must inspect its header itself.
     */
    public Observable<GetAppyDetailResponse> getApplyDetail(GetAppyDetailRequest request) {
        return api.getApplyDetail(request)
                .compose(RxAdapter.<GetAppyDetailResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<GetAppyDetailResponse>schedulersTransformer())
                .compose(RxAdapter.<GetAppyDetailResponse>exceptionTransformer());
    }

    /**
     * Emits true only when the header's errcode is exactly 0. Any other code, for example 1 or -1,
     * becomes false and nothing is shown to the user, unlike the refuse calls in
     * AppointRestoreRefuseApi.
     */
    public Observable<Boolean> cancelApply(CancelRequest request) {
        return api.cancelUse(request)
                .compose(RxAdapter.<BaseResponseHeader>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<BaseResponseHeader>schedulersTransformer())
                .compose(RxAdapter.<BaseResponseHeader>exceptionTransformer())
                .map(new Function<BaseResponseHeader, Boolean>() {

                    @Override
                    public Boolean apply(BaseResponseHeader baseResponse) throws Exception {
                        // If the header is null, reading errcode throws inside map, and RxJava
                        // delivers that to the subscriber as onError rather than as false.
                        if (baseResponse.getNtspheader().errcode == 0)
                            return true;
                        else
                            return false;
                    }
                });
    }


    public Observable<Boolean> enterApply(EnterRequest request) {
        return api.enterVehicle(request)
                .compose(RxAdapter.<BaseResponseHeader>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<BaseResponseHeader>schedulersTransformer())
                .compose(RxAdapter.<BaseResponseHeader>exceptionTransformer())
                .map(new Function<BaseResponseHeader, Boolean>() {

                    @Override
                    public Boolean apply(BaseResponseHeader baseResponseHeader) throws Exception {
                        // Same rule as cancelApply: errcode 0 gives true and anything else gives
                        // false, with no message shown.
                        if (baseResponseHeader.getNtspheader().errcode == 0) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
    }
}
