/*
 * Runs an enterprise's membership screen. It turns a picked UserItem into a ManagerInfo with a
 * role code and the session's enterprise id, then sends it through EnterpriseRepository. It also
 * loads the organization and manager summary and drives the leave, dissolve and quit flows. Every
 * asynchronous call subscribes an Observer that shows a loading view in onSubscribe and hides it
 * in both onError and onComplete. The write calls act only on a true result in onNext. The current
 * user's role and enterprise id are read from the SessionManager singleton at each use rather than
 * kept in the presenter, and the search and lookup methods return the repository's results
 * synchronously.
 */
package app.vehicle.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import app.mvp.BasePresenter;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import c.l.a.e.session.SessionManager;
import app.fleet.view.EnterpriseMemberContract;
import app.fleet.view.OrganizationFormView;
import app.data.remote.EnterpriseRepository;

import com.pelnotro.vcars.api.carme.entity.ManagerInfo;
import com.pelnotro.vcars.api.carme.entity.OrganizationItem;
import com.pelnotro.vcars.api.carme.entity.UserItem;
import com.pelnotro.vcars.api.carme.response.GetManagersResponse;
import com.pelnotro.vcars.api.carme.response.GetOrganizationResponse;
import com.pelnotro.vcars.api.common.entity.AppSession;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.me.R;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

/**
 * The model is typed as the EnterpriseRepository that createModel builds, and view is an
 * OrganizationFormView.
 */
public class EnterpriseMemberPresenter extends BasePresenter<EnterpriseRepository, OrganizationFormView>
        implements EnterpriseMemberContract {

    public EnterpriseMemberPresenter(Context context) {
        super(context);
    }

    @Override
    public EnterpriseRepository createModel() {
        // A new repository is built for the presenter's context on each call; every other method
        // reaches it through model.
        return new EnterpriseRepository(context);
    }


    /**
     * 搜索所有用户
     */
    public ArrayList searchUsers(@NonNull String nameOrPhoneNumber) {
        // Passes the raw search text straight to searchAll; the untyped ArrayList passes no
        // element type on to callers.
        return model.searchAll(nameOrPhoneNumber);
    }

    /**
     * 加入企业管理员
     */
    public void addAdmin(final UserItem userItem) {
        // A null userItem returns before any request or loading view, so the screen does not
        // change.
        if (userItem == null) return;
        final ManagerInfo managerInfo = new ManagerInfo();
        managerInfo.userid = userItem.userid;
        managerInfo.username = userItem.name;
        managerInfo.headphoto = userItem.headphoto;
        managerInfo.enterpriseid = SessionManager.getInstance().getSession().enterpriseid;
        // Role 3 is the code that loadEnterpriseInfo later reads back into adminName.
        managerInfo.role = 3;
        // A false result leaves the view as it was apart from the loading view, which is hidden on
        // both error and completion.
        model.updateVehicleManager(managerInfo).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.showTransLoadingView();
            }

            @Override
            public void onNext(Boolean result) {
                if (result) {
                    // Only a true result reaches the view, and it carries the picked user's
                    // display name.
                    view.showAddressError(userItem.name);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.hideTransLoadingView();
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.hideTransLoadingView();
                }
            }
        });
    }


    /**
     * userItem must not be null. Unlike addAdmin and addDriver, this goes through
     * model.editManager.
     */
    public void addOrdinaryManager(final UserItem userItem) {
        final ManagerInfo info = new ManagerInfo();
        info.userid = userItem.userid;
        info.username = userItem.name;
        info.headphoto = userItem.headphoto;
        info.enterpriseid = SessionManager.getInstance().getSession().enterpriseid;
        // Role 1 is the code that loadEnterpriseInfo reads back into ordinaryManager.
        info.role = 1;
        model.editManager(info).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.showTransLoadingView();
            }

            @Override
            public void onNext(Boolean result) {
                if (result) {
                    view.showPhoneError(info.username);
                    // After a successful edit the role is recomputed and pushed to the view.
                    // hasRoleOne wins and gives 1, otherwise isAdminOrManager gives 2, else 0. For
                    // example, if hasRoleOne is false and isAdminOrManager is true, the result is
                    // 2.
                    int role = SessionManager.getInstance().hasRoleOne() ? 1
                            : SessionManager.getInstance().isAdminOrManager() ? 2 : 0;
                    view.showStatus(role);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.hideTransLoadingView();
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.hideTransLoadingView();
                }
            }
        });
    }


    /**
     * Asks the session each time, so a role change shows up on the next call.
     */
    public boolean isEnterpriseAdmin() {
        return SessionManager.getInstance().isAdminOrManager();
    }


    /**
     * 退出企业请求
     */
    public final void quitEnterprise() {
        // leaveEnterprise takes no arguments. On a true result the activity is finished first, and
        // then EventMessage 20488 is posted on the default EventBus.
        model.leaveEnterprise().subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.showTransLoadingView();
            }

            @Override
            public void onNext(Boolean result) {
                if (result) {
                    view.finishActivity();
                    EventBus.getDefault().post(new EventMessage(20488));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.hideTransLoadingView();
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.hideTransLoadingView();
                }
            }
        });
    }

    /**
     * 退出企业时,需要弹出不同的提示框
     * <p>
     * 1.如果企业的成员只有自己,确认后解散企业
     * 2.如果当前用户拥有角色1,提示去转让
     * 3.其他情况确认后直接退出企业
     */
    public void showLeaveDialog() {
        CommonDialogFragment dialogFragment;
        // The member list is read synchronously. A null list does not take the dissolve branch and
        // falls through to the role check, and neither does any size other than exactly 1.
        List<UserItem> users = model.getUsers();
        if (users != null && users.size() == 1) {
            CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
            // The same message resource is used by the plain-leave branch below; the two differ
            // only in what confirm does, dissolve here and quit there.
            builder.setMessage(context.getString(R.string.me_ordinary_leaveenterprise_describe));
            builder.setCancelText(context.getString(R.string.cancel));
            builder.setConfirmText(context.getString(R.string.confirm));
            dialogFragment = builder.build();
            dialogFragment.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
                @Override
                public void onCancelClick(View v) {
                }

                @Override
                public void onConfirmClick(View v) {
                    // Confirming dissolves the enterprise. On a true result it finishes the
                    // activity and posts EventMessage 20487, a different code from the 20488 sent
                    // by quitEnterprise.
                    model.dissolveEnterprise().subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            view.showTransLoadingView();
                        }

                        @Override
                        public void onNext(Boolean result) {
                            if (result) {
                                view.finishActivity();
                                EventBus.getDefault().post(new EventMessage(20487));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (view != null) {
                                view.hideTransLoadingView();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (view != null) {
                                view.hideTransLoadingView();
                            }
                        }
                    });
                }
            });
        } else {
            // hasRoleOne is consulted only when the member count is not exactly one, so a sole
            // member with role 1 still gets the dissolve dialog.
            if (SessionManager.getInstance().hasRoleOne()) {
                CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
                builder.setMessage(context.getString(R.string.me_ordinary_leaveenterprise_admin_describe));
                // In this dialog the cancel button carries the transfer action and confirm does
                // nothing, the reverse of the other two dialogs.
                builder.setCancelText("去转让");
                builder.setConfirmText("再想想");
                dialogFragment = builder.build();
                dialogFragment.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
                    @Override
                    public void onCancelClick(View v) {
                        // Cancel hands off to view.onClear; this dialog starts no request of its
                        // own.
                        view.onClear();
                    }

                    @Override
                    public void onConfirmClick(View v) {

                    }
                });
            } else {
                CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
                builder.setMessage(context.getString(R.string.me_ordinary_leaveenterprise_describe));
                builder.setCancelText(context.getString(R.string.cancel));
                builder.setConfirmText(context.getString(R.string.confirm));
                dialogFragment = builder.build();
                dialogFragment.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
                    @Override
                    public void onCancelClick(View v) {
                    }

                    @Override
                    public void onConfirmClick(View v) {
                        quitEnterprise();
                    }
                });
            }
        }
        // Every branch assigns dialogFragment, so it is set by this point, and all three dialogs
        // share the same tag.
        view.showDialog(dialogFragment, "leaveenterpriseDialog");
    }

    /**
     * 加载企业的信息
     */
    public void loadEnterpriseInfo() {
        // 当前用户角色: 1, 2 或 0
        int role = SessionManager.getInstance().hasRoleOne() ? 1
                : SessionManager.getInstance().isAdminOrManager() ? 2 : 0;
        // The status is shown before the session check, so the view gets a role even when no
        // session exists and no load follows.
        view.showStatus(role);
        AppSession session = SessionManager.getInstance().getSession();
        if (session == null) return;
        // The stream emits plain Objects. The observer sorts them by type into its own fields and
        // builds the form only once the stream completes, so the two responses can arrive in
        // either order.
        model.loadOrganizationAndManagers(session.enterpriseid)
                .subscribe(new Observer<Object>() {
                    // These fields belong to this one subscription and build up across onNext
                    // calls; they start as null or 0.
                    ManagerInfo[] managers;
                    OrganizationItem organization;
                    int ordinaryManagerCount;
                    int driverCount;
                    String enterpriseImage;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        view.showInitLoadView();
                    }

                    @Override
                    public void onNext(Object object) {
                        if (object instanceof GetOrganizationResponse) {
                            GetOrganizationResponse response = (GetOrganizationResponse) object;
                            organization = response.organization;
                            enterpriseImage = response.enterpimage;
                        }
                        // This is not an else-if, so each object is tested against both types, and
                        // an object that matches neither is ignored.
                        if (object instanceof GetManagersResponse) {
                            GetManagersResponse response = (GetManagersResponse) object;
                            ordinaryManagerCount = response.ordinarymanagerscount;
                            driverCount = response.drivercount;
                            managers = response.managers;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // On error the form is never submitted; the network error view appears
                            // before the init loader is hidden.
                            view.showNetWorkErrView();
                            view.hideInitLoadView();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            // If no GetManagersResponse arrived, managers stays null and
                            // submitForm is skipped, but the init loader is still hidden below.
                            if (managers != null) {
                                String adminName = null;
                                String ordinaryManager = null;
                                String driver = null;
                                // Each role keeps only the last matching username: with two role-3
                                // entries, adminName ends as the second one's name. Any other role
                                // code, including 2, is ignored, and a role with no entry leaves
                                // its name null.
                                for (ManagerInfo managerInfo : managers) {
                                    switch (managerInfo.role) {
                                        case 1:
                                            ordinaryManager = managerInfo.username;
                                            break;
                                        case 3:
                                            adminName = managerInfo.username;
                                            break;
                                        case 4:
                                            driver = managerInfo.username;
                                            break;
                                    }
                                }
                                // The role is read again at completion, so submitForm gets the
                                // session's role as it stands when the stream ends.
                                int role = SessionManager.getInstance().hasRoleOne() ? 1
                                        : SessionManager.getInstance().isAdminOrManager() ? 2 : 0;
                                // organization and enterpriseImage stay null if no
                                // GetOrganizationResponse was emitted, and the counts stay 0. Note
                                // that driver is passed before ordinaryManager.
                                view.submitForm(adminName, driver, ordinaryManager, ordinaryManagerCount, driverCount,
                                        organization, enterpriseImage, role);
                            }
                            view.hideInitLoadView();
                        }
                    }
                });
    }

    /**
     * Returns the chain from the topmost ancestor down to organizationItem.
     */
    public ArrayList<OrganizationItem> getAncestors(@NonNull OrganizationItem organizationItem) {
        return model.getAncestors(organizationItem);
    }

    /**
     * Unlike addAdmin there is no null guard, so userItem must not be null.
     */
    public void addDriver(final UserItem userItem) {
        ManagerInfo info = new ManagerInfo();
        info.userid = userItem.userid;
        info.username = userItem.name;
        info.headphoto = userItem.headphoto;
        info.enterpriseid = SessionManager.getInstance().getSession().enterpriseid;
        // Role 4 is read back as driver. Like addAdmin, this goes through model.updateVehicleManager rather
        // than editManager.
        info.role = 4;
        model.updateVehicleManager(info).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                view.showTransLoadingView();
            }

            @Override
            public void onNext(Boolean result) {
                if (result) {
                    // On success the user's name goes to view.showNameError; error and completion
                    // both hide the trans loading view.
                    view.showNameError(userItem.name);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.hideTransLoadingView();
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.hideTransLoadingView();
                }
            }
        });
    }

    public OrganizationItem getOrganization(@NonNull String organizationId) {
        return model.findOrganization(organizationId);
    }

    public void setOrganization(OrganizationItem organization, String enterpImage) {
        // Nothing is kept in the presenter; both values are handed to the repository.
        model.setOrganization(organization, enterpImage);
    }

}
