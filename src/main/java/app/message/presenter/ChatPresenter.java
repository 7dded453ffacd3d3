/*
 * Drives one chat screen: it pages the message history from the model, sends text and image
 * messages, deletes a message, and turns a message's JSON extra into navigation to other modules.
 * Each network call subscribes to an observable from the model, and the observer callbacks update
 * the view and post EventBus messages. Paging state is shared across calls through nextId,
 * firstLoad and listResponse. Image sending is a two-step chain: uploadImage uploads the file, and
 * its success callback calls sendImageMessage with the returned URL and size.
 */
package app.message.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.message.contract.ChatView;
import app.message.contract.MessageView;
import app.message.model.MessageModel;

import com.pelnotro.vcars.api.config.CommonConfig;
import com.pelnotro.vcars.api.enums.ApiEndpoint;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import app.mvp.BaseListPresenter;
import c.l.a.e.session.SessionManager;
import app.upload.OssUploader;
import util.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.common.entity.AppSession;
import com.pelnotro.vcars.api.http.ResponseThrowable;
import com.pelnotro.vcars.api.message.entity.SessionContent;
import com.pelnotro.vcars.api.message.request.MessageListRequest;
import com.pelnotro.vcars.api.message.request.MessgeDeleteRequest;
import com.pelnotro.vcars.api.message.request.SendImgRequest;
import com.pelnotro.vcars.api.message.request.SendMessageRequest;
import com.pelnotro.vcars.api.message.response.MessageListResponse;
import com.pelnotro.vcars.api.message.response.SendImgResponse;
import com.pelnotro.vcars.api.message.response.SendMessageResponse;
import com.pelnotro.vcars.api.upload.response.MediaResponse;
import com.pelnotro.vcars.common.provider.IMainProvider;
import com.pelnotro.vcars.common.provider.IRealTimeProvider;
import com.pelnotro.vcars.common.provider.ITripCarProvider;
import com.pelnotro.vcars.common.provider.IUseCarProvider;
import com.pelnotro.vcars.message.presenter.MessageDetailIDEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ChatPresenter extends BaseListPresenter<MessageModel, MessageView<SessionContent>, SessionContent>
        implements ChatView {

    /**
     * Session that list requests and text messages are addressed to; set through setSessionId
     * before loading, and used as the image recipient only while listResponse is still null.
     */
    public String sessionId;
    /**
     * Paging cursor: null asks for the first page, each list response overwrites it, and null
     * afterwards means no further page, which is how loadMoreMessages decides to stop.
     */
    public String nextId = null;
    /**
     * Peer header data (avatar, name, id, session type) copied from the first list response only;
     * later pages leave it unchanged, and it is passed to the view with every page.
     */
    public MessageListResponse listResponse;
    /**
     * True until the first list request completes; while true, loading uses the init loading view
     * and errors use the network-error or init views rather than the refresh and load-more
     * indicators.
     */
    public boolean firstLoad = true;
    /**
     * Sent unchanged in every MessageListRequest; set through setListType.
     */
    public int listType;

    //服务
    public IMainProvider mainProvider;
    /**
     * These providers and mainProvider are looked up through ARouter in dispatchEvent on first
     * need and then reused from the field.
     */
    public IUseCarProvider useCarProvider;
    public ITripCarProvider tripCarProvider;
    public IRealTimeProvider realTimeProvider;

    public ChatPresenter(Context context) {
        super(context);
    }

    @Override
    public MessageModel createModel() {
        return new MessageModel(context);
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * With no cursor there is nothing more to fetch, so the pending load-more is finished and
     * load-more is switched off; otherwise the next page is requested with neither refresh nor
     * progress handling.
     */
    public void loadMoreMessages() {
        if (nextId == null) {
            view.finishLoadMore();
            view.setLoadMoreEnabled(nextId != null);
        } else {
            loadMessages(false, false);
        }
    }

    /**
     * Requests the page after nextId. refresh chooses which indicator is stopped on error or
     * completion and is passed to the view with the page; showLoading only decides whether
     * hideProgress runs after the page is shown. For example, reloadMessages clears nextId first,
     * so loadMessages(true, true) fetches the first page and hides the progress afterwards.
     */
    public final void loadMessages(boolean refresh, final boolean showLoading) {
        model.requestMessageList(new MessageListRequest(listType, sessionId, nextId))
                .subscribe(new Observer<MessageListResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (firstLoad) {
                            view.showInitLoadView();
                        }
                    }

                    @Override
                    public void onNext(MessageListResponse response) {
                        // The view can be detached while the request is in flight, so this and the
                        // later callbacks return early on a null view.
                        if (view == null) {
                            return;
                        }
                        nextId = response.getNextid();
                        view.setLoadMoreEnabled(nextId != null);
                        // Only the first response fills listResponse; later pages keep the header
                        // from the first one.
                        if (listResponse == null) {
                            listResponse = new MessageListResponse();
                            listResponse.setToheadurl(response.getToheadurl());
                            listResponse.setTousername(response.getTousername());
                            listResponse.setFromheadurl(response.getFromheadurl());
                            listResponse.setToid(response.getToid());
                            listResponse.setSessiontype(response.getSessiontype());
                        }
                        String tousername = response.tousername;
                        //会话类型为1016时只取括号（）内的名称
                        if (response.getSessiontype() == 1016 && !TextUtils.isEmpty(tousername)
                                ) {
                            // The search uses full-width brackets; start > 0 means a name that
                            // begins with the bracket is left whole, and so is a name without a
                            // closing bracket. For example, Xx（Yy） becomes Yy.
                            int start = tousername.indexOf("（");
                            int end = tousername.indexOf("）");
                            if (start > 0 && end > 0) {
                                tousername = tousername.substring(start + 1, end);
                            }
                        }
                        view.showPeerName(tousername);
                        view.setSessionType(response.getSessiontype());
                        List<SessionContent> list = response.getList();
                        // The page list is handed to the view as received, with the new cursor and
                        // the refresh flag, so the view decides whether to replace or append.
                        view.showMessages(list, listResponse, nextId, refresh);
                        if (showLoading) {
                            view.hideProgress();
                        }
                        // Code 4096 is posted after each successful page while firstLoad is still
                        // true; firstLoad only flips in onComplete.
                        if (firstLoad) {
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
                            // Error code 1006 from a ResponseThrowable shows the network-error
                            // view; any other failure just removes the init loading view.
                            // firstLoad stays true, so the next attempt uses the init views again.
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
                        // Clearing firstLoad here rather than in onNext means a failed first
                        // request keeps the full-screen handling for its retry.
                        if (firstLoad) {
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

    /**
     * With an empty cursor the load runs without progress handling; with a cursor the progress is
     * hidden after the response. Unlike reloadMessages, the current cursor is kept and sent with
     * the request.
     */
    public void refreshMessages() {
        if (TextUtils.isEmpty(nextId)) {
            loadMessages(true, false);
        } else {
            loadMessages(true, true);
        }
    }

    /**
     * Resetting the cursor makes the request return the first page.
     */
    public void reloadMessages() {
        this.nextId = null;
        loadMessages(true, true);
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * The loading view blocks the screen for the call. On errcode 0, a local SessionContent of
     * style 3 is built from the sent text plus the server's id and time, tagged with the logged-in
     * user when a session exists, and appended through showSentMessage. A non-zero errcode only
     * shows the server's message.
     */
    public void sendMessage(final String text) {
        model.sendMessage(new SendMessageRequest(sessionId, text))
                .subscribe(new Observer<SendMessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showTransLoadingView();
                    }

                    @Override
                    public void onNext(SendMessageResponse response) {
                        if (response.getNtspheader().getErrcode() == 0) {
                            SessionContent sessionContent = new SessionContent();
                            sessionContent.setId(response.getContentid());
                            sessionContent.setAddtime(response.getTime());
                            sessionContent.setContent(text);
                            sessionContent.setStyle(3);
                            AppSession session = SessionManager.getInstance().getSession();
                            if (session != null) {
                                sessionContent.setPpid(session.userid);
                            }
                            view.showSentMessage(sessionContent);
                            // Code 24581 is posted after each successful text send, image send and
                            // delete.
                            EventBus.getDefault().post(new EventMessage(24581));
                        } else {
                            ToastUtils.show(response.getNtspheader().getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.hideTransLoadingView();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideTransLoadingView();
                    }
                });
    }

    /**
     * A current session is required, since userid is read from it directly. The upload's onStart
     * shows the loading view and its onError hides it. On success the view stays up until the
     * observer in sendImageMessage finishes, because that observer's onSubscribe shows nothing.
     */
    public void uploadImage(final String file) {
        final String params = "userid=" + SessionManager.getInstance().getSession().userid;
        OssUploader.uploadSingle(context, ApiEndpoint.PRIVATE_LETTER.getValue(),
                params, file, new OssUploader.UploadCallback() {
                    @Override
                    public void onStart() {
                        view.showTransLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideTransLoadingView();
                    }

                    @Override
                    public void onSuccess(MediaResponse mediaResponse) {
                        sendImageMessage(file, mediaResponse.getUrl(),
                                mediaResponse.getWidth(), mediaResponse.getHeight());
                    }

                    // Batch results and completion are ignored; only a single upload is started
                    // here.
                    @Override
                    public void onBatchSuccess(List<MediaResponse> list) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void sendImageMessage(final String file, String imgPath, int imgWidth, int imgHeight) {
        // The peer id from the first list page is preferred; before any page has loaded, the
        // session id is sent instead.
        String toId = listResponse != null ?
                listResponse.getToid() : sessionId;
        // Width and height go into the request as decimal strings; for example, 640 and 480 become
        // "640" and "480".
        model.sendImage(new SendImgRequest(toId, imgPath, imgWidth + "", imgHeight + ""))
                .subscribe(new Observer<SendImgResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(SendImgResponse response) {
                        if (response.getNtspheader().getErrcode() == 0) {
                            SessionContent sessionContent = new SessionContent();
                            sessionContent.setId(response.getContentid());
                            AppSession session = SessionManager.getInstance().getSession();
                            if (session != null) {
                                sessionContent.setPpid(session.userid);
                            }
                            sessionContent.setAddtime(response.getTime());
                            // The local entry shows the local file path, not the uploaded URL,
                            // with style 4 and detailtype 1.
                            sessionContent.setStyle(4);
                            sessionContent.setImg(file);
                            sessionContent.setDetailtype(1);
                            view.showSentMessage(sessionContent);
                            EventBus.getDefault().post(new EventMessage(24581));
                        } else {
                            ToastUtils.show(response.getNtspheader().getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.hideTransLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideTransLoadingView();
                    }
                });
    }

    /**
     * On success the view is given a null session content and told to clear its data, rather than
     * removing a single item.
     */
    public void deleteMessage(String contentid) {
        model.deleteMessage(new MessgeDeleteRequest(contentid))
                .subscribe(new Observer<BaseResponseHeader>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showTransLoadingView();
                    }

                    @Override
                    public void onNext(BaseResponseHeader response) {
                        if (response.getNtspheader().getErrcode() == 0) {
                            view.showSessionContent(null);
                            view.onDataCleared();
                            EventBus.getDefault().post(new EventMessage(24581));
                        } else {
                            ToastUtils.show(response.getNtspheader().getErrmsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.hideTransLoadingView();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideTransLoadingView();
                    }
                });
    }

    /**
     * extra is JSON for MessageDetailIDEvent. An empty string or a null parse result returns at
     * once, and a type outside 1 to 5 matches no case and does nothing. Types 1, 4 and 5 need
     * their ids and otherwise show a fixed toast; types 2 and 3 open the main page, each with its
     * own tab value.
     */
    public void dispatchEvent(String extra) {
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        Gson gson = new Gson();
        MessageDetailIDEvent event = gson.fromJson(extra, MessageDetailIDEvent.class);
        if (event == null) {
            return;
        }
        switch (event.type) {
            case 5://定位详情
                if (!TextUtils.isEmpty(event.vehicleid) && !TextUtils.isEmpty(event.platenumber)) {
                    if (realTimeProvider == null) {
                        // Resolved through ARouter on first use and cached in the field for later
                        // events.
                        realTimeProvider = (IRealTimeProvider) ARouter.getInstance().build("/realtime/main").navigation();
                    }
                    realTimeProvider.openRealTimeMonitor(context, event.vehicleid, event.platenumber);
                } else {
                    ToastUtils.show("服务异常,缺少必要参数-APP");
                }
                break;
            case 4://行程详情
                if (!TextUtils.isEmpty(event.vehicleid) && !TextUtils.isEmpty(event.rtripid)) {
                    if (tripCarProvider == null) {
                        tripCarProvider = (ITripCarProvider) ARouter.getInstance().build("/trip/main").navigation();
                    }
                    tripCarProvider.openTripRoute(context, event.vehicleid, event.rtripid);
                } else {
                    ToastUtils.show("服务异常,缺少必要参数-APP");
                }
                break;
            case 3:
                if (mainProvider == null) {
                    mainProvider = (IMainProvider) ARouter.getInstance().build("/main/index").navigation();
                }
                mainProvider.openMainPage(context, CommonConfig.Main.VALUE.MY_APPLY_EVENT);
                break;
            case 2:
                if (mainProvider == null) {
                    mainProvider = (IMainProvider) ARouter.getInstance().build("/main/index").navigation();
                }
                mainProvider.openMainPage(context, CommonConfig.Main.VALUE.MY_RECEIVE_EVENT);
                break;
            case 1://申请详情
                if (!TextUtils.isEmpty(event.applyid)) {
                    if (useCarProvider == null) {
                        useCarProvider = (IUseCarProvider) ARouter.getInstance().build("/usecar/main").navigation();
                    }
                    useCarProvider.openUseCarDetail(context, event.applyid);
                } else {
                    ToastUtils.show("服务异常,缺少必要参数-APP");
                }
                break;
        }
    }

}
