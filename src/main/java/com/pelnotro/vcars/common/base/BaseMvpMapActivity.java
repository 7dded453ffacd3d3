/*
 * Map activity with a presenter: it is created and bound to this view and lifecycle before
 * BaseMapActivity's onCreate runs and detached after its onDestroy; a null presenter skips both.
 */
package com.pelnotro.vcars.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import app.mvp.BaseModel;
import app.mvp.BasePresenter;

public abstract class BaseMvpMapActivity<M extends BaseModel, V, P extends BasePresenter<M, V>> extends BaseMapActivity implements View.OnClickListener {
    /**
     * Named TAG2 so that it does not hide the inherited TAG.
     */
    public final static String TAG2 = BaseMvpMapActivity.class.getSimpleName();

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
