/*
 * Drives the vehicle-management screen by starting work and routing the outcome to the
 * VehicleTagView. deleteVehicle and loadVehicleList send requests through the repository that
 * createModel builds. Their Observers check the shared view field before every call, because the
 * view may be detached while a request runs. collectDeviceIds sends no request and only flattens
 * vehicles already in hand into device ids. The list load uses showInitLoadView and a delete uses
 * showTransLoadingView; each is hidden in onError or onComplete, never in onNext.
 */
package app.vehicle.presenter;

import android.content.Context;

import app.mvp.BasePresenter;
import app.fleet.view.VehicleListContract;
import app.fleet.view.VehicleTagView;
import app.data.remote.PrivateVehicleRepository;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.base.ResponseHeader;
import com.pelnotro.vcars.api.caradmin.request.CancelBeAuthRequest;
import com.pelnotro.vcars.api.caradmin.response.CancelBeAuthResponse;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleDeleteRequest;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleQueryListRequest;
import com.pelnotro.vcars.api.carme.response.PrivateVehicleQueryListResponse;
import com.pelnotro.vcars.api.common.entity.DeviceInfo;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.api.enums.AuthType;
import com.pelnotro.vcars.api.http.ResponseThrowable;
import com.pelnotro.vcars.me.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆管理界面的P层
 */
public class PrivateVehicleManagePresenter extends BasePresenter<PrivateVehicleRepository, VehicleTagView> implements VehicleListContract {
    public PrivateVehicleManagePresenter(Context context) {
        super(context);
    }

    /**
     * Removes a vehicle from the user's list. An authtype equal to PERSONALVEHICLE deletes the
     * vehicle. Any other authtype cancels the authorization instead. In both branches, errcode 0
     * makes the view show its empty state.
     */
    public void deleteVehicle(String vehicleId, int authtype) {
        // Only an exact match with the integer type of PERSONALVEHICLE deletes the vehicle; every
        // other value, unknown ones included, cancels the authorization instead.
        if (authtype == AuthType.PERSONALVEHICLE.getType()) {
            model.deletePrivateVehicle(new PrivateVehicleDeleteRequest(vehicleId))
                    .subscribe(new Observer<BaseResponseHeader>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (view == null) {
                                return;
                            }
                            view.showTransLoadingView();
                        }

                        @Override
                        public void onNext(BaseResponseHeader response) {
                            if (view == null) {
                                return;
                            }
                            // A null response, a missing header or a nonzero errcode all leave the
                            // view as it is, and the loading view still goes away in onComplete.
                            if (response != null) {
                                ResponseHeader header = response.getNtspheader();
                                if (header != null && header.errcode == 0) {
                                    view.onEmpty();
                                }
                            }
                        }

                        // A failed delete only hides the loading view: no error view or message is
                        // shown, and onEmpty is not called.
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
        } else {
            model.cancelBeAuth(new CancelBeAuthRequest(vehicleId))
                    .subscribe(new Observer<CancelBeAuthResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (view == null) {
                                return;
                            }
                            view.showTransLoadingView();
                        }

                        @Override
                        public void onNext(CancelBeAuthResponse response) {
                            if (view == null) {
                                return;
                            }
                            // Unlike the delete branch, this reads the header without null checks,
                            // so it expects every delivered response to carry one; errcode 0 again
                            // ends in onEmpty.
                            if (response.getNtspheader().errcode == 0) {
                                view.onEmpty();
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
    }

    /**
     * Loads the user's private vehicles and switches the view between its empty, list and
     * network-error states.
     */
    public void loadVehicleList() {
        model.queryPrivateVehicles(new PrivateVehicleQueryListRequest())
                .subscribe(new Observer<PrivateVehicleQueryListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (view == null) {
                            return;
                        }
                        // The list load uses the initial loading view, not showTransLoadingView as
                        // deleteVehicle does.
                        view.showInitLoadView();
                    }

                    @Override
                    public void onNext(PrivateVehicleQueryListResponse response) {
                        if (view == null) {
                            return;
                        }
                        // Any delivered response clears a network-error view left over from an
                        // earlier failed load, before deciding what to show.
                        view.hideNetWorkErrView();
                        // A response with a nonzero errcode changes neither the empty view nor the
                        // list.
                        if (response != null && response.getNtspheader().errcode == 0) {
                            // The list is read from the public vehicle field and handed to the
                            // view as it is, without copying or sorting.
                            List<VehicleInfo> datas = response.vehicle;
                            // A null list and an empty list both show the no-car placeholder.
                            if (null == datas || datas.size() == 0) {
                                view.showNoDataView(R.drawable.empty_pic_nocar);
                            } else {
                                // Hiding the no-data view first matters when a list arrives after
                                // an earlier empty result, which would otherwise stay shown.
                                view.hideNoDataView();
                                view.showVehicleList(datas);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        // The loading view is hidden on every error, but the network-error view is
                        // shown only for code 1006.
                        view.hideInitLoadView();
                        // 1006: network error
                        if (e instanceof ResponseThrowable && ((ResponseThrowable) e).code == 1006) {
                            view.showNetWorkErrView();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view == null) {
                            return;
                        }
                        // On success the initial loading view is hidden only here, because onNext
                        // never hides it.
                        view.hideInitLoadView();
                    }
                });
    }

    @Override
    public PrivateVehicleRepository createModel() {
        // Builds the repository behind model from the presenter's context; deleteVehicle and
        // loadVehicleList send all their requests through it.
        return new PrivateVehicleRepository(context);
    }

    /**
     * Gathers the ids of devices with devicetype "0" across all vehicles. The view receives them
     * once, together with currentVehicle.
     */
    public void collectDeviceIds(List<VehicleInfo> vehicles, final VehicleInfo currentVehicle) {
        // The whole chain runs on the calling thread because nothing switches schedulers, so the
        // view is updated before this method returns. vehicles must not be null, since
        // fromIterable rejects a null source. Example: vehicle A with devices {type "0", id "d1"}
        // and {type "1", id "d2"}, vehicle B with no devices, and vehicle C with {type "0", id
        // "d3"} yield the list ["d1", "d3"].
        Observable.fromIterable(vehicles)
                .filter(new Predicate<VehicleInfo>() {
                    @Override
                    public boolean test(VehicleInfo vehicleInfo) throws Exception {
                        // Vehicles with a null or empty device list are dropped here, so the
                        // flattening step never receives null.
                        return vehicleInfo.getDevices() != null && vehicleInfo.getDevices().size() > 0;
                    }
                })
                .map(new Function<VehicleInfo, List<DeviceInfo>>() {
                    @Override
                    public List<DeviceInfo> apply(VehicleInfo vehicleInfo) throws Exception {
                        return vehicleInfo.getDevices();
                    }
                })
                .flatMap(new Function<List<DeviceInfo>, ObservableSource<DeviceInfo>>() {
                    @Override
                    public ObservableSource<DeviceInfo> apply(List<DeviceInfo> deviceInfos) throws Exception {
                        // fromIterable emits synchronously, so devices come out in vehicle order
                        // and then list order.
                        return Observable.fromIterable(deviceInfos);
                    }
                })
                .filter(new Predicate<DeviceInfo>() {
                    @Override
                    public boolean test(DeviceInfo deviceInfo) throws Exception {
                        // The constant comes first, so a null devicetype is simply filtered out.
                        return "0".equals(deviceInfo.devicetype);
                    }
                })
                .map(new Function<DeviceInfo, String>() {
                    @Override
                    public String apply(DeviceInfo deviceInfo) throws Exception {
                        // RxJava 2 does not allow null values, so a device with a null deviceid
                        // ends the chain through onError, and the view then receives deviceIds
                        // still null.
                        return deviceInfo.deviceid;
                    }
                })
                .buffer(Integer.MAX_VALUE)
                .subscribe(new Observer<List<String>>() {
                    // buffer(Integer.MAX_VALUE) never fills, so all ids arrive as one list only at
                    // completion, and no list at all when no device passed the filters; this field
                    // holds that single list until a terminal callback.
                    public ArrayList<String> deviceIds;

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<String> strings) {
                        if (view == null) {
                            return;
                        }
                        // Kept in a field so onComplete can pass it on. It stays null when no list
                        // arrived, and the view then receives null for the ids.
                        deviceIds = new ArrayList<>(strings);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both terminal callbacks call the view without the null check that onNext
                        // makes, so they expect it attached. On an error, deviceIds is still null,
                        // because the buffer emits only on completion.
                        view.showVehiclesWithTags(deviceIds, currentVehicle);
                    }

                    @Override
                    public void onComplete() {
                        view.showVehiclesWithTags(deviceIds, currentVehicle);
                    }
                });
    }
}
