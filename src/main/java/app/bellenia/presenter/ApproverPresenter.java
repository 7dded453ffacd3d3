/*
 * Presenter that looks up the approver for an application type and then submits the application
 * with that approver attached. loadApprover fetches the approver for the session's enterprise,
 * stores its user id in approverId, and passes the photo and full name to the view. submitApply
 * then appends that id to the request's approval persons and routes by type to one of two submit
 * methods. Each submit path wraps the model call in a translucent loading view. When the model
 * reports true, it posts event 8192 on the default EventBus and finishes the activity.
 */
package app.bellenia.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.listener.ExpenseTag;
import app.listener.ToastListener;
import app.bellenia.api.ApplyApproverPresenter;

import com.pelnotro.vcars.compat.lib.event.EventMessage;
import app.mvp.BasePresenter;
import c.l.a.e.session.SessionManager;

import org.greenrobot.eventbus.EventBus;

import com.pelnotro.vcars.api.carme.entity.UserInfo;
import com.pelnotro.vcars.api.bellenia.enums.ApplyType;
import com.pelnotro.vcars.api.bellenia.request.ApplyPubVehRequest;
import com.pelnotro.vcars.api.bellenia.request.GetApproverRequest;
import com.pelnotro.vcars.api.bellenia.response.GetApproverResponse;
import com.pelnotro.vcars.api.http.ResponseThrowable;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

public class ApproverPresenter extends BasePresenter<ApplyApproverPresenter, ToastListener> implements ExpenseTag {
    /**
     * Stays empty until loadApprover receives an approver. Because submitApply reads it, calling
     * submitApply first sends the request without an added approver.
     */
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
        // The current session's enterprise id is sent as the request's domain, together with the
        // application type.
        final String domainId = SessionManager.getInstance().getSession().enterpriseid;
        GetApproverRequest request = new GetApproverRequest(applyType, domainId);
        model.getApprover(request)
                .subscribe(new Observer<GetApproverResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showInitLoadView();
                    }

                    @Override
                    public void onNext(GetApproverResponse getApproverResponse) {
                        UserInfo userInfo = getApproverResponse.getApprover();
                        // A response without an approver leaves approverId and the view unchanged.
                        // Otherwise the head photo goes to showDialog and the full name to
                        // showToast.
                        if (userInfo!=null){
                            approverId = userInfo.userid;
                            view.showDialog(userInfo.headphoto);
                            view.showToast(userInfo.fullname);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null == view) return;
                        view.hideInitLoadView();
                        // Only a ResponseThrowable with code 1006 switches to the network error
                        // view; any other error just hides the initial loading view.
                        if ( e instanceof ResponseThrowable) {
                            ResponseThrowable rte = (ResponseThrowable) e;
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

    public void submitApply(int applyType,  ApplyPubVehRequest apply) {
        // Example: approverId "u1" with a request whose approval list is null gives a new list
        // ["u1"], which is set back on the request. An empty approverId leaves the list untouched.
        if (!TextUtils.isEmpty(approverId)){
            List<String> approvalpersons =  apply.getApprovalpersons();
            if (approvalpersons == null ){
                approvalpersons = new ArrayList<>();
            }
            approvalpersons.add(approverId);
            apply.setApprovalpersons(approvalpersons);
        }
        // Only the ApplyType.PRIVATE id goes to submitPrivateApply; every other type id goes to
        // submitPublicApply.
        if (applyType == ApplyType.PRIVATE.id){
            submitPrivateApply(apply);
        } else {
            submitPublicApply(apply);
        }
    }

    //提交私车申请
    public final void submitPrivateApply(ApplyPubVehRequest approverReq) {
        // Loading is shown on subscription and hidden by whichever of onError or onComplete ends
        // the stream. A false result leaves the screen open.
        model.submitPublicApply(approverReq)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showTransLoadingView();
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (result){
                            EventBus.getDefault().post(new EventMessage(8192));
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
        // Same flow as submitPrivateApply, but through the model's submitPublicApplyPlan, and it
        // posts the same event code on success.
        model.submitPublicApplyPlan(vehRequest)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showTransLoadingView();
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (result){
                            EventBus.getDefault().post(new EventMessage(8192));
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
