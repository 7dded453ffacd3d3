/*
 * Loads a paged list of vehicle-use records filtered by record type and keyword. Each response's
 * nextId is passed into the next request as a paging cursor. refresh() clears the cursor and
 * replaces the view's data, while loadMore() appends a page, or only ends the load-more indicator
 * when no cursor remains. firstLoad makes the first request use the full-screen init loading view
 * and is cleared only when a request completes. deleteVehicle() shows a loading overlay and asks
 * the view to refresh after a successful delete.
 */
package app.bellenia.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.bellenia.api.UseVehicleListApi;
import app.listener.PagedListener;
import app.listener.ReturnListener;
import app.mvp.BaseListPresenter;
import util.ToastUtils;

import com.pelnotro.vcars.api.bellenia.entity.UseVehicleItem;
import com.pelnotro.vcars.api.bellenia.enums.UseCarRecordType;
import com.pelnotro.vcars.api.bellenia.response.DelUseVehicleResponse;
import com.pelnotro.vcars.api.bellenia.response.GetUseVehicleListResponse;
import com.pelnotro.vcars.api.http.ResponseThrowable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UseVehiclePresenter extends BaseListPresenter<UseVehicleListApi, PagedListener<UseVehicleItem>, UseVehicleItem> implements ReturnListener {

    public String keyword = "";
    /**
     * Paging cursor from the last response, where null or empty means no further page; it starts
     * empty, so loadMore() before any load only ends the indicator.
     */
    public String nextId = "";
    public int recordType = UseCarRecordType.PERSON.id;
    /**
     * Stays true until a request completes, so a failed first load keeps using the init loading
     * and network error views on the next attempt.
     */
    public boolean firstLoad = true;

    public UseVehiclePresenter(Context context) {
        super(context);
    }

    /**
     * Only stores the filter; call refresh() afterwards to reload with it.
     */
    public void setFilter(int recordType, String keyword) {
        this.recordType = recordType;
        this.keyword = keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void loadMore() {
        if (TextUtils.isEmpty(nextId))
            view.finishLoadMore();
        else
            loadList(false);
    }

    public void refresh() {
        // Clearing the cursor makes the request start again from the first page.
        nextId = null;
        loadList(true);
    }

    @Override
    public UseVehicleListApi createModel() {
        return new UseVehicleListApi(context);
    }

    public final void loadList(final boolean refresh) {
        model.getUseVehicleList(recordType, keyword, nextId).subscribe(new Observer<GetUseVehicleListResponse>() {

            @Override
            public void onNext(GetUseVehicleListResponse response) {
                // Stored before the view check so paging advances even when the view is detached;
                // a next id of abc is sent by the following loadMore(), while an empty one stops
                // it.
                nextId = response.getNextid();
                if (view == null)
                    return;
                if (refresh) {
                    if (response.getList() != null && response.getList().size() > 0)
                        view.setData(response.getList());
                    else {
                        // An empty or null first page clears the list and shows the empty-state
                        // view.
                        view.setData(null);
                        view.showNoDataViewOffset(100);
                    }
                } else
                    view.appendData(response.getList());
            }

            @Override
            public void onComplete() {
                if (view == null)
                    return;
                // The first request's end hides the init loading view instead of stopping a
                // refresh or load-more indicator.
                if (firstLoad) {
                    firstLoad = false;
                    view.hideInitLoadView();
                } else {
                    if (refresh)
                        view.finishRefresh();
                    else
                        view.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view == null)
                    return;
                if (firstLoad) {
                    view.hideInitLoadView();
                    // Only ResponseThrowable errors show the network error view; other errors just
                    // hide the init loading view.
                    if (e instanceof ResponseThrowable)
                        view.showNetWorkErrView();
                } else {
                    if (refresh)
                        view.finishRefresh();
                    else
                        view.finishLoadMore();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (firstLoad)
                    view.showInitLoadView();
            }
        });
    }

    public void deleteVehicle(String vehicleId) {
        model.deleteUseVehicle(vehicleId).subscribe(new Observer<DelUseVehicleResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showTransLoadingView();
            }

            @Override
            public void onNext(DelUseVehicleResponse delUseVehicleResponse) {
                // errcode 0 marks success and triggers the view's refresh; any other code shows
                // the server's error message as a toast.
                if (delUseVehicleResponse.getNtspheader().errcode == 0)
                    view.onRefresh();
                else
                    ToastUtils.show(delUseVehicleResponse.getNtspheader().getErrmsg());
            }

            @Override
            public void onError(Throwable e) {
                view.hideTransLoadingView();
            }

            @Override
            public void onComplete() {
                view.hideTransLoadingView();
            }
        });
    }
}
