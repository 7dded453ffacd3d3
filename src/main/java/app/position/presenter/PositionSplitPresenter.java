/*
 * Fetches current vehicle positions through the remote model and splits them into status 1 and
 * status 2 lists. It keeps two sets of lists: the "all" lists, rebuilt on each successful load,
 * and the "filtered" lists, derived from them by a case-insensitive plate search. The view
 * receives the three filtered lists as groups, and the three show methods push one of them as the
 * displayed list. Filtering works only on data from an earlier loadPositions call. firstLoad
 * decides between the initial and transitional loading views.
 */
package app.position.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.mvp.BasePresenter;
import c.l.a.e.session.SessionManager;
import app.contract.DetailMarker;
import app.contract.PositionSplitContract;
import app.remote.CurrentPositionRemote;

import com.pelnotro.vcars.api.base.ResponseHeader;
import com.pelnotro.vcars.api.caradmin.entity.PositionDetail;
import com.pelnotro.vcars.api.caradmin.request.CurrentPositionRequest;
import com.pelnotro.vcars.api.caradmin.response.CurrentPositionResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 最新车辆位置
 */
public class PositionSplitPresenter extends BasePresenter<CurrentPositionRemote, PositionSplitContract> implements DetailMarker {
    /**
     * Cleared only in onComplete. Until one load completes, every later load keeps using the
     * initial loading view.
     */
    public boolean firstLoad = true;

    /**
     * The same list instances are handed to the view each time. They are cleared and refilled in
     * place and never replaced.
     */
    public ArrayList<PositionDetail> filteredPositions = new ArrayList<>();
    public ArrayList<PositionDetail> filteredOnline = new ArrayList<>();
    public ArrayList<PositionDetail> filteredOffline = new ArrayList<>();

    /**
     * Unfiltered results of the last successful load. Statuses 1, 1, 2, 3, 2 give five entries
     * here, two online and two offline; a status of 3 appears only in allPositions.
     */
    public ArrayList<PositionDetail> allPositions = new ArrayList<>();
    public ArrayList<PositionDetail> allOnline = new ArrayList<>();
    public ArrayList<PositionDetail> allOffline = new ArrayList<>();

    public int vehicleType;

    @Override
    public CurrentPositionRemote createModel() {
        return new CurrentPositionRemote(context);
    }

    public PositionSplitPresenter(Context context) {
        super(context);
    }

    /**
     * Empty text restores the full lists and updates the no-car state. Otherwise, entries with a
     * null detail or an empty plate are skipped, and the rest match when the upper-cased plate
     * contains the upper-cased query: "a12" matches "XA123". With no loaded positions and a
     * non-empty query, nothing changes and the view is not called.
     */
    public void filterPositions(String platenumber) {
        if (TextUtils.isEmpty(platenumber)) {
            filteredPositions.clear();
            filteredOnline.clear();
            filteredOffline.clear();
            filteredPositions.addAll(allPositions);
            filteredOnline.addAll(allOnline);
            filteredOffline.addAll(allOffline);
            view.showPositionGroups(filteredPositions, filteredOnline, filteredOffline);
            if (filteredPositions.size() == 0) {
                // The flag passed is true only when the requested vehicle type is 1.
                view.showNoCar(CurrentPositionRequest.VehicleType.VEHICLE_TYPE_PUBLIC == vehicleType ? true : false);
            } else {
                view.hideNoCar();
            }
        } else {
            if (allPositions != null && allPositions.size() > 0) {
                filteredPositions.clear();
                filteredOnline.clear();
                filteredOffline.clear();
                for (PositionDetail p : allPositions) {
                    if (p == null || TextUtils.isEmpty(p.getPlatenumber())) {
                        continue;
                    }
                    String targetplatenumber = p.getPlatenumber();
                    if (targetplatenumber.toUpperCase().contains(platenumber.toUpperCase())) {
                        // Statuses other than 1 and 2 still reach filteredPositions but neither
                        // group.
                        switch (p.getStatus()) {
                            case 1:
                                filteredOnline.add(p);
                                break;
                            case 2:
                                filteredOffline.add(p);
                                break;
                        }
                        filteredPositions.add(p);
                    }
                }
                view.showPositionGroups(filteredPositions, filteredOnline, filteredOffline);
            }
        }
    }

    /**
     * These read the filtered lists, so after a search only matching vehicles are shown.
     */
    public void showAllPositions() {
        view.showPositionList(filteredPositions);
    }

    public void showOnlinePositions() {
        view.showPositionList(filteredOnline);
    }

    public void showOfflinePositions() {
        view.showPositionList(filteredOffline);
    }

    /**
     * onSubscribe shows a loading view and onNext rebuilds all the lists. Either onComplete or
     * onError then hides the loading view that onSubscribe chose.
     */
    public void loadPositions(int requestedType) {
        // Kept so the no-car check later knows which vehicle type was requested.
        vehicleType = requestedType;
        SessionManager.getInstance().getEnterpriseId();
        CurrentPositionRequest request = new CurrentPositionRequest(requestedType);
        model.fetchCurrentPosition(request).subscribe(new Observer<CurrentPositionResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (firstLoad) {
                    view.showInitLoadView();
                } else {
                    view.showTransLoadingView();
                }
            }

            @Override
            public void onNext(CurrentPositionResponse currentPositionResponse) {
                // Each result callback returns early when no view is attached.
                if (view == null) {
                    return;
                }

                if (currentPositionResponse == null) {
                    return;
                }

                ResponseHeader ntspheader = currentPositionResponse.getNtspheader();
                // A missing header or a non-zero errcode returns without touching the lists, so
                // the previously shown data stays as it is.
                if (ntspheader == null || ntspheader.errcode != 0) {
                    return;
                }

                // Cleared before refilling so that repeated loads do not accumulate duplicates.
                allPositions.clear();
                allOnline.clear();
                allOffline.clear();
                if (currentPositionResponse.allposition != null) {
                    allPositions.addAll(currentPositionResponse.allposition);
                }

                if (allPositions.size() > 0) {
                    for (PositionDetail p : allPositions) {
                        switch (p.getStatus()) {
                            case 1:
                                allOnline.add(p);
                                break;
                            case 2:
                                allOffline.add(p);
                                break;
                        }
                    }
                }
                // The filtered lists are reset to the full result. Any search text in effect is
                // not reapplied, so the view shows every vehicle again.
                filteredPositions.clear();
                filteredOnline.clear();
                filteredOffline.clear();
                filteredPositions.addAll(allPositions);
                filteredOnline.addAll(allOnline);
                filteredOffline.addAll(allOffline);
                view.showPositionGroups(filteredPositions, filteredOnline, filteredOffline);

                if (filteredPositions.size() == 0) {
                    view.showNoCar(CurrentPositionRequest.VehicleType.VEHICLE_TYPE_PUBLIC == vehicleType ? true : false);
                } else {
                    view.hideNoCar();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view == null) {
                    return;
                }
                // Hides whichever loading view onSubscribe showed, based on the same firstLoad
                // value.
                if (firstLoad) {
                    view.hideInitLoadView();
                } else {
                    view.hideTransLoadingView();
                }
                view.showNetWorkErrView();
            }

            @Override
            public void onComplete() {
                if (view == null) {
                    return;
                }
                // firstLoad turns false here only, after the first completed load.
                if (firstLoad) {
                    view.hideInitLoadView();
                    firstLoad = false;
                } else {
                    view.hideTransLoadingView();
                }
            }
        });
    }
}
