/*
 * Standalone callback that extends nothing, with methods to show and hide loading, retry, and
 * report a page change.
 */
package app.listener;

public interface LoadingListener {
    void showLoading();
    void hideLoading();
    void onRetry();

    void onPageChanged(int page);
}
