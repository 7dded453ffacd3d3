/*
 * Holds a presenter's model, view and context and ties them to the screen's lifetime. Each
 * constructor stores any argument it gets, builds the model when given a context, and then calls
 * init. attachView and attachLifecycle connect the view and the model's lifecycle, and detachView
 * drops the view and closes a BaseModel. destroy unregisters from EventBus when asked, cancels
 * requests whose cancel sign is the model object, and clears both references.
 */
package app.mvp;

import android.content.Context;

import app.net.NetworkManager;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;

public class BasePresenter<M, V> {

    public final String tag = getClass().getSimpleName();
    public M model;
    public V view;
    public Context context;

    public BasePresenter() {
        init();
    }

    public BasePresenter(V view) {
        this.view = view;
        init();
    }

    /**
     * The model comes from createModel, which may read context.
     */
    public BasePresenter(Context context) {
        this.context = context;
        // createModel and init run inside the constructor, before subclass field initializers, so
        // overrides cannot rely on those fields.
        model = createModel();
        init();
    }

    public M createModel() {
        return null;
    }

    public void init() {

    }

    public void onResume() {

    }

    public void attachView(V mView) {
        view = mView;
    }

    /**
     * The model's requests end when the provider reports DESTROY.
     */
    public void attachLifecycle(LifecycleProvider<ActivityEvent> provider) {
        if (model instanceof BaseModel) {
            ((BaseModel) model).setLifecycleProvider(provider);
        }
    }

    public void detachView() {
        view = null;
        if (model instanceof BaseModel) {
            ((BaseModel) model).close();
        }
    }
    /**
     * 返回 true 时在 destroy() 中注销事件订阅
     */
    public boolean usesEventBus() {
        return false;
    }

    public void destroy() {
        if (usesEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (model != null) {
            // Requests are matched by their cancel sign, here the model object itself, so this
            // must run before model is cleared.
            NetworkManager.getInstance().cancel(model);
        }
        model = null;
        view = null;
    }
}
