/*
 * Reads and writes a policy through the VehicleApi, which is fetched once in the constructor and
 * held in a final field. getPolicy and setPolicy each return the service Observable after
 * RxAdapter's bindUntilEvent, schedulersTransformer and exceptionTransformer, and neither one
 * inspects the result.
 */
package app.bellenia.api;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleApi;
import app.mvp.BaseModel;
import app.listener.FileTag;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.bellenia.request.GetPolicyRequest;
import com.pelnotro.vcars.api.bellenia.request.SetPolicyRequest;
import com.pelnotro.vcars.api.bellenia.response.GetPolicyResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

public class PolicyApi  extends BaseModel implements FileTag{
    /**
     * Final, so the service cannot be replaced after construction, unlike the mutable field in
     * AddUseVehicleApi or ApplyDetailApi.
     */
    public final VehicleApi api;

    public PolicyApi(Context context) {
        super(context);
        api = ApiClient.getInstance().getVehicleApi();
    }

    public Observable<GetPolicyResponse> getPolicy(GetPolicyRequest request) {
        return api.getPolicy(request)
                .compose(RxAdapter.<GetPolicyResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<GetPolicyResponse>schedulersTransformer())
                .compose(RxAdapter.<GetPolicyResponse>exceptionTransformer());
    }

    /**
     * Returns only the header, so the caller must read success from its errcode.
     */
    public Observable<BaseResponseHeader> setPolicy(SetPolicyRequest request) {
        return api.setPolicy(request)
                .compose(RxAdapter.<BaseResponseHeader>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<BaseResponseHeader>schedulersTransformer())
                .compose(RxAdapter.<BaseResponseHeader>exceptionTransformer());
    }
}
