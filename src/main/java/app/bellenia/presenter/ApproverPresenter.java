package app.bellenia.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.listener.ExpenseTag;
import app.listener.ToastListener;
import app.bellenia.api.ApplyApproverPresenter;

import app.vehicle.client.common.event.message.EventMessage;
import app.vehicle.client.common.base.BasePresenter;
import c.l.a.e.session.SessionManager;

import h.a.a.c_2;

import com.pelnotro.vcars.api.carme.entity.UserInfo;
import com.pelnotro.vcars.api.bellenia.enums.ApplyType;
import com.pelnotro.vcars.api.bellenia.request.ApplyPubVehRequest;
import com.pelnotro.vcars.api.bellenia.request.GetApproverRequest;
import com.pelnotro.vcars.api.bellenia.response.GetApproverResponse;
import com.pelnotro.vcars.api.http.ResponseThrowable;

import d.a.c0.b_2;
import d.a.v;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter that fetches the default approver and submits applications with that approver
 * appended.
 */
public class ApproverPresenter extends BasePresenter<ApplyApproverPresenter, ToastListener> implements ExpenseTag {
    public String approverId;

    public String getApproverId() {
        return approverId;
    }

    @Override
    public ApplyApproverPresenter createModel() {
        return new ApplyApproverPresenter(context);
    }

    public ApproverPresenter(Context context) {
        super(context);
    }

    //加载审批人
    public void loadApprover(int applyType) {
        final String domainId = SessionManager.getInstance().getSession().enterpriseid;
        GetApproverRequest request = new GetApproverRequest(applyType, domainId);
        model.getApprover(request)
                .subscribe(new v<GetApproverResponse>() {
                    @Override
                    public void onSubscribe(b_2 d) {
                        view.showInitLoadView();
                    }

                    @Override
                    public void onNext(GetApproverResponse getApproverResponse) {
                        UserInfo userInfo = getApproverResponse.getApprover();
                        if (userInfo!=null){
                            approverId = userInfo.userid;
                            view.showDialog(userInfo.headphoto);
                            view.showToast(userInfo.fullname);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view may be gone by the time the request fails.
                        if (null == view) return;
                        view.hideInitLoadView();
                        if ( e instanceof ResponseThrowable) {
                            ResponseThrowable rte = (ResponseThrowable) e;
                            // Only code 1006 shows the network error view. Any other error just
                            // hides the loading view.
                            if (rte.code == 1006) {
                                view.showNetWorkErrView();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (null == view) return;
                        view.hideInitLoadView();
                    }
                });
    }

    /**
     * If an approver was loaded, its id is appended to the request's approval persons, and the
     * list is created when null. The id is appended even if it is already in the list.
     */
    public void submitApply(int applyType,  ApplyPubVehRequest apply) {
        if (!TextUtils.isEmpty(approverId)){
            List<String> approvalpersons =  apply.getApprovalpersons();
            if (approvalpersons == null ){
                approvalpersons = new ArrayList<>();
            }
            approvalpersons.add(approverId);
            apply.setApprovalpersons(approvalpersons);
        }
        // Only PRIVATE takes the private path. Every other type goes through submitPublicApply.
        if (applyType == ApplyType.PRIVATE.id){
            submitPrivateApply(apply);
        } else {
            submitPublicApply(apply);
        }
    }

    //提交私车申请
    public final void submitPrivateApply(ApplyPubVehRequest approverReq) {
        model.submitPublicApply(approverReq)
                .subscribe(new v<Boolean>() {
                    @Override
                    public void onSubscribe(b_2 d) {
                        view.showTransLoadingView();
                    }

                    @Override
                    public void onNext(Boolean result) {
                        // On true, sends EventMessage 8192 and closes the screen. On false, the
                        // screen stays open with loading hidden by onComplete.
                        if (result){
                            c_2.d().a(new EventMessage(8192));
                            view.finishActivity();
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

    //提交其他类型申请
    public final void submitPublicApply(ApplyPubVehRequest vehRequest) {
        model.submitPublicApplyPlan(vehRequest)
                .subscribe(new v<Boolean>() {
                    @Override
                    public void onSubscribe(b_2 d) {
                        view.showTransLoadingView();
                    }

                    @Override
                    public void onNext(Boolean result) {
                        // Same success handling as submitPrivateApply.
                        if (result){
                            c_2.d().a(new EventMessage(8192));
                            view.finishActivity();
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

}
