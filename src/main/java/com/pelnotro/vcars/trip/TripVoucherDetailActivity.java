/*
 * Shows a trip voucher as a web page and lets the user download it as a PDF. The start helper
 * passes a url, which appendUrl adds to the page address, and a voucher id. Once storage
 * permissions are granted, the download menu action hands that id to TripVoucherPresenter. The
 * TripVoucherView callbacks handle the rest: showProgressDialog, showProgress, hideProgressDialog,
 * showUploadSuccDialog, and showPDF, which opens the file in an external PDF viewer. The download
 * menu item is disabled while the progress dialog is shown.
 */
package com.pelnotro.vcars.trip;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.tbruyelle.rxpermissions2.RxPermissions;
import util.FileIntentUtil;
import util.ToastUtils;
import app.trip.contract.TripVoucherView;
import app.trip.presenter.TripVoucherPresenter;

import com.pelnotro.vcars.common.base.BaseWebPageActivity;
import com.pelnotro.vcars.compat.lib.view.RotateProgressDialog;
import com.pelnotro.vcars.compat.lib.view.SuccUploadDialog;

import io.reactivex.functions.Consumer;

import java.io.File;

public class TripVoucherDetailActivity extends BaseWebPageActivity implements TripVoucherView {

    public TripVoucherPresenter mTripVoucherPresenter;

    public MenuItem mDownloadMenuItem;

    public RotateProgressDialog mProgressDialog;
    public SuccUploadDialog mSuccUploadDialog;

    public String mUrl;
    public String mVoucherid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras and the presenter are assigned before super.onCreate, so they are already set
        // if the base class calls appendUrl or other overrides during its own setup.
        mUrl = getIntent().getStringExtra("url");
        mVoucherid = getIntent().getStringExtra("voucherid");
        mTripVoucherPresenter = new TripVoucherPresenter(this, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.menu_trip_download, menu);
        // The first menu item is kept so that the progress callbacks can disable and re-enable
        // downloading.
        this.mDownloadMenuItem = menu.getItem(0);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_download) {
            RxPermissions requester = new RxPermissions(this);
            // Both storage permissions are requested together and the consumer receives one
            // combined result; a denial only shows a toast asking the user to enable SD card read
            // and write access.
            requester.request(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (granted.booleanValue()) {
                        // A progress dialog already on screen means a PDF is being made, so a
                        // repeated tap is ignored.
                        if(TripVoucherDetailActivity.this.mProgressDialog != null && TripVoucherDetailActivity.this.mProgressDialog.isAdded()) {
                            return;
                        }

                        TripVoucherDetailActivity.this.mTripVoucherPresenter.makeVoucherPdf(TripVoucherDetailActivity.this.mVoucherid);
                    } else {
                        ToastUtils.show("请开启SD卡读写权限");
                    }

                }
            });
        }

        // Every item, including download, still goes on to the base handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public StringBuilder appendUrl(StringBuilder url) {
        // A null or empty url leaves the base address unchanged, and the same builder is returned.
        if(!TextUtils.isEmpty(this.mUrl)) {
            url.append(this.mUrl);
        }

        return url;
    }

    @Override
    public void showTripVoucherDetail(String url, String voucherid) {
    }

    @Override
    public void showPDF(File f) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setFlags(67108865);
        // FileIntentUtil sets the file as the intent's data, with the PDF MIME type.
        FileIntentUtil.setIntentDataAndType(this, intent, "application/pdf", f, true);

        try {
            this.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("没有能打开PDF文件的应用");
        }

    }

    @Override
    public void showProgress(int progress) {
        // Progress that arrives before showProgressDialog has created the dialog is dropped.
        if(this.mProgressDialog != null) {
            this.mProgressDialog.setProgress(progress);
        }

    }

    @Override
    public void showUploadSuccDialog() {
        ToastUtils.show("下载完成");
    }

    public void hideUploadSuccDialog() {
    }

    @Override
    public void showProgressDialog() {
        // The dialog is created once and reused; hideProgressDialog only dismisses it.
        if(this.mProgressDialog == null) {
            this.mProgressDialog = new RotateProgressDialog();
        }

        if(this.mDownloadMenuItem != null) {
            this.mDownloadMenuItem.setEnabled(false);
        }

        // The isAdded check keeps the same fragment from being shown twice.
        if(this.mProgressDialog != null && !this.mProgressDialog.isAdded()) {
            this.mProgressDialog.show(this.getSupportFragmentManager(), "Dialog");
        }

    }

    @Override
    public void hideProgressDialog() {
        if(this.mProgressDialog != null) {
            this.mProgressDialog.dismiss();
        }

        // The menu item is re-enabled here, so a new download can start once the dialog is gone.
        if(this.mDownloadMenuItem != null) {
            this.mDownloadMenuItem.setEnabled(true);
        }

    }

    public static void startTripVoucherDetailActivity(Context context, String url, String voucherid) {
        Intent intent = new Intent(context, TripVoucherDetailActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("voucherid", voucherid);
        context.startActivity(intent);
    }
}
