/*
 * Drives the vehicle and device binding screens: each public method builds a request from its
 * arguments, passes it to the service returned by createModel, subscribes to the resulting
 * Observable and turns the outcome into calls on the view. Four of the flows (add vehicle, update
 * vehicle, update device, delete device) show a transparent loading view on subscribe and hide it
 * on error or completion. They report success only when the response header's errcode is 0, so any
 * other errcode just hides the loader. sendBindCode uses no loader and reports both success and
 * failure. Every callback checks view for null first, so a result that arrives while no view is
 * set is dropped.
 */
package app.vehicle.presenter;

import android.content.Context;

import app.fleet.view.DeviceBindContract;
import app.fleet.view.VehicleRecordView;

import app.data.remote.EnterpriseVehicleManageService;

import app.mvp.BasePresenter;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.base.ResponseHeader;
import com.pelnotro.vcars.api.carme.request.DeviceDeleteRequest;
import com.pelnotro.vcars.api.carme.request.DeviceUpdateRequest;
import com.pelnotro.vcars.api.carme.request.EnterpriseVehicleAddRequest;
import com.pelnotro.vcars.api.carme.request.EnterpriseVehicleUpdateRequest;
import com.pelnotro.vcars.api.carme.response.EnterpriseVehicleAddResponse;
import com.pelnotro.vcars.api.carme.response.EnterpriseVehicleUpdateResponse;
import com.pelnotro.vcars.api.common.entity.DeviceInfo;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.api.common.request.SendMobileCodeRequest;
import com.pelnotro.vcars.api.common.response.SendMobileCodeResponse;
import com.pelnotro.vcars.api.enums.FunctionType;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 *  添加设备
 */

public class DeviceBindPresenter extends BasePresenter<EnterpriseVehicleManageService, VehicleRecordView> implements DeviceBindContract {

    public DeviceBindPresenter(Context context) {
        super(context);
    }

    public void addVehicle(VehicleInfo vehicleInfo) {
        // The VehicleInfo is wrapped unchanged in an EnterpriseVehicleAddRequest, and the add
        // result is handled entirely by the anonymous observer below.
        Observable<EnterpriseVehicleAddResponse> observable = model.addEnterpriseVehicle(new EnterpriseVehicleAddRequest(vehicleInfo));
        observable.subscribe(new Observer<EnterpriseVehicleAddResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The loader is shown before any result arrives, and only onError or onComplete
                // hide it, so it stays visible while onNext updates the view.
                if (view != null) {
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onNext(EnterpriseVehicleAddResponse response) {
                if (view == null) {
                    return;
                }
                // Success needs a non-null response, a non-null header and errcode 0. With errcode
                // 1, for example, showVehicleReturn is skipped and the user only sees the loader
                // vanish on onComplete.
                if (response != null && response.getNtspheader() != null && response.getNtspheader().errcode == 0) {
                    VehicleInfo vehicle = response.getVehicle();
                    // The vehicle returned by the server is shown, not the one passed in. Adding
                    // reports through showVehicleReturn, while updateVehicle reports through
                    // showVehicleRecord.
                    view.showVehicleReturn(vehicle);
                }
            }

            @Override
            public void onError(Throwable e) {
                // RxJava ends a stream with at most one of onError or onComplete, so a stream that
                // terminates hides the loader once, by whichever path it ends.
                if (view != null) {
                    view.hideTransLoadingView();
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.hideTransLoadingView();
                }
            }
        });
    }

    public void updateVehicle(VehicleInfo vehicleInfo) {
        // Same loader and errcode handling as addVehicle, but wrapped in an
        // EnterpriseVehicleUpdateRequest.
        Observable<EnterpriseVehicleUpdateResponse> observable = model.updateEnterpriseVehicle(new EnterpriseVehicleUpdateRequest(vehicleInfo));
        observable.subscribe(new Observer<EnterpriseVehicleUpdateResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (view != null) {
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onNext(EnterpriseVehicleUpdateResponse response) {
                if (view == null) {
                    return;
                }
                if (response != null) {
                    ResponseHeader header = response.getNtspheader();
                    if (header != null && header.errcode == 0) {
                        VehicleInfo vehicle = response.getVehicle();
                        // The server's copy of the vehicle goes to showVehicleRecord, so fields
                        // the server changed are shown instead of the caller's values.
                        view.showVehicleRecord(vehicle);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.hideTransLoadingView();
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.hideTransLoadingView();
                }
            }
        });
    }

    @Override
    public EnterpriseVehicleManageService createModel() {
        // Supplies the EnterpriseVehicleManageService, built on the presenter's context, through
        // which the requests in this class are sent.
        return new EnterpriseVehicleManageService(context);
    }


    /**
     * Binds deviceId to the vehicle vid. The codes vcode and adascode are forwarded unchanged in
     * the DeviceUpdateRequest.
     */
    public void updateDevice(String vid, String deviceId, String vcode, String adascode) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.deviceid = deviceId;
        // Every device bound through this method is sent with devicetype "0", whatever the
        // caller's device is.
        deviceInfo.devicetype = "0";
        Observable<BaseResponseHeader> observable = model.updateDevice(new DeviceUpdateRequest(deviceInfo, vid, vcode, adascode));
        observable.subscribe(new Observer<BaseResponseHeader>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (view != null) {
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onNext(BaseResponseHeader response) {
                if (view == null) {
                    return;
                }
                if (response != null) {
                    ResponseHeader header = response.getNtspheader();
                    if (header != null && header.errcode == 0) {
                        // Only the header is inspected, and onBindSuccess receives no data from
                        // the response.
                        view.onBindSuccess();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.hideTransLoadingView();
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.hideTransLoadingView();
                }
            }
        });
    }

    /**
     * updatetype is forwarded unchanged to the DeviceDeleteRequest. As with binding, only errcode
     * 0 reaches onUnbindSuccess, and any other result just hides the loader.
     */
    public void deleteDevice(String deviceId, int updatetype) {
        Observable<BaseResponseHeader> observable = model.deleteDevice(new DeviceDeleteRequest(deviceId, updatetype));
        observable.subscribe(new Observer<BaseResponseHeader>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (view != null) {
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onNext(BaseResponseHeader response) {
                if (view == null) {
                    return;
                }
                if (response != null) {
                    ResponseHeader header = response.getNtspheader();
                    if (header != null && header.errcode == 0) {
                        view.onUnbindSuccess();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.hideTransLoadingView();
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.hideTransLoadingView();
                }
            }
        });
    }

    public void sendBindCode(final String phone) {
        // The phone number is sent with FunctionType.BindBox.id, which tags the requested code for
        // box binding.
        Observable<SendMobileCodeResponse> observable = model.sendMobileCode(new SendMobileCodeRequest(phone, FunctionType.BindBox.id));
        observable.subscribe(new Observer<SendMobileCodeResponse>() {
            // No loader is shown for sending a code, so nothing here needs to be hidden in onError
            // or onComplete.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SendMobileCodeResponse response) {
                if (view == null) {
                    return;
                }
                if (response != null) {
                    ResponseHeader header = response.getNtspheader();
                    // A response without a header produces neither callback, while a non-zero
                    // errcode leads to onCodeSendFailed.
                    if (header != null) {
                        if (header.errcode == 0) {
                            view.onCodeSent();
                        } else {
                            view.onCodeSendFailed();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    // Transport errors and server rejections both end in onCodeSendFailed, so the
                    // view cannot tell them apart.
                    view.onCodeSendFailed();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
