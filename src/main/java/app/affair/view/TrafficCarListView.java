/*
 * View contract with one method receiving a TrafficCarListResponse to display.
 */
package app.affair.view;

import com.pelnotro.vcars.api.tortalia.response.TrafficCarListResponse;

import app.mvp.BaseView;

public interface TrafficCarListView extends BaseView {

    void showTrafficCars(TrafficCarListResponse response);

}
