/*
 * Collects share parameters for WeChat, SMS and copy-link into one static Bundle shared across the
 * whole process. initBundle or wxBundleCompatible creates or empties that Bundle. The instance
 * returned by initBundle then chains writes into it, and build fills unset SMS and copy-link
 * fields from the WeChat ones before returning the shared Bundle. Every builder call sees and
 * changes the same state, and after clear() the instance methods throw until the Bundle is set up
 * again.
 */
package com.pelnotro.vcars.compat.lib.entity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

/**
 * 此类使用主要为了记载分享及分享的数据
 */

public class ShareArgs {

    /**
     * Shared by all instances and callers; a new initBundle call wipes whatever an earlier share
     * left in it.
     */
    public static Bundle bundle;

    /**
     * 分享的数据唯一标识
     */
    public static final String WX_DATA_ID = "wxdataid";

    /**
     * 分享的  消息标题
     */
    public static final String WX_TITLE = "wxtitle";
    /**
     * 分享的 消息内容
     */
    public static final String WX_CONTENT = "wxcontent";
    /**
     * 分享的 链接
     */
    public static final String WX_URL = "wxurl";
    /**
     * 分享是的 数据
     */
    public static final String WX_DATA = "wxdata";

    /**
     * 分享的图片
     */
    public static final String WX_IMG_URL = "wximgUrl";

    /**
     * 分享的车辆id
     */
    public static final String WX_VEHICLE_ID = "vehicleid";

    /**
     * 分享时数据类型
     */
    public static final String WX_TYPE_ID = "wxtypeid";

    /**
     * 分享的数据类型 - 短信专用
     */
    public static final String SMS_TYPE_ID = "smstypeid";

    /**
     * 标识分享的数据 - 短信专用
     */
    public static final String SMS_DATA = "smsdata";

    /**
     * 分享的消息 - 短信专用
     */
    public static final String SMS_MSG = "smsmsg";


    /**
     * 分享形式   见 SharedEnum
     */
    public static final String SHARE_STYLE = "style";

    /**
     * 复制链接
     */
    public static final String COPY_URL = "copyurl";

    /**
     * 是否使用模拟微信登录
     */
    public static final String WX_SIMULATED = "isUseSimulated";
    public static Boolean isShareTract = true;

    /**
     * @param style SharedEnum
     */

    public static ShareArgs initBundle(int style) {

        // An existing Bundle is reused by clearing it, so any reference handed out by an earlier
        // build sees the reset too.
        if (bundle == null) {
            bundle = new Bundle();
        } else {
            bundle.clear();
        }
        bundle.putInt(SHARE_STYLE, style);
        return new ShareArgs();
    }


    public ShareArgs wxBindle(@Nullable String... param) {
        if (bundle == null) {
            throw new RuntimeException("Bundle 没有初始化");
        }
        // Exactly four values are required, in order: title, content, link and image URL; passing
        // three or five throws.
        if (param == null || param.length != 4) {
            throw new RuntimeException("分享参数错误");
        }
        bundle.putString(WX_TITLE, param[0]);
        bundle.putString(WX_CONTENT, param[1]);
        bundle.putString(WX_URL, param[2]);
        bundle.putString(WX_IMG_URL, param[3]);
        return this;
    }


    public ShareArgs urlBindle(String requestUrl) {
        if (bundle == null) {
            throw new RuntimeException("Bundle 没有初始化");
        }
        bundle.putString(WX_URL, requestUrl);
        return this;
    }

    public ShareArgs smsBindle(String smsMsg) {
        if (bundle == null) {
            throw new RuntimeException("Bundle 没有初始化");
        }
        bundle.putString(SMS_MSG, smsMsg);
        return this;
    }

    public static void setData(String data){
        // Silently does nothing when the Bundle is absent, unlike the instance methods, which
        // throw.
        if (bundle!=null)bundle.putString(WX_DATA, data);
    }
    //wx分享设备多请求参数
    public ShareArgs wxRequestBundle(int wxTypeId, String wxDataId, String wxVehicleId, String wxData, String wxImgUrl , String... trackStartTime) {
        if (bundle == null) {
            throw new RuntimeException("Bundle 没有初始化");
        }
        bundle.putInt(WX_TYPE_ID, wxTypeId);
        bundle.putString(WX_DATA_ID, wxDataId);
        bundle.putString(WX_VEHICLE_ID, wxVehicleId);
        bundle.putString(WX_DATA, wxData);
        bundle.putString(WX_IMG_URL, wxImgUrl);

        // 是否使用模拟登录
        bundle.putBoolean(WX_SIMULATED, trackStartTime == null || trackStartTime.length == 0);
        return this;
    }


    public ShareArgs smsRequestBundle(int smsTypeId, String smsData) {
        if (bundle == null) {
            throw new RuntimeException("Bundle 没有初始化");
        }
        bundle.putInt(SMS_TYPE_ID, smsTypeId);
        bundle.putString(SMS_DATA, smsData);
        return this;
    }

    /***
     * 用微信分享的内容补全短信及复制链接中未设置的字段
     ***/

    public Bundle build() {
        // This check uses containsKey, not emptiness; if no WeChat type was set either, getInt
        // yields 0.
        if (!bundle.containsKey(SMS_TYPE_ID)) {
            bundle.putInt(SMS_TYPE_ID, bundle.getInt(WX_TYPE_ID));
        }

        if (TextUtils.isEmpty(bundle.getString(SMS_MSG))) {
            // For example, title T, content C and link U give "T,C U"; a missing part appears as
            // the text null.
            bundle.putString(SMS_MSG, bundle.getString(WX_TITLE)
                    + "," + bundle.getString(WX_CONTENT) +
                    " " + bundle.getString(WX_URL));
        }

        if (TextUtils.isEmpty(bundle.getString(SMS_DATA))) {
            bundle.putString(SMS_DATA, bundle.getString(WX_DATA));
        }

        if (TextUtils.isEmpty(bundle.getString(COPY_URL))) {
            bundle.putString(COPY_URL, bundle.getString(WX_URL));
        }

        return bundle;
    }

    /**
     * Unlike initBundle, this sets no share style, fills the SMS message and copy link right away,
     * and returns the Bundle without going through build.
     */
    public static Bundle wxBundleCompatible(String title, String content, String url) {
        if (bundle == null) {
            bundle = new Bundle();
        } else {
            bundle.clear();
        }
        bundle.putString(WX_TITLE, title);
        bundle.putString(WX_CONTENT, content);
        bundle.putString(WX_URL, url);

        bundle.putString(SMS_MSG, title + ","
                + content +
                " " + url);
        bundle.putString(COPY_URL, url);
        return bundle;
    }

    public static void clear(){
        if (bundle != null){
            // Setting the field to null makes the next instance call throw until initBundle or
            // wxBundleCompatible runs again.
            bundle.clear();
            bundle = null;
        }
    }

}
