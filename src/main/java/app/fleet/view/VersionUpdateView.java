package app.fleet.view;

import com.pelnotro.vcars.api.common.entity.LatestVersion;

/**
 * 版本升级显示界面
 */
public interface VersionUpdateView {

    /**
     * 显示升级对话框
     *
     * @param info
     *            最新版本信息
     */
    void showUpdate(LatestVersion info);

    /**
     * 开始下载
     */
    void onDownloadStart();

    /**
     * 取消升级
     */
    void onUpdateCancel();

    /**
     * 显示错误信息
     *
     * @param message
     *            错误信息
     */
    void showError(String message);

    /**
     * 设置下载进度
     *
     * @param progress
     *            下载进度
     */
    void onDownloadProgress(int progress);
}
