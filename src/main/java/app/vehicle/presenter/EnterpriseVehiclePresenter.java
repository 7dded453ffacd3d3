/*
 * Presenter for viewing and editing one enterprise vehicle, which forwards requests to an
 * EnterpriseVehicleService model and drives a VehicleActionView. Each network call subscribes an
 * anonymous Observer: it shows a loading state on subscribe, reads the response header errcode in
 * onNext, and hides the loading state in onError or onComplete, whichever ends the stream. Every
 * callback checks view for null first, so results that arrive after the view is gone are dropped.
 * loadFuelTypes makes no request and hands a fixed option list straight to the view.
 */
package app.vehicle.presenter;

import android.content.Context;

import app.data.remote.EnterpriseVehicleService;
import app.fleet.view.EnterpriseVehicleContract;
import app.fleet.view.VehicleActionView;

import app.mvp.BasePresenter;

import com.pelnotro.vcars.api.base.ResponseHeader;
import com.pelnotro.vcars.api.carme.request.EnterpriseVehicleQueryItemRequest;
import com.pelnotro.vcars.api.carme.request.EnterpriseVehicleUpdateRequest;
import com.pelnotro.vcars.api.carme.response.EnterpriseVehicleQueryItemResponse;
import com.pelnotro.vcars.api.carme.response.EnterpriseVehicleUpdateResponse;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.api.http.ResponseThrowable;
import com.pelnotro.vcars.common.view.SelectorBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class EnterpriseVehiclePresenter extends BasePresenter<EnterpriseVehicleService, VehicleActionView>
        implements EnterpriseVehicleContract {

    public EnterpriseVehiclePresenter(Context context) {
        super(context);
    }

    /**
     * Supplies the EnterpriseVehicleService that the request methods reach through the inherited
     * model field.
     */
    @Override
    public EnterpriseVehicleService createModel() {
        return new EnterpriseVehicleService(context);
    }

    /**
     * Loads one vehicle by id and shows either its details or an empty state, with the full-screen
     * init loader visible while it waits.
     */
    public void queryVehicleItem(String vehicleId) {
        EnterpriseVehicleQueryItemRequest itemRequest = new EnterpriseVehicleQueryItemRequest(vehicleId);
        model.queryEnterpriseVehicleItem(itemRequest).subscribe(new Observer<EnterpriseVehicleQueryItemResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (view != null) {
                    view.showInitLoadView();
                }
            }

            @Override
            public void onNext(EnterpriseVehicleQueryItemResponse response) {
                if (view == null) {
                    return;
                }

                // A null response or null header shows nothing, though onComplete still hides the
                // init loader. Example: errcode 0 with a vehicle shows its status; errcode 0
                // without a vehicle, or any non-zero errcode, shows the no-data view.
                if (response != null) {
                    ResponseHeader header = response.getNtspheader();
                    if (header != null) {
                        if (header.errcode == 0) {
                            VehicleInfo vehicle = response.getVehicle();
                            if (vehicle == null) {
                                view.showNoDataView();
                            } else {
                                view.hideNoDataView();
                                view.showVehicleStatus(vehicle);
                            }
                        } else {
                            view.showNoDataView();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view == null) {
                    return;
                }
                view.hideInitLoadView();

                // A ResponseThrowable with a code other than 1006 only hides the loader, while any
                // other kind of exception shows the no-data view.
                if (e instanceof ResponseThrowable) {
                    // 1006：网络错误
                    if (1006 == ((ResponseThrowable) e).code) {
                        view.showNetWorkErrView();
                    }
                } else {
                    view.showNoDataView();
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.hideInitLoadView();
                }
            }
        });
    }

    /**
     * Builds a fresh five-item list on each call and passes it to the view in insertion order; if
     * no view is attached, the list is discarded.
     */
    public void loadFuelTypes() {
        final List<SelectorBottomSheetDialog.SelectorItem> items = new ArrayList<SelectorBottomSheetDialog.SelectorItem>(){
            {
                add(new SelectorBottomSheetDialog.SelectorItem("90", "89号汽油", null));
                add(new SelectorBottomSheetDialog.SelectorItem("93", "92号汽油", null));
                add(new SelectorBottomSheetDialog.SelectorItem("97", "95号汽油", null));
                add(new SelectorBottomSheetDialog.SelectorItem("98", "98号汽油", null));
                add(new SelectorBottomSheetDialog.SelectorItem("0", "0号柴油", null));
            }
        };
        if (view != null) {
            view.showVehicleOptions(items);
        }

    }

    /**
     * Sends the edited vehicle and, on errcode 0, shows the vehicle returned in the response
     * rather than the info passed in.
     */
    public void updateEnterpriseVehicle(VehicleInfo info) {
        EnterpriseVehicleUpdateRequest request = new EnterpriseVehicleUpdateRequest(info);
        model.updateEnterpriseVehicle(request).subscribe(new Observer<EnterpriseVehicleUpdateResponse>() {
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
                    if (header != null) {
                        if (header.errcode == 0) {
                            view.showVehicle(response.getVehicle());
                        } else {
                            view.dismissDialog();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view == null) {
                    return;
                }
                // A non-zero errcode and any thrown error both dismiss the dialog; in the error
                // case the transparent loader is also hidden here, since onComplete does not run
                // after onError.
                view.dismissDialog();
                view.hideTransLoadingView();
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
