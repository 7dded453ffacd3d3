/*
 * Presenter for a vehicle application form. It loads the form's setup data, filters the approvers
 * a user may pick, uploads images, and submits public, private or direct applications.
 * loadApproverInit asks the model for approver, initialization and organization data in one
 * combined call. applyInitData then copies the approval rules into fields, and loadApproverUsers
 * filters a locally stored approver list against those rules and the organization tree. The fields
 * are public, are read through getters after loading, and hold their defaults until the first
 * onNext. The three submit methods share one pattern: translucent loading during the call, then
 * event 8192 on the default EventBus and finishActivity on a true result.
 */
package app.bellenia.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.listener.HandoverTag;
import app.listener.UserSelectListener;
import app.model.ApplyInfoHolder;
import app.model.UserListHolder;
import app.bellenia.api.VehicleApplyPresenter;
import app.upload.OssUploader;
import app.upload.SpUtils;

import com.pelnotro.vcars.api.enums.ApiEndpoint;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import app.mvp.BasePresenter;
import c.l.a.e.session.SessionManager;

import util.ToastUtils;

import com.google.gson.Gson;
import com.pelnotro.vcars.api.carme.entity.ApproveEmptyEnum;
import com.pelnotro.vcars.api.carme.entity.ApproveSelfEnum;
import com.pelnotro.vcars.api.carme.entity.OrganizationItem;
import com.pelnotro.vcars.api.carme.entity.UserItem;
import com.pelnotro.vcars.api.carme.request.GetOrganizationRequest;
import com.pelnotro.vcars.api.bellenia.enums.ApplyType;
import com.pelnotro.vcars.api.bellenia.request.ApplyInitializeRequest;
import com.pelnotro.vcars.api.bellenia.request.ApplyPriVehRequest;
import com.pelnotro.vcars.api.bellenia.request.ApplyPubVehRequest;
import com.pelnotro.vcars.api.bellenia.request.DirectAppVehRequest;
import com.pelnotro.vcars.api.bellenia.request.GetApproverRequest;
import com.pelnotro.vcars.api.bellenia.response.ApplyInitializeResponse;
import com.pelnotro.vcars.api.bellenia.response.GetApproverResponse;
import com.pelnotro.vcars.api.common.entity.AppSession;
import com.pelnotro.vcars.api.http.ResponseThrowable;
import com.pelnotro.vcars.api.upload.response.MediaResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import org.greenrobot.eventbus.EventBus;

import java.util.Iterator;
import java.util.List;

public class CarApplyPresenter extends BasePresenter<VehicleApplyPresenter, UserSelectListener> implements HandoverTag {
    /**
     * The three int fields hold the initialization response's values and stay 0 until
     * applyInitData runs. currentUser stays null until then, and approverId stays null unless an
     * approver came back.
     */
    public int                             emptyApprovalMode;
    public UserItem                        currentUser;
    public String                          approverId;
    public int                             selfApprovalMode;
    public int                             onlyManagerDistribution;

    public CarApplyPresenter(Context context) {
        super(context);
    }

    public int getEmptyApprovalMode() {
        return emptyApprovalMode;
    }
    public int getSelfApprovalMode() {
        return selfApprovalMode;
    }

    public UserItem getCurrentUser() {
        return currentUser;
    }
    public int getOnlyManagerDistribution() {
        return onlyManagerDistribution;
    }

    public String getApproverId() {
        return approverId;
    }

    @Override
    public VehicleApplyPresenter createModel() {
        return new VehicleApplyPresenter(context);
    }

    public final void applyInitData(GetApproverResponse response,
                               ApplyInitializeResponse applyInitializeResponse){
        // Either the whole approver response or its approver may be missing. In that case
        // approverId keeps its earlier value and onUserInfo is not called.
        if (response!=null && response.getApprover()!=null) {
            approverId = response.getApprover().userid;
            view.onUserInfo(response.getApprover());
        }
        AppSession appSession = SessionManager.getInstance().getSession();
        // The current user is rebuilt from the session on every call. Only the driving-licence
        // flag comes from applyInitializeResponse, so that response must not be null.
        currentUser = new UserItem();
        currentUser.setUserid(appSession.getUserid());
        currentUser.setName(appSession.getFullname());
        currentUser.setHeadphoto(appSession.getHeadphoto());
        currentUser.setHasdriverlicence(applyInitializeResponse.isHasdriverlicence());
        // The session user is handed to the view as the initially selected user.
        view.onUserSelected(currentUser);

        emptyApprovalMode       = applyInitializeResponse.getAllowapprovalnull();
        selfApprovalMode        = applyInitializeResponse.getAllowselfapproval();
        onlyManagerDistribution =  applyInitializeResponse.getOnlymanagerdistribution();

        // The toggle is checked exactly when emptyApprovalMode equals ApproveEmptyEnum.NO.id; any
        // other value leaves it unchecked.
        boolean isChecked = emptyApprovalMode == ApproveEmptyEnum.NO.id;
        view.onToggle(isChecked);
        view.onCount(onlyManagerDistribution);
    }

    /**
     * Depth-first search of an organization tree. It checks the node's own users, then each child
     * in order, and returns true at the first match. Example: for a root with users [x] and a
     * child with users [y], containsUser(root, "y") finds nothing at the root level, then gets
     * true from the recursive call on the child. A null organization or an empty user id returns
     * false, as does a node with no matching user whose children array is null.
     */
    public boolean containsUser(OrganizationItem organization, String userId) {
        if (organization == null || TextUtils.isEmpty(userId)) {
            return false;
        }
        UserItem[] users = organization.users;
        String usersLog = "users:"+ users;
        //校验用户是否在此组织中
        if (users != null && users.length > 0) {
            for (UserItem user : users) {
                // userId was checked non-empty above, so equals is called on it rather than on the
                // possibly null user.userid.
                if (userId.equals(user.userid)) {
                    return true;
                }
            }
        }
        //子组织校验
        OrganizationItem[] childs = organization.children;
        if (childs == null) {
            return false;
        }
        for (OrganizationItem child : childs) {
            boolean isChild = containsUser(child, userId);
            if (isChild) {
                return isChild;
            }
        }
        return false;
    }

    //校验数据获取可审批的审批人
    public final void loadApproverUsers(OrganizationItem organizationItem, String key) {
        List<UserItem> userList;
        // The candidate approvers come from a JSON string stored locally under key, not from the
        // server. A missing entry reads as the empty default and returns early, leaving the view's
        // list untouched.
        String usersJson = (String) SpUtils.getSpValue(context, key, "");
        String usersLog = "usersJson:"+ usersJson;
        if( TextUtils.isEmpty(usersJson)){
            return;
        }
        // Gson turns the stored string into a UserListHolder. A null holder or an empty item list
        // also returns before the view is called.
        UserListHolder userListHolder = new Gson().fromJson(usersJson, UserListHolder.class);
        if (userListHolder!=null && userListHolder.getItems()!=null && userListHolder.getItems().size()>0){
            userList = userListHolder.getItems();
        } else {
            return;
        }
        //不允许自己审批自己
        if (selfApprovalMode == ApproveSelfEnum.NO.id){
            String userId = SessionManager.getInstance().getSession().userid;
            Iterator<UserItem> selfIter = userList.iterator();
            while (selfIter.hasNext()) {
                if (userId.equals(selfIter.next().getUserid())) {
                    selfIter.remove();
                    break;
                }
            }
        }
        //校验用户是否在此组织中
        Iterator<UserItem> iter = userList.iterator();
        while (iter.hasNext()) {
            UserItem user = iter.next();
            // Each remaining candidate is looked up in the organization tree, and any entry not
            // found is removed. If organizationItem is null, every entry is removed. Example:
            // stored [me, a, b], with self approval disallowed and only a in the tree, leaves [a].
            boolean isContent = containsUser(organizationItem,user.getUserid());
            if (!isContent) {
                iter.remove();
            }
        }
        // The filtered list may be empty and is still passed to the view.
        view.onUserList(userList);
    }



    //加载审批人初始化
    public void loadApproverInit(int applyType){
        final String domainId           = SessionManager.getInstance().getSession().enterpriseid;
        // Direct applications use the public type for the approver lookup only. The original
        // applyType still decides below whether an approver list is loaded.
        int approverApplyType           = applyType == ApplyType.DIRECT.id ? ApplyType.PUBLIC.id:applyType;
        GetApproverRequest approverReq = new GetApproverRequest(approverApplyType, domainId);
        ApplyInitializeRequest initReq = new ApplyInitializeRequest();
        GetOrganizationRequest orgRequest = new GetOrganizationRequest(domainId);
        // The three requests go to the model together and come back as ApplyInfoHolder items
        // carrying the approver, initialization and organization responses.
        model.loadApplyInitData(approverReq, initReq, orgRequest)
                .subscribe(new Observer<ApplyInfoHolder>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showInitLoadView();
                    }

                    @Override
                    public void onNext(ApplyInfoHolder applyInfo) {
                        GetApproverResponse getApproverResponse = applyInfo.getApprover();
                        ApplyInitializeResponse applyInitializeResponse = applyInfo.getApplyInfo();
                        // applyInitData must run before loadApproverUsers, because the
                        // self-approval filter reads selfApprovalMode, which applyInitData sets.
                        applyInitData(getApproverResponse, applyInitializeResponse);
                        OrganizationItem  organizationItem = applyInfo.getOrganization().organization;
                        // Only public and private applications load a stored approver list, each
                        // from its own key; direct and any other types skip it.
                        if (applyType == ApplyType.PUBLIC.getId()
                                || applyType == ApplyType.PRIVATE.id) {
                            String sqKey = applyType == ApplyType.PUBLIC.getId() ? "public_car_approve_users"
                                    : "private_car_approve_users";
                            loadApproverUsers(organizationItem, sqKey);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A ResponseThrowable with code 1006 also shows the network error view;
                        // other errors only hide the initial loading view.
                        if (null == view) return;
                        view.hideInitLoadView();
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

    //上传图片
    public void uploadImages(List<String> imagePaths) {
        // The user id is sent as "userid=" plus the session id, with the USECAR_APPLY endpoint
        // value. Per-file onSuccess results are dropped, and only a non-empty batch reaches
        // onImageList.
        final String userId = "userid="+ SessionManager.getInstance().getSession().userid;
        OssUploader.uploadMedia(context,ApiEndpoint.USECAR_APPLY.getValue(), userId,imagePaths, new OssUploader.UploadCallback() {

            @Override
            public void onSuccess(MediaResponse mediaResponse) {

            }

            @Override
            public void onBatchSuccess(List<MediaResponse> mediaResponses) {
                if (null == view) return;
                view.hideTransLoadingView();
                if (mediaResponses==null || mediaResponses.size()<=0) return;
                view.onImageList(mediaResponses);
            }

            @Override
            public void onStart() {
                if (null == view) return;
                view.showTransLoadingView();
            }

            @Override
            public void onComplete() {
                if (null == view) return;
                view.hideTransLoadingView();
            }

            @Override
            public void onError(Throwable error) {
                if (null != view) {
                    view.hideTransLoadingView();
                }
                // The failure toast appears whether or not view is null.
                ToastUtils.show("图片上传失败");
            }
        });
    }

    public void submitPubApply(ApplyPubVehRequest apply) {
        // Loading shows on subscription and is hidden by whichever of onError or onComplete ends
        // the stream. A false result only hides it and keeps the screen open.
        model.submitPublicVehicleApply(apply)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showTransLoadingView();
                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        if (isSuccess){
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
    public void submitDirectApply(DirectAppVehRequest directApp) {
        // Same flow as submitPubApply, through the model's submitDirectApply call, and it posts
        // the same event code on success.
        model.submitDirectApply(directApp)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.showTransLoadingView();
                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        if (isSuccess){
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

    public void submitPrivApply(ApplyPriVehRequest apply) {
            // Same flow again for private applications, through submitPrivateVehicleApply.
            model.submitPrivateVehicleApply(apply)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            view.showTransLoadingView();
                        }

                        @Override
                        public void onNext(Boolean isSuccess) {
                            if (isSuccess){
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
