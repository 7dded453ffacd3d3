/*
 * Reads and saves the policy of slots that cannot be booked for a card code, through a PolicyApi
 * model and a PolicyListener view. loadPolicy fetches the policy for display. savePolicy sends a
 * SetPolicyRequest and asks the view to refresh on success. createModel builds the PolicyApi from
 * the constructor's context.
 */
package app.bellenia.presenter;

import android.content.Context;

import app.mvp.BasePresenter;
import util.ToastUtils;
import app.bellenia.api.PolicyApi;
import app.listener.GroupTag;
import app.listener.PolicyListener;

import com.pelnotro.vcars.api.base.BaseResponseHeader;
import com.pelnotro.vcars.api.bellenia.request.GetPolicyRequest;
import com.pelnotro.vcars.api.bellenia.request.SetPolicyRequest;
import com.pelnotro.vcars.api.bellenia.response.GetPolicyResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class PolicyPresenter extends BasePresenter<PolicyApi, PolicyListener> implements GroupTag{

    public PolicyPresenter(Context context) {
        super(context);
    }


    /**
     * 不可预约策略
     */
    public void loadPolicy(String cardcode) {
        model.getPolicy(new GetPolicyRequest(cardcode)).subscribe(new Observer<GetPolicyResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                if(view!=null){
                    view.showInitLoadView();
                }
            }

            @Override
            public void onNext(GetPolicyResponse data) {
                if(view==null) return;
                view.onPolicyLoaded(data);
            }

            @Override
            public void onError(Throwable e) {
                // The end handlers hide both the transparent and the initial loading view, though
                // onSubscribe shows only the initial one.
                if(view!=null){
                    view.hideTransLoadingView();
                    view.hideInitLoadView();
                }
                // The failure toast is outside the null check, so it still appears after the view
                // is detached.
                ToastUtils.show("查询不可预约策略失败");
            }

            @Override
            public void onComplete() {
                if(view!=null){
                    view.hideTransLoadingView();
                    view.hideInitLoadView();
                }
            }
        });
    }

    public void savePolicy(SetPolicyRequest request){
        model.setPolicy(request).subscribe(new Observer<BaseResponseHeader>() {
            @Override
            public void onSubscribe(Disposable d) {
                // These callbacks use view without a null check, so the view must stay attached
                // until the save finishes.
                view.showTransLoadingView();
            }

            @Override
            public void onNext(BaseResponseHeader header) {
                // Only errcode 0 triggers onRefresh. Any other code ends with the loader hidden
                // and no message shown.
                if(header.getNtspheader().errcode==0){
                    view.onRefresh();
                }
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
    @Override
    public PolicyApi createModel() {
        return new PolicyApi(context);
    }
}
