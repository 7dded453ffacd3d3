package com.pelnotro.vcars.common.provider;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;

public interface IMeProvider extends IProvider {
    /**
     * 打开个人中心
     */
    void openMeHome(Context context);

    /**
     * 打开我的消息
     */
    void openMeMessages(Context context);

    /**
     * 打开个人信息
     */
    void openMeDetail(Context context, String value);

    /**
     * 打开设置
     */
    void openMeSetting(Context context, String value);

    /**
     * 打开关于我们
     */
    void openMeAbout(Context context);

    void openMeSubPage(Activity activity, String value);

    /**
     * 打开我的账户页
     *
     * @param activity    上下文
     * @param value    车辆id
     */
    void openMeAccountPage(Activity activity, String value);

    /**
     * 选择组织架构人员
     */
    void openProfileForResult(Activity activity, int requestCode);

    /**
     * 选择司机
     */
    void openMeListForResult(Activity activity, int requestCode);

    /**
     * 打开关于我们Web页
     */
    void openMeWebPage(Context context, String title);

    /**
     * 打开车辆编辑页[添加,编辑,只读]
     *
     * @param activity    上下文
     * @param requestCode 请求码
     * @param vehicleInfo 车辆信息
     * @param editable    是否可编辑
     * @param openMode    模式
     */
    void openVehicleEditor(Activity activity, int requestCode, VehicleInfo vehicleInfo, boolean editable, int openMode);


    void openMeSettingsForResult(Activity activity, int requestCode, boolean isQuickStart, String existVid);


    Fragment getMeFragment();
}
