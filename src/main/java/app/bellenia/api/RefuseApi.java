/*
 * Sends a refusal through VehicleApi.refuseUse, with the service taken from ApiClient in the
 * constructor and kept final. refuse returns the header Observable after RxAdapter's
 * bindUntilEvent, schedulersTransformer and exceptionTransformer.
 */
package app.bellenia.api;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleApi;
import app.mvp.BaseModel;
import app.listener.QueueTag;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.bellenia.request.RefuseRequest;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;

public class RefuseApi extends BaseModel implements QueueTag {
    public final VehicleApi api;

    public RefuseApi(Context context) {
        super(context);
        api = ApiClient.getInstance().getVehicleApi();
    }

    /**
     * Unlike the Boolean-returning methods elsewhere, this one does not check errcode; the
     * subscriber receives the raw header.
     */
    public Observable<BaseResponseHeader> refuse(RefuseRequest request) {
        return api.refuseUse(request)
                .compose(RxAdapter.<BaseResponseHeader>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<BaseResponseHeader>schedulersTransformer())
                .compose(RxAdapter.<BaseResponseHeader>exceptionTransformer());
    }
}
