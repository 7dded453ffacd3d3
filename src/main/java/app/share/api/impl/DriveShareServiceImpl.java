/*
 * Implements the drive-share operations. Each call builds a parameter map from the base request
 * parameters and adds the vehicle id and a fixed device type. It then posts the map through the
 * shared NetworkManager to a share endpoint. The caller's listener is wrapped in a
 * ModelResponseListener, whose success override unwraps the parsed response and forwards it; the
 * other callbacks are left to ModelResponseListener. The helper instance itself is passed as the
 * last request argument.
 */
package app.share.api.impl;

import com.yanzhenjie.nohttp.rest.Response;

import app.net.NetworkManager;
import app.response.ModelResponseListener;
import app.response.RequestParamsHelper;
import app.response.ResponseListener;
import app.share.api.DriveShareService;

import com.pelnotro.vcars.compat.lib.entity.DeviceType;
import com.pelnotro.vcars.compat.lib.entity.DrivieShare;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;
import com.pelnotro.vcars.compat.lib.response.DriveShareResponse;

import java.util.HashMap;
import java.util.List;

public class DriveShareServiceImpl extends RequestParamsHelper implements DriveShareService {

  @Override
  public void getDriveShares(String vehicleId, final ResponseListener<List<DrivieShare>> listener) {
    HashMap<String, Object> params = getBaseRequestParams();
    params.put("vehicleid", vehicleId);
    params.put("devicetype", DeviceType.OBD.value());
    NetworkManager.getInstance()
        .request("/managevehicle/getdriveshare", params, DriveShareResponse.class,
            new ModelResponseListener<DriveShareResponse>(listener) {
              @Override
              public void onSuccess(int statuCode, Response<DriveShareResponse> httpResponse) {
                // Only the data list is passed on, not the response header; with a null listener
                // the result is simply dropped.
                if (listener != null)
                  listener.onSuccess(httpResponse.get().getData());
              }
            }, this);
  }

  @Override
  public void deleteDriveShare(String vehicleId, String id, final ResponseListener<ApiResponseBean> listener) {
    HashMap<String, Object> params = getBaseRequestParams();
    params.put("devicetype", DeviceType.OBD.value());
    params.put("vehicleid", vehicleId);
    // The share to delete is chosen by its id; the vehicle id and device type are sent along with
    // it.
    params.put("id", id);
    NetworkManager.getInstance()
        .request("/managevehicle/deldriveshare", params, ApiResponseBean.class,
            new ModelResponseListener<ApiResponseBean>(listener) {
              @Override
              public void onSuccess(int statuCode, Response<ApiResponseBean> httpResponse) {
                if (listener != null)
                  listener.onSuccess(httpResponse.get());
              }
            }, this);
  }
}
