package main.contract;

import com.pelnotro.vcars.api.common.entity.AdvertInfo;

/**
 * description: 启动页view协议
 */
public interface SplashView {
    /**
     * 隐私条款提示
     */
    void showClause(boolean show);
    /**
     * 展示广告
     */
    void showAds(AdvertInfo[] ads);

    /**
     * 使用已有会话进入
     */
    void goHome();

    /***
     * 进入登陆
     */
    void goLogin();

    /**
     * 跳转到主页
     */
    void goMainPage();

    /**
     * 展示升级进度
     */
    void showProgressText(String progress);

    /**
     * 展示升级进度
     */
    void showUpgrading();

    /**
     * 车型库下载结束，参数表示是否成功
     */
    void setProgressVisible(boolean visible);
}
