/*
 * Handles app self-upgrade. After requesting location and storage permissions it asks the server
 * for the latest client version; for mandatory or suggested upgrades it stores that version and
 * shows the upgrade dialog. downloadApk fetches a given version's package into the download
 * directory and reports start, progress, finish and error to the view. The finished file's
 * absolute path is kept in apkPath and returned by getApkPath.
 */
package main.presenter;

import android.Manifest;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import c.l.a.e.download.DownloadTask;
import c.l.a.e.download.HttpDownloader;
import app.mvp.BasePresenter;

import com.pelnotro.vcars.api.common.entity.LatestVersion;
import com.pelnotro.vcars.api.common.enums.UpgradeType;
import com.pelnotro.vcars.api.common.request.ClientVersionRequest;
import com.pelnotro.vcars.api.common.response.ClientVersionResponse;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;

import log.KLog;

import main.contract.UpgradePresenterContract;
import main.contract.UpgradeView;
import main.model.ClientVersionModel;

import util.AppInfo;
import util.ToastUtils;
import util.VersionStore;

/**
 * description: 系统升级
 */
public class UpgradePresenter extends BasePresenter<ClientVersionModel, UpgradeView> implements UpgradePresenterContract {
    public static final String TAG = "b";

    public UpgradePresenter(Context context) {
        super(context);
    }

    @Override
    public ClientVersionModel createModel() {
        return new ClientVersionModel(context);
    }

    /**
     * 申请权限后检查客户端版本
     */
    public void checkUpgrade(FragmentActivity activity) {
        RxPermissions permissionRequester = new RxPermissions(activity);
        // RxPermissions' request emits one combined boolean, true only when all three permissions
        // are granted.
        permissionRequester.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .flatMap(new Function<Boolean, ObservableSource<ClientVersionResponse>>() {
                    @Override
                    public ObservableSource<ClientVersionResponse> apply(Boolean granted) throws Exception {
                        // A denial only shows a toast; the version check proceeds either way.
                        if (!granted) {
                            ToastUtils.show("缺少定位权限、存储权限，这会导致地图、导航、拍照等部分功能无法使用");
                        }
                        int versionCode = AppInfo.getVersionCode(context);
                        // The installed version code is sent as a string; for example, code 12
                        // becomes "12".
                        return model.checkClientVersion(new ClientVersionRequest(String.valueOf(versionCode)));
                    }
                }).subscribe(new Observer<ClientVersionResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ClientVersionResponse response) {
                KLog.verbose(TAG,"upgrade check succ...");
                // Only MUST and SUGGEST types, compared case-insensitively, lead to a dialog; any
                // other upgrade value does nothing.
                if (UpgradeType.MUST.type.equalsIgnoreCase(response.getVersion().upgrade)
                        || UpgradeType.SUGGEST.type.equalsIgnoreCase(response.getVersion().upgrade)) {
                    // The version is stored before the dialog is shown, so VersionStore already
                    // holds it when the dialog appears.
                    VersionStore.setLatestVersion(response.getVersion());
                    view.showUpgradeDialog(response.getVersion());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 下载完成的apk路径
     */
    public String apkPath;

    /**
     * 下载
     */
    public void downloadApk(LatestVersion version) {
        // The file name joins version name and version; for example, name "2.3" and version "23"
        // give Vcars_2.3_23.apk.
        String fileName = "Vcars_" + version.getVersionname() + "_" + version.getVersion() + ".apk";
        final File apkFile = new File(AppInfo.StorageUtil.getDownloadDir(context), fileName);
        // An existing file with the same name is deleted first, so the download writes to a fresh
        // target.
        if(apkFile.exists()){
            apkFile.delete();
        }
        HttpDownloader.getInstance().download(version.getUrl(), apkFile, new DownloadTask.DownloadListener() {
            @Override
            public void onStart() {
                view.onDownloadStart();
            }

            @Override
            public void onProgress(int percent) {
                view.updateProgress(percent);
            }

            @Override
            public void onFinish() {
                // apkPath is set only on finish, so getApkPath returns null until a download has
                // completed.
                apkPath = apkFile.getAbsolutePath();
                view.onDownloadFinish(apkPath);
            }

            @Override
            public void onError(Exception e) {
                view.onDownloadError();
                e.printStackTrace();
            }
        });
    }

    public String getApkPath() {
        return apkPath;
    }
}
