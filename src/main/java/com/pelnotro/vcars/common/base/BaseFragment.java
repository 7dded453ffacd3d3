/*
 * Base for screen fragments. It builds a shared root layout whose view stubs hold an optional
 * toolbar, the subclass content, and no-car, no-data and network-error views that are inflated on
 * first use. onCreate takes the host activity, injects routed fields and registers on the event
 * bus. onCreateView inflates the stubs and then calls initView and initData. onViewCreated
 * triggers loadData, either at once or, when isLazy is true, only after the fragment is also
 * visible to the user. The status views call the me-module provider or loadData when tapped, and
 * onResume and onPause report page start and end for analytics.
 */
package com.pelnotro.vcars.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import app.mvp.BaseView;
import c.l.a.e.session.SessionManager;
import log.KLog;
import util.NetworkUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.pelnotro.vcars.common.R;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.compat.lib.view.NetworkErrorView;
import com.pelnotro.vcars.common.view.NoCarView;
import com.pelnotro.vcars.common.view.NoDataView;

import com.pelnotro.vcars.compat.lib.event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements BaseView {

	public final static String TAG = BaseFragment.class.getSimpleName();

	/**
	 * Set in onAttach; passed to the me provider when it opens its screens.
	 */
	public Context context;
	/**
	 * Host activity cast in onCreate, so the host must be an RxAppCompatActivity; used for the
	 * toolbar, back press and dialogs.
	 */
	public RxAppCompatActivity activity;
	public View rootView;
	/**
	 * Fetched from the router path /me/main the first time a no-car tap or a dialog confirm needs
	 * it, then reused.
	 */
	public IMeProvider meProvider;
	public ViewStub toolbarStub;
	public ViewStub contentStub;

	public Toolbar toolbar;
	public TextView titleView;

	public NetworkErrorView netErrorView;
	public NoDataView noDataView;
	public NoCarView noCarView;

	/**
	 * loadDataIfReady loads only when both flags are true, and it clears both afterwards.
	 */
	public boolean isViewCreated = false;
	public boolean isUserVisible = false;

	public ViewStub noCarStub;
	public ViewStub noDataStub;
	public ViewStub netErrorStub;
	//点击无车视图时传给 handleMeProvider 的参数
	public boolean noCarFlag = true;

	public static boolean getNoCarFlag(BaseFragment baseFragment) {
		return baseFragment.noCarFlag;
	}

	//是否延迟加载
	public boolean isLazy() {
		// Returning true defers loadData until both onViewCreated and setUserVisibleHint(true)
		// have happened, in either order.
		return false;
	}

	//初始化依赖注入
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (RxAppCompatActivity) getActivity();
		ARouter.getInstance().inject(this);
		// Registration here is paired with unregister in onDestroy; onEvent below gives EventBus a
		// subscriber method, so registering does not fail.
		EventBus.getDefault().register(this);

	}


	//填充当前fragment布局文件
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated without attaching, because the fragment manager adds the returned view to the
		// container.
		rootView = inflater.inflate(R.layout.fragment_root, container, false);
		// Stubs are inflated first so that initView can find the toolbar and content views; data
		// setup follows.
		initStubs(rootView);
		initView(rootView);
		initData();
		return rootView;
	}


	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;

	}

	//获取标题内容
	public abstract String getTitleText();

	//获取具体内容内容
	public abstract int getContentLayoutId();

	//是否有标题
	public boolean hasToolbar() {
		return false;
	}

	//获取标题布局文件
	public int getToolbarLayoutId() {
		return R.layout.common_toolbar;
	}

	//准备填充布局文件，具体的类继承后添加内容
	public void initStubs(View contentView) {

		toolbarStub = contentView.findViewById(R.id.view_stub_toolbar);
		contentStub = contentView.findViewById(R.id.view_stub_content);

		contentStub = contentView.findViewById(R.id.view_stub_content);
		ViewStub initLoadingStub = contentView.findViewById(R.id.view_stub_init_loading);
		ViewStub transLoadingStub = contentView.findViewById(R.id.view_stub_trans_loading);
		noDataStub = contentView.findViewById(R.id.view_stub_nodata);
		noCarStub = contentView.findViewById(R.id.view_stub_nocar);
		netErrorStub = contentView.findViewById(R.id.view_stub_error);
		// Reset so that after the view is recreated the status views are inflated again from the
		// new stubs, since each stub can be inflated only once.
		noCarView = null;
		noDataView = null;
		netErrorView = null;

		// The toolbar stub is inflated only when a subclass opts in; the content stub always is,
		// so getContentLayoutId must return a real layout.
		if (hasToolbar()) {
			toolbarStub.setLayoutResource(getToolbarLayoutId());
			View inflate = toolbarStub.inflate();
			initToolbar(inflate);
		}
		contentStub.setLayoutResource(getContentLayoutId());
		contentStub.inflate();

	}

	public abstract void initView(View contentView);

	//初始化toolBarView
	public void initToolbar(View toolBarView) {
		toolbar = toolBarView.findViewById(R.id.toolbar_root);
		titleView = toolBarView.findViewById(R.id.toolbar_title);

		if (toolbar != null) {//标题栏
			// Making the toolbar the action bar is what makes getSupportActionBar non-null on the
			// next line; the title is shown through titleView instead.
			activity.setSupportActionBar(toolbar);
			//隐藏ActionBar标题
			activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
			toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The navigation icon acts like the system back key.
					activity.onBackPressed();
				}
			});
		}

		if (titleView != null) {//设置标题的字符串
			titleView.setText(getTitleText());
		}

	}

	public void initData() {
	}

	//事件总线接收器
	@Subscribe(threadMode = ThreadMode.MAIN)
	public <T> void onEvent(EventMessage<T> message) {

	}

	@Override
	public void hideNoCar() {
		setNoCarVisible(false);
	}

	@Override
	public void showCreateCompanyDialog() {
		// Only one such dialog is shown at a time; a call made while one is open does nothing.
		if (CommonDialogFragment.isDialogShowing()) return;

		CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
		builder.setConfirmText("去创建");
		builder.setCancelText("取消");
		builder.setMessage("您当前不属于任何企业，请让管理员将您添加到企业中或创建新企业");
		builder.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
			@Override
			public void onConfirmClick(View v) {
				// Same lazy lookup as in handleMeProvider; if routing returns nothing, the tap is
				// only logged.
				if (meProvider == null) {
					meProvider = (IMeProvider) ARouter.getInstance().build(
							"/me/main").navigation();
				}
				if (meProvider == null) {
					KLog.verbose(TAG, "mMeProvider null");
					return;
				}
				meProvider.openMeHome(activity);
			}

			@Override
			public void onCancelClick(View v) {
			}
		});
		builder.build().show(activity.getSupportFragmentManager(), "dialog");
	}

	//根据状态打开 公告 、我的、添加企业

	public void handleMeProvider(boolean openMeAbout) {
		// The provider is looked up once and cached; a null result is logged and nothing opens.
		if (meProvider == null) {
			meProvider = (IMeProvider) ARouter.getInstance().build(
					"/me/main").navigation();
		}
		if (meProvider == null) {
			KLog.verbose(TAG, "mMeProvider null");
			return;
		}

		// Example: with noCarFlag true and an empty enterprise id, the create-company dialog
		// appears instead of the about screen; a false flag opens the messages screen.
		if (openMeAbout) {
			String enterpriseId = SessionManager.getInstance().getEnterpriseId();
			if (TextUtils.isEmpty(enterpriseId)) {
				showCreateCompanyDialog();
			} else {
				meProvider.openMeAbout(context);
			}
		} else {
			meProvider.openMeMessages(context);
		}
	}

	@Override
	public void showNoCar(boolean noCar) {
		// Stored so that a later tap on the no-car view passes the same flag to handleMeProvider.
		this.noCarFlag = noCar;
		setNoCarVisible(true);
	}

	@Override
	public void showNetWorkErrView() {
		setNetErrorVisible(true);
	}

	@Override
	public void hideNetWorkErrView() {
		setNetErrorVisible(false);
	}

	@Override
	public void showNoDataView() {
		setNoDataVisible(true);
	}

	@Override
	public void hideNoDataView() {
		setNoDataVisible(false);
	}

	//设置没有车辆 条目
	public final void setNoCarVisible(boolean visible) {
		// The first call inflates the stub and keeps the view; later calls only switch visibility.
		// A layout without this stub makes the call a no-op.
		if (noCarView == null) {
			if (noCarStub == null) return;
			View view = noCarStub.inflate();
			noCarView = view.findViewById(R.id.view_no_car);
			noCarView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					handleMeProvider(getNoCarFlag(BaseFragment.this));
				}
			});
		}
		int visibility = visible ? View.VISIBLE : View.GONE;
		noCarView.setVisibility(visibility);
	}

	//设置显示没有内容 条目
	public final void setNoDataVisible(boolean visible) {

		if (noDataView == null) {
			// Without the stub the call returns at once and nothing is shown or hidden.
			if (noDataStub == null) return;
			View view = noDataStub.inflate();
			noDataView = view.findViewById(R.id.view_no_data);
		}
		int visibility = visible ? View.VISIBLE : View.GONE;
		noDataView.setVisibility(visibility);
	}

	//设置网络不稳定 条目
	public final void setNetErrorVisible(boolean visible) {

		if (netErrorView == null) {
			if (netErrorStub == null) return;
			View view = netErrorStub.inflate();
			netErrorView = view.findViewById(R.id.view_net_error);

			netErrorView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Taps while offline are ignored; once the network is back, the error view
					// hides and loading starts again.
					if (!NetworkUtil.isNetworkAvailable()) {
						return;
					}
					hideNetWorkErrView();
					loadData();
				}
			});
		}
		int visibility = visible ? View.VISIBLE : View.GONE;
		netErrorView.setVisibility(visibility);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with onPageStart in onResume and keyed by the concrete subclass name.
		MobclickAgent.onPageEnd(getClass().getName());
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getName());
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		isViewCreated = true;
		// Fragments that are not lazy load here each time their view is created.
		if (isLazy()) {
			loadDataIfReady();
		} else {
			loadData();
		}
	}


	public final void loadDataIfReady() {
		// Example: the visible hint arrives before the view exists, so nothing loads;
		// onViewCreated then finds both flags true, loads and clears both, so a later visible hint
		// alone does not reload until the view is recreated.
		if (isViewCreated && isUserVisible) {
			loadData();
			isViewCreated = false;
			isUserVisible = false;
		}
	}

	//懒加载的前提：当前fragment是可见的，所以需要在这个回调方法中去获取当前fragment是否可见
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The flag is recorded even when the fragment is not lazy, but only lazy fragments act on
		// it.
		isUserVisible = isVisibleToUser;
		if (isLazy() && isUserVisible) {
			loadDataIfReady();
		}
	}

	/**
	 * Called from onViewCreated, from loadDataIfReady, and after a network-error tap once the
	 * network is available.
	 */
	public abstract void loadData();

}
