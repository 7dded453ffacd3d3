/*
 * View callback with one method that delivers a driver evaluation response.
 */
package app.listener;

import com.pelnotro.vcars.api.bellenia.response.GetDriverEvaluateResponse;

public interface DriverEvaluateListener extends app.mvp.BaseView {

    void onDriverEvaluate(GetDriverEvaluateResponse response);
}
