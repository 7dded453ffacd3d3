/*
 * Sends the two refusal requests, one for an appointment and one for a vehicle return, through a
 * VehicleApi obtained in the constructor. Each method passes the service Observable through
 * RxAdapter's bindUntilEvent, schedulersTransformer and exceptionTransformer, then maps the
 * response to a Boolean. A non-zero errcode both shows the server's errmsg in a toast and yields
 * false, so subscribers do not need to display the error again.
 */
package app.bellenia.api;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleApi;
import app.mvp.BaseModel;
import app.listener.NameTag;
import util.ToastUtils;

import com.pelnotro.vcars.api.bellenia.request.AppointRefuseRequest;
import com.pelnotro.vcars.api.bellenia.request.RestoreRefuseRequest;
import com.pelnotro.vcars.api.bellenia.response.AppointRefuseResponse;
import com.pelnotro.vcars.api.bellenia.response.RestoreRefuseResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 预约，还车，指派拒绝
 */
public class AppointRestoreRefuseApi extends BaseModel implements NameTag {
    public VehicleApi api;

    public AppointRestoreRefuseApi(Context context) {
        super(context);
        api = ApiClient.getInstance().getVehicleApi();
    }

    /**
     * Errcode 0 emits true; any other value, say 3, toasts errmsg and emits false.
     */
    public Observable<Boolean> appointRefuse(AppointRefuseRequest request) {
        return api.appointRefuse(request)
                .compose(RxAdapter.<AppointRefuseResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<AppointRefuseResponse>schedulersTransformer())
                .compose(RxAdapter.<AppointRefuseResponse>exceptionTransformer())
                .map(new Function<AppointRefuseResponse, Boolean>() {
                    @Override
                    public Boolean apply(AppointRefuseResponse appointRefuseResponse) throws Exception {
                        if (appointRefuseResponse.getNtspheader().errcode == 0) {
                            return true;
                        } else {
                            // The toast is a side effect inside map, so it fires once for each
                            // emitted response, before the subscriber's onNext receives false.
                            ToastUtils.show(appointRefuseResponse.getNtspheader().errmsg);
                            return false;
                        }
                    }
                });
    }

    /**
     * Same flow for refusing a return; only the service call and the response type differ.
     */
    public Observable<Boolean> restoreRefuse(RestoreRefuseRequest request) {
        return api.restoreRefuse(request)
                .compose(RxAdapter.<RestoreRefuseResponse>bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.<RestoreRefuseResponse>schedulersTransformer())
                .compose(RxAdapter.<RestoreRefuseResponse>exceptionTransformer())
                .map(new Function<RestoreRefuseResponse, Boolean>() {
                    @Override
                    public Boolean apply(RestoreRefuseResponse restoreRefuseResponse) throws Exception {
                        if (restoreRefuseResponse.getNtspheader().errcode == 0) {
                            return true;
                        } else {
                            ToastUtils.show(restoreRefuseResponse.getNtspheader().errmsg);
                            return false;
                        }
                    }
                });
    }
}
