/*
 * View contract for trip vouchers: showing details, upload progress and success, showing a PDF,
 * and a progress dialog.
 */
package app.trip.contract;

import java.io.File;

public interface TripVoucherView {
    void showTripVoucherDetail(String url, String voucherId);

    void showProgress(int progress);

    void showUploadSuccDialog();

    void showPDF(File downloadfile);

    void showProgressDialog();

    void hideProgressDialog();
}
