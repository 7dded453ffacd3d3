package app.mvp;

import app.net.NetworkManager;
import app.view.BaseView;

import h.a.a.c_2;

public class BasePresenter<M, V extends BaseView> {

    public final String tag = getClass().getSimpleName();
    public M model;
    public V view;

    /**
     * init() runs inside the constructor, before any subclass field initializers, so overrides
     * must not rely on those fields.
     */
    public BasePresenter() {
        init();
    }

    public BasePresenter(V view) {
        this.view = view;
        init();
    }

    public void init() {

    }

    public void onResume() {

    }

    public void attachView(V mView) {

    }
    /**
     * 返回 true 时在 destroy() 中注销事件订阅
     */
    public boolean usesEventBus() {
        return false;
    }

    /**
     * Pending requests tagged with the model are cancelled, and both references are dropped.
     */
    public void destroy() {
        if (usesEventBus()) {
            c_2.d().c(this);
        }
        if (model != null) {
            NetworkManager.getInstance().cancel(model);
        }
        model = null;
        view = null;
    }
}
