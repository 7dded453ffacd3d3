/*
 * Drives a paged alarm list. refresh() clears the cursor and reloads the first page, loadMore()
 * asks for the next page with the nextId cursor from the last response, and setUseCarType()
 * changes the filter and refreshes. Each request goes through AlarmListModel.getAlarmList with the
 * current keyword, cursor and car-type filter. One shared observer then either replaces or appends
 * the view's data. The isFirstLoad flag, cleared only when a request completes, switches between
 * the full-screen first-load views and the pull-to-refresh and load-more indicators.
 */
package app.fence.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.pelnotro.vcars.api.enums.UseCarType;
import com.pelnotro.vcars.api.fence.entity.AlarmListItem;
import com.pelnotro.vcars.api.fence.response.GetAlarmListResponse;
import com.pelnotro.vcars.api.http.ResponseThrowable;

import app.mvp.BaseListPresenter;
import c.l.a.g.fence.contract.FenceListView;
import c.l.a.g.fence.model.AlarmListModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class AlarmListPresenter extends BaseListPresenter<AlarmListModel, c.l.a.g.fence.contract.BaseListPresenter<AlarmListItem>, AlarmListItem>
                            implements FenceListView {

        /**
         * Car-type filter sent with every request. It starts at UseCarType.ALL and is compared to
         * UseCarType.PUBLIC when an empty first page is shown.
         */
        public int useCarType = UseCarType.ALL.id;
        /**
         * Paging cursor: null before the first page and after refresh(), then replaced by each
         * response's nextid. An empty or null value tells loadMore() that there is nothing more to
         * fetch.
         */
        public String nextId;
        public String keyword;
        /**
         * Stays true until a request reaches onComplete, so a first load that ends in onError
         * keeps using the first-load views on the next try.
         */
        public boolean isFirstLoad = true;


        public AlarmListPresenter(Context context) {
                super(context);
        }

        /**
         * Changing the filter restarts paging from the first page at once.
         */
        public void setUseCarType(int useCarType) {
                this.useCarType = useCarType;

                refresh();
        }

        public void loadMore() {
                // TextUtils.isEmpty is true for null or "", so with no cursor the load-more
                // spinner is just stopped and no request is made.
                if (TextUtils.isEmpty(nextId)) {
                        view.finishLoadMore();
                } else {
                        requestAlarmList(false);
                }
        }

        public void refresh() {
                nextId = null;
                requestAlarmList(true);
        }

        @Override
        public AlarmListModel createModel() {
                return new AlarmListModel(context);
        }

        public final void requestAlarmList(final boolean refresh) {
                model.getAlarmList(keyword, nextId , useCarType).subscribe(new Observer<GetAlarmListResponse>() {

                        @Override
                        public void onSubscribe(Disposable disposable) {
                                if (isFirstLoad) {
                                        view.showInitLoadView();
                                }
                        }

                        @Override
                        public void onNext(GetAlarmListResponse response) {
                                // The cursor is taken before the branch, so both refreshes and
                                // appends move paging forward.
                                nextId = response.getNextid();
                                if (refresh) {
                                        // A refresh with rows replaces the list. With no rows, the
                                        // first load shows the no-car view, passing true when the
                                        // filter is PUBLIC, while later refreshes clear the list
                                        // and show the no-data view.
                                        if (response.getAlarmlist() != null && response.getAlarmlist().size() > 0) {
                                                view.setData(response.getAlarmlist());
                                        } else {
                                                if (isFirstLoad) {
                                                        view.showNoCar(useCarType == UseCarType.PUBLIC.id);
                                                } else {
                                                        view.setData(null);
                                                        view.showNoDataViewOffset(100);
                                                }
                                        }
                                } else {
                                        // Load-more results are appended as returned, without an
                                        // empty check.
                                        view.appendData(response.getAlarmlist());
                                }
                        }

                        @Override
                        public void onError(Throwable e) {
                                if (view == null) {
                                        return;
                                }

                                // On the first load the init view is hidden, and the network error
                                // view appears only for a ResponseThrowable; other errors just
                                // hide the init view.
                                if (isFirstLoad) {
                                        view.hideInitLoadView();
                                        if (e instanceof ResponseThrowable) {
                                                view.showNetWorkErrView();
                                        }
                                } else {
                                        if (refresh) {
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

                                if (isFirstLoad) {
                                        isFirstLoad = false;
                                        view.hideInitLoadView();
                                } else {
                                        if (refresh) {
                                                view.finishRefresh();
                                        } else {
                                                view.finishLoadMore();
                                        }
                                }
                        }
                });
        }

        //搜索关键字
        public void setKeyword(String keyword) {
                // Only stores the keyword. It takes effect on the next refresh() or loadMore(),
                // since nothing is requested here.
                this.keyword = keyword;
        }
}
