/*
 * Checks the server's vehicle-database version against the locally stored one. When the server's
 * version is newer, it keeps the download URL and asks the view to offer an update. downloadApk()
 * then fetches from that URL through VehicleDbHelper and relays start, progress, finish and
 * failure to the view. apkUrl is only set by a successful checkVersion() that reports a newer
 * version, so the download depends on that call running first.
 */
package app.vehicle.presenter2;

import android.content.Context;

import app.mvp.BasePresenter;
import c.l.a.e.download.DownloadTask;
import log.KLog;
import app.vehicle.contract.VersionPresenterContract;
import app.vehicle.contract.VersionView;
import app.vehicle.db.VehicleDbHelper;
import app.vehicle.model2.VersionModel;

import com.pelnotro.vcars.api.common.response.VehicleVersionResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class VersionPresenter extends BasePresenter<VersionModel, VersionView> implements VersionPresenterContract{

    /**
     * Download URL from the last newer-version response; null until then.
     */
    public String apkUrl;

    public VersionPresenter(Context context) {
        super(context);
    }

    @Override
    public VersionModel createModel() {
        return new VersionModel(context);
    }

    /**
     * 获取版本信息
     */
    public void checkVersion() {
        model.requestVersion().subscribe(new Observer<VehicleVersionResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showTransLoadingView();
            }

            @Override
            public void onNext(VehicleVersionResponse vehicleVersionResponse) {
                // A non-zero errcode shows neither dialog, and onComplete only hides the loading
                // overlay.
                if (vehicleVersionResponse.getNtspheader().errcode == 0) {
                    try {
                        float localVersion = Float.parseFloat(new VehicleDbHelper(context).getVersion());
                        // Versions compare as decimal numbers: local 1.2 against server 1.3 offers
                        // the update, equal values report latest, and 1.10 parses as 1.1.
                        float newVersion = Float.parseFloat(vehicleVersionResponse.version);
                        if (newVersion > localVersion) {
                            view.showUpdateDialog();
                            apkUrl = vehicleVersionResponse.url;
                        } else
                            view.showLatestVersion();
                    } catch (NumberFormatException e) {
                        // A non-numeric version is only logged, so the user sees no result dialog.
                        KLog.warn("======================= 车型库数据不为数值 无法进行版本判断 response.version: " + vehicleVersionResponse.version);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                view.hideTransLoadingView();
                // A failed version request hides the overlay and then closes the screen.
                view.finishActivity();
            }

            @Override
            public void onComplete() {
                view.hideTransLoadingView();
            }
        });
    }

    /**
     * 下载最新车型库数据库
     */
    public void downloadApk() {
        new VehicleDbHelper(context).downloadDatabase(apkUrl, new DownloadTask.DownloadListener() {
            @Override
            public void onProgress(int progress) {
                // Each download callback skips the view when it is null.
                if (view != null)
                    view.updateDownloadProgress(progress);
            }

            @Override
            public void onStart() {
                if (view != null)
                    view.showDownloadStart();
            }

            @Override
            public void onFinish() {
                if (view != null)
                    view.onDownloadFinished();
            }

            @Override
            public void onError(Exception e) {
                if (view != null)
                    view.onDownloadFailed();
            }
        });
    }
}
