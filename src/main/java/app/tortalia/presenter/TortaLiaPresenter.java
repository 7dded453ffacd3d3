/*
 * Loads and deletes a vehicle's record lists (fuel diary, inspections, insurance, maintenance,
 * repairs and user-defined items) through MaintenanceRecordModel, and relays each outcome to an
 * AffairRecordView. Each public method wraps the vehicle id, plus a record id for deletes, in a
 * request object. It subscribes an anonymous RxJava Observer to the model's result and maps the
 * four callbacks onto view calls. Subscribing shows the initial loading view. A load result shows
 * either a no-data view or the whole response, completion hides the loading view, and an error
 * hides it and shows a network error view. The inherited model and view fields are shared by every
 * method, and every callback tolerates a null view.
 */
package app.tortalia.presenter;

import android.content.Context;

import app.affair.view.AffairExtraMarker;
import app.affair.view.AffairRecordView;
import app.mvp.BasePresenter;
import app.vehicle.model.MaintenanceRecordModel;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.tortalia.request.DeleteTrafficreRequest;
import com.pelnotro.vcars.api.tortalia.request.TrafficreRequest;
import com.pelnotro.vcars.api.tortalia.response.FueldiaryResponse;
import com.pelnotro.vcars.api.tortalia.response.InspectionResponse;
import com.pelnotro.vcars.api.tortalia.response.InsuranceResponse;
import com.pelnotro.vcars.api.tortalia.response.MaintainResponse;
import com.pelnotro.vcars.api.tortalia.response.OtherResponse;
import com.pelnotro.vcars.api.tortalia.response.RepairResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The generic arguments fix the types of the inherited model and view fields, so every method
 * below can call MaintenanceRecordModel fetch and delete methods and AffairRecordView display
 * methods without casts.
 */
public class TortaLiaPresenter extends BasePresenter<MaintenanceRecordModel, AffairRecordView> implements AffairExtraMarker {

    /**
     * Only forwards the context to the base class; no request starts until one of the load or
     * delete methods is called.
     */
    public TortaLiaPresenter(Context context) {
        super(context);
    }


    /**
     * Supplies the model this presenter is parameterized on, built from the context field
     * inherited from BasePresenter.
     */
    @Override
    public MaintenanceRecordModel createModel() {
        return new MaintenanceRecordModel(context);
    }

    /**
     * 查询车辆油耗列表
     *
     * @param vehicleId 车辆序列号
     */
    public void loadFuelDiary(String vehicleId) {

        // safeSubscribe, unlike the plain subscribe used by the other methods, wraps the observer
        // in RxJava's SafeObserver. An exception thrown inside one of the callbacks below is then
        // caught and routed to onError, or to the global RxJava error handler, instead of escaping
        // to the caller.
        model.fetchFuelDiary(new TrafficreRequest(vehicleId))
                .safeSubscribe(new Observer<FueldiaryResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every callback checks view first because the response can arrive after
                        // the view is gone. With a null view the event is dropped and nothing on
                        // screen changes.
                        if (view == null) return;
                        view.showInitLoadView();
                    }

                    @Override
                    public void onNext(FueldiaryResponse value) {

                        if (view == null) return;
                        // RxJava 2 never emits a null value, so only the list inside needs
                        // checking. A null fuelups list shows the no-data view, but an empty
                        // non-null list still goes to showFuelDiary, so zero entries reach the
                        // view as a normal result.
                        if (value.getFuelups() == null) {
                            view.showNoDataView();
                        } else {
                            view.showFuelDiary(value);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        // An error ends the stream and onComplete is never called after it, so the
                        // loading view shown in onSubscribe has to be hidden here as well or it
                        // would stay on screen.
                        view.hideInitLoadView();
                        view.showNetWorkErrView();
                    }

                    @Override
                    public void onComplete() {
                        if (view == null) return;
                        // On success the order is onSubscribe, onNext, then onComplete. The
                        // loading view is still showing while onNext updates the list and
                        // disappears only here, and a source that emits without completing would
                        // leave it visible.
                        view.hideInitLoadView();
                    }


                });
    }

    /**
     * 查询车辆年检列表
     *
     * @param vehicleId 车辆序列号
     */
    public void loadInspections(String vehicleId) {

        // Same callback flow as loadFuelDiary, against the model's inspection endpoint, using
        // plain subscribe.
        model.fetchInspection(new TrafficreRequest(vehicleId))
                .subscribe(new Observer<InspectionResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (view == null) return;
                        view.showInitLoadView();
                    }

                    @Override
                    public void onNext(InspectionResponse value) {

                        if (view == null) return;
                        // Null inspects means no data; a non-null list, even an empty one, is
                        // passed whole to showInspection.
                        if (value.getInspects() == null) {
                            view.showNoDataView();
                        } else {
                            view.showInspection(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        view.hideInitLoadView();
                        view.showNetWorkErrView();
                    }

                    @Override
                    public void onComplete() {
                        if (view == null) return;
                        view.hideInitLoadView();
                    }


                });
    }

    /**
     * 查询车辆保险列表
     *
     * @param vehicleId 车辆序列号
     */
    public void loadInsurances(String vehicleId) {

        // Same flow for insurance records, with the same request type built only from the vehicle
        // id.
        model.fetchInsurance(new TrafficreRequest(vehicleId))
                .subscribe(new Observer<InsuranceResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (view == null) return;
                        view.showInitLoadView();
                    }

                    @Override
                    public void onNext(InsuranceResponse value) {

                        if (view == null) return;
                        // A null insurances list selects the no-data view; otherwise the whole
                        // response goes to showInsurance.
                        if (value.getInsurances() == null) {
                            view.showNoDataView();
                        } else {
                            view.showInsurance(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Shows the network error view for any Throwable, whether or not the
                        // failure actually came from the network.
                        if (view == null) return;
                        view.hideInitLoadView();
                        view.showNetWorkErrView();

                    }

                    @Override
                    public void onComplete() {

                        if (view == null) return;
                        view.hideInitLoadView();
                    }


                });

    }

    /**
     * 查询车辆保养列表
     *
     * @param vehicleId 车辆序列号
     */
    public void loadMaintenances(String vehicleId) {

        // Same flow for maintenance records through fetchMaintain.
        model.fetchMaintain(new TrafficreRequest(vehicleId))
                .subscribe(new Observer<MaintainResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (view == null) return;
                        view.showInitLoadView();
                    }

                    @Override
                    public void onNext(MaintainResponse value) {

                        if (view == null) return;
                        // A null maintains list selects the no-data view; an empty list still goes
                        // to showMaintain.
                        if (value.getMaintains() == null) {
                            view.showNoDataView();
                        } else {
                            view.showMaintain(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (view == null) return;
                        view.hideInitLoadView();
                        view.showNetWorkErrView();
                    }

                    @Override
                    public void onComplete() {

                        if (view == null) return;
                        view.hideInitLoadView();
                    }


                });

    }

    /**
     * 查询车辆维修列表
     *
     * @param vehicleId 车辆序列号
     */
    public void loadRepairs(String vehicleId) {
        // Same flow for repair records through fetchRepair.
        model.fetchRepair(new TrafficreRequest(vehicleId))
                .subscribe(new Observer<RepairResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (view == null) return;
                        view.showInitLoadView();
                    }

                    @Override
                    public void onNext(RepairResponse value) {

                        if (view == null) return;
                        // A null repairs list selects the no-data view; otherwise showRepair
                        // receives the full response.
                        if (value.getRepairs() == null) {
                            view.showNoDataView();
                        } else {
                            view.showRepair(value);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (view == null) return;
                        view.hideInitLoadView();
                        view.showNetWorkErrView();
                    }

                    @Override
                    public void onComplete() {
                        if (view == null) return;
                        view.hideInitLoadView();
                    }

                });
    }

    /**
     * 删除油耗记录
     *
     * @param vehicleId 车辆序列号
     * @param recordId  记录ID
     */
    public void deleteFuelDiary(String vehicleId, String recordId) {
        // Each delete builds a DeleteTrafficreRequest from both ids and gets back only a
        // BaseResponseHeader. The header's content is never read, so any emitted header is handled
        // as success.
        model.deleteFuelDiary(new DeleteTrafficreRequest(vehicleId, recordId))
                .subscribe(new Observer<BaseResponseHeader>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (view == null) return;
                        view.showInitLoadView();
                    }

                    @Override
                    public void onNext(BaseResponseHeader value) {
                        if (view == null) return;
                        // Success switches the view to its empty view; this presenter does not
                        // reload the fuel list afterwards.
                        view.showEmptyView();
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (view == null) return;
                        view.hideInitLoadView();
                        view.showNetWorkErrView();
                    }

                    @Override
                    public void onComplete() {
                        if (view == null) return;
                        view.hideInitLoadView();
                    }
                });
    }

    /**
     * 删除年检记录
     *
     * @param vehicleId 车辆序列号
     * @param recordId  记录ID
     */
    public void deleteInspection(String vehicleId, String recordId) {

        // Same delete flow for an inspection record; the loading view from onSubscribe is hidden
        // only in onComplete or onError.
        model.deleteInspection(new DeleteTrafficreRequest(vehicleId, recordId))
                .subscribe(new Observer<BaseResponseHeader>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (view == null) return;
                        view.showInitLoadView();
                    }

                    @Override
                    public void onNext(BaseResponseHeader value) {

                        if (view == null) return;
                        // Success is reported through hideProgress; nothing from the header
                        // reaches the view.
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) return;
                        view.hideInitLoadView();
                        view.showNetWorkErrView();
                    }

                    @Override
                    public void onComplete() {
                        if (view == null) return;
                        view.hideInitLoadView();
                    }
                });

    }

    /**
     * 删除保险记录
     *
     * @param vehicleId 车辆序列号
     * @param recordId  记录ID
     */
    public void deleteInsurance(String vehicleId, String recordId) {

        // Same delete flow for an insurance record.
        model.deleteInsurance(new DeleteTrafficreRequest(vehicleId, recordId))
                .subscribe(new Observer<BaseResponseHeader>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (view == null) return;
                        view.showInitLoadView();
                    }

                    @Override
                    public void onNext(BaseResponseHeader value) {

                        if (view == null) return;
                        // Success is reported through hideEmptyView, before onComplete hides the
                        // loading view.
                        view.hideEmptyView();
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (view == null) return;
                        view.hideInitLoadView();
                        view.showNetWorkErrView();
                    }

                    @Override
                    public void onComplete() {

                        if (view == null) return;
                        view.hideInitLoadView();
                    }
                });

    }

    /**
     * 删除保养记录
     *
     * @param vehicleId 车辆序列号
     * @param recordId  记录序列号
     */
    public void deleteMaintenance(String vehicleId, String recordId) {

        // Same delete flow for a maintenance record through deleteMaintain.
        model.deleteMaintain(new DeleteTrafficreRequest(vehicleId, recordId))
                .subscribe(new Observer<BaseResponseHeader>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (view == null) return;
                        view.showInitLoadView();
                    }

                    @Override
                    public void onNext(BaseResponseHeader value) {

                        if (view == null) return;
                        // Success is reported through hideRetryView; the header value is ignored.
                        view.hideRetryView();

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (view == null) return;
                        view.hideInitLoadView();
                        view.showNetWorkErrView();
                    }

                    @Override
                    public void onComplete() {

                        if (view == null) return;
                        view.hideInitLoadView();
                    }
                });

    }

    /**
     * 删除维修记录
     *
     * @param vehicleId 车辆序列号
     * @param recordId  记录ID
     */
    public void deleteRepair(String vehicleId, String recordId) {

        // Same delete flow for a repair record.
        model.deleteRepair(new DeleteTrafficreRequest(vehicleId, recordId))
                .subscribe(new Observer<BaseResponseHeader>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (view == null) return;
                        view.showInitLoadView();
                    }

                    @Override
                    public void onNext(BaseResponseHeader value) {
                        if (view == null) return;
                        // Success is reported through showProgress, and onComplete then hides only
                        // the loading view, not the progress display.
                        view.showProgress();
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (view == null) return;
                        view.hideInitLoadView();
                        view.showNetWorkErrView();
                    }

                    @Override
                    public void onComplete() {

                        if (view == null) return;
                        view.hideInitLoadView();

                    }
                });
    }

    /**
     * 删除自定义的项目记录
     *
     * @param vehicleId 车辆序列号
     * @param recordId  记录ID
     */
    public void deleteOtherItem(String vehicleId, String recordId) {

        // Same delete flow for a user-defined item through deleteOther.
        model.deleteOther(new DeleteTrafficreRequest(vehicleId, recordId))
                .subscribe(new Observer<BaseResponseHeader>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (view == null) return;
                        view.showInitLoadView();
                    }

                    @Override
                    public void onNext(BaseResponseHeader value) {
                        if (view == null) return;
                        // Success is reported through showRetryView; the header value is ignored.
                        view.showRetryView();
                    }

                    @Override
                    public void onError(Throwable e) {

                        // As in every other method, a failed delete shows the network error view
                        // and leaves the record list as it was on screen.
                        if (view == null) return;
                        view.hideInitLoadView();
                        view.showNetWorkErrView();
                    }

                    @Override
                    public void onComplete() {

                        if (view == null) return;
                        view.hideInitLoadView();
                    }
                });
    }


    /**
     * 获取车辆自定义项目列表
     *
     * @param vehicleId 车辆序列号
     */
    public void loadOtherItems(String vehicleId) {

        // Loads the user-defined items with the same flow as the other list loads, through
        // fetchOther.
        model.fetchOther(new TrafficreRequest(vehicleId))
                .subscribe(new Observer<OtherResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (view == null) return;
                        view.showInitLoadView();
                    }

                    @Override
                    public void onNext(OtherResponse value) {

                        if (view == null) return;
                        // A null items list shows the no-data view; any non-null list, empty or
                        // not, goes to showOther.
                        if (value.getItems() == null) {
                            view.showNoDataView();
                        } else {
                            view.showOther(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (view == null) return;
                        view.hideInitLoadView();
                        view.showNetWorkErrView();
                    }

                    @Override
                    public void onComplete() {

                        if (view == null) return;
                        // Last step of a successful item load: hiding the loading view after
                        // showOther or showNoDataView has already run.
                        view.hideInitLoadView();
                    }
                });

    }

}
