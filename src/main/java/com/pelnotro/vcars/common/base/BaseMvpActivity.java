/*
 * Gives an activity a presenter that is attached before the base onCreate runs and detached after
 * the base onDestroy; createPresenter may return null.
 */
package com.pelnotro.vcars.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import app.mvp.BaseModel;
import app.mvp.BasePresenter;

public abstract class BaseMvpActivity<M extends BaseModel, V, P extends BasePresenter<M, V>> extends BaseActivity {
    public P presenter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        //绑定生命周期感知者
        if (presenter != null) {
            // Unchecked cast, so the subclass must implement V.
            presenter.attachView((V) this);
            presenter.attachLifecycle(this);
        }
        super.onCreate(savedInstanceState);
    }

    public abstract P createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)//解除生命周期感知者
            presenter.detachView();
    }

}
