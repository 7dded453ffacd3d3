/*
 * Drives a paged list of MyApplyInfo items and the cancel and return actions on them. refresh and
 * loadMore both go through loadList, which asks the model for one page using a cursor and the
 * session's enterprise id. Each successful page stores the server's next cursor in nextId for the
 * following loadMore. cancelApply and restoreVehicle call refresh when the header's errcode is 0.
 */
package app.fleet.client.bellenia.presenter;

import android.content.Context;
import android.text.TextUtils;

import util.ToastUtils;
import app.mvp.BaseListPresenter;
import app.listener.ApplyCompleteListener;
import app.listener.ListLoadListener;
import c.l.a.e.session.SessionManager;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.base.ResponseHeader;
import com.pelnotro.vcars.api.bellenia.entity.MyApplyInfo;
import com.pelnotro.vcars.api.bellenia.request.CancelRequest;
import com.pelnotro.vcars.api.bellenia.request.GetMyApplyListRequest;
import com.pelnotro.vcars.api.bellenia.request.RestoreVehicleRequest;
import com.pelnotro.vcars.api.bellenia.response.GetMyApplyListResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyApplyPresenter extends BaseListPresenter<app.bellenia.api.MyApplyPresenter, ListLoadListener<MyApplyInfo>,MyApplyInfo> implements ApplyCompleteListener {
    /**
     * Cursor for the next page. Null or empty means there are no more pages, and loadMore then
     * only stops the load-more indicator.
     */
    private String nextId = null;
    /**
     * Stays true until an onNext runs to its end. refresh() never resets it, so the no-data and
     * network-error views appear only before any page has loaded.
     */
    private boolean firstPage = true;

    public MyApplyPresenter(Context context) {
        super(context);
    }


    public void loadMore() {
        if (view == null) {
            return;
        }

        if (TextUtils.isEmpty(nextId)) {
            view.finishLoadMore();
        } else {
            loadList(nextId, false);
        }
    }

    public void refresh() {
        // Clearing the field first makes the request carry a null cursor, which starts the list
        // from the beginning.
        nextId = null;
        loadList(nextId, true);
    }

    @Override
    public app.bellenia.api.MyApplyPresenter createModel() {
        return new app.bellenia.api.MyApplyPresenter(context);
    }

    public void loadList(String nextId, final boolean refresh) {
        String enterpriseid = SessionManager.getInstance().getEnterpriseId();
        // Without an enterprise id, no request is made: the view is reset to its empty state and
        // whichever indicator the caller started is stopped. This branch runs only while a view is
        // attached.
        if (TextUtils.isEmpty(enterpriseid) && view != null) {
            view.refresh();
            view.showNoDataView();
            if (refresh) {
                view.finishRefresh();
            } else {
                view.finishLoadMore();
            }
            return;
        }

        // nextId here is the parameter, not the field; the field is updated only in onNext.
        GetMyApplyListRequest getMyApplyListRequest = new GetMyApplyListRequest(nextId, enterpriseid);
        model.getMyApplyList(getMyApplyListRequest)
                .subscribe(new Observer<GetMyApplyListResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (view == null) {
                            return;
                        }
                        // Clears any empty view left from a previous load before the result
                        // arrives.
                        view.hideNoDataView();
                    }

                    @Override
                    public void onNext(GetMyApplyListResponse response) {
                        if (view == null) {
                            return;
                        }
                        List<MyApplyInfo> appendlist = null;
                        if (response != null) {
                            ResponseHeader ntspheader = response.getNtspheader();
                            // A missing response, a missing header or a non-zero errcode leaves
                            // nextId as it was and appendlist null.
                            if (ntspheader != null && ntspheader.errcode == 0) {
                                MyApplyPresenter.this.nextId = response.getNextid();
                                appendlist = response.getMyapplylist();
                            }
                        }

                        if (refresh) {
                            // Example: the first refresh returns zero items, so the no-data view
                            // shows and firstPage stays true. After a page has loaded, an empty
                            // refresh goes to setData instead.
                            if (firstPage && (appendlist == null || appendlist.size() == 0)) {
                                view.finishRefresh();
                                view.showNoDataView();
                                return;
                            }
                            view.setData(appendlist);
                            view.finishRefresh();
                        } else {
                            // Loading more appends whatever came back, null included, and always
                            // stops the load-more indicator.
                            view.appendData(appendlist);
                            view.finishLoadMore();
                        }
                        firstPage = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (refresh) {
                            view.finishRefresh();
                            // The error view appears only while no page has loaded; later refresh
                            // failures just stop the refresh indicator and leave the list
                            // untouched.
                            if (firstPage) {
                                view.showNetWorkErrView();
                            }
                        } else {
                            view.finishLoadMore();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * When errcode is 0, the whole list is reloaded from the first page. A non-zero code changes
     * nothing, and a stream error only shows a toast.
     */
    public void cancelApply(String taskid) {
        CancelRequest cancelRequest = new CancelRequest(taskid);
        model.cancelApply(cancelRequest).subscribe(new Observer<BaseResponseHeader>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponseHeader response) {
                if (view == null) {
                    return;
                }

                if (response != null) {
                    ResponseHeader ntspheader = response.getNtspheader();
                    if (ntspheader != null && ntspheader.errcode == 0) {
                        refresh();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // This toast has no view check, so it shows even after the view has been detached.
                ToastUtils.show("撤销申请失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Follows the same success, silent-failure and toast rules as cancelApply, but for a return
     * request.
     */
    public void restoreVehicle(String taskid) {
        RestoreVehicleRequest restoreVehicleRequest = new RestoreVehicleRequest(taskid);
        model.restoreVehicle(restoreVehicleRequest).subscribe(new Observer<BaseResponseHeader>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponseHeader response) {
                if (view == null) {
                    return;
                }

                if (response != null) {
                    ResponseHeader ntspheader = response.getNtspheader();
                    if (ntspheader != null && ntspheader.errcode == 0) {
                        refresh();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("还车申请失败");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
