/*
 * View contract built on BaseView that has three show and hide pairs for progress, empty and retry
 * states. It also has six display methods, each taking one specific response type, so a caller
 * must pick the method that matches the response it received.
 */
package app.affair.view;

import com.pelnotro.vcars.api.tortalia.response.FueldiaryResponse;
import com.pelnotro.vcars.api.tortalia.response.InspectionResponse;
import com.pelnotro.vcars.api.tortalia.response.InsuranceResponse;
import com.pelnotro.vcars.api.tortalia.response.MaintainResponse;
import com.pelnotro.vcars.api.tortalia.response.OtherResponse;
import com.pelnotro.vcars.api.tortalia.response.RepairResponse;

import app.mvp.BaseView;

public interface AffairRecordView extends BaseView {

    void showProgress();
    void hideProgress();

    void showEmptyView();
    void hideEmptyView();

    void showRetryView();
    void hideRetryView();

    void showRepair(RepairResponse response);
    void showMaintain(MaintainResponse response);
    void showInspection(InspectionResponse response);
    void showInsurance(InsuranceResponse response);
    void showOther(OtherResponse response);
    void showFuelDiary(FueldiaryResponse response);

}
