/*
 * Keeps one presenter alive in an Android Loader so it outlives configuration changes. Starting
 * reuses the cached presenter or forces a load, and the load builds one through the factory and
 * delivers it at once. A reset destroys the presenter and clears the cache.
 */
package app.mvp;

import android.content.Context;
import android.content.Loader;

import log.KLog;

public class PresenterLoader<T extends BasePresenter> extends Loader<T> {

    public final String tag = PresenterLoader.class.getSimpleName();
    public final PresenterFactory<T> factory;
    public T presenter;

    public PresenterLoader(Context context, PresenterFactory<T> factory) {
        super(context);
        this.factory = factory;
    }

    @Override
    public void onStartLoading() {
        KLog.verbose(tag, "onStartLoading start...");
        // have a presenter, let's return it
        if (presenter != null) {
            deliverResult(presenter);
        } else forceLoad();
    }

    @Override
    public void onForceLoad() {
        KLog.verbose(tag, "onForceLoad start...");
        presenter = factory.createPresenter();
        deliverResult(presenter);
    }

    @Override
    public void onReset() {
        // A reset before any load has nothing to destroy.
        if (presenter == null) return;
        presenter.destroy();
        presenter = null;
    }
}
