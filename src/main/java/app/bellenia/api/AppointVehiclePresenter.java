/*
 * Sends a request to assign a vehicle to a user and reduces the reply to a Boolean. The VehicleApi
 * call passes through the RxAdapter lifecycle binding, scheduler transformer and exception
 * transformer, then is mapped so that errcode 0 gives true. Any other code shows errmsg as a toast
 * and gives false.
 */
package app.bellenia.api;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleApi;
import app.listener.ActionTag;
import app.mvp.BaseModel;
import util.ToastUtils;

import com.pelnotro.vcars.api.bellenia.request.AppointVehicleRequest;
import com.pelnotro.vcars.api.bellenia.response.AppointVehicleResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 使用人指派车辆
 */
public class AppointVehiclePresenter extends BaseModel implements ActionTag {
    public VehicleApi appointApi;

    public AppointVehiclePresenter(Context context) {
        super(context);
        // Fetched in the constructor after super(context), so the field is set before any method
        // here can run.
        appointApi = ApiClient.getInstance().getVehicleApi();
    }

    public Observable<Boolean> appointVehicle(AppointVehicleRequest appointVehicleRequest) {
        return appointApi.appointVehicle(appointVehicleRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .map(new Function<AppointVehicleResponse, Boolean>() {

                    @Override
                    public Boolean apply(AppointVehicleResponse appointVehicleResponse) throws Exception {
                        // Because this map comes after exceptionTransformer, an exception thrown
                        // inside it does not pass through that transformer. It reaches subscribers
                        // as onError instead of false.
                        if (appointVehicleResponse.getNtspheader().errcode == 0) {
                            return true;
                        }
                        ToastUtils.show(appointVehicleResponse.getNtspheader().errmsg);
                        return false;
                    }
                });
    }
}
