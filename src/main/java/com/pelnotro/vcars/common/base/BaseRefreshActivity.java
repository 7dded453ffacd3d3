/*
 * Activity base for pull-to-refresh lists. After the common views are set up, it finds the refresh
 * layout and forwards its refresh, load-more and auto-load events to the BaseDataView methods of
 * the same names. It also implements that view's refresh controls on the layout.
 */
package com.pelnotro.vcars.common.base;

import app.mvp.BaseDataView;
import app.mvp.BaseListPresenter;
import app.mvp.BaseModel;

import com.refresh.lib.BaseRefreshLayout;
import com.refresh.lib.DaisyRefreshLayout;

public abstract class BaseRefreshActivity<M extends BaseModel, V extends BaseDataView<T>, P extends BaseListPresenter<M, V, T>, T> extends BaseMvpActivity<M, V, P> implements BaseDataView<T> {

	public DaisyRefreshLayout refreshLayout;

	/**
	 * Must name a DaisyRefreshLayout in the activity layout; each control method below expects it
	 * to have been found.
	 */
	public abstract int getRefreshLayoutId();

	@Override
	public void setRefreshEnabled(boolean enabled) {
		refreshLayout.setEnableRefresh(enabled);
	}

	@Override
	public void setLoadMoreEnabled(boolean enabled) {
		refreshLayout.setEnableLoadMore(enabled);
	}

	@Override
	public void finishRefresh() {
		refreshLayout.finishRefresh();
	}

	@Override
	public void finishLoadMore() {
		// Ends load-more by clearing the layout's loading state.
		refreshLayout.setLoadMore(false);
	}

	@Override
	public void initCommonView() {
		super.initCommonView();
		// Looked up after the base common views, so the layout is already in place.
		initRefreshLayout();
	}

	public void initRefreshLayout() {
		refreshLayout = findViewById(getRefreshLayoutId());

		refreshLayout.setOnRefreshListener(new BaseRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				BaseRefreshActivity.this.onRefresh();
			}
		});

		refreshLayout.setOnLoadMoreListener(new BaseRefreshLayout.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				BaseRefreshActivity.this.onLoadMore();
			}
		});
		refreshLayout.setOnAutoLoadListener(new BaseRefreshLayout.OnAutoLoadListener() {
			@Override
			public void onAutoLoad() {
				BaseRefreshActivity.this.onAutoLoad();
			}
		});
	}

	public void autoRefresh() {
		refreshLayout.autoRefresh();
	}

	@Override
	public void stopRefreshing() {
		refreshLayout.setRefreshing(false);
	}

}
