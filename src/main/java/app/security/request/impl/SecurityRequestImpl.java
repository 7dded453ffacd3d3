/*
 * Builds request parameters on top of the base set from RequestParamsHelper and posts them through
 * NetworkManager. The query sends type -1 with the vehicle id and hands the whole parsed response
 * to the listener. Both set calls send one SecuritySet under "item" to the same single-setting
 * endpoint and pass only the response header on. Each network callback is a ModelResponseListener
 * that is given the caller's listener.
 */
package app.security.request.impl;

import app.net.NetworkManager;
import app.response.ModelResponseListener;
import app.response.RequestParamsHelper;
import app.response.ResponseListener;
import app.security.request.SecurityRequest;

import com.yanzhenjie.nohttp.rest.Response;

import com.pelnotro.vcars.compat.lib.response.ResponseNtspHeader;
import com.pelnotro.vcars.compat.lib.security.entity.SecuritySet;
import com.pelnotro.vcars.compat.lib.security.response.SecuritySetQueryResponse;
import com.pelnotro.vcars.compat.lib.security.response.SecuritySetSingleResponse;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SecurityRequestImpl extends RequestParamsHelper implements SecurityRequest {

    @Override
    public void querySettings(String vehicleId, final ResponseListener<SecuritySetQueryResponse> listener) {
        HashMap<String, Object> paramsMap = getBaseRequestParams();
        paramsMap.put("type", -1); // 查询全部安全设置
        paramsMap.put("vehicleid", vehicleId);

        NetworkManager.getInstance().request("/security/set/query",
                paramsMap, SecuritySetQueryResponse.class, new ModelResponseListener<SecuritySetQueryResponse>(listener) {
                    @Override
                    public void onSuccess(int statusCode, Response<SecuritySetQueryResponse> response) {
                        // A null response skips the listener's onSuccess entirely.
                        if (response != null) {
                            listener.onSuccess(response.get());
                        }
                    }
                }, SecurityRequestImpl.this);
    }

    @Override
    public void requestSetting(String vehicleId, int type, boolean checked,
            final ResponseListener<ResponseNtspHeader> listener) {
        HashMap<String, Object> paramsMap = getBaseRequestParams();
        paramsMap.put("vehicleid", vehicleId);

        // The switch state travels as the string "1" or "0", the same encoding the presenter reads
        // back from the query.
        SecuritySet securitySet = new SecuritySet(type, checked ? "1" : "0");
        paramsMap.put("item", securitySet);

        NetworkManager.getInstance().request("/security/setsingle",
                paramsMap, SecuritySetSingleResponse.class, new ModelResponseListener<SecuritySetSingleResponse>(listener) {
                    @Override
                    public void onSuccess(int statusCode, Response<SecuritySetSingleResponse> response) {
                        // Only the header is forwarded, so the caller sees errcode and errmsg but
                        // no other response fields.
                        listener.onSuccess(response.get().getNtspheader());
                    }
                }, 16842961);
    }

    @Override
    public void requestSettingWithValue(String vehicleId,
                                        boolean checked, int value,
                                        final ResponseListener<ResponseNtspHeader> listener) {
        HashMap<String, Object> paramsMap = getBaseRequestParams();
        paramsMap.put("vehicleid", vehicleId);



        // The type is fixed at 2, the vibration item, and the opt string carries the level: for
        // value 35, opt becomes {"sensitive":"35"}, which the presenter's load parses back with
        // Float.valueOf.
        SecuritySet securitySet = new SecuritySet(2, checked ? "1" : "0");
        JSONObject jsonObj = new JSONObject();
        // If put throws, the exception is dropped and the item is sent without opt.
        try {
            // The level is sent as a string rather than a number.
            jsonObj.put("sensitive", value + "");
            securitySet.opt = jsonObj.toString();
        } catch (JSONException e) {
        }
        paramsMap.put("item", securitySet);

        NetworkManager.getInstance().request("/security/setsingle",
                paramsMap, SecuritySetSingleResponse.class, new ModelResponseListener<SecuritySetSingleResponse>(listener) {
                    @Override
                    public void onSuccess(int statusCode, Response<SecuritySetSingleResponse> response) {
                        listener.onSuccess(response.get().getNtspheader());
                    }
                }, 16842961);
    }
}
