/*
 * Pages through diagnosis reports with a server-given cursor, nextId, and sends the results to the
 * view. vehicleId and useCarType must be set before a load, since each request is built from them.
 * initLoading decides whether the full-screen loader and the no-car view are used, or the refresh
 * and load-more indicators and an offset no-data view. It stays true until the first load
 * completes.
 */
package rallanex.presenter;

import android.content.Context;

import rallanex.contract.DiagnosesListPresenter;
import rallanex.contract.DiagnosesListView;
import rallanex.model.DiagnosesListModelImpl;
import app.mvp.BaseListPresenter;

import com.pelnotro.vcars.api.rallanex.entity.DiagnosesListItem;
import com.pelnotro.vcars.api.rallanex.request.GetDiagnosesListRequest;
import com.pelnotro.vcars.api.rallanex.response.GetDiagnosesListResponse;
import com.pelnotro.vcars.api.enums.UseCarType;
import com.pelnotro.vcars.api.http.ResponseThrowable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 功能：行车早知道-> 全部诊断报告
 */

public class DiagnosesListPresenterImpl extends BaseListPresenter<DiagnosesListModelImpl, DiagnosesListView<DiagnosesListItem>, DiagnosesListItem> implements DiagnosesListPresenter {

    public String vehicleId;
    public int useCarType;
    /**
     * A cursor returned by each response and sent with the next request; null asks for the first
     * page.
     */
    public String nextId;

    /**
     * Cleared only in onComplete, so a failed first load keeps the full-screen loader for the
     * retry.
     */
    public boolean initLoading = true;

    public DiagnosesListPresenterImpl(Context context) {
        super(context);
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setUseCarType(int useCarType) {
        this.useCarType = useCarType;
    }

    public void setInitLoading(boolean initLoading) {
        this.initLoading = initLoading;
    }

    /**
     * refresh and reload both clear the cursor and call loadDiagnoses(false), so their first page
     * replaces the list via setData, and an empty one shows the no-car or no-data view. Only
     * loadDiagnoses(true) goes through the append path.
     */
    public void refresh() {
        nextId = null;
        loadDiagnoses(false);
    }

    public void reload() {
        nextId = null;
        loadDiagnoses(false);
    }

    @Override
    public DiagnosesListModelImpl createModel() {
        return new DiagnosesListModelImpl(context);
    }

    public void loadDiagnoses(final boolean loadMore) {

        // The request reads the fields at call time, so setter changes apply to the next load.
        model.fetchDiagnosesList(new GetDiagnosesListRequest(vehicleId,
                nextId, useCarType))
                .subscribe(new Observer<GetDiagnosesListResponse>() {
                    @Override
                    public void onNext(GetDiagnosesListResponse data) {
                        // The cursor is updated even when the page is empty.
                        nextId = data.getNextid();
                        if (data.getDiagnoseslist() != null && data.getDiagnoseslist().size() > 0) {
                            if (loadMore) {
                                view.appendData(data.getDiagnoseslist());
                            } else {
                                view.setData(data.getDiagnoseslist());
                            }
                        } else {
                            //无数据时，修改返回说明
                            if (initLoading) {
                                // With no data on the first load, the no-car view is told whether
                                // the use type is the public one.
                                view.showNoCar(useCarType == UseCarType.PUBLIC.id);
                            } else {
                                // Later empty pages use the no-data view with an offset of 150.
                                view.showNoDataViewOffset(150);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view may already be detached by the time the response arrives, so
                        // the callback returns without touching it.
                        if (view == null) {
                            return;
                        }
                        if (initLoading) {
                            view.hideInitLoadView();
                            // Only ResponseThrowable errors show the network error view; other
                            // errors just hide the loader.
                            if (e instanceof ResponseThrowable) {
                                view.showNetWorkErrView();
                            }
                        } else {
                            // After the first load, the indicator for the gesture that started the
                            // call is stopped, whether it succeeded or failed.
                            if (loadMore) {
                                view.finishLoadMore();
                            } else {
                                view.finishRefresh();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view == null) {
                            return;
                        }
                        if (initLoading) {
                            // The flag is cleared before hiding the loader, so every later call
                            // goes through the refresh and load-more branches.
                            initLoading = false;
                            view.hideInitLoadView();
                        } else {
                            if (loadMore) {
                                view.finishLoadMore();
                            } else {
                                view.finishRefresh();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Later loads show nothing here, because the list's own refresh and
                        // load-more indicators are already running.
                        if (initLoading) {
                            view.showInitLoadView();
                        }
                    }
                });
    }
}
