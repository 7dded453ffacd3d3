/*
 * View callback that receives a trip set response plus start and end times, which arrive as plain
 * strings rather than parsed time values.
 */
package app.listener;

import com.pelnotro.vcars.api.caradmin.response.GetTripSetByDurationResponse;

public interface TripSetListener extends app.mvp.BaseView {

    void onTripSetLoaded(GetTripSetByDurationResponse response);

    void onStartTime(String time);

    void onEndTime(String time);
}
