package app.mvp;

import android.content.Context;

/**
 * Presenter of a paged list of T.
 */
public class BaseListPresenter<M, V, T> extends BasePresenter<M, V> {

    public BaseListPresenter(Context context) {
        super(context);
    }
}
