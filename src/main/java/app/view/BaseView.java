package app.view;

import android.content.Context;

/**
 * View contract for presenters: progress, messages, the loading and network-error views.
 */
public interface BaseView {

    void showProgress();

    void hideProgress();

    void showMessage(String msg);

    void showNetworkError();

    void showLoadingView();

    void hideLoadingView();

    Context getContext();
}
