package app.view;

import android.content.Context;

/**
 * View contract for presenters: progress, messages, and the error, content and empty states.
 */
public interface BaseView {

    void showProgress();

    void hideProgress();

    void showMessage(String msg);

    void showError();

    void showContent();

    void showEmpty();

    void showNetworkError();

    void showLoadingView();

    void hideLoadingView();

    Context getContext();
}
