/*
 * View contract receiving two separate responses, a VehiclelicenseGetResponse and a
 * TrafficreResponse, through one method each.
 */
package app.affair.view;

import com.pelnotro.vcars.api.tortalia.response.TrafficreResponse;
import com.pelnotro.vcars.api.bellenia.response.VehiclelicenseGetResponse;

import app.mvp.BaseView;

public interface VehicleInfoView extends BaseView {

    void showVehicleLicense(VehiclelicenseGetResponse response);

    void showTrafficre(TrafficreResponse response);

}
