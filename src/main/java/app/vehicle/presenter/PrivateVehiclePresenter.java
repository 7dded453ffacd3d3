/*
 * Presenter for viewing and editing one private vehicle, which forwards requests to a
 * PrivateVehicleService model and renders results on a VehicleSelectView. The update and query
 * calls each subscribe an anonymous Observer: onSubscribe shows a loader, onNext branches on the
 * response header errcode, and onError or onComplete, whichever ends the stream, hides that
 * loader. All callbacks return early when view is null, so late results after detachment are
 * ignored. The fuel-type list is built locally and needs no request.
 */
package app.vehicle.presenter;

import android.content.Context;

import app.data.remote.PrivateVehicleService;
import app.fleet.view.PrivateVehicleContract;
import app.fleet.view.VehicleSelectView;

import app.mvp.BasePresenter;

import com.pelnotro.vcars.api.base.ResponseHeader;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleQueryItemRequest;
import com.pelnotro.vcars.api.carme.request.PrivateVehicleUpdateRequest;
import com.pelnotro.vcars.api.carme.response.PrivateVehicleQueryItemResponse;
import com.pelnotro.vcars.api.carme.response.PrivateVehicleUpdateResponse;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.api.http.ResponseThrowable;
import com.pelnotro.vcars.common.view.SelectorBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PrivateVehiclePresenter extends BasePresenter<PrivateVehicleService, VehicleSelectView>
        implements PrivateVehicleContract {

    public PrivateVehiclePresenter(Context context) {
        super(context);
    }

    /**
     * Supplies the PrivateVehicleService that updatePrivateVehicle and queryPrivateVehicleItem
     * reach through the inherited model field.
     */
    @Override
    public PrivateVehicleService createModel() {
        return new PrivateVehicleService(context);
    }

    public void updatePrivateVehicle(VehicleInfo vehicle) {
        PrivateVehicleUpdateRequest request = new PrivateVehicleUpdateRequest(vehicle);
        model.updatePrivateVehicle(request).subscribe(new Observer<PrivateVehicleUpdateResponse>() {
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
                // Example: errcode 0 shows the vehicle from the response rather than the argument,
                // and a non-zero errcode calls onUpdateFailed. A null response or header makes
                // onNext do nothing, and onComplete still hides the loader.
                if (response != null) {
                    ResponseHeader header = response.getNtspheader();
                    if (header != null) {
                        if (header.errcode == 0) {
                            view.showVehicleInfo(response.getVehicle());
                        } else {
                            view.onUpdateFailed();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view == null) {
                    return;
                }
                // onUpdateFailed is reported for thrown errors as well as for a non-zero errcode,
                // so the view gets one failure callback for both. The loader is hidden here
                // because onComplete does not follow onError.
                view.onUpdateFailed();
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

    /**
     * Builds the same five items as the enterprise presenter but delivers them through
     * showSelectOptions; a fresh list is made on each call and dropped if no view is attached.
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
            view.showSelectOptions(items);
        }
    }

    /**
     * Uses the full-screen init loader rather than the transparent one used by updates.
     */
    public void queryPrivateVehicleItem(String vehicleId) {
        PrivateVehicleQueryItemRequest request = new PrivateVehicleQueryItemRequest(vehicleId);
        model.queryPrivateVehicleItem(request).subscribe(new Observer<PrivateVehicleQueryItemResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (view != null) {
                    view.showInitLoadView();
                }
            }

            @Override
            public void onNext(PrivateVehicleQueryItemResponse response) {
                if (view == null) {
                    return;
                }

                if (response != null) {
                    ResponseHeader header = response.getNtspheader();
                    if (header != null) {
                        // With errcode 0, the detail is shown only when a vehicle is present; a
                        // missing vehicle or a non-zero errcode both lead to the no-data view.
                        if (header.errcode == 0) {
                            VehicleInfo vehicle = response.getVehicle();
                            if (vehicle == null) {
                                view.showNoDataView();
                            } else {
                                view.hideNoDataView();
                                view.showVehicleDetail(vehicle);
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

                // Only code 1006 gets the network-error view; other ResponseThrowable codes only
                // hide the loader, while any other exception shows the no-data view.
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
}
