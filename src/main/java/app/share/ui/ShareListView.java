/*
 * Lists the callbacks the share list presenter uses for loading, refresh, errors, share data and
 * deletion results.
 */
package app.share.ui;

import com.pelnotro.vcars.compat.lib.entity.DrivieShare;

import java.util.List;

public interface ShareListView {

  void showShares(List<DrivieShare> shares);

  void showLoading();

  void hideLoading();

  void finishRefresh();

  void showNetworkError();

  void onShareDeleted(int position);
}
