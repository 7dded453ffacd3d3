/*
 * Saves and fetches a driver's license record through the shared VehicleApi. The save path maps
 * its reply to a Boolean and toasts errmsg when errcode is not 0. The fetch path returns the raw
 * response. Both apply the lifecycle binding first, then compose the exception transformer before
 * the scheduler transformer.
 */
package app.bellenia.api;

import android.content.Context;

import app.api.service.ApiClient;
import app.api.service.VehicleApi;
import app.listener.TypeTag;
import app.mvp.BaseModel;
import util.ToastUtils;

import com.pelnotro.vcars.api.bellenia.request.GetDrivingLicenseRequest;
import com.pelnotro.vcars.api.bellenia.request.SaveDrivingLicenseRequest;
import com.pelnotro.vcars.api.bellenia.response.GetDrivingLicenseResponse;
import com.pelnotro.vcars.api.bellenia.response.SaveDrivingLicenseResponse;
import com.pelnotro.vcars.api.http.RxAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 司机驾驶证
 */
public class DrivingLicensePresenter extends BaseModel implements TypeTag {
    public VehicleApi drivingLicenseApi;

    public DrivingLicensePresenter(Context context) {
        super(context);
        // Assigned in the constructor after BaseModel is set up, so both methods can use it
        // straight away.
        drivingLicenseApi = ApiClient.getInstance().getVehicleApi();
    }

    public Observable<Boolean> saveDrivingLicense(SaveDrivingLicenseRequest saveDrivingLicenseRequest) {
        return drivingLicenseApi.saveDrivingLicense(saveDrivingLicenseRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer())
                .map(new Function<SaveDrivingLicenseResponse, Boolean>() {

                    @Override
                    public Boolean apply(SaveDrivingLicenseResponse saveDrivingLicenseResponse) throws Exception {
                        // Only errcode 0 counts as saved. Any other value shows errmsg and emits
                        // false, so subscribers need not show the message again.
                        if (saveDrivingLicenseResponse.getNtspheader().errcode == 0) {
                            return true;
                        }
                        ToastUtils.show(saveDrivingLicenseResponse.getNtspheader().errmsg);
                        return false;
                    }
                });
    }

    public Observable<GetDrivingLicenseResponse> getDrivingLicense(GetDrivingLicenseRequest getDrivingLicenseRequest) {
        // Returns the raw response, so the subscriber checks errcode before reading any license
        // data.
        return drivingLicenseApi.getDrivingLicense(getDrivingLicenseRequest)
                .compose(RxAdapter.bindUntilEvent(getLifecycleProvider()))
                .compose(RxAdapter.exceptionTransformer())
                .compose(RxAdapter.schedulersTransformer());
    }
}
