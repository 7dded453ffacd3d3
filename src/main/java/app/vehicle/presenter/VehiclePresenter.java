/*
 * Adds and updates private vehicles, binds and unbinds their devices, and requests a bind
 * verification code through PrivateVehicleManageService. Each response header's errcode becomes a
 * view callback or a toast. The four vehicle and device requests share one pattern. They show the
 * transient loading view on subscribe and hide it on error or completion, while onNext acts only
 * on errcode 0 or on codes it lists. sendBindCode shows no loading view; it reports through
 * onLoadFinish on success and onFinish on failure.
 */
package app.vehicle.presenter;

import android.content.Context;

import app.mvp.BasePresenter;
import util.ToastUtils;
import app.fleet.view.VehicleContract;
import app.fleet.view.VehicleOperationView;
import app.data.remote.PrivateVehicleManageService;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.base.ResponseHeader;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleAddRequest;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleDeviceBindRequest;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleDeviceUnbindRequest;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleUpdateRequest;
import com.pelnotro.vcars.api.carme.response.PrivateVehicleAddResponse;
import com.pelnotro.vcars.api.carme.response.PrivateVehicleUpdateResponse;
import com.pelnotro.vcars.api.common.entity.DeviceInfo;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.api.common.request.SendMobileCodeRequest;
import com.pelnotro.vcars.api.common.response.SendMobileCodeResponse;
import com.pelnotro.vcars.api.enums.FunctionType;
import com.pelnotro.vcars.api.http.ResponseThrowable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VehiclePresenter extends BasePresenter<PrivateVehicleManageService, VehicleOperationView> implements VehicleContract {
    public VehiclePresenter(Context context) {
        super(context);
    }

    @Override
    public PrivateVehicleManageService createModel() {
        return new PrivateVehicleManageService(context);
    }

    public void addVehicle(VehicleInfo vehicleInfo) {
        Observable<PrivateVehicleAddResponse> addObservable = model.addPrivateVehicle(new PrivateVehicleAddRequest(vehicleInfo));
        addObservable.subscribe(new Observer<PrivateVehicleAddResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (view != null) {
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onNext(PrivateVehicleAddResponse response) {
                // A response that arrives after the view is detached is dropped.
                if (view == null) {
                    return;
                }
                // Only errcode 0 reaches the view; any other code in onNext is ignored, with no
                // toast.
                if (response != null && response.getNtspheader().errcode == 0) {
                    VehicleInfo vehicle = response.getVehicle();
                    // The view receives the vehicle returned in the response, not the VehicleInfo
                    // passed in.
                    view.showVehicleChange(vehicle);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The failure toast is shown only for a ResponseThrowable whose code is not 1006.
                // For example, code 500 shows it, but code 1006 or any other Throwable type shows
                // nothing. In every case the loading view is still hidden below.
                if (e instanceof ResponseThrowable) {
                    if (((ResponseThrowable) e).code != 1006) {
                        ToastUtils.show("添加车辆失败");
                    }
                }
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
        Observable<PrivateVehicleUpdateResponse> observable = model.updatePrivateVehicle(new PrivateVehicleUpdateRequest(vehicleInfo));
        observable.subscribe(new Observer<PrivateVehicleUpdateResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (view != null) {
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onNext(PrivateVehicleUpdateResponse response) {
                if (view == null) {
                    return;
                }
                if (response != null) {
                    ResponseHeader header = response.getNtspheader();
                    if (header != null) {
                        // Only errcode 0 has a branch; every other code falls to the empty default
                        // with no feedback.
                        switch (header.errcode) {
                            case 0:
                                // The result goes to showVehicleInfo, while addVehicle reports
                                // through showVehicleChange.
                                view.showVehicleInfo(response.getVehicle());
                                break;
                            default:
                                break;
                        }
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

    public void bindDevice(String vehicleId, String deviceId) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.deviceid = deviceId;
        // The device type is always sent as the string "0"; only the device id and vehicle id come
        // from the caller.
        deviceInfo.devicetype = "0";
        Observable<BaseResponseHeader> observable = model.bindPrivateVehicleDevice(new PrivateVehicleDeviceBindRequest(deviceInfo, vehicleId));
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
                    if (header != null) {
                        // errcode 0 ends the bind through view.onCancel. 110904 shows its own
                        // toast. Any other code gives no feedback, unlike unbindDevice, which has
                        // a generic failure toast.
                        switch (header.errcode) {
                            case 0:
                                view.onCancel();
                                break;
                            case 110904:
                                ToastUtils.show("授权车辆不允许修改此信息");
                                break;
                            default:
                                break;
                        }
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

    public void unbindDevice(String deviceId, int vehicleType) {
        // Unbinding identifies the device by its id and a vehicle type, not by the vehicle id that
        // bindDevice sends.
        Observable<BaseResponseHeader> observable = model.unbindPrivateVehicleDevice(new PrivateVehicleDeviceUnbindRequest(deviceId, vehicleType));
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
                    if (header != null) {
                        // Success calls view.onUnbindSuccess. Codes 110907, 110908, 110801 and 110802 each
                        // have their own toast, and every other nonzero code falls back to a
                        // generic failure toast.
                        switch (header.errcode) {
                            case 0:
                                view.onUnbindSuccess();
                                break;
                            case 110907:
                                ToastUtils.show("设备号无效，请确认输入序列号无误");
                                break;
                            case 110908:
                                ToastUtils.show("设备号已绑定在当前企业下的其他车辆上");
                                break;
                            case 110801:
                                ToastUtils.show("验证码无效");
                                break;
                            case 110802:
                                ToastUtils.show("企业可绑定设备已达上限");
                                break;
                            default:
                                ToastUtils.show("绑定设备失败");
                                break;
                        }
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
     * Requests a code tagged with FunctionType.BindBox.id, without showing any loading view. On
     * errcode 0 view.onLoadFinish runs. A nonzero code or an error shows a toast and calls
     * view.onFinish.
     */
    public void sendBindCode(String phoneNum) {
        Observable<SendMobileCodeResponse> observable = model.sendMobileCode(new SendMobileCodeRequest(phoneNum, FunctionType.BindBox.id));
        observable.subscribe(new Observer<SendMobileCodeResponse>() {

            // No loading view is used for this request, so subscribing has nothing to show.
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SendMobileCodeResponse response) {
                if (view == null) {
                    return;
                }
                // A null response or null header reaches neither onLoadFinish nor onFinish, so the
                // view gets no signal for that case.
                if (response != null) {
                    ResponseHeader header = response.getNtspheader();
                    if (header != null) {
                        switch (header.errcode) {
                            case 0:
                                view.onLoadFinish();
                                break;
                            default:
                                // A nonzero code shows the toast even though the network call
                                // succeeded, then calls onFinish so the view can leave its waiting
                                // state.
                                ToastUtils.show("验证码发送失败");
                                view.onFinish();
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The toast and onFinish both sit inside the null check, so a detached view also
                // means no toast.
                if (view != null) {
                    ToastUtils.show("验证码发送失败");
                    view.onFinish();
                }
            }

            // Every view callback for this request comes from onNext or onError, so completion has
            // nothing left to do.
            @Override
            public void onComplete() {
            }
        });
    }
}
