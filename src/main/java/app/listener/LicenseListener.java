/*
 * View callback that delivers a driving license response and, through a separate method, a license
 * number as a plain string.
 */
package app.listener;

import com.pelnotro.vcars.api.bellenia.response.GetDrivingLicenseResponse;

public interface LicenseListener extends app.mvp.BaseView {

    void onDrivingLicense(GetDrivingLicenseResponse response);

    void onLicenseNumber(String licenseNumber);
}
