/*
 * Builds the header sent with each request: fixed key, version, corp and product codes, a device
 * description, and session, user and enterprise IDs read from stored preferences.
 */
package com.pelnotro.vcars.api.base;

import android.content.Context;
import android.os.Build;

import app.api.service.ApiClient;
import app.upload.SpUtils;

public class RequestHeader {
    public String apikey;
    public String version;
    public String mdinfo;
    public String sessionid;
    public String userid;
    public String enterpriseid;//企业ID
    public String corpid;
    public String productid;

    /**
     * Returns a new header on every call, not a shared one, so stored IDs reflect their values at
     * the moment of the call.
     */
    public static RequestHeader getInstance() {
        RequestHeader requestHeader = new RequestHeader();
        requestHeader.apikey = "YOUR_API_KEY";
        requestHeader.version = "1.0";
        // Example: brand Acme, model X1 and release 9 give "Acme X1|Android9", with no space
        // before the release.
        requestHeader.mdinfo = android.os.Build.BRAND + ' ' + android.os.Build.MODEL
                + '|' + "Android" + Build.VERSION.RELEASE;
        requestHeader.corpid = "1001";
        requestHeader.productid = "1020";

        Context context = ApiClient.getInstance().context;
        // Without a context the session, user and enterprise IDs stay null rather than being read.
        if(context != null){
            requestHeader.sessionid = (String) SpUtils.getSpValue(context, "vcars_session_id", "");
            requestHeader.userid = (String) SpUtils.getSpValue(context, "vcars_user_id", "");
            requestHeader.enterpriseid = (String) SpUtils.getSpValue(context, "enterprise_id", "");
        }

        return requestHeader;
    }



}
