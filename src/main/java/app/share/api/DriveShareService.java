/*
 * Declares the asynchronous operations for listing a vehicle's drive shares and deleting one, each
 * reporting its outcome through a ResponseListener.
 */
package app.share.api;

import app.response.ResponseListener;

import com.pelnotro.vcars.compat.lib.entity.DrivieShare;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;

import java.util.List;

public interface DriveShareService {

  void getDriveShares(String vehicleId, ResponseListener<List<DrivieShare>> listener);

  void deleteDriveShare(String vehicleId, String id, ResponseListener<ApiResponseBean> responseListener);
}
