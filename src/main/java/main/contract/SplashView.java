package main.contract;

import com.pelnotro.vcars.api.common.entity.AdvertInfo;

/**
 * description: 启动页view协议
 */
public interface SplashView {
    /**
     * 隐私条款提示
     */
    void setClauseVisible(boolean show);
    /**
     * 展示广告
     */
    void onAdvertsLoaded(AdvertInfo[] ads);

    /**
     * 使用已有会话进入
     */
    void navigateToMain();

    /***
     * 进入登陆
     */
    void navigateToLogin();

    /**
     * 跳转到主页
     */
    void onActive();

    /**
     * 展示升级进度
     */
    void showUpdateProgress(String progress);

    /**
     * 展示升级进度
     */
    void onInactive();

    /**
     * 车型库下载结束，参数表示是否成功
     */
    void showUpdateResult(boolean success);
}
