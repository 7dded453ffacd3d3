package app.bellenia.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.bellenia.api.ReceiveListPresenter;
import app.listener.DateListener;
import app.mvp.BaseListPresenter;
import c.l.a.e.session.SessionManager;
import util.ToastUtils;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.bellenia.entity.MyReceiveInfo;
import com.pelnotro.vcars.api.bellenia.request.EnterRequest;
import com.pelnotro.vcars.api.bellenia.request.FinishRequest;
import com.pelnotro.vcars.api.bellenia.request.GetMyReceiveListRequest;
import com.pelnotro.vcars.api.bellenia.response.GetMyReceiveListResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Pages through the applications the user received, filtered by state (0 all, 2 waiting for
 * approval, 3 for dispatch, 6 for the departure report); hands the three counts and the pending
 * count on with each first page. Approving or finishing reloads from the first page.
 */
public class MyReceivePresenter extends BaseListPresenter<ReceiveListPresenter, DateListener<MyReceiveInfo>, MyReceiveInfo> {

    public int pageIndex = 0;
    public String nextId;
    public boolean firstPage = true;

    public MyReceivePresenter(Context context) {
        super(context);
    }

    @Override
    public ReceiveListPresenter createModel() {
        return new ReceiveListPresenter(context);
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void refresh() {
        nextId = null;
        loadList(true);
    }

    public void loadMore() {
        if (TextUtils.isEmpty(nextId)) {
            view.finishLoadMore();
        } else {
            loadList(false);
        }
    }

    public void loadList(final boolean refresh) {
        String enterpriseId = SessionManager.getInstance().getEnterpriseId();
        if (TextUtils.isEmpty(enterpriseId)) {
            view.finishRefresh();
            view.onClear();
            view.showNoDataView();
            return;
        }
        model.getMyReceiveList(new GetMyReceiveListRequest(nextId, enterpriseId, pageIndex)).subscribe(new Observer<GetMyReceiveListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.hideNoDataView();
            }

            @Override
            public void onNext(GetMyReceiveListResponse response) {
                if (view == null) {
                    return;
                }
                if (response.getNtspheader().errcode != 0) {
                    ToastUtils.show(response.getNtspheader().errmsg);
                    onError(null);
                    return;
                }
                nextId = response.getNextid();
                if (refresh) {
                    view.onDateSet(response.getWaitapprovalcount(), response.getWaitdispatchcount(), response.getUpreportcount());
                    view.onSelect(response.getPendingapprovalcount());
                    view.setData(response.getMyreceivelist());
                    view.finishRefresh();
                    if (response.getMyreceivelist() == null || response.getMyreceivelist().isEmpty()) {
                        view.showNoDataView();
                    }
                } else {
                    view.appendData(response.getMyreceivelist());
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
     * 同意申请
     */
    public void approve(String applyId, String taskId) {
        model.enterVehicle(new EnterRequest(applyId, taskId)).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean success) {
                if (!success) {
                    ToastUtils.show("审批失败");
                } else if (view != null) {
                    refresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("审批失败");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 结束任务
     */
    public void finish(String taskId) {
        model.finishUse(new FinishRequest(taskId)).subscribe(new Observer<BaseResponseHeader>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponseHeader response) {
                if (response.getNtspheader().errcode != 0) {
                    ToastUtils.show(response.getNtspheader().errmsg);
                } else if (view != null) {
                    refresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("操作失败");
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
