/*
 * Handles app updates in three steps. checkUpgrade sends the installed version code and, when the
 * server marks the latest version as a must or suggested upgrade, stores it in VersionStore and
 * asks the view to offer it. downloadApk fetches that version's APK into the download directory
 * and forwards start, progress, finish and error to the view. installApk opens a file at a given
 * path with the package installer.
 */
package app.vehicle.presenter;

import android.content.Context;
import android.content.Intent;

import c.l.a.e.download.DownloadTask;
import c.l.a.e.download.HttpDownloader;
import app.mvp.BasePresenter;
import util.AppInfo;
import util.FileIntentUtil;
import util.VersionStore;
import app.fleet.view.UpgradeContract;
import app.fleet.view.VersionUpdateView;
import app.data.remote.ClientVersionRepositoryImpl;

import com.pelnotro.vcars.api.common.entity.LatestVersion;
import com.pelnotro.vcars.api.common.enums.UpgradeType;
import com.pelnotro.vcars.api.common.request.ClientVersionRequest;
import com.pelnotro.vcars.api.common.response.ClientVersionResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * 升级更新界面的P层
 */
public class UpgradePresenter extends BasePresenter<ClientVersionRepositoryImpl, VersionUpdateView> implements UpgradeContract {
    public UpgradePresenter(Context context) {
        super(context);
    }

    public void checkUpgrade() {
        // The version code is sent as a string, so 42 becomes "42".
        int versionCode = AppInfo.getVersionCode(context);
        model.checkClientVersion(new ClientVersionRequest(String.valueOf(versionCode)))
                .subscribe(new Observer<ClientVersionResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ClientVersionResponse response) {
                        // The upgrade flag is compared case-insensitively with the MUST and
                        // SUGGEST types; any other value leaves the view untouched and stores
                        // nothing.
                        if (UpgradeType.MUST.type.equalsIgnoreCase(response.getVersion().upgrade)
                                || UpgradeType.SUGGEST.type.equalsIgnoreCase(response.getVersion().upgrade)) {
                            VersionStore.setLatestVersion(response.getVersion());
                            view.showUpdate(response.getVersion());
                        }
                    }

                    // Failures are ignored, so a failed check shows nothing and the stored version
                    // stays as it was.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void downloadApk(LatestVersion version) {
        // The file name joins the version name and the version with an underscore: name "car" and
        // version "3" give "car_3.apk".
        String name = version.getVersionname() + "_" + version.getVersion() + ".apk";
        // getName returns only the last path segment, so a name containing a separator fails this
        // comparison ("a/b_3.apk" gives "b_3.apk"), and the update is cancelled before any file is
        // touched.
        if (!name.equals(new File(name).getName())) {
            view.onUpdateCancel();
            return;
        }
        final File file = new File(AppInfo.StorageUtil.getDownloadDir(context), name);
        // Any earlier file with the same name is removed before the download; the result of delete
        // is not checked.
        if (file.exists()) {
            file.delete();
        }

        HttpDownloader.getInstance().download(version.getUrl(), file, new DownloadTask.DownloadListener() {
            @Override
            public void onProgress(int progress) {
                view.onDownloadProgress(progress);
            }

            @Override
            public void onStart() {
                view.onDownloadStart();
            }

            @Override
            public void onFinish() {
                // On finish, the absolute path of the downloaded file is passed to the view
                // through showError.
                view.showError(file.getAbsolutePath());
            }

            @Override
            public void onError(Exception e) {
                // A download error cancels the update on the view and only prints the stack trace.
                view.onUpdateCancel();
                e.printStackTrace();
            }
        });
    }

    @Override
    public ClientVersionRepositoryImpl createModel() {
        return new ClientVersionRepositoryImpl(context);
    }

    /**
     * Builds an ACTION_VIEW intent carrying the APK MIME type for the file at path.
     * FLAG_ACTIVITY_NEW_TASK lets the activity start from the presenter's context, which need not
     * be an Activity.
     */
    public void installApk(String path) {
        File apkFile = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FileIntentUtil.setIntentDataAndType(
                context, intent, "application/vnd.android.package-archive", apkFile, true);
        context.startActivity(intent);
    }
}
