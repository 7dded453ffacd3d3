/*
 * Fragment base for pull-to-refresh lists. The refresh layout is found right after the content
 * stub is inflated, and its events are forwarded to the BaseDataView callbacks. loadData starts a
 * refresh on it, so the first load, lazy or not, goes through the same path as a pull.
 */
package com.pelnotro.vcars.common.base;

import android.view.View;

import app.mvp.BaseDataView;
import app.mvp.BaseListPresenter;
import app.mvp.BaseModel;

import com.refresh.lib.BaseRefreshLayout;
import com.refresh.lib.DaisyRefreshLayout;

public abstract class BaseRefreshFragment<M extends BaseModel, V extends BaseDataView<T>, P extends BaseListPresenter<M, V, T>, T> extends BaseMvpFragment<M, V, P> implements BaseDataView<T> {

	public DaisyRefreshLayout refreshLayout;

	/**
	 * Id of the refresh layout inside the content layout.
	 */
	public abstract int getRefreshLayoutId();

	@Override
	public void initStubs(View contentView) {
		super.initStubs(contentView);
		// Must come after super, because the refresh layout sits inside the content layout that
		// super inflates.
		initRefreshLayout(contentView);
	}

	@Override
	public void stopRefreshing() {
		refreshLayout.setRefreshing(false);
	}

	//初始化下拉加载控件

	public void initRefreshLayout(View contentView) {

		refreshLayout = contentView.findViewById(getRefreshLayoutId());
		refreshLayout.setOnRefreshListener(new BaseRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				BaseRefreshFragment.this.onRefresh();
			}
		});
		refreshLayout.setOnLoadMoreListener(new BaseRefreshLayout.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				BaseRefreshFragment.this.onLoadMore();
			}
		});
		refreshLayout.setOnAutoLoadListener(new BaseRefreshLayout.OnAutoLoadListener() {
			@Override
			public void onAutoLoad() {
				BaseRefreshFragment.this.onAutoLoad();
			}
		});

	}

	//开始刷新：显示刷新状态并加载第一页；页面还未建好时由其 loadData 加载
	public void beginRefresh() {
		if (refreshLayout != null) {
			refreshLayout.autoRefresh();
		}
	}

	@Override
	public void loadData() {
		// Called from onViewCreated, or lazily by BaseFragment, so the initial load shows the
		// refresh indicator.
		beginRefresh();
	}

	@Override
	public void finishLoadMore() {
		refreshLayout.setLoadMore(false);
	}

	@Override
	public void finishRefresh() {
		if (refreshLayout != null) {
			refreshLayout.finishRefresh();
		}
	}


}
