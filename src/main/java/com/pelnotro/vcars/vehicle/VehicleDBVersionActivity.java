/*
 * Checks whether a newer vehicle database exists and then drives its download on one screen.
 * initData asks the presenter to check, and the presenter calls back showUpdateDialog or
 * showLatestVersion; during a download it calls showDownloadStart, updateDownloadProgress, and
 * then onDownloadFinished or onDownloadFailed. Each stage replaces the update button's text and
 * click handler, and the close button is disabled for as long as the download runs.
 */
package com.pelnotro.vcars.vehicle;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.vehicle.contract.VersionView;
import app.vehicle.model2.VersionModel;
import app.vehicle.presenter2.VersionPresenter;

import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.vehicle.view.DownloadBar;

public class VehicleDBVersionActivity extends BaseMvpActivity<VersionModel, VersionView, VersionPresenter> implements VersionView {

    public ConstraintLayout contentLayout;
    public TextView titleText;
    public TextView descText;
    public DownloadBar downloadBar;
    public Button updateButton;
    public ImageButton closeButton;

    @Override
    public void initListener() {
        super.initListener();
        // closeButton is bound in initView, so initView must run before this.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VehicleDBVersionActivity.this.finish();
            }
        });
    }

    @Override
    public void initView() {
        contentLayout = findViewById(R.id.layout_vehicle_version_content);
        titleText = findViewById(R.id.txt_vehicle_version_update_title);
        descText = findViewById(R.id.txt_vehicle_version_update_desc);
        updateButton = findViewById(R.id.btn_vehicle_version_update);
        closeButton = findViewById(R.id.btn_vehicle_version_close);
        downloadBar = findViewById(R.id.download_bar);
        // Progress values are measured against 100, so the presenter is expected to report
        // percentages, e.g. 42 fills the bar to 42%.
        downloadBar.setMax(100);
        mToolbar.setVisibility(View.GONE);
        hideTransLoadingView();
        // The loading overlay may not exist; when it does, its root is made transparent.
        if (null != mLoadingTransView) {
            View view = mLoadingTransView.findViewById(R.id.layout_trans_loading_root);
            view.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void initData() {
        presenter.checkVersion();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_vehicle_dbversion;
    }

    @Override
    public VersionPresenter createPresenter() {
        return new VersionPresenter(this);
    }

    @Override
    public void showUpdateDialog() {
        contentLayout.setVisibility(View.VISIBLE);
        titleText.setText(R.string.vehicle_db_version_update);
        descText.setText(R.string.vehicle_db_version_update_desc);
        // This listener stays after onDownloadFailed, which shows the button again without
        // replacing it, so tapping it then starts the download again.
        updateButton.setText("下载更新");
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.downloadApk();
                // Close stays disabled while the download runs. Only onDownloadFinished or
                // onDownloadFailed enable it again.
                closeButton.setEnabled(false);
                updateButton.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showLatestVersion() {
        contentLayout.setVisibility(View.VISIBLE);
        titleText.setText(R.string.vehicle_db_version_no_update);
        // The description is hidden only on this path.
        descText.setVisibility(View.GONE);
        updateButton.setText("确定");
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
    }

    @Override
    public void onDownloadFinished() {
        downloadBar.setVisibility(View.GONE);
        titleText.setText("更新完成");
        updateButton.setText("确定");
        updateButton.setVisibility(View.VISIBLE);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        closeButton.setEnabled(true);
    }

    @Override
    public void updateDownloadProgress(int progress) {
        // Progress that arrives before the bar is bound is dropped.
        if (null != downloadBar) {
            downloadBar.setProgress(progress);
        }
    }

    @Override
    public void onDownloadFailed() {
        downloadBar.setVisibility(View.GONE);
        titleText.setText("车型库下载失败");
        updateButton.setVisibility(View.VISIBLE);
        closeButton.setEnabled(true);
    }

    @Override
    public void showDownloadStart() {
        // The bar is shown here and hidden again by onDownloadFinished or onDownloadFailed.
        if (null != downloadBar) {
            downloadBar.setVisibility(View.VISIBLE);
        }
    }
}
