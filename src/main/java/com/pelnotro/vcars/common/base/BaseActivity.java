/*
 * A base screen that inflates a shared root layout, places the optional toolbar and the subclass
 * content into view stubs, and inflates loading, network-error, no-data and no-car placeholders
 * only on their first show or hide. onCreate runs a fixed order: common views, route injection,
 * then the subclass hooks initView, initListener and initData, then event-bus registration and a
 * push onto the activity stack; onDestroy undoes the last two. Push-message events from the bus go
 * through dispatchMessage. It either tells a message screen that is already in front to refresh,
 * opens the message center, or asks first with a dialog. The refresh code only sets a flag, and
 * the dialog is shown on the next onResume. Both providers are looked up again by route path
 * whenever they are still null.
 */
package com.pelnotro.vcars.common.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.l.a.e.activity.ActivityStack;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import app.mvp.BaseView;
import c.l.a.e.session.SessionManager;
import util.AppInfo;
import util.NetworkUtil;
import log.KLog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.pelnotro.vcars.common.R;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.IMessageProvider;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.compat.lib.view.LoadingView;
import com.pelnotro.vcars.compat.lib.view.NetworkErrorView;
import com.pelnotro.vcars.common.view.NoCarView;
import com.pelnotro.vcars.common.view.NoDataView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends RxAppCompatActivity implements BaseView {

    /**
     * Used as the log tag when a provider route cannot be resolved.
     */
    public static final String TAG = BaseActivity.class.getSimpleName();

    public TextView mTxtTitle;
    public Toolbar mToolbar;
    public ViewStub mViewStubToolbar;
    /**
     * Stubs from activity_root, looked up once in initCommonView; every show/hide helper inflates
     * its stub through these.
     */
    public ViewStub mViewStubContent;
    public ViewStub mViewStubInitLoading;
    public ViewStub mViewStubTransLoading;
    public ViewStub mViewStubError;
    public ViewStub mViewStubNoData;
    public ViewStub mViewStubNoCar;
    /**
     * Each placeholder view stays null until its first show or hide call. The null check in the
     * helpers is what keeps a stub from being inflated twice, which ViewStub does not allow once
     * the stub has been replaced.
     */
    public LoadingView mLoadingInitView;
    public LoadingView mLoadingTransView;
    public NoDataView mNoDataView;
    public NetworkErrorView mNetErrorView;
    public NoCarView mNoCarView;
    /**
     * Holds the most recent push-message dialog so dispatchMessage can skip building a second one
     * while it is still showing.
     */
    public CommonDialogFragment mDialogFragment;

    /**
     * Set by event code 24579 only while this activity is on top of the stack; onResume consumes
     * it and clears it.
     */
    public boolean isrefresh = false;
    /**
     * Written by showNoCar and read when the no-car view is tapped. Because that click listener is
     * created only once, it reads this field to get the latest value rather than the one from the
     * first inflation.
     */
    public boolean isNoCarStartManagerPublicVehicle = true;
    /**
     * Resolved on first use in dispatchMessage through the "/message/main" route.
     */
    public IMessageProvider mMessageProvider;

    /**
     * Filled by ARouter.inject in onCreate but may still be null, so every caller resolves the
     * route again before use.
     */
    @Autowired(name = "/me/main")
    public IMeProvider mMeProvider;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // activity_root must contain every stub id that initCommonView looks up; a missing id
        // gives a null stub and a crash on inflate.
        setContentView(R.layout.activity_root);
        initCommonView();
        // Injection runs after the common views and before initView, so subclass hooks can already
        // use mMeProvider.
        ARouter.getInstance().inject(this);
        initView();
        initListener();
        initData();
        // Registration comes after initData, so events posted while the subclass initializes are
        // not delivered here.
        EventBus.getDefault().register(this);
        // The stack entry lets dispatchMessage and onBusEvent compare against currentActivity to
        // tell whether this screen is the one in front.
        ActivityStack.getInstance().push(this);
    }


    /**
     * Handles a tap on the no-car view. When the flag is true, a user without an enterprise id
     * gets the create-company dialog, and one with an id gets openMeAbout. When the flag is false,
     * openMeMessages is called.
     */
    public void onClickNoCarStartManagerActivity(boolean isNoCarStartManagerPublicVehicle) {
        // Injection may have left this null, so the route is resolved again here.
        if (mMeProvider == null) {
            mMeProvider = (IMeProvider) ARouter.getInstance().build("/me/main").navigation();
        }
        if (mMeProvider == null) {
            KLog.verbose(TAG, "mMeProvider null");
            return;
        }

        if (isNoCarStartManagerPublicVehicle) {
            // TextUtils.isEmpty treats both null and "" as missing, so either one shows the dialog
            // instead of navigating.
            if (TextUtils.isEmpty(SessionManager.getInstance().getEnterpriseId())) {
                showCreateCompanyDialog();
                return;
            }
            mMeProvider.openMeAbout(this);
        } else {
            mMeProvider.openMeMessages(this);
        }
    }

    /**
     * Branches are checked in order. First, if this class is the provider's message-channel
     * screen, post 24576. Next, if it is the message-tag screen, post 24577. In both cases the
     * screen refreshes itself and notifications are cleared. Otherwise, only the top activity
     * acts: with isOnlyJump it opens the message center, and without it a confirm dialog is shown.
     * Any other activity does nothing.
     */
    private void dispatchMessage(boolean isOnlyJump, Object content) {

        if (mMessageProvider == null) {
            mMessageProvider = (IMessageProvider) ARouter.getInstance().build("/message/main").navigation();
        }
        if (mMessageProvider == null) {
            KLog.verbose(TAG, "mMessageProvider null");
            return;
        }

        //判断推送消息来的时候，当前界面是否就是消息界面
        if (AppInfo.isAppActivity(this, this.getClass()) && this.getClass().getName().equals(mMessageProvider.getMessageChannel())) {
            // This activity also receives the 24576 post, but onBusEvent ignores that code, so
            // there is no loop.
            EventBus.getDefault().post(new EventMessage(24576));
            // 清空之前的通知栏
            PushServiceFactory.getCloudPushService().clearNotifications();
        } else if (AppInfo.isAppActivity(this, this.getClass()) && this.getClass().getName().equals(mMessageProvider.getMessageTag())) {
            EventBus.getDefault().post(new EventMessage(24577));
            // 清空之前的通知栏
            PushServiceFactory.getCloudPushService().clearNotifications();
        } else if (this.equals(ActivityStack.getInstance().currentActivity())) {
            if (isOnlyJump) {
                // 直接跳转到消息界面
                mMessageProvider.openMessageCenter(this);
                // 清空之前的通知栏
                PushServiceFactory.getCloudPushService().clearNotifications();
            } else {
                // 判断下是否有推送提醒弹窗，如果有，则不重复弹窗
                if (mDialogFragment != null && mDialogFragment.getDialog() != null && mDialogFragment.getDialog().isShowing()) {
                    return;
                }
                // Default text used when content is not a String, for example the null passed from
                // onResume.
                String msg = "有新的推送消息，是否去查看？";
                if (content instanceof String) {
                    msg = (String) content;
                }
                CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
                builder.setConfirmText("查看");
                builder.setCancelText("取消");
                builder.setMessage(msg);
                builder.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
                    @Override
                    public void onConfirmClick(View view) {
                        if (mMessageProvider != null) {
                            // 跳转到消息界面
                            mMessageProvider.openMessageCenter(BaseActivity.this);
                            // 清空之前的通知栏
                            PushServiceFactory.getCloudPushService().clearNotifications();
                        }

                    }

                    @Override
                    public void onCancelClick(View view) {

                    }
                });
                // Kept in the field so the showing check above can find it on the next push.
                mDialogFragment = builder.build();
                mDialogFragment.show(getSupportFragmentManager(), "pushMessageDialog");
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ActivityStack.getInstance().remove(this);
    }

    /**
     * Runs on the main thread because the handlers touch views and fragments. Code 24578 asks
     * through a dialog and 24580 jumps straight to the message center. Code 24579 only sets
     * isrefresh, and only when this activity is on top. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public <T> void onBusEvent(EventMessage<T> event) {
        if (event.getCode() == 24578) {
            // 弹窗提示是否查看消息
            dispatchMessage(false, event.getData());
        } else if (event.getCode() == 24580) {
            // 直接跳转到消息界面
            dispatchMessage(true, event.getData());
        } else if (event.getCode() == 24579 && this.equals(ActivityStack.getInstance().currentActivity())) {
            isrefresh = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: while the top activity is paused, 24579 arrives and sets the flag. On resume,
        // dispatchMessage(false, null) shows the default-text dialog, and the flag is reset so it
        // happens only once.
        if (isrefresh) {
            dispatchMessage(false, null);
            isrefresh = false;
        }
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mTxtTitle != null) {
            if (!TextUtils.isEmpty(title)) {
                mTxtTitle.setText(title);
            }
        }
        String toolbarTitle = getTootBarTitle();
        if (mTxtTitle != null && !TextUtils.isEmpty(toolbarTitle)) {
            mTxtTitle.setText(toolbarTitle);
        }
    }

    /**
     * Called from onCreate before initView, so overrides of enableToolbar, onBindToolbarLayout and
     * onBindLayout must not depend on state that initView sets up.
     */
    public void initCommonView() {
        mViewStubToolbar = findViewById(R.id.view_stub_toolbar);
        mViewStubContent = findViewById(R.id.view_stub_content);
        mViewStubInitLoading = findViewById(R.id.view_stub_init_loading);
        mViewStubTransLoading = findViewById(R.id.view_stub_trans_loading);
        mViewStubError = findViewById(R.id.view_stub_error);
        mViewStubNoData = findViewById(R.id.view_stub_nodata);
        mViewStubNoCar = findViewById(R.id.view_stub_nocar);
        // With the toolbar disabled, mToolbar and mTxtTitle stay null, which is why onTitleChanged
        // checks them.
        if (enableToolbar()) {
            mViewStubToolbar.setLayoutResource(onBindToolbarLayout());
            View toolbarRoot = mViewStubToolbar.inflate();
            initToolbar(toolbarRoot);
        }
        mViewStubContent.setLayoutResource(onBindLayout());
        mViewStubContent.inflate();
    }

    /**
     * The toolbar layout must use the ids toolbar_root and toolbar_title. Without toolbar_root, no
     * action bar is installed.
     */
    public void initToolbar(View toolbarRoot) {
        mToolbar = toolbarRoot.findViewById(R.id.toolbar_root);
        mTxtTitle = toolbarRoot.findViewById(R.id.toolbar_title);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // The built-in title is hidden because the text is drawn in mTxtTitle instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Layout id inflated into the content stub; it is required because every screen needs content.
     */
    public abstract int onBindLayout();

    public int onBindToolbarLayout() {
        return R.layout.common_toolbar;
    }

    public abstract void initView();

    public void initListener() {

    }

    public abstract void initData();

    public boolean enableToolbar() {
        return true;
    }

    /**
     * 获取页面的title设置信息
     *
     * @return title
     */
    public String getTootBarTitle() {
        return "";
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showCreateCompanyDialog() {
        // Returns early when CommonDialogFragment.isDialogShowing reports a dialog, so repeated
        // no-car taps do not stack dialogs.
        if (CommonDialogFragment.isDialogShowing())return;
        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
        builder.setConfirmText("去创建");
        builder.setCancelText("取消");
        builder.setMessage("您当前不属于任何企业，请让管理员将您添加到企业中或创建新企业");
        builder.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
            @Override
            public void onConfirmClick(View view) {
                // Resolved again at click time, since the provider may still be null when the
                // dialog is built.
                if (mMeProvider == null) {
                    mMeProvider = (IMeProvider) ARouter.getInstance().build("/me/main").navigation();
                }
                if (mMeProvider == null) {
                    KLog.verbose(TAG, "mMeProvider null");
                    return;
                }
                mMeProvider.openMeHome(BaseActivity.this);
            }

            @Override
            public void onCancelClick(View view) {

            }
        });
        CommonDialogFragment dialogFragment = builder.build();
        dialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void showInitLoadView() {
        showInitLoadView(true);
    }

    @Override
    public void hideInitLoadView() {
        showInitLoadView(false);
    }

    @Override
    public void showTransLoadingView() {
        showTransLoadingView(true);
    }

    @Override
    public void hideTransLoadingView() {
        showTransLoadingView(false);
    }

    @Override
    public void showNetWorkErrView() {
        showNetWorkErrView(true);
    }

    @Override
    public void hideNetWorkErrView() {
        showNetWorkErrView(false);
    }

    @Override
    public void showNoDataView(int noDataResId) {
        showNoDataView(true, noDataResId);
    }

    /**
     * The parameter is used as a top margin in pixels, not as a resource id. The no-data view's
     * layout params must be RelativeLayout.LayoutParams or the cast throws.
     */
    @Override
    public void showNoDataViewOffset(int noDataResId) {
        showNoDataView(true);
        if (mNoDataView != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mNoDataView.getLayoutParams();
            params.setMargins(0, noDataResId, 0, 0);
            mNoDataView.setLayoutParams(params);
        }
    }

    @Override
    public void showNoDataView() {
        showNoDataView(true);
    }

    @Override
    public void hideNoDataView() {
        showNoDataView(false);
    }

    @Override
    public void showNoCar(final boolean isNoCarStartManagerPublicVehicle) {

        // Stored before the view is shown so that a later tap reads this value.
        this.isNoCarStartManagerPublicVehicle = isNoCarStartManagerPublicVehicle;

        showNoCarView(true);
    }

    @Override
    public void hideNoCar() {
        showNoCarView(false);
    }

    /**
     * The stub is inflated on first call, even a hide call. setLoading follows the visibility, so
     * the loading indicator stops when the view is hidden.
     */
    private void showInitLoadView(boolean isVisible) {

        if (mLoadingInitView == null) {
            View initLoadingView = mViewStubInitLoading.inflate();
            mLoadingInitView = initLoadingView.findViewById(R.id.view_init_loading);
        }
        mLoadingInitView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mLoadingInitView.setLoading(isVisible);
    }

    /**
     * The click listener is attached once at inflation and reads isNoCarStartManagerPublicVehicle
     * at click time.
     */
    private void showNoCarView(boolean isVisible) {
        if (mNoCarView == null) {
            View noCarView = mViewStubNoCar.inflate();
            NoCarView noCarTemp = noCarView.findViewById(R.id.view_no_car);
            mNoCarView = noCarTemp;
            noCarTemp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickNoCarStartManagerActivity(isNoCarStartManagerPublicVehicle);
                }
            });
        }
        mNoCarView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void showTransLoadingView(boolean isVisible) {
        if (mLoadingTransView == null) {
            View transLoadingView = mViewStubTransLoading.inflate();
            mLoadingTransView = transLoadingView.findViewById(R.id.view_trans_loading);
        }
        mLoadingTransView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mLoadingTransView.setLoading(isVisible);
    }

    /**
     * The image is set only when showing; hiding leaves the previous one in place for the next
     * plain show.
     */
    private void showNoDataView(boolean isVisible, int noDataResId) {
        showNoDataView(isVisible);
        if (isVisible) {
            mNoDataView.setNoDataView(noDataResId);
        }
    }

    private void showNoDataView(boolean isVisible) {
        if (mNoDataView == null) {
            View noDataView = mViewStubNoData.inflate();
            mNoDataView = noDataView.findViewById(R.id.view_no_data);
        }
        mNoDataView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void showNetWorkErrView(boolean isVisible) {

        // The retry listener does nothing while the network is unavailable. Otherwise it hides the
        // error view and calls initData again, so subclasses must allow initData to run more than
        // once.
        if (mNetErrorView == null) {
            View netErrorView = mViewStubError.inflate();
            NetworkErrorView netErrorViewTemp = netErrorView.findViewById(R.id.view_net_error);
            mNetErrorView = netErrorViewTemp;
            netErrorViewTemp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetworkUtil.isNetworkAvailable()) {
                        return;
                    }
                    hideNetWorkErrView();
                    initData();
                }
            });
        }
        mNetErrorView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
