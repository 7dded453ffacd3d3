/*
 * Loads and deletes a vehicle's drive shares through DriveShareServiceImpl and reports the results
 * to a ShareListView. The firstLoad flag separates the initial load, which uses the full loading
 * and error views, from later refreshes, which only end the refresh indicator. The flag turns
 * false after the first successful load. The callbacks check the view for null, so results that
 * arrive after detachView are ignored.
 */
package app.share.ui;

import app.share.api.DriveShareService;
import app.share.api.impl.DriveShareServiceImpl;
import app.response.ResponseListener;
import util.NetworkUtil;
import util.ToastUtils;

import com.pelnotro.vcars.compat.lib.entity.DrivieShare;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;
import com.pelnotro.vcars.compat.lib.response.ResponseNtspHeader;

import java.util.List;

public class SharePresenter implements ShareMarker {
  public ShareListView view;
  public DriveShareService shareService;
  public String vehicleId;
  public boolean firstLoad = true;

  public SharePresenter(String vehicleId, ShareListView view) {
    this.view = view;
    this.vehicleId = vehicleId;
    shareService = new DriveShareServiceImpl();
  }

  public void loadShares() {
    // With no network, no request is made: the first load shows the error view, while a refresh
    // ends its indicator and shows a toast.
    if (!NetworkUtil.isNetworkAvailable()) {
      if (firstLoad) {
        view.showNetworkError();
      } else {
        view.finishRefresh();
        ToastUtils.show("网络不给力哦！");
      }
      return;
    }

    shareService.getDriveShares(vehicleId, new ResponseListener<List<DrivieShare>>() {
      @Override
      public void onStart() {
        if (firstLoad) view.showLoading();
      }

      @Override
      public void onSuccess(List<DrivieShare> drivieShares) {
        if (view == null) return;
        if (firstLoad) {
          firstLoad = false;
          view.hideLoading();
        } else view.finishRefresh();
        view.showShares(drivieShares);
      }

      @Override
      public void onError(int errcode, ResponseNtspHeader response) {
        if (view == null) return;
        if (firstLoad) {
          view.hideLoading();
          view.showNetworkError();
        } else view.finishRefresh();
      }

      @Override
      public void onFinish() {

      }
    });
  }

  public void deleteShare(int position, String shareId) {
    // When offline, the delete is skipped without any message.
    if (!NetworkUtil.isNetworkAvailable())
      return;
    shareService.deleteDriveShare(vehicleId, shareId, new ResponseListener<ApiResponseBean>() {
      @Override
      public void onStart() {

      }

      @Override
      public void onSuccess(ApiResponseBean apiResponseBean) {
        if (view == null) return;
        // The row is removed only when the response header's error code is 0; any other code
        // changes nothing here.
        if (apiResponseBean.getNtspheader().getErrcode() == 0) {
          view.onShareDeleted(position);
        }
      }

      @Override
      public void onFinish() {

      }
    });
  }

  public void detachView() {
    this.view = null;
    shareService = null;
  }
}
