/*
 * Loads the paged list of message sessions and clears or deletes sessions. loadSessions is the
 * single list path: refreshSessions resets the cursor and shows the refreshing indicator before
 * calling it with refresh set, and loadMoreSessions calls it with the current cursor. nextId goes
 * out with each request and is replaced by each response. firstLoad selects the full-screen
 * loading and error views until the first successful completion. Clearing and deleting both
 * subscribe an observer from deleteObserver.
 */
package app.message.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import app.message.contract.GroupChatView;
import app.message.contract.MessageListView;
import app.message.model.SessionModel;

import com.pelnotro.vcars.compat.lib.event.EventMessage;
import app.mvp.BaseListPresenter;

import com.pelnotro.vcars.api.http.ResponseThrowable;
import com.pelnotro.vcars.api.message.entity.MsgSession;
import com.pelnotro.vcars.api.message.request.SessionClearRequest;
import com.pelnotro.vcars.api.message.request.SessionDeleteRequest;
import com.pelnotro.vcars.api.message.request.SessionListRequest;
import com.pelnotro.vcars.api.message.response.SessionListResponse;
import com.pelnotro.vcars.message.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class SessionListPresenter extends BaseListPresenter<SessionModel, MessageListView<MsgSession>, MsgSession>
        implements GroupChatView {

    /**
     * Null requests the first page; a null or empty value after a response turns load-more off.
     */
    public String nextId = null;
    public boolean firstLoad = true;

    public SessionListPresenter(Context context) {
        super(context);
    }

    @Override
    public SessionModel createModel() {
        return new SessionModel(context);
    }

    public void refreshSessions() {
        nextId = null;
        view.setRefreshing(true);
        loadSessions(true);
    }

    /**
     * type is passed unchanged into the request, and the result is handled by the shared delete
     * observer.
     */
    public void clearSessions(final String type) {
        model.clearSession(new SessionClearRequest(type))
                .subscribe(deleteObserver());
    }

    public void deleteSession(final String otherId) {
        model.deleteSession(new SessionDeleteRequest(otherId))
                .subscribe(deleteObserver());
    }

    @NonNull
    public final Observer<Boolean> deleteObserver() {
        return new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                // Unlike the other callbacks, this one has no null-view check, so the view must be
                // attached when the call starts.
                view.showTransLoadingView();
            }

            @Override
            public void onNext(Boolean success) {
                if (view == null) {
                    return;
                }
                if (success) {
                    view.showError(null);
                    view.onDataCleared();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (view == null) {
                    return;
                }
                view.hideTransLoadingView();
            }

            @Override
            public void onComplete() {
                if (view == null) {
                    return;
                }
                view.hideTransLoadingView();
            }
        };
    }

    /**
     * When refresh is true, the response stops the refreshing indicator and loading view, and a
     * later error or completion finishes the refresh instead of load more.
     */
    public final void loadSessions(final boolean refresh) {
        model.requestSessionList(new SessionListRequest(nextId))
                .subscribe(new Observer<SessionListResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (firstLoad) {
                            view.showInitLoadView();
                        }
                    }

                    @Override
                    public void onNext(SessionListResponse response) {
                        if (view == null) {
                            return;
                        }
                        nextId = response.getNextid();
                        // A null or empty page shows the empty-state image instead of a list, on
                        // load-more as well as on refresh.
                        if (response.getList() != null && response.getList().size() >= 1) {
                            view.showMessageList(response.getList(), nextId, refresh);
                        } else {
                            view.showNoDataView(R.drawable.empty_pic_message);
                        }
                        // An empty string counts as no further page here, as well as null.
                        view.setLoadMoreEnabled(!TextUtils.isEmpty(nextId));
                        if (refresh) {
                            view.stopRefreshing();
                            view.hideLoading();
                        }
                        if (firstLoad) {
                            // Code 4096 is posted after each successful page while firstLoad is
                            // still true.
                            EventBus.getDefault().post(new EventMessage(4096));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        if (firstLoad) {
                            view.finishRefresh();
                            // Code 1006 selects the network-error view; firstLoad stays true, so a
                            // retry keeps the full-screen handling.
                            if ((e instanceof ResponseThrowable) && ((ResponseThrowable) e).code == 1006) {
                                view.showNetWorkErrView();
                            } else {
                                view.hideInitLoadView();
                            }
                        } else if (refresh) {
                            view.finishRefresh();
                        } else {
                            view.finishLoadMore();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view == null) {
                            return;
                        }
                        if (firstLoad) {
                            // Cleared only on completion, so only a first load that ends without
                            // error leaves the full-screen mode.
                            firstLoad = false;
                            view.hideInitLoadView();
                        } else if (refresh) {
                            view.finishRefresh();
                        } else {
                            view.finishLoadMore();
                        }
                    }
                });
    }

    public void loadMoreSessions() {
        // Sends the cursor left by the previous response, with refresh off so errors and
        // completion finish the load-more indicator.
        loadSessions(false);
    }
}
