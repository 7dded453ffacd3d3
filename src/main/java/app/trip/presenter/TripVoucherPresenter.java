/*
 * Requests trip vouchers from the server and downloads their PDF. createVoucher and
 * createVoucherByDuration call the trip API on the io scheduler, observe on the main thread, and
 * hand the voucher URL and id to the view. makeVoucherPdf asks the server for a PDF of a voucher
 * id and passes the returned URL to downloadVoucher. downloadVoucher saves the file under external
 * storage and reports its progress to the view. Failures of the API calls surface only as toasts.
 */
package app.trip.presenter;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import app.api.service.ApiClient;
import app.api.service.TripApi;
import app.trip.contract.TripEmptyView;
import app.trip.contract.TripVoucherView;

import c.l.a.e.download.DownloadTask;
import c.l.a.e.download.HttpDownloader;

import util.ToastUtils;

import com.pelnotro.vcars.api.trip.request.CreateTripVoucherByDurationRequest;
import com.pelnotro.vcars.api.trip.request.CreateTripVoucherRequest;
import com.pelnotro.vcars.api.trip.request.MakeTripVoucherPDFRequest;
import com.pelnotro.vcars.api.trip.response.CreateTripVoucherByDurationResponse;
import com.pelnotro.vcars.api.trip.response.CreateTripVoucherResponse;
import com.pelnotro.vcars.api.trip.response.MakeTripVoucherPDFResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

public class TripVoucherPresenter implements TripEmptyView {
    public TripVoucherView view;
    public TripApi apiService;

    public TripVoucherPresenter(Context context, TripVoucherView view) {
        this.view = view;
        this.apiService = ApiClient.getInstance().getTripApi();
    }

    /**
     * 申请电子凭证，获取电子凭证url
     */
    public void createVoucher(String startTime, String endTime) {
        // The period is sent as the start and end time strings exactly as given.
        apiService.createTripVoucher(new CreateTripVoucherRequest(startTime, endTime))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateTripVoucherResponse>() {
                               @Override
                               public void onSubscribe(Disposable disposable) {

                               }

                               @Override
                               public void onNext(CreateTripVoucherResponse response) {
                                   String url = response.getUrl();
                                   // The view receives both the voucher URL and its id; the id is
                                   // what makeVoucherPdf later needs.
                                   view.showTripVoucherDetail(url, response.getVoucherid());
                               }

                               @Override
                               public void onError(Throwable e) {
                                   ToastUtils.show("申请电子凭证失败");
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );
    }

    public void downloadVoucher(String url) {
        // An empty or null URL shows a toast and stops before any file is created.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("下载地址为空");
            return;
        }
        // The file sits at the external storage root, named with a prefix and the current
        // millisecond time, for example prefix + "_<millis>.pdf". Repeated downloads therefore get
        // separate files.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separator + "行程凭证_" + System.currentTimeMillis() + ".pdf";
        final File file = new File(path);
        // If creating the file fails, only the stack trace is printed, and the download is still
        // attempted into the same File.
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        HttpDownloader.getInstance().download(url, file, new DownloadTask.DownloadListener() {
            @Override
            public void onProgress(int progress) {
                view.showProgress(progress);
            }

            @Override
            public void onStart() {
                view.showProgressDialog();
            }

            // On success the progress dialog is closed, the success dialog is shown, and the
            // downloaded file is handed to the view to display.
            @Override
            public void onFinish() {
                view.hideProgressDialog();
                view.showUploadSuccDialog();
                view.showPDF(file);
            }

            @Override
            public void onError(Exception e) {
                // A failed download only closes the progress dialog; no message is shown.
                view.hideProgressDialog();
            }
        });
    }

    /**
     * Same flow as createVoucher, with an extra type string. The URL and voucher id are read
     * straight from the response fields.
     */
    public void createVoucherByDuration(String startTime, String endTime, String type) {
        apiService.createTripVoucherByDuration(new CreateTripVoucherByDurationRequest(startTime, endTime, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateTripVoucherByDurationResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CreateTripVoucherByDurationResponse response) {
                        view.showTripVoucherDetail(response.url, response.voucherid);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("申请电子凭证失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Chains two steps: the server renders the PDF for the voucher id, and the URL it returns is
     * passed to downloadVoucher on the main thread.
     */
    public void makeVoucherPdf(String voucherId) {
        apiService.makeTripVoucherPdf(new MakeTripVoucherPDFRequest(voucherId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MakeTripVoucherPDFResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MakeTripVoucherPDFResponse response) {
                        downloadVoucher(response.url);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the PDF-generation call reports through this toast. Download
                        // failures are handled inside downloadVoucher.
                        ToastUtils.show("生成凭证文件失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
