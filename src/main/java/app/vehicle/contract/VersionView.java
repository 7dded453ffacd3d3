/*
 * View callbacks that VersionPresenter drives while checking and downloading the vehicle database
 * version.
 */
package app.vehicle.contract;

import app.mvp.BaseView;

public interface VersionView extends BaseView {
    void showUpdateDialog();

    void showLatestVersion();

    void updateDownloadProgress(int progress);

    void onDownloadFinished();

    void onDownloadFailed();

    void showDownloadStart();
}
