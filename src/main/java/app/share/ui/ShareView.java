/*
 * Lists the callbacks for a share screen's title, loading state and network error.
 */
package app.share.ui;

public interface ShareView {

  String getTitleText();

  void showLoading();

  void hideLoading();

  void showNetworkError();
}
