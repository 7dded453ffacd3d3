package app.share.ui;

/**
 * Screen contract for a share page: title plus loading and network-error states.
 */
public interface ShareView {

  String getTitle();

  void showLoading();

  void hideLoading();

  void showNetworkError();
}
