/*
 * View callback on top of BaseView that receives the results of three separate loads: a trip set
 * response, a CompMileAndCostResponse and a list of media responses. The interface sets no order
 * among these calls.
 */
package app.listener;

import app.mvp.BaseView;

import com.pelnotro.vcars.api.caradmin.response.GetTripSetByDurationResponse;
import com.pelnotro.vcars.api.bellenia.response.CompMileAndCostResponse;
import com.pelnotro.vcars.api.upload.response.MediaResponse;

import java.util.List;

public interface CostListener extends BaseView {

    void onTripSetLoaded(GetTripSetByDurationResponse response);

    void onCostLoaded(CompMileAndCostResponse response);

    void onMediaList(List<MediaResponse> list);
}
