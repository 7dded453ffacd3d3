/*
 * View callback with one method that receives the loaded passengers response object.
 */
package app.listener;

import app.mvp.BaseView;

import com.pelnotro.vcars.api.bellenia.response.InsidePassagersResponse;

public interface PassengerListener extends BaseView {

    void onPassengersLoaded(InsidePassagersResponse response);
}
