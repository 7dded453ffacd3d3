/*
 * Loads one vehicle-use application from ApplyDetailApi, copies the response into public fields,
 * and pushes each section of it to the VehicleListener view; the other methods then open follow-up
 * screens or the map using those fields. Those methods therefore rely on loadApplyDetail having
 * succeeded first: before that, coordinates are NaN and object fields such as vehicleInfo and
 * destinationPoiList are null. enterApply and cancelApply send a request, reload the detail when
 * the result is true, and post an EventBus message. initLoading is shared by every load and picks
 * the full-screen loader for the first load and the translucent overlay for every later one.
 */
package app.bellenia.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.bellenia.api.ApplyDetailApi;
import app.listener.LabelTag;
import app.listener.VehicleListener;
import app.mvp.BasePresenter;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import c.l.a.e.session.VehicleManager;
import util.DateFormatter;
import util.ToastUtils;
import log.KLog;

import com.pelnotro.vcars.api.bellenia.entity.DispatchVehicleInfo;
import com.pelnotro.vcars.api.bellenia.entity.NtspPoi;
import com.pelnotro.vcars.api.bellenia.entity.ReturnVehicleInfo;
import com.pelnotro.vcars.api.bellenia.enums.ApplyState;
import com.pelnotro.vcars.api.bellenia.request.CancelRequest;
import com.pelnotro.vcars.api.bellenia.request.EnterRequest;
import com.pelnotro.vcars.api.bellenia.request.GetAppyDetailRequest;
import com.pelnotro.vcars.api.bellenia.response.GetAppyDetailResponse;
import com.pelnotro.vcars.api.common.entity.PoiInfo;
import com.pelnotro.vcars.api.common.entity.SimpleUserInfo;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.api.enums.PoiEnum;
import com.pelnotro.vcars.api.enums.PoiType;
import com.pelnotro.vcars.common.provider.IMapProvider;
import com.pelnotro.vcars.common.provider.ITripCarProvider;
import com.pelnotro.vcars.use.AssignVehicleActivity;
import com.pelnotro.vcars.use.AuditVehicleActivity;
import com.pelnotro.vcars.use.DispatchVehicleActivity;
import com.pelnotro.vcars.use.EvaluateDriverActivity;
import com.pelnotro.vcars.use.R;
import com.pelnotro.vcars.use.RefuseActivity;
import com.pelnotro.vcars.use.RejectReasonActivity;
import com.pelnotro.vcars.use.ReturnVehicleActivity;

import io.reactivex.Observer;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class ApplyDetailPresenter extends BasePresenter<ApplyDetailApi, VehicleListener> implements LabelTag {
    /**
     * Every field from here down to applyId (except initLoading) is written in loadApplyDetail's
     * success branch and read by the launcher and map methods below.
     */
    public ApplyState applyState;
    public int applyType;
    public SimpleUserInfo userInfo;
    public String taskId;
    public VehicleInfo vehicleInfo;
    public String tripStartDate;
    public String tripEndDate;
    public String startDate;
    public String startPosName;
    public String startPosAlias;
    public String startAddress;
    public String startPosDes;
    public String endDate;
    public String endPosName;
    public String endAddress;
    public String endPosition;
    public String vehicleCondition;
    public boolean needDriver;
    public String userId;
    public String dispatchVehicleId;
    public List<NtspPoi> destinationPoiList;
    /**
     * NaN marks an unknown coordinate; showPoiOnMap tests for it instead of a 0 value, so a real
     * 0.0 coordinate is kept.
     */
    public double startLongitude = Double.NaN;
    public double startLatitude = Double.NaN;
    public double endLatitude = Double.NaN;
    public double endLongitude = Double.NaN;
    /**
     * Stays true until the first load completes or fails, then stays false for the presenter's
     * lifetime.
     */
    public boolean initLoading = true;
    public String applyId;

    public ApplyDetailPresenter(Context context, String applyId) {
        super(context);
        this.applyId = applyId;
    }

    /**
     * Sends applyId with the taskId saved by the last load. A true result starts a reload, and
     * that reload's onComplete or onError hides the overlay shown here; a false result or an error
     * hides it directly.
     */
    public void enterApply() {
        model.enterApply(new EnterRequest(applyId, taskId)).subscribe(new Observer<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                if (!result) {
                    if (view != null) {
                        view.hideTransLoadingView();
                    }
                } else {
                    loadApplyDetail();
                    EventBus.getDefault().post(new EventMessage(8194));
                }
            }

            @Override
            public void onError(Throwable e) {
                // 请求出错
                if (view != null) {
                    view.hideTransLoadingView();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                view.showTransLoadingView();
            }

            @Override
            public void onComplete() {}
        });
    }

    /**
     * Same flow as enterApply, but the request carries only applyId and a different event code is
     * posted on success.
     */
    public void cancelApply() {
        model.cancelApply(new CancelRequest(applyId)).subscribe(new Observer<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                if (!result) {
                    if (view != null) {
                        view.hideTransLoadingView();
                    }
                } else {
                    loadApplyDetail();
                    EventBus.getDefault().post(new EventMessage(8193));
                }
            }

            @Override
            public void onError(Throwable e) {
                // 请求出错
                if (view != null) {
                    view.hideTransLoadingView();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                view.showTransLoadingView();
            }

            @Override
            public void onComplete() {}
        });
    }

    /**
     * Only a response with errcode 0 changes any field or the view; any other errcode leaves all
     * state as it was, though onComplete still hides the loader.
     */
    public void loadApplyDetail() {
        model.getApplyDetail(new GetAppyDetailRequest(applyId)).subscribe(new Observer<GetAppyDetailResponse>() {
            @Override
            public void onNext(GetAppyDetailResponse detailResponse) {
                if (detailResponse.getNtspheader().errcode == 0) {
                    // taskId becomes null when no current approver is returned; enterApply and
                    // openRejectReason pass it on as is.
                    taskId = detailResponse.getCurrentapprover() != null ? detailResponse.getCurrentapprover().taskeid : null;
                    vehicleInfo = detailResponse.vehicleinfo;
                    tripStartDate = detailResponse.tripstartdate;
                    tripEndDate = detailResponse.tripenddate;
                    startDate = detailResponse.startdate;
                    startAddress = detailResponse.startaddress;
                    startPosDes = detailResponse.startposdes;
                    startPosAlias = detailResponse.startposalias;
                    DispatchVehicleInfo dispatchVehicleInfo = detailResponse.dispatchvehicleinfo;
                    // dispatchVehicleId and vehicleCondition are only overwritten when their
                    // section is present; otherwise the value from an earlier load remains.
                    if (dispatchVehicleInfo != null) {
                        dispatchVehicleId = dispatchVehicleInfo.vehicleid;
                    }
                    ReturnVehicleInfo returnVehicleInfo = detailResponse.returnvehicleinfo;
                    if (returnVehicleInfo != null) {
                        vehicleCondition = returnVehicleInfo.vehiclecondition;
                    }
                    userInfo = detailResponse.driver;
                    userId = detailResponse.userinfo.getUserid();
                    needDriver = detailResponse.isneeddriver;

                    // 起点坐标以 | 分隔
                    if (!TextUtils.isEmpty(detailResponse.startpos)) {
                        String[] strings = detailResponse.startpos.split("\\|");
                        if (strings.length >= 2) {
                            startLatitude = !TextUtils.isEmpty(strings[0]) ? Double.parseDouble(strings[0]) : Double.NaN;
                            startLongitude = !TextUtils.isEmpty(strings[1]) ? Double.parseDouble(strings[1]) : Double.NaN;
                        }
                    }
                    // Prefers the alias for the display name and falls back to the position
                    // description.
                    startPosName = !TextUtils.isEmpty(detailResponse.startposalias) ? detailResponse.startposalias : detailResponse.startposdes;
                    endDate = detailResponse.enddate;
                    // A detail without destinations has an empty list.
                    destinationPoiList = detailResponse.getDestinationNtspPoiEventList() != null ? detailResponse.getDestinationNtspPoiEventList() : new ArrayList<NtspPoi>();

                    // Only the last destination feeds the end fields: with three destinations,
                    // index 2 is used. An empty list leaves the end fields from an earlier load.
                    if (destinationPoiList != null && destinationPoiList.size() > 0) {
                        // 取最后一个终点
                        NtspPoi ntspPoi = destinationPoiList.get(destinationPoiList.size() - 1);
                        endAddress = ntspPoi.EndAddress;
                        endPosition = ntspPoi.EndPosition;
                        endLongitude = !TextUtils.isEmpty(ntspPoi.getEndLon()) ? Double.parseDouble(ntspPoi.getEndLon()) : Double.NaN;
                        endLatitude = !TextUtils.isEmpty(ntspPoi.getEndLat()) ? Double.parseDouble(ntspPoi.getEndLat()) : Double.NaN;
                        endPosName = !TextUtils.isEmpty(ntspPoi.alias) ? ntspPoi.alias : ntspPoi.EndPosition;
                    }

                    applyType = detailResponse.applytype;
                    userInfo = detailResponse.driver;
                    applyState = ApplyState.getType(detailResponse.applystatus);

                    // Fields are updated even when no view is attached; only the rendering below
                    // is skipped.
                    if (view == null) return;
                    // Each section gets a flag that is true only for the state that concerns it:
                    // REFUSE here, CANCEL_DISPATCH_VEHICLE for the dispatch section.
                    view.onApplyDetail(detailResponse, ApplyState.REFUSE == applyState);
                    // 调度用车
                    view.onDispatchVehicle(detailResponse.dispatchvehicleinfo, ApplyState.CANCEL_DISPATCH_VEHICLE == applyState);
                    // 出车上报
                    view.onDepartureVehicle(detailResponse.departurevehicleinfo);
                    // 还车
                    view.onReturnVehicle(detailResponse.returnvehicleinfo);

                    // Builds the trip period as start, then "至", then end, with "-" for a missing
                    // side. Both dates empty gives "-至-".
                    StringBuilder builder = new StringBuilder();
                    if (!TextUtils.isEmpty(detailResponse.getTripstartdate())) {
                        builder.append(detailResponse.getTripstartdate());
                    } else {
                        builder.append("-");
                    }
                    builder.append("至");
                    if (!TextUtils.isEmpty(detailResponse.getTripenddate())) {
                        builder.append(detailResponse.getTripenddate());
                    } else {
                        builder.append("-");
                    }
                    // A value of exactly 0 shows a dash before the unit. Any other value is
                    // concatenated with its unit, e.g. a distance of 12.5 gives "12.5公里".
                    view.onReturnCheck(detailResponse.returncheckinfo,
                            ApplyState.CHECK_REFUSE == applyState,
                            detailResponse.tripset,
                            builder.toString(),
                            detailResponse.getDistance() == 0.0f ? "-公里" : detailResponse.getDistance() + "公里",
                            detailResponse.getFuelbills() == 0.0f ? "-元" : detailResponse.getFuelbills() + "元",
                            detailResponse.getAverageoil() == 0.0f ? "-升" : detailResponse.getAverageoil() + "升");

                    // Only these three states show a status banner, each with its own drawable;
                    // every other state hides it, passing 0 as the resource.
                    if (ApplyState.REFUSE == applyState) view.onStateChanged(true, R.drawable.usecar_pic_status_approver);
                    else if (ApplyState.CANCEL_DISPATCH_VEHICLE == applyState) view.onStateChanged(true, R.drawable.usecar_pic_status_cancel);
                    else if (ApplyState.CHECK_REFUSE == applyState) view.onStateChanged(true, R.drawable.usecar_pic_status_check);
                    else view.onStateChanged(false, 0);
                    // 评价信息
                    view.onDriverEvaluateInfo(detailResponse.driverevaluateInfo);
                    // 按钮情况
                    view.onButtons(detailResponse.viewbutton);
                }
            }

            // The first completion hides the initial loader and clears initLoading, so each later
            // load, including reloads after enterApply or cancelApply, uses the overlay.
            @Override
            public void onComplete() {
                if (view == null) return;
                if (initLoading) {
                    view.hideInitLoadView();
                    initLoading = false;
                } else {
                    view.hideTransLoadingView();
                }
            }

            // Clears the same loader that onComplete would, then shows the network error view as
            // well.
            @Override
            public void onError(Throwable e) {
                if (view == null) return;
                if (initLoading) {
                    view.hideInitLoadView();
                    initLoading = false;
                } else {
                    view.hideTransLoadingView();
                }
                view.showNetWorkErrView();
            }

            // Uses the same initLoading test as onComplete and onError, so the loader shown here
            // is the one they hide.
            @Override
            public void onSubscribe(Disposable disposable) {
                if (initLoading) {
                    view.showInitLoadView();
                } else {
                    view.showTransLoadingView();
                }
            }
        });
    }

    /**
     * Application type 0 sends the vehicle id from the dispatch section, and type 1 sends the id
     * of the applied vehicle. Any other type opens nothing.
     */
    public void dispatchVehicle() {//调度车辆
        if (applyType == 0) {
            DispatchVehicleActivity.startWithVehicle(context, applyId, dispatchVehicleId, startDate,
                    startLongitude, startLatitude, startAddress, startPosDes, startPosName, applyType, 1);
        } else if (applyType == 1) {
            DispatchVehicleActivity.startWithVehicle(context, applyId, vehicleInfo.getVehicleid(), startDate,
                    startLongitude, startLatitude, startAddress, startPosDes, startPosName, applyType, 1);
        }
    }

    public void auditVehicle() {
        // Same id choice as dispatchVehicle, except that every type other than 1 takes
        // dispatchVehicleId, which may be null if no dispatch section was loaded.
        String vehicleId = applyType == 1 ? vehicleInfo.getVehicleid() : dispatchVehicleId;
        AuditVehicleActivity.startAuditActivity(context, applyId, vehicleId,
                tripStartDate, tripEndDate, vehicleCondition, applyType);
    }

    public void returnVehicle() {
        // Returning is refused while the application still waits for its departure report; the
        // user gets a toast and nothing opens.
        if (ApplyState.WAIT_DEPARTURE == applyState) {
            ToastUtils.show("请先填写出车上报");
            return;
        }
        ReturnVehicleActivity.launch(context,
                applyId, endDate, endLatitude, endLongitude, endAddress, endPosition, endPosName, applyType);
    }

    /**
     * taskId comes from the current approver of the last load and may be null.
     */
    public void openRejectReason() {
        RejectReasonActivity.start(context, applyId, taskId);
    }

    /**
     * This and openRefuseDirect both open RefuseActivity for this application and differ only in
     * the int passed: 1 here, 0 there.
     */
    public void openRefuseForReason() {
        RefuseActivity.start(context, applyId, 1);
    }

    public void openRefuseDirect() {
        RefuseActivity.start(context, applyId, 0);
    }

    /**
     * Does nothing when mapProvider or type is null. Otherwise it validates the chosen point, then
     * passes the provider a PoiEnum holding the type id and index, the start point, and every
     * destination.
     */
    public void showPoiOnMap(IMapProvider mapProvider, PoiType type, int index) {
        if (mapProvider != null && type != null) {
            // The start point is rejected only when both coordinates are unknown; if just one is
            // NaN, the map still opens.
            if (type == PoiType.START && Double.isNaN(startLongitude) && Double.isNaN(startLatitude)) {
                ToastUtils.show("位置信息格式错误,无法进行地图显示");
                return;
            }

            // The index picks a destination, so it is checked against the destination list for END.
            // When it is out of range, the method returns with only a log entry.
            if (type == PoiType.END && index >= destinationPoiList.size()) {
                KLog.debug("终点索引超出集合范围~~~~~@@@@!#$!$#^$%&#$%");
                return;
            }

            // ntspPoi is looked up only for END, and for START it stays null, so the END check
            // below rejects a null list entry.
            NtspPoi ntspPoi = type == PoiType.END ? destinationPoiList.get(index) : null;
            // An END entry is rejected when it is null or when both its coordinate strings are
            // empty.
            if (type == PoiType.END && (ntspPoi == null || TextUtils.isEmpty(ntspPoi.EndLat) && TextUtils.isEmpty(ntspPoi.EndLon))) {
                ToastUtils.show("位置信息格式错误,无法进行地图显示");
                return;
            }

            PoiEnum poiEnum = new PoiEnum();
            poiEnum.setType(type.id);
            poiEnum.setIndex(index);

            // startInfo is null when both start coordinates are unknown, which can happen when an
            // END point is shown.
            PoiInfo startInfo = Double.isNaN(startLongitude) && Double.isNaN(startLatitude)
                    ? null
                    : new PoiInfo(startPosName, startPosAlias, startAddress, startLongitude, startLatitude);

            ArrayList<PoiInfo> destinationInfo = new ArrayList<>();
            // Null entries are left out. For every other destination, an empty coordinate string
            // becomes NaN instead of being parsed.
            for (NtspPoi poi : destinationPoiList) {
                if (poi != null) {
                    destinationInfo.add(new PoiInfo(poi.EndPosition, poi.alias, poi.EndAddress,
                            !TextUtils.isEmpty(poi.getEndLat()) ? Double.parseDouble(poi.getEndLat()) : Double.NaN,
                            !TextUtils.isEmpty(poi.getEndLon()) ? Double.parseDouble(poi.getEndLon()) : Double.NaN
                    ));
                }
            }

            mapProvider.openPoiDetail(context, poiEnum, startInfo, destinationInfo);
        }
    }

    /**
     * Does nothing without a provider or a loaded vehicle. A span of more than 30 days between the
     * trip dates, e.g. 31, shows a toast and stops; 30 passes.
     */
    public void submitTripCar(ITripCarProvider tripCarProvider) {
        if (tripCarProvider != null && vehicleInfo != null) {
            try {
                Date startDateObj = DateFormatter.parse(tripStartDate, DateFormatter.DateFormat.yyyyMMddHHmm);
                Date endDateObj = DateFormatter.parse(tripEndDate, DateFormatter.DateFormat.yyyyMMddHHmm);
                // If either date parses to null, the span check is skipped and the trip screen
                // opens.
                if (startDateObj != null && endDateObj != null && DateFormatter.daysBetween(startDateObj, endDateObj) > 30) {
                    ToastUtils.show("选取的时间范围不能超过一个月");
                    return;
                }
                // The vehicle is stored in the VehicleManager singleton before the provider opens
                // the trip screen.
                VehicleManager.getInstance().setVehicle(vehicleInfo);
                tripCarProvider.openTripDetail(context, tripStartDate, tripEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
                VehicleManager.getInstance().setVehicle(vehicleInfo);
                tripCarProvider.openTripDetail(context, tripStartDate, tripEndDate);
            }
        }
    }

    /**
     * Opens trips for the vehicleId given by the caller, while VehicleManager is set to the
     * vehicle from the loaded detail.
     */
    public void reviseTripCar(ITripCarProvider tripCarProvider, String vehicleId) {
        if (tripCarProvider != null && vehicleInfo != null) {
            VehicleManager.getInstance().setVehicle(vehicleInfo);
            tripCarProvider.openTripByVehicle(context, vehicleId);
        }
    }

    /**
     * Reads vehicleInfo without a null check, so it must only be called after a load that returned
     * vehicle info.
     */
    public void assignVehicle() {
        AssignVehicleActivity.launch(context, userId, applyId,
                vehicleInfo.getVehicleid(), vehicleInfo.getPlatenumber(), userInfo, needDriver, applyType);
    }

    public void evaluateDriver() {
        // An empty or null applyId opens nothing.
        if (TextUtils.isEmpty(applyId)) return;
        EvaluateDriverActivity.launch(context, applyId);
    }

    @Override
    public ApplyDetailApi createModel() {
        return new ApplyDetailApi(context);
    }
}
