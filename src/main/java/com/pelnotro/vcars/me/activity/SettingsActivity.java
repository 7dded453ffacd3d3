/*
 * Settings screen whose rows open help, the service contract, about, a brand/series picker and the
 * main tab, clear Glide's disk cache, and run an app upgrade. The version row is clickable only
 * when VersionStore reports that an upgrade is needed. Clicking it requests storage permissions
 * and then asks the presenter to check for an upgrade. Results come back through the
 * VersionUpdateView methods: showUpdate offers the download, and the onDownload methods drive a
 * progress notification through the shared notificationManager and notificationBuilder fields.
 */
package com.pelnotro.vcars.me.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import util.AppInfo;
import util.ToastUtils;
import util.VersionStore;
import app.fleet.view.VersionUpdateView;
import app.data.remote.ClientVersionRepositoryImpl;
import app.vehicle.presenter.UpgradePresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelnotro.vcars.api.common.entity.LatestVersion;
import com.pelnotro.vcars.api.common.enums.UpgradeType;
import com.pelnotro.vcars.api.config.CommonConfig;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.provider.IMainProvider;
import com.pelnotro.vcars.common.provider.IMessageProvider;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.me.R;

import io.reactivex.functions.Consumer;

/**
 * 设置界面
 */

public class SettingsActivity extends BaseMvpActivity<ClientVersionRepositoryImpl, VersionUpdateView, UpgradePresenter>
        implements View.OnClickListener, VersionUpdateView{


    /**
     * The three providers are injected through their named ARouter routes; only mainProvider is
     * checked for null before use in onClick.
     */
    @Autowired(name = "/main/index")
    public IMainProvider mainProvider;

    @Autowired(name = "/vehicle/main")
    public IVehicleBrandSeriesModelProvider vehicleProvider;

    @Autowired(name = "/message/main")
    public IMessageProvider messageProvider;

    public RelativeLayout feedbackLayout;
    public RelativeLayout useHelpLayout;
    public RelativeLayout clearCacheLayout;
    public TextView newVersionTag;
    public TextView versionCodeText;
    public RelativeLayout versionLayout;
    public RelativeLayout funcIntroduceLayout;
    public RelativeLayout aboutLayout;
    public View vehicleVersionLayout;

    /**
     * Created once at the end of initView and reused for the version row's permission request.
     */
    public RxPermissions rxPermissions;
    /**
     * These two fields are created in onDownloadStart and reused by onDownloadProgress and
     * showError, so those methods depend on a download having started first.
     */
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;

    @Override
    public UpgradePresenter createPresenter() {
        return new UpgradePresenter(this);
    }

    static public void start(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        feedbackLayout = findViewById(R.id.rl_feedback);
        feedbackLayout.setOnClickListener(this);
        useHelpLayout = findViewById(R.id.rl_use_help);
        useHelpLayout.setOnClickListener(this);
        clearCacheLayout = findViewById(R.id.rl_clear_cache);
        clearCacheLayout.setOnClickListener(this);
        vehicleVersionLayout = findViewById(R.id.rl_vehicle_version);
        vehicleVersionLayout.setOnClickListener(this);
        TextView vehicleVersionTag = findViewById(R.id.tv_new_vehicle_version_tag);
        newVersionTag = findViewById(R.id.tv_new_version_tag);
        versionCodeText = findViewById(R.id.tv_version_code);
        versionLayout = findViewById(R.id.rl_version);
        funcIntroduceLayout = findViewById(R.id.rl_func_introduce);
        funcIntroduceLayout.setOnClickListener(this);
        aboutLayout = findViewById(R.id.rl_about);
        aboutLayout.setOnClickListener(this);
        ImageView inIv = findViewById(R.id.iv_version_arrow);
        RelativeLayout contractLayout = findViewById(R.id.rl_service_contract);
        contractLayout.setOnClickListener(this);
        // With an upgrade pending, the tag and arrow are shown and the row gets this activity as
        // its listener. Otherwise both are hidden and the listener is removed, so onClick never
        // receives rl_version.
        if (VersionStore.isUpgradeNeeded()) {
            newVersionTag.setVisibility(View.VISIBLE);
            inIv.setVisibility(View.VISIBLE);
            versionLayout.setOnClickListener(this);
        } else {
            newVersionTag.setVisibility(View.GONE);
            inIv.setVisibility(View.GONE);
            versionLayout.setOnClickListener(null);
        }
        // Wrapped in String.valueOf because setText with an int would treat the number as a string
        // resource id.
        versionCodeText.setText(String.valueOf(AppInfo.getVersionCode(this)));
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_me_settings;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rl_use_help) {
            UsingHelpActivity.jumpUsingHelpActivity(this);
        } else if (i == R.id.rl_clear_cache) {
            showClearCacheDialog();
        } else if (i == R.id.rl_version) {
            ToastUtils.show(R.string.new_version_hint);
            // The request emits true only when both the read and write storage permissions are
            // granted; the upgrade check starts only in that case, and a denial shows a toast
            // instead.
            rxPermissions.request("android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean success) throws Exception {
                            if (success) {
                                presenter.checkUpgrade();
                            } else {
                                ToastUtils.show("无读写外部存储设备权限");
                            }
                        }
                    });
        } else if (i == R.id.rl_func_introduce) {
            // The main tab opens only when the provider was injected, and it is passed the
            // settings-origin value from CommonConfig.
            if (mainProvider != null) {
                mainProvider.openMainTab(this, CommonConfig.COMMON.VALUE.FROM_GUID_SETTING);
            }
        } else if (i == R.id.rl_service_contract) {
            ServiceContractActivity.startServiceContractActivity(this);
        } else if (i == R.id.rl_about) {
            AboutActivity.start(this);
        } else if (i == R.id.rl_vehicle_version) {
            vehicleProvider.openBrandSeriesPicker(this);
        } else if (i == R.id.rl_feedback) {
            messageProvider.clearMessages(this);
        }
    }

    /**
     * Glide's clearDiskCache must not run on the main thread, so it runs on a new thread, and the
     * success toast is posted back with runOnUiThread.
     */
    public final void clearCacheData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(SettingsActivity.this).clearDiskCache();
                runOnUiThread(new Runnable() {
                    public void run() {
                        ToastUtils.show("清除成功");
                    }
                });
            }
        }).start();
    }

    public final void showClearCacheDialog() {
        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(getString(R.string.me_clear_cache_content));
        builder.setCancelText(getString(R.string.cancel));
        builder.setConfirmText(getString(R.string.confirm));
        final CommonDialogFragment dialog = builder.build();
        dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
            @Override
            public void onCancelClick(View view) {
            }

            @Override
            public void onConfirmClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Clearing starts only on confirm, after the dialog is dismissed; cancel does
                // nothing here.
                clearCacheData();
            }
        });
        dialog.show(getSupportFragmentManager(), "clearCacheDialog");
    }

    @Override
    public void showUpdate(final LatestVersion latestVersion) {
        // The message starts with the release introduction. When the upgrade field equals the MUST
        // type, ignoring case, a warning is appended that the app cannot continue without the
        // update.
        StringBuilder sb = new StringBuilder();
        sb.append(latestVersion.getIntroduction());
        if (UpgradeType.MUST.type.equalsIgnoreCase(latestVersion.getUpgrade())) {
            sb.append("本次更新影响到客户端的正常使用,如果取消升级,则程序无法继续运行!");
        }
        // The version name is prefixed with V; for example, a version name of 2.1.0 gives the
        // title 发现新版本：V2.1.0.
        final String title = "发现新版本：V" + latestVersion.getVersionname();

        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
        builder.setTitle(title);
        builder.setConfirmText("立即更新");
        builder.setCancelText("以后再说");
        builder.setMessage(sb.toString());
        final CommonDialogFragment fragment = builder.build();
        fragment.show(getSupportFragmentManager(), "dialog");

        // The listener is attached after show. Only confirm acts, handing the version to
        // presenter.downloadApk; cancel does nothing here.
        fragment.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
            @Override
            public void onCancelClick(View view) {

            }
            @Override
            public void onConfirmClick(View view) {
                presenter.downloadApk(latestVersion);
            }
        });
    }

    @Override
    public void onDownloadStart() {
        // Builds the notification and posts it under id 100. The progress bar is set on the
        // builder only after that post, so it first shows on the next notify from
        // onDownloadProgress.
        notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("正在下载");
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.notify(100, notificationBuilder.build());
        notificationBuilder.setProgress(100, 0, false);
    }

    @Override
    public void onDownloadProgress(int progress) {
        // Progress is on a 0 to 100 scale, and posting under the same id 100 replaces the existing
        // notification. For example, 42 shows 下载42% with the bar at 42 of 100.
        notificationBuilder.setProgress(100, progress, false);
        notificationBuilder.setContentText("下载" + progress + "%");
        notificationManager.notify(100, notificationBuilder.build());
    }

    @Override
    public void onUpdateCancel() {
        ToastUtils.show("下载失败");
    }

    @Override
    public void showError(final String error) {
        // Removes the download notification posted under id 100.
        notificationManager.cancel(100);
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        if (success) {
                            presenter.installApk(error);
                        } else {
                            ToastUtils.show("请开启SD卡写入权限");
                        }
                    }
                });
    }

}
