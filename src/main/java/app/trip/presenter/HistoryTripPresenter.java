/*
 * Runs a paged history-trip list for a view. refresh clears the cursor and loads the first page,
 * and loadMore uses the nextId cursor from the last response. setUseCarType changes the filter and
 * refreshes. requestTrips replaces the view's data on refresh and appends it on load-more.
 * firstPage stays true until the first successful completion. Until then the view shows its
 * initial loading view; afterwards the view gets the refresh or load-more finish calls instead.
 */
package app.trip.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.mvp.BaseListPresenter;
import app.trip.contract.TripPagedView;
import app.trip.contract.TripListView;
import app.trip.model.HistoryTripModel;

import com.pelnotro.vcars.api.enums.UseCarType;
import com.pelnotro.vcars.api.http.ResponseThrowable;
import com.pelnotro.vcars.api.trip.entity.HisTriListItem;
import com.pelnotro.vcars.api.trip.response.HistoryTripListResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HistoryTripPresenter extends BaseListPresenter<HistoryTripModel,
        TripPagedView<HisTriListItem>, HisTriListItem> implements TripListView {

    public String date;
    /**
     * Paging cursor from the most recent response, sent as the ascription argument. Null or empty
     * means there are no more pages.
     */
    public String nextId;
    public int useCarType = UseCarType.ALL.id;
    public boolean firstPage = true;

    public HistoryTripPresenter(Context context) {
        super(context);
    }

    public void setUseCarType(int useCarType) {
        this.useCarType = useCarType;
        refresh();
    }

    public void loadMore() {
        // With no cursor, load-more finishes at once and no request is made.
        if (TextUtils.isEmpty(nextId)) {
            view.finishLoadMore();
        } else {
            requestTrips(false);
        }
    }

    public void refresh() {
        this.nextId = null;
        requestTrips(true);
    }

    @Override
    public HistoryTripModel createModel() {
        return new HistoryTripModel(context);
    }

    /**
     * 查询所有的行程
     */
    public final void requestTrips(final boolean isRefresh) {
        model.queryTrips(date, nextId, useCarType)
                .subscribe(new Observer<HistoryTripListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The initial loader appears only until a request has first completed.
                        if (firstPage) {
                            view.showInitLoadView();
                        }
                    }

                    @Override
                    public void onNext(HistoryTripListResponse response) {
                        // The cursor is replaced on every response, whether it came from a refresh
                        // or a load-more.
                        nextId = response.getNextid();
                        if (isRefresh) {
                            if (response.getTriplist() != null && response.getTriplist().size() > 0) {
                                view.setData(response.getTriplist());
                            } else {
                                // An empty first load shows the no-car state, flagged when
                                // filtering by the public car type. An empty later refresh clears
                                // the list and shows the empty view with an offset of 100.
                                if (firstPage) {
                                    view.showNoCar(useCarType == UseCarType.PUBLIC.id);
                                } else {
                                    view.setData(null);
                                    view.showNoDataViewOffset(100);
                                }
                            }
                        } else {
                            view.appendData(response.getTriplist());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (view == null) {
                            return;
                        }

                        // An error before the first completion hides the loader and leaves
                        // firstPage true, so the next attempt shows the initial loader again. The
                        // network error view appears only for ResponseThrowable.
                        if (firstPage) {
                            view.hideInitLoadView();
                            if (t instanceof ResponseThrowable) {
                                view.showNetWorkErrView();
                            }
                        } else {
                            if (isRefresh) {
                                view.finishRefresh();
                            } else {
                                view.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view == null) {
                            return;
                        }

                        //完成
                        if (firstPage) {
                            // firstPage turns false only here, on successful completion, and never
                            // on error.
                            firstPage = false;
                            view.hideInitLoadView();
                        } else {
                            if (isRefresh) {
                                view.finishRefresh();
                            } else {
                                view.finishLoadMore();
                            }
                        }
                    }
                });
    }

    public void setDate(String date) {
        this.date = date;
    }
}
