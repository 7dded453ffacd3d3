package main.contract;

import com.pelnotro.vcars.api.common.entity.LatestVersion;

/**
 * description: 升级协议
 */
public interface UpgradeView {

    /**
     * 显示升级提示框
     * @param version
     */
    void showUpgradeDialog(LatestVersion version);
    /**
     * 更新下载进度
     * @param progress
     */
    void updateProgress(int progress);

    /**
     * 下载apk开始
     */
    void onDownloadStart();

    /**
     * 下载apk出错
     */
    void onDownloadError();

    /**
     * 下载apk完成
     */
    void onDownloadFinish(String path);
}
