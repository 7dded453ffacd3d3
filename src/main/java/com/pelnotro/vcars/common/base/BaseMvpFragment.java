/*
 * Gives a fragment a presenter that is created in onCreate and detached before the base onDestroy;
 * createPresenter may return null.
 */
package com.pelnotro.vcars.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import app.mvp.BaseModel;
import app.mvp.BasePresenter;

public abstract class BaseMvpFragment<M extends BaseModel, V, P extends BasePresenter<M, V>> extends BaseFragment {

    public P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs first so that the activity field is set before the presenter is bound to its
        // lifecycle.
        super.onCreate(savedInstanceState);
        //创建Presenter
        presenter = createPresenter();
        //绑定生命周期感知者
        if (presenter != null) {
            presenter.attachView((V) this);
            presenter.attachLifecycle(activity);
        }
    }

    public abstract P createPresenter();


    @Override
    public void onDestroy() {
        //解除生命周期感知者
        if (presenter != null)
            presenter.detachView();
        // The detach comes before the base onDestroy unregisters from the event bus.
        super.onDestroy();
    }

}
