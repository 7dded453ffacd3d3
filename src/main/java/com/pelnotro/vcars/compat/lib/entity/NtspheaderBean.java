/*
 * Builds the request header sent with API calls. It sets a fixed api key, a version, corp and
 * product ids and a device string. When the app context is available, it also copies in the saved
 * session, user and enterprise ids.
 */
package com.pelnotro.vcars.compat.lib.entity;

import android.content.Context;
import android.os.Build;

import app.api.service.ApiClient;
import app.upload.SpUtils;

import com.pelnotro.vcars.api.base.RequestHeader;

/**
 * 此 bean 使用于打包 ntspheader 请求数据
 */

public class NtspheaderBean {
    public String apikey;
    public String version;
    public String mdinfo;
    public String sessionid;
    public String corpid;
    public String productid;
    public int userid;

    public int errcode;
    public String errmsg;


    public static RequestHeader getInstance() {
        RequestHeader  header = new RequestHeader();
        header.apikey = "YOUR_API_KEY";
        header.version = "1.0";
        // The device string joins brand, model and OS release; for example, brand X and model Y on
        // release 9 give "X Y|Android9".
        header.mdinfo = Build.BRAND + " " + Build.MODEL + "|" + "Android" + Build.VERSION.RELEASE;
        header.corpid = "1001";
        header.productid = "1020";
        Context context = ApiClient.getInstance().context;
        // Without a context, the session, user and enterprise ids stay unset; with one, each
        // lookup passes an empty string as its default.
        if (context != null) {
            header.sessionid = (String) SpUtils.getSpValue(context, "vcars_session_id", "");
            header.userid = (String) SpUtils.getSpValue(context, "vcars_user_id", "");
            header.enterpriseid = (String) SpUtils.getSpValue(context, "enterprise_id", "");
        }
        return header;
    }
}
