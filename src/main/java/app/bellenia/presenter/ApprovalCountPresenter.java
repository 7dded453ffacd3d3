/*
 * Asks the model for two enterprise-only results, the pending-approval task count and whether
 * unread messages exist, and maps each onto a LoadingListener callback. Both methods first check
 * SessionManager for an enterprise. When there is none, they send the view the same callback as an
 * empty result and make no request. Each subscribes with an anonymous Observer whose onSubscribe,
 * onError and onComplete are empty, so only onNext ever reaches the view.
 */
package app.bellenia.presenter;

import android.content.Context;

import app.bellenia.api.MessagePresenter;
import app.listener.CostTag;
import app.listener.LoadingListener;

import app.mvp.BasePresenter;
import c.l.a.e.session.SessionManager;

import com.pelnotro.vcars.api.bellenia.request.PendingApprovalTaskCountRequest;
import com.pelnotro.vcars.api.bellenia.response.PendingApprovalTaskCountResponse;
import com.pelnotro.vcars.api.message.request.UnReadRequest;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class ApprovalCountPresenter extends BasePresenter<MessagePresenter,LoadingListener> implements CostTag {

    public ApprovalCountPresenter(Context context) {
        super(context);
    }

    @Override
    public MessagePresenter createModel() {
        return new MessagePresenter(context);
    }

    /**
     * 获取待审批数量
     */
    public void fetchPendingApprovalCount() {
        // Without an enterprise the view gets onRetry, the same callback as a zero count, so the
        // view cannot tell the two cases apart.
        if(!(SessionManager.getInstance().hasEnterprise())){
            view.onRetry();
            return;
        }
        model.getPendingApprovalCount(new PendingApprovalTaskCountRequest()).subscribe(new Observer<PendingApprovalTaskCountResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(PendingApprovalTaskCountResponse pendingApprovalTaskCountResponse) {
                // A count of 3 is passed on as onPageChanged(3); a count of 0 or any negative
                // count goes to onRetry instead.
                if(pendingApprovalTaskCountResponse.getCount() > 0) {
                    view.onPageChanged(pendingApprovalTaskCountResponse.getCount());
                }else {
                    view.onRetry();
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取未读消息状态
     */
    public void fetchUnreadMessageState() {
        if(!(SessionManager.getInstance().hasEnterprise())){
            view.hideLoading();
            return;
        }
        model.hasUnreadMessage(new UnReadRequest()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                // A true reply maps to showLoading and false to hideLoading. With no enterprise,
                // hideLoading is sent as well.
                if(aBoolean) {
                    view.showLoading();
                }else {
                    view.hideLoading();
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
