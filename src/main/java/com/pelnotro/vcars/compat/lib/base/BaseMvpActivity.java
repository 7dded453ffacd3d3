/*
 * Adds an MVP layer on top of the shared toolbar and content base. The presenter comes from a
 * LoaderManager loader, id 101, built from the subclass's createDataLoader factory; when it is
 * delivered, it is stored and onDataLoaded runs. A present presenter is attached to this view in
 * onStart and detached in onStop. The BaseView callbacks are backed by a progress dialog, toasts,
 * the loading view and the network error view.
 */
package com.pelnotro.vcars.compat.lib.base;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;
import android.view.View;

import util.NetworkUtil;
import util.ToastUtils;
import log.KLog;
import app.mvp.BasePresenter;
import app.mvp.PresenterFactory;
import app.mvp.PresenterLoader;
import app.ui.dialog.LoadingDialogHelper;
import app.view.BaseView;

/**
 * Base activity(for MVP) with loading presenter and updating content, this is the top of MVP
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseNewActivity implements BaseView,
        LoaderManager.LoaderCallbacks<P> {

    /**
     * Null until the loader delivers it and again after onLoaderReset, so callers must check it.
     */
    public P presenter;
    public final String logTag = getClass().getSimpleName();

    /**
     * init data after data loaded successfully
     */
    public abstract void onDataLoaded();

    @Override
    public void hideProgress() {
        LoadingDialogHelper.dismiss();
    }

    @Override
    public void showProgress() {
        LoadingDialogHelper.show(this);
    }

    public abstract PresenterFactory<P> createDataLoader();

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onLoadFinished(Loader<P> loader, P presenter) {
        // Only stores the presenter and calls onDataLoaded; attaching the view happens in onStart.
        this.presenter = presenter;
        onDataLoaded();
    }

    // 显示网络错误View
    @Override
    public void showNetworkError() {
        if (networkErrorView != null) {
            networkErrorView.setVisibility(View.VISIBLE);
            networkErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps while offline are ignored; otherwise the error view is hidden and
                    // onDataLoaded runs again, not initData as in the base class.
                    if (!NetworkUtil.isNetworkAvailable()) {
                        return;
                    }
                    if (networkErrorView != null) {
                        networkErrorView.setVisibility(View.GONE);
                    }
                    onDataLoaded();
                }
            });
        }
    }

    @Override
    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loader id 101 is the only loader this class creates; the same id reconnects to it.
        getLoaderManager().initLoader(101, null, this);
    }

    @Override
    public Loader<P> onCreateLoader(int id, Bundle args) {
        KLog.verbose(logTag, "onCreateLoader start...");
        return new PresenterLoader<P>(this, createDataLoader());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoaderReset(Loader<P> loader) {
        KLog.verbose(logTag, "onLoaderReset start...");
        presenter = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            // Attaches only when the loader has already delivered a presenter.
            presenter.attachView(this);
        }
    }

    @Override
    public void onStop() {
        // Detaches before the superclass stops, so the presenter stops talking to this view first.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onStop();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    // 显示loading
    @Override
    public void showLoadingView() {
        if (loadingView != null) {
            loadingView.show();
        }
    }
}
